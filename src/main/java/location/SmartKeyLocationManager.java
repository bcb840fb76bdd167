/*
 * Tracks the user's position against each smart-key door lock and keeps a stored per-door state
 * (INGRESS, EGRESS, EGRESS_CHECKING, START) that starts or stops door actions and shows enter/exit
 * notifications. Input arrives either as a location fix (requestLocationForActivity,
 * requestStartLocation → onLocationDetected) or as a geofencing event (onGeofenceEvent). Both
 * paths first need door locks and the geofences list. If either is missing, they refresh user
 * info, then fetch the door list, rebuild geofences and resume with the same fix or event. Leaving
 * a door by location needs three distance samples beyond its radius. After each location pass, if
 * no door is still EGRESS_CHECKING, updates stop and an exact alarm is set for the estimated time
 * to reach a door.
 */
package location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;

import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.Geofence;
import com.evsato.comm.smartkeywe.sensing.location.LocationUpdateReservationReceiver;

import doorlock.model.GeofenceState;
import doorlock.model.DoorInfo;
import doorlock.model.OperationMode;
import doorlock.model.SmartEvsaToData;

import dooraction.DoorActionManager;

import app.notify.NotificationHelper;
import com.evsato.evsato.R;
import api.ApiCallback;
import api.DoorApiClient;
import app.message.AuthMessages;
import app.message.ListMessages;
import device.model.DeviceInfo;
import app.doorlock.api.DoorLockInfo;
import com.google.android.gms.location.GeofencingEvent;
import app.doorlock.DoorLockManager;
import regiondb.AuthDataInfo;
import regiondb.DoorLockInfoDao;
import provider.LocationProvider;
import logging.AppLog;
import prefs.CountryCodeProvider;
import monitor.RegionMonitor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 모든 위치 정보를 관리 한다.
 */
public class SmartKeyLocationManager {
    public final String tag = SmartKeyLocationManager.class.getSimpleName();
    /**
     * Created on the first getInstance call and returned on every later call; the location
     * callbacks route work through it.
     */
    public static SmartKeyLocationManager instance;
    public Context context;

    /**
     * Last detected activity from a non-reservation request; starts as STILL and picks the speed
     * used for the reversion alarm.
     */
    public int activityType;
    public final int defaultType = DetectedActivity.STILL;
    /**
     * Smart-key-enabled doors being evaluated. The API callbacks replace it with a new list, while
     * registerGeofences clears and refills it in place.
     */
    public ArrayList<SmartEvsaToData> geofences;
    /**
     * DoorActionManagers started on entry, one per startAction call; stopActionsFor removes those
     * of one door and stopAllActions removes all.
     */
    public ArrayList<DoorActionManager> actions;

    public int reservedType;
    /**
     * Distance samples per lock UID gathered while a door is EGRESS_CHECKING; created lazily by
     * checkEgress.
     */
    public List<DoorInfo> samples;
    public Location lastLocation;
    /**
     * Accuracy cut in meters for start fixes; a fix is dropped when its accuracy radius is this
     * value or larger.
     */
    public float accuracyThreshold = 100;

    /**
     * Keeps the application context rather than the caller's so the long-lived instance does not
     * hold a shorter-lived context.
     */
    public SmartKeyLocationManager(Context context) {
        activityType = defaultType;
        this.context = context.getApplicationContext();
        geofences = new ArrayList<>();
        actions = new ArrayList<>();
    }

    public static SmartKeyLocationManager getInstance(Context context) {
        if(instance == null) {
            instance = new SmartKeyLocationManager(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * 시작 시 받은 위치를 정확도가 충분할 때만 처리한다.
     */
    private  void onStartLocationUpdate(Context context, Location location) {
        // A larger accuracy value means a less precise fix: 150 m is dropped, 40 m is kept. Start
        // fixes pass -1 as activity type, which later makes scheduleReversionAlarm set no alarm.
        if(location.getAccuracy() >= accuracyThreshold) {
            return;
        }

        AppLog.write(context, "Location(Start) : "
                + location.getLatitude() + " " + location.getLongitude() + " " + location.getAccuracy());

        SmartKeyLocationManager.getInstance(context).onLocationDetected(location, -1);
    }

    /**
     * 활동 감지로 받은 위치를 정확도가 충분할 때만 처리한다.
     */
    private void onDetectedLocation(Context context, int detectedActivityType, Location location) {
        // Same 100 m cut as accuracyThreshold but written as a literal, so changing the field does
        // not affect this path.
        if(location.getAccuracy() >= 100.0f) {
            return;
        }

        AppLog.write(context, "Location(Detected) : "
                + location.getLatitude() + " " + location.getLongitude() + " " + location.getAccuracy()
                + " " + activityType);

        // Only detected-activity fixes that pass the accuracy check are kept here.
        lastLocation = location;
        SmartKeyLocationManager.getInstance(context).onLocationDetected(location, detectedActivityType);
    }

    /**
     * 위치 정보 요청
     *  검출된 타입에 따라 위치 정보를 요청 한다.
     */
    public void requestLocationForActivity(final Context context, final int detectedActivityType, boolean isReservation) {
        // A reservation request keeps the stored activityType. The detected type is still handed
        // on to the location callback either way.
        if (!isReservation) {
            activityType = detectedActivityType;
        }

        // The fix is delivered to onDetectedLocation together with the type captured here.
        LocationProvider.getInstance(context).requestLocation(l ->
                SmartKeyLocationManager.this.onDetectedLocation(context, detectedActivityType, l));
    }

    /**
     * 일반상태 전환을 위한 예약 알람을 설정 한다.
     */
    public final void scheduleReversionAlarm(Location location, int detectedActivityType){
        // -1 marks a start fix, which never schedules an alarm.
        if(detectedActivityType == -1) return;
        // While the stored activity is STILL, no reversion alarm is set.
        if (this.activityType == defaultType) return;

        // The speed comes from the stored activityType, not the detectedActivityType argument.
        int elapsedTimeSec = calculateReversionSeconds(location, this.activityType);
        AppLog.write(context, "ElapsedTimeSec(Reversion) = " + elapsedTimeSec);

        // Alarm time is now plus the estimate, e.g. 240 s ahead for 2 km at 30 km/h.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.add(Calendar.SECOND, elapsedTimeSec);


        Intent intent = new Intent(context, LocationUpdateReservationReceiver.class);
        intent.putExtra("detectedActivityType", this.activityType);
        intent.setAction("SmartEvsaTo.Location.Update");
        // Request code 1 and the same action give the same PendingIntent identity each time.
        // FLAG_UPDATE_CURRENT refreshes its extra, and setting an alarm with it replaces any
        // earlier alarm for that PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // From API 23, setExactAndAllowWhileIdle lets the wall-clock wake-up alarm fire during
        // Doze; older versions use setExact.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
        } else {
            am.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
        }

        String ReversionTime = SimpleDateFormat.getDateTimeInstance().format(cal.getTimeInMillis()) ;

        AppLog.write(context, "DetectedType(Reversion) = " + activityTypeName(this.activityType) +
                " " + "Reversion : " + ReversionTime);
    }

    /**
     * 이탈 확인 중인 도어락이 없으면 위치 갱신을 멈추고 예약 알람을 다시 설정한다.
     */
    public final void checkEgressAndReschedule(Location location, int detectedActivityType){
        // Stays true unless some door is EGRESS_CHECKING. In that case location updates keep
        // running so more egress samples can arrive.
        boolean reScheduleTimer = true;

        for(SmartEvsaToData smartEvsaToData : geofences) {
            if(smartEvsaToData.loadGeofenceState(context) == GeofenceState.EGRESS_CHECKING) {
                reScheduleTimer = false;
                AppLog.write(context, "LocUpdate(Reversion) -> " + smartEvsaToData.getDoorName() + " "
                        + GeofenceState.EGRESS_CHECKING);

                break;
            }
        }

        if (reScheduleTimer) {
            LocationProvider.getInstance(context).stopUpdates();
            scheduleReversionAlarm(location, detectedActivityType);
        }
    }

    /**
     * 감지된 위치를 처리한다. 도어락 정보가 없으면 유저정보부터 갱신한다.
     */
    public void onLocationDetected(final Location location, final int detectedActivityType) {
        // An empty geofences list also counts as not loaded. With no smart-key-enabled door, each
        // fix goes through the user-info and door-list requests.
        if(DoorLockManager.reloadDoorLocks() == null
                || geofences == null || geofences.isEmpty()) {
            AppLog.write(context, "Processing(Detected) null : " + detectedActivityType + " "  + DoorLockManager.reloadDoorLocks()
                    + " " + geofences);
            requestUserInfoForLocation(location, detectedActivityType);
            return;
        }

        AppLog.write(context, "Processing(Detected) ProcessingDetail Call");

        processDetailedLocation(location, detectedActivityType);
    }

    /**
     * 지오펜싱에서 넘어온 이벤트 처리 시작
     */
    public void onGeofenceEvent(final GeofencingEvent bioReport) {
        // Same readiness check as onLocationDetected; the event is kept and replayed after the
        // door list arrives.
        if(DoorLockManager.reloadDoorLocks() == null
                || geofences == null || geofences.isEmpty()) {
            AppLog.write(context, "Processing null : " + DoorLockManager.reloadDoorLocks() + " " + geofences);
            requestUserInfoForEvent(bioReport);
            return;
        }

        AppLog.write(context, "Processing Detail Call");
        processGeofenceTransition(bioReport);
    }


    /**
     * 지오펜싱 멤버변수가 제대로 할당 되면 실행되는 위치 갱신 (본인위치 기반)
     */
    public final void processDetailedLocation(Location location, final int detectedActivityType) {
        AppLog.write(context, "processingDetail smartEvsaToApply call -> " + activityTypeName(detectedActivityType));

        // States are updated first so the EGRESS_CHECKING check that follows sees the result of
        // this fix.
        applyLocationToGeofences(location);
        checkEgressAndReschedule(location, detectedActivityType);
    }


    /**
     * 지오펜스 이벤트 처리
     */
    public final void processGeofenceTransition(GeofencingEvent bioReport) {
        // One transition type covers the whole event and is applied to every triggering geofence.
        final int geofenceTransition = bioReport.getGeofenceTransition();

        AppLog.write(context, "ProcessingDetail -> " + geofenceTransition);

        List<Geofence> doorCallbackList = bioReport.getTriggeringGeofences();
        for (Geofence doorCallback : doorCallbackList){
            // The geofence request ID is matched against lock UIDs; IDs with no tracked door are
            // skipped.
            SmartEvsaToData smartEvsaToData = findGeofence(doorCallback.getRequestId());
            if(smartEvsaToData == null) {
                AppLog.write(context, "ProcessingDetail SmartEvsaToData Null");
                continue;
            }

            GeofenceState beforeStatus = smartEvsaToData.loadGeofenceState(context);
            // Falls back to the request ID itself when no door name is found.
            String doorName = SmartKeyLocationManager.getInstance(context).getDoorName(doorCallback.getRequestId());
            if(geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER){
                // Actions start and the enter notification shows only on a move from EGRESS;
                // entering from any other state just stores INGRESS.
                if(beforeStatus == GeofenceState.EGRESS) {
                    startAction(smartEvsaToData);
                    showNotification(Geofence.GEOFENCE_TRANSITION_ENTER, doorName);

                    CountryCodeProvider.getInstance(context).setIngress(smartEvsaToData.getLockUid(), true);

                    // Log
                    AppLog.write(context, "INGRESS : " + smartEvsaToData.getDoorName());
                }
                smartEvsaToData.saveGeofenceState(context,GeofenceState.INGRESS);
            }

            if(geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT){
                // The exit notification needs a prior INGRESS. Storing EGRESS, stopping actions
                // and clearing the ingress flag happen for any prior state, with no sample check
                // unlike the location path.
                if(beforeStatus == GeofenceState.INGRESS) {
                    showNotification(Geofence.GEOFENCE_TRANSITION_EXIT, doorName);
                    // Log
                    AppLog.write(context, "EGRESS : " + smartEvsaToData.getDoorName());
                }

                smartEvsaToData.saveGeofenceState(context,GeofenceState.EGRESS);
                stopActionsFor(smartEvsaToData);

                CountryCodeProvider.getInstance(context).setIngress(smartEvsaToData.getLockUid(), false);
            }

            // DWELL stops the door's actions but leaves its stored state unchanged.
            if(geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL){
                // Log
                AppLog.write(context, "DWELL : " + smartEvsaToData.getDoorName());

                stopActionsFor(smartEvsaToData);
            }
        }
    }

    /**
     * 출입가능한 도어락 위치를 요청한다.
     */
    public final void requestAccessibleDoorLocks(final Location location, final int detectedActivityType) {
        // On success the response is cast to a list response; only an "ok" message rebuilds the
        // doors and continues, and a failure is only logged.
        DoorApiClient.getInstance(context.getApplicationContext()).getDoorList(new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                ListMessages.ListResponse responseMsg = (ListMessages.ListResponse) object;

                if(responseMsg.getMessage().equals("ok")) {
                    List<DoorLockInfo> deviceInfoList = responseMsg.getPayload();
                    // load door locks
                    DoorLockManager.resetDoorLockData(deviceInfoList);
                    // A new list replaces the reference, so actions and samples are left as they
                    // were.
                    geofences = new ArrayList<>();
                    for (DeviceInfo doorLock : DoorLockManager.reloadDoorLocks()) {
                        String doorLockUid = doorLock.getDoorLockUid();
                        SmartEvsaToData smartEvsaToData = CountryCodeProvider.getInstance(context).getSmartEvsaToData(doorLockUid);
                        // Only smart-key-enabled locks are tracked; their stored data gets name,
                        // BLE MAC, model and serial from the server record.
                        if (smartEvsaToData.isSmartKeyEnabled()) {
                            smartEvsaToData.setDoorName(doorLock.getName());
                            smartEvsaToData.setBleMac(doorLock.getBleMac());
                            // The set-time flag is true when the OTP feature type equals modeE0.
                            // The new-BLE flag below is true when the generation number equals
                            // modeC0.
                            smartEvsaToData.setSetTimeFlag(doorLock.getFeatureOtpType() == DoorLockInfo.modeE0);
                            smartEvsaToData.setSerialNo(doorLock.getSerialNo());
                            smartEvsaToData.setDoorModel(doorLock.getModel());
                            smartEvsaToData.setBleNewModel(doorLock.getFeatureGenerationNo() == DoorLockInfo.modeC0);
                            geofences.add(smartEvsaToData);
                        }
                    }

                    // The original fix and type are processed only after the list is in place;
                    // with a non-"ok" message the fix is not processed.
                    processDetailedLocation(location, detectedActivityType);
                }

                AppLog.write(context, "ReqAccessableDoorLockList(S) -> " + responseMsg.getMessage());
            }

            @Override
            public void onFailure(String errMsg) {
                AppLog.write(context, "ReqAccessableDoorLockList(F) -> " + errMsg);
            }
        });
    }

    /**
     * 출입 가능한 도어락 위치를 요청한다. 지오펜스 처리용
     */
    public final void requestAccessibleDoorList(final GeofencingEvent bioReport ) {
        // Same rebuild as requestAccessibleDoorLocks, but it resumes with the stored geofencing
        // event.
        DoorApiClient.getInstance(context.getApplicationContext()).getDoorList(new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                ListMessages.ListResponse responseMsg = (ListMessages.ListResponse) object;
                if(responseMsg.getMessage().equals("ok")) {
                    List<DoorLockInfo> deviceInfoList = responseMsg.getPayload();

                    // load door locks
                    DoorLockManager.resetDoorLockData(deviceInfoList);
                    geofences = new ArrayList<>();
                    for (DeviceInfo doorLock : DoorLockManager.reloadDoorLocks()) {
                        String doorLockUid = doorLock.getDoorLockUid();
                        SmartEvsaToData smartEvsaToData = CountryCodeProvider.getInstance(context).getSmartEvsaToData(doorLockUid);
                        if (smartEvsaToData.isSmartKeyEnabled()) {
                            smartEvsaToData.setDoorName(doorLock.getName());
                            smartEvsaToData.setBleMac(doorLock.getBleMac());
                            smartEvsaToData.setSetTimeFlag(doorLock.getFeatureOtpType() == DoorLockInfo.modeE0);
                            smartEvsaToData.setSerialNo(doorLock.getSerialNo());
                            smartEvsaToData.setDoorModel(doorLock.getModel());
                            smartEvsaToData.setBleNewModel(doorLock.getFeatureGenerationNo() == DoorLockInfo.modeC0);
                            geofences.add(smartEvsaToData);
                        }
                    }

                    processGeofenceTransition(bioReport);
                }
                AppLog.write(context, "ReqAccessableDoorList(S) -> " + responseMsg.getMessage());
            }

            @Override
            public void onFailure(String errMsg) {
                AppLog.write(context, "ReqAccessableDoorList(F) -> " + errMsg);
            }
        });
    }


    /**
     * 유저정보를 갱신한다. 출입가능 도어위치 요청을 위함
     */
    public final void requestUserInfoForLocation(final Location location, final int detectedActivityType) {
        // Any success response leads to the door-list request; the response message is only
        // logged.
        DoorApiClient.getInstance(context.getApplicationContext()).refreshUserInfo(new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        AuthMessages.AuthResponse response = (AuthMessages.AuthResponse) object;
                        requestAccessibleDoorLocks(location, detectedActivityType);

                        AppLog.write(context, "ReqUserInfo(S) -> " + response.getMessage());
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        AppLog.write(context, "ReqUserInfo(F) -> " + errMsg);
                    }
                }
        );
    }

    /**
     * 유저정보를 갱신 출입가능 도어위치 요청을 위함(지오펜스 이벤트용)
     */
    public final void requestUserInfoForEvent(final GeofencingEvent bioReport ) {
        // Event variant of requestUserInfoForLocation: on success it fetches the door list and
        // then replays the event.
        DoorApiClient.getInstance(context.getApplicationContext()).refreshUserInfo(new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        AuthMessages.AuthResponse response = (AuthMessages.AuthResponse) object;
                        requestAccessibleDoorList(bioReport);
                        AppLog.write(context, "ReqUserInfo(S) -> " + response.getMessage());
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        AppLog.write(context, "ReqUserInfo(F) -> " + errMsg);

                    }
                }
        );
    }


    /**
     * 현재 위치와 각 도어락까지의 거리로 진입/이탈 상태를 갱신한다.
     */
    public final void applyLocationToGeofences(Location location){
        // distanceTo returns meters, compared directly with the door radius.
        for (SmartEvsaToData smartEvsaToData : geofences) {
            float distance = location.distanceTo(smartEvsaToData.getLocation());

            // MAGIC_TOUCH doors use their own radius; other modes use the standard one.
            int radius = smartEvsaToData.getRadius();
            if(smartEvsaToData.getOperationMode() == OperationMode.MAGIC_TOUCH)
                radius = smartEvsaToData.getRadiusMagic();

            // Inside includes the border: radius 100 and distance 100 gives INGRESS, 100.5 gives
            // EGRESS.
            GeofenceState state = (distance <= radius)
                    ? GeofenceState.INGRESS : GeofenceState.EGRESS;

            switch (state) {
                case INGRESS: {
                    // Entry work happens only from EGRESS. A door in START or EGRESS_CHECKING just
                    // moves to INGRESS.
                    if (smartEvsaToData.loadGeofenceState(context) == GeofenceState.EGRESS) {
                        startAction(smartEvsaToData);
                        showNotification(Geofence.GEOFENCE_TRANSITION_ENTER, smartEvsaToData.getDoorName());

                        CountryCodeProvider.getInstance(context).setIngress(smartEvsaToData.getLockUid(), true);

                        //log
                        AppLog.write(context, "INGRESS(Apply) : " + smartEvsaToData.getDoorName());
                    }

                    smartEvsaToData.saveGeofenceState(context,GeofenceState.INGRESS);

                    // Being inside discards this door's pending samples, so the egress count
                    // restarts from zero.
                    removeEgressSamples(smartEvsaToData.getLockUid());
                    break;
                }

                case EGRESS: {
                    // Only doors that were inside or already checking go through sample-based
                    // confirmation; loadGeofenceState is read twice here.
                    if (smartEvsaToData.loadGeofenceState(context) == GeofenceState.INGRESS
                            || smartEvsaToData.loadGeofenceState(context) == GeofenceState.EGRESS_CHECKING) {
                        GeofenceState nextState;

                        // Each call adds a sample, and the third sample beyond the radius confirms
                        // egress. Confirmation here only notifies and stores EGRESS. Stopping
                        // actions and clearing the ingress flag happen in the else branch on a
                        // later fix that finds EGRESS.
                        if(checkEgress(location, smartEvsaToData)) {
                            showNotification(Geofence.GEOFENCE_TRANSITION_EXIT, smartEvsaToData.getDoorName());
                            nextState = GeofenceState.EGRESS;
                        } else {
                            nextState = GeofenceState.EGRESS_CHECKING;
                        }
                        smartEvsaToData.saveGeofenceState(context,nextState);

                        // log
                        AppLog.write(context, "EGRESS(Apply) : " + smartEvsaToData.getDoorName());

                    } else {
                        // Reached from EGRESS or any other state, such as START, that is not
                        // INGRESS or EGRESS_CHECKING; the door is fixed at EGRESS.
                        smartEvsaToData.saveGeofenceState(context,GeofenceState.EGRESS);
                        stopActionsFor(smartEvsaToData);

                        CountryCodeProvider.getInstance(context).setIngress(smartEvsaToData.getLockUid(), false);
                    }

                    break;
                }
            }
        }
    }

    /**
     * Rebuilds from cached door locks; a null result makes registerGeofences return without
     * changes.
     */
    public void refreshGeofences() {
        ArrayList<SmartEvsaToData> evsaToDatas = loadGeofences();
        registerGeofences(evsaToDatas);
    }

    /**
     * 스마트키 데이터를 기반으로 Geofence 리스트 등록
     */
    public final void registerGeofences(ArrayList<SmartEvsaToData> smartEvsaToDatas) {
        // A null or empty list leaves the stored rows, actions, geofences and monitoring as they
        // are.
        if(smartEvsaToDatas == null) return;
        if(smartEvsaToDatas.size() <= 0 ) return;

        // The store, the running action list and the geofence list are all emptied before the new
        // set is written.
        DoorLockInfoDao.getInstance(context).clear();
        actions.clear();
        geofences.clear();

        geofences.addAll(smartEvsaToDatas);

        for (SmartEvsaToData smartEvsaToData : geofences) {
            AuthDataInfo info = new AuthDataInfo();
            info.setUid( smartEvsaToData.getLockUid());
            info.setLatitude( smartEvsaToData.getLatitude());
            info.setLongitude( smartEvsaToData.getLongitude());
            // Only the standard radius is stored, not the magic-touch radius.
            info.setRadius(smartEvsaToData.getRadius());

            DoorLockInfoDao.getInstance(context).add(info);
        }
        // Rows are committed once after all adds, and monitoring starts only after that.
        DoorLockInfoDao.getInstance(context).commit();

        RegionMonitor.getInstance(context).startMonitoring();
    }

    /**
     * A new manager is created on every call, so two entries for one door add two managers;
     * stopActionsFor removes all of them.
     */
    public final void startAction(SmartEvsaToData smartEvsaToData){
        DoorActionManager doorActionManager = new DoorActionManager(context, smartEvsaToData);
        doorActionManager.resume();

        AppLog.write(context, "StartAction::start -> " + smartEvsaToData.getDoorName());

        // Stores per lock whether the action was started in magic-touch mode.
        boolean isMagicTouch = smartEvsaToData.getOperationMode() == OperationMode.MAGIC_TOUCH;
        CountryCodeProvider.getInstance(context).setMagicTouch(smartEvsaToData.getLockUid(), isMagicTouch);

        actions.add(doorActionManager);
        AppLog.write(context, "StartAction::listAdd -> " + actions.size());
    }

    /**
     * 스마트키 데이터를 기반으로 Geofence 리스트에서 해제
     */
    public void shutdown(){
        // Clears stored region rows, pauses all actions and stops monitoring; the geofences list
        // is kept.
        DoorLockInfoDao.getInstance(context).removeAll();

        stopAllActions();
        RegionMonitor.getInstance(context).stopMonitoring();
    }

    public final void stopActionsFor(SmartEvsaToData smartEvsaToData){
        // Matches are collected first and removed afterwards, because removing from actions inside
        // the for-each would throw ConcurrentModificationException.
        ArrayList<DoorActionManager> discardedActionManagers = new ArrayList<>();

        for(DoorActionManager doorActionManager: actions){
            if(doorActionManager.isSameDoor(smartEvsaToData)){
                doorActionManager.pause();
                AppLog.write(context, "StopAction::stop -> " + smartEvsaToData.getDoorName());

                discardedActionManagers.add(doorActionManager);
            }
        }
        for(DoorActionManager doorActionManager: discardedActionManagers){
            actions.remove(doorActionManager);

            AppLog.write(context, "StopAction::listRemove -> " + smartEvsaToData.getDoorName());
        }
    }

    public final void stopAllActions(){
        // Each manager is paused before the list is emptied.
        for(DoorActionManager doorActionManager: actions){
            doorActionManager.pause();

            AppLog.write( context, "StopAction::stop(All) -> " + doorActionManager.getDoorName());
        }
        actions.clear();

        AppLog.write(context, "StopAction::listClear -> " + actions.size());
    }

    /**
     * 출입 여부를 판단한다. 이미 이탈/시작 상태이면 이탈로 확정하고,
     * 그 외에는 거리 샘플을 쌓아 이탈 여부를 판단한다.
     * @param location 출입 상태를 물어보기 위한 현재 위치
     * @param data 검사할 스마트키 데이터
     * @return 이탈 여부 반환
     */
    public final boolean checkEgress(Location location, SmartEvsaToData data) {

        // Sampling runs for any state other than EGRESS or START. Called from
        // applyLocationToGeofences, the state is always INGRESS or EGRESS_CHECKING, so it always
        // samples.
        if (data.loadGeofenceState(context) != GeofenceState.EGRESS
                && data.loadGeofenceState(context) != GeofenceState.START ) {
            // egress
            float egressDistance = location.distanceTo(data.getLocation());
            long locationTime = location.getTime();
            if (samples == null) {
                samples = new ArrayList<>();
            }
            // Each sample keeps lock UID, door name, distance in meters and the fix time.
            DoorInfo sample = new DoorInfo(data.getLockUid(), data.getDoorName(), egressDistance, locationTime);
            samples.add(sample);

            if(data.getOperationMode() == OperationMode.MAGIC_TOUCH){
                return checkEgressSamples(data.getLockUid(), data.getRadiusMagic());
            }

            return checkEgressSamples(data.getLockUid(), data.getRadius());
        }

        // From EGRESS or START, egress is confirmed at once and the state is stored before
        // returning true.
        data.saveGeofenceState(context, GeofenceState.EGRESS);
        AppLog.write(context, "CheckEgress -> true " + data.getDoorName() + " " + data.loadGeofenceState(context));
        return true;

    }

    /**
     *  노티피케이션을 날린다.
     * @param type 타입(Enter / Exit)
     */
    public final void showNotification(int type, String doorName){
        try {
            String message = "";
            String message1 = "";
            String message2 = "";
            String tickerMessage = "";

            // Ticker and body use the same formatted string with the door name.
            if (type == Geofence.GEOFENCE_TRANSITION_ENTER) {
                message1 = String.format(context.getString(R.string.geofence_enter_notification), doorName);
                message2 = String.format(context.getString(R.string.geofence_enter_notification), doorName);
                message = message2;
                tickerMessage = message1;
            }

            if (type == Geofence.GEOFENCE_TRANSITION_EXIT) {
                message1 = String.format(context.getString(R.string.geofence_exit_notification), doorName);
                message2 = String.format(context.getString(R.string.geofence_exit_notification), doorName);

                message = message2;
                tickerMessage = message1;
            }

            // Any type other than enter or exit still posts a notification, with empty text.
            NotificationHelper.showNotification(context, "", message, tickerMessage, false);

            AppLog.write(context, "NotiMsg = " + message);

        } catch (Exception e) {e.printStackTrace();}
 }

     /**
    * 저장된 거리 샘플을 기반으로 도어락이탈 유무를 판단한다 .
    * @param doorLockUid 검증해야하는 도어락 UID
    * @param detectedThrehold  이탈로 볼 거리
     * @return  반환 결과
    */
    public final boolean checkEgressSamples(final String doorLockUid, float detectedThrehold) {
        // Counts this door's samples strictly beyond the threshold and confirms at three. From
        // applyLocationToGeofences every stored sample is already beyond the radius, so the third
        // outside fix confirms. Example: radius 100 and fixes at 130, 150 and 180 m give counts 1,
        // 2, 3, and the third returns true.
        boolean check = false;
        int count = 0;
        for (DoorInfo sample : samples) {
            if (sample.getUid().equals(doorLockUid)
                    && sample.getDistance() > detectedThrehold) {
                count++;

                AppLog.write(context, "Egress(Check) -> " + sample.getName() + " " + count + " " + sample.getDistance());
                if (count >= 3) {
                    // The loop breaks right after samples is changed, so the for-each never
                    // advances over the modified list.
                    removeEgressSamples(doorLockUid);
                    check = true;

                    break;
                }
            }
        }

        return check;
    }

    /**
     * 해당 도어락에 대해 저장된 샘플값을 지워준다 .
     * @param doorLockUid 도어락 UID
     */
    public final void removeEgressSamples(final String doorLockUid) {
        // A null or empty list needs no work; samples may still be null before the first
        // checkEgress.
        if (samples == null || samples.size() == 0) {
            return;
        }

        ArrayList<DoorInfo> discard = new ArrayList<>();

        for (DoorInfo sample : samples) {
            if (sample.getUid().equals(doorLockUid)) {
                discard.add(sample);
            }
        }

        // Each discarded entry removes the first sample with the same UID, and the break avoids
        // iterating a changed list. Example: [A, B, A] for A gives two passes and ends as [B].
        for (DoorInfo sample1 : discard) {
            for (DoorInfo sample2 : samples) {
                if (sample1.getUid().equals(sample2.getUid())){
                    AppLog.write(context, "Egress(Remove) -> " + sample2.getName() + " " + sample2.getDistance());
                    samples.remove(sample2);
                    break;
                }
            }
        }
        discard.clear();
    }

    /**
     * 모든 지오펜스를 돌면서 UID가 일치하는 스마트키 데이터 반환
     * @return 해당 스마트키 데이터 전달
     */
    public final SmartEvsaToData findGeofence(String DoorName){
        // Compares lock UIDs despite the parameter name; returns the first match, or null.
        for(SmartEvsaToData smartEvsaToData : geofences){
            if(smartEvsaToData.getLockUid().equals(DoorName))
                return smartEvsaToData;
        }
        return null;
    }

    /**
     * UID에 해당하는 문이름 반환 (없으면 UID 반환)
     */
    public String getDoorName(String doorUid){
        SmartEvsaToData smartEvsaToData = findGeofence(doorUid);
        if(smartEvsaToData == null) return doorUid;
         return smartEvsaToData.getDoorName();
    }

    /**
     * Activity, Location 정보를 이용해 가까운 문까지 도달하는 시간을 구한다.
     */
    public final int calculateReversionSeconds(Location location, int detectedActivityType) {
        // Speed in km/h per activity; STILL, TILTING, UNKNOWN and any other value keep the 30 km/h
        // default.
        int speed = 30; // km/h
        switch (detectedActivityType) {
            case DetectedActivity.IN_VEHICLE:
                speed = 120;
                break;
            case DetectedActivity.ON_BICYCLE:
                speed = 50;
                break;
            case DetectedActivity.ON_FOOT:
                speed = 30;
                break;
            case DetectedActivity.WALKING:
                speed = 30;
                break;
            case DetectedActivity.RUNNING:
                speed = 50;
                break;
        }

        float minDistance = 0;

        // If any door is INGRESS, the first one's radius is the distance: SMART_OPEN uses the
        // standard radius, every other mode the magic radius.
        for (SmartEvsaToData smartEvsaToData : geofences) {
            if (smartEvsaToData.loadGeofenceState(context) == GeofenceState.INGRESS) {
                int radius = smartEvsaToData.getOperationMode() ==
                        OperationMode.SMART_OPEN ? smartEvsaToData.getRadius() : smartEvsaToData.getRadiusMagic();
                minDistance = radius;
                break;
            }
        }

        // A distance of 0 means none was chosen yet, so the nearest door not INGRESS is used
        // instead.
        if (minDistance <= 0) {
            for (SmartEvsaToData smartEvsaToData : geofences) {
                if (smartEvsaToData.loadGeofenceState(context) == GeofenceState.INGRESS) {
                    continue;
                }

                float distance = location.distanceTo(smartEvsaToData.getLocation());
                if (minDistance == 0 || minDistance > distance) {
                    minDistance = distance;
                }
            }
        }

        // Meters to kilometers before dividing by km/h.
        minDistance /= 1000; // convert to kilometer
        AppLog.write(context, "ElapsedTimeSec(Reversion)::minDistanceKm -> " + minDistance);

        // Seconds = km / speed × 3600, rounded: 1500 m on foot gives 180 s, and in a vehicle 45 s.
        // With no geofences the result is 0, so the alarm is set for now.
        int elapsedTimeSec = Math.round(minDistance / speed * 3600);
        return elapsedTimeSec;
    }


    /**
     * Returns null when no door locks are cached, and possibly an empty list when none is
     * smart-key-enabled; fields are filled the same way as in the API callbacks.
     */
    public final ArrayList<SmartEvsaToData> loadGeofences(){

        if(DoorLockManager.reloadDoorLocks() == null) return null;
        if(DoorLockManager.reloadDoorLocks().size() <= 0) return null;
        ArrayList<SmartEvsaToData> evsaToDatas = new ArrayList<>();

        for (DeviceInfo doorLock : DoorLockManager.reloadDoorLocks()) {
            String doorLockUid = doorLock.getDoorLockUid();
            SmartEvsaToData smartEvsaToData = CountryCodeProvider.getInstance(context).getSmartEvsaToData(doorLockUid);

            if (smartEvsaToData.isSmartKeyEnabled()) {
                smartEvsaToData.setDoorName(doorLock.getName());
                smartEvsaToData.setBleMac(doorLock.getBleMac());
                smartEvsaToData.setSetTimeFlag(doorLock.getFeatureOtpType() == DoorLockInfo.modeE0);
                smartEvsaToData.setDoorModel(doorLock.getModel());
                smartEvsaToData.setSerialNo(doorLock.getSerialNo());
                smartEvsaToData.setBleNewModel(doorLock.getFeatureGenerationNo() == DoorLockInfo.modeC0);
                evsaToDatas.add(smartEvsaToData);
            }
        }
        return evsaToDatas;
    }

    /**
     * Maps a transition code to its display string, with a fallback for unknown codes.
     */
    public final String getTransitionMessage(int geofenceTransition) {
        switch (geofenceTransition) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return context.getString(R.string.geofence_transition_entered);
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return context.getString(R.string.geofence_transition_exited);
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                return context.getString(R.string.geofence_transition_dwell);
            default:
                return context.getString(R.string.unknown_geofence_transition);
        }
    }

    public boolean hasGeofences() {
        // Checks a fresh list built from cached door locks; the local variable hides the geofences
        // field.
        ArrayList<SmartEvsaToData> geofences = loadGeofences();
        return geofences != null && geofences.size() > 0 ? true : false;
    }

    public void requestStartLocation(Context context) {
        // The fix goes through the accuracy check and is then processed with -1 as its activity
        // type.
        LocationProvider.getInstance(context).requestLocation(l -> onStartLocationUpdate(context, l));
    }

    /**
     * Used for log text only; values not listed return "NONE".
     */
    public final String activityTypeName(int type) {
        switch(type) {
            case DetectedActivity.STILL:
                return "STILL";
            case DetectedActivity.IN_VEHICLE:
                return "IN_VEHICLE";
            case DetectedActivity.ON_BICYCLE:
                return "ON_BICYCLE";
            case DetectedActivity.ON_FOOT:
                return "ON_FOOT";
            case DetectedActivity.RUNNING:
                return "RUNNING";
            case DetectedActivity.TILTING:
                return "TILTING";
            case DetectedActivity.WALKING:
                return "WALKING";
            case DetectedActivity.UNKNOWN:
                return "UNKNOWN";
        }
        return "NONE";
    }
    
}
