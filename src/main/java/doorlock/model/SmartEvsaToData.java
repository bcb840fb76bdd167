/*
 * Holds one lock's smart-unlock settings as public fields with setters and getters, and persists
 * only the geofence state, through EncryptedPrefs under a key built from lockUid. Picking an
 * operation mode also switches smartKeyEnabled, and the name-based setters turn stored text back
 * into enum values, falling back to a default on unknown names. The signal threshold is split into
 * a fixed base and an adjustable offset that getRssi adds together.
 */
package doorlock.model;

import android.content.Context;
import android.location.Location;

import java.io.Serializable;

import keystore.EncryptedPrefs;

public class SmartEvsaToData implements Serializable {
    public static final int DEFAULT_LEVEL = 2;
    public static final int DEFAULT_OFFSET = -2;
    public String bleMac = "";
    /**
     * Base signal level; getRssi adds offsetRssi to it, so the defaults give -81.
     */
    public int defaultRssi = -81;
    public int offsetRssi = 0;
    public int waitTime = 20;
    public int openTime = 10;
    /**
     * Starts as NONE with smartKeyEnabled false; both mode setters keep the two in step.
     */
    public OperationMode operationMode = OperationMode.NONE;
    /**
     * Smart open and magic touch each keep their own radius and sensitivity, so changing one
     * mode's value leaves the other's untouched.
     */
    public int radius = 200;
    public int radiusMagic = 200;
    public SensitivityLevel sensitivity = SensitivityLevel.NORMAL;
    public SensitivityLevel sensitivityMagic = SensitivityLevel.NORMAL;
    public String serialNo = "";
    public String lockUid = "";
    public String doorModel = "";
    public String doorName = "";
    public boolean setTimeFlag = false;
    public boolean smartKeyEnabled = false;
    public boolean radiusAlarmSmartOpen = false;
    public boolean radiusAlarmMagicTouch = false;
    /**
     * Both are -1 until a home is picked: the pick-location screen then starts on the phone's fix.
     */
    public double latitude = -1, longitude = -1;
    /**
     * Changed in memory by saveGeofenceState and overwritten from storage by loadGeofenceState.
     */
    public GeofenceState geofenceState = GeofenceState.NORMAL;
    public boolean bleNewModel = false;

    public void setBleNewModel(boolean is) {
        bleNewModel = is;
    }

    public void setDefaultRssi(int rs) {
        defaultRssi = rs;
    }

    public void setLockUid(String uid) {
        lockUid = uid;
    }

    public void setDoorModel(String model) {
        doorModel = model;
    }

    public void setDoorName(String dn) {
        doorName = dn;
    }

    /**
     * Stores the constant's name under "GState_" plus lockUid, so lockUid must be set first and
     * must match when loading.
     */
    public void saveGeofenceState(Context context, GeofenceState s) {
        geofenceState = s;
        EncryptedPrefs.putString(context, "GState_" + lockUid, s.toString());
    }

    public void setLatitude(double l) {
        latitude = l;
    }

    public void setLongitude(double l) {
        longitude = l;
    }

    /**
     * Adds to the running offset rather than replacing it: two calls with -2 take it from 0 to -4
     * and getRssi from -81 to -85.
     */
    public void addOffsetRssi(int rs) {
        offsetRssi += rs;
    }

    public void setOpenTime(int time) {
        openTime = time;
    }

    /**
     * smartKeyEnabled becomes true for SMART_OPEN and MAGIC_TOUCH and false for NONE; a null mode
     * is stored and then the switch throws NullPointerException.
     */
    public void setOperationMode(OperationMode mode) {
        operationMode = mode;
        switch (mode) {
            case SMART_OPEN:
            case MAGIC_TOUCH:
                smartKeyEnabled = true;
                break;
            default:
                smartKeyEnabled = false;
        }
    }

    /**
     * Exact, case-sensitive match on the constant names: "NONE", any other text or other casing
     * such as "smart_open" all give NONE, and a null name throws at equals.
     */
    public void setOperationModeByName(String name) {
        if (name.equals(OperationMode.MAGIC_TOUCH.name())) {
            operationMode = OperationMode.MAGIC_TOUCH;
        } else if (name.equals(OperationMode.SMART_OPEN.name())) {
            operationMode = OperationMode.SMART_OPEN;
        } else {
            operationMode = OperationMode.NONE;
        }
        switch (operationMode) {
            case SMART_OPEN:
            case MAGIC_TOUCH:
                smartKeyEnabled = true;
                break;
            default:
                smartKeyEnabled = false;
        }
    }

    public void setRadius(int r) {
        radius = r;
    }

    public void setRadiusAlarmMagicTouch(boolean b) {
        radiusAlarmMagicTouch = b;
    }

    public void setRadiusAlarmSmartOpen(boolean b) {
        radiusAlarmSmartOpen = b;
    }

    public void setRadiusMagic(int r) {
        radiusMagic = r;
    }

    public void setSensitivity(SensitivityLevel sen) {
        sensitivity = sen;
    }

    /**
     * Exact, case-sensitive match on the constant names; any other text, such as "sensitive",
     * yields NORMAL instead of an error, and a null name throws NullPointerException.
     */
    public void setSensitivityByName(String name) {
        switch (name) {
            case "VERY_SENSITIVE":
                sensitivity = SensitivityLevel.VERY_SENSITIVE;
                break;
            case "SENSITIVE":
                sensitivity = SensitivityLevel.SENSITIVE;
                break;
            case "NORMAL":
                sensitivity = SensitivityLevel.NORMAL;
                break;
            case "INSENSITIVE":
                sensitivity = SensitivityLevel.INSENSITIVE;
                break;
            case "VERY_INSENSITIVE":
                sensitivity = SensitivityLevel.VERY_INSENSITIVE;
                break;
            default:
                sensitivity = SensitivityLevel.NORMAL;
        }
    }

    public void setSensitivityMagic(SensitivityLevel sen) {
        sensitivityMagic = sen;
    }

    /**
     * Same mapping as setSensitivityByName, but writes only the magic-touch field.
     */
    public void setSensitivityMagicByName(String name) {
        switch (name) {
            case "VERY_SENSITIVE":
                sensitivityMagic = SensitivityLevel.VERY_SENSITIVE;
                break;
            case "SENSITIVE":
                sensitivityMagic = SensitivityLevel.SENSITIVE;
                break;
            case "NORMAL":
                sensitivityMagic = SensitivityLevel.NORMAL;
                break;
            case "INSENSITIVE":
                sensitivityMagic = SensitivityLevel.INSENSITIVE;
                break;
            case "VERY_INSENSITIVE":
                sensitivityMagic = SensitivityLevel.VERY_INSENSITIVE;
                break;
            default:
                sensitivityMagic = SensitivityLevel.NORMAL;
        }
    }

    public void setSerialNo(String pswd) {
        serialNo = pswd;
    }

    public void setSetTimeFlag(boolean b) {
        setTimeFlag = b;
    }

    /**
     * Sets the flag alone, so it can disagree with operationMode until a mode setter runs again.
     */
    public void setSmartKeyEnabled(boolean b) {
        smartKeyEnabled = b;
    }

    public void setWaitTime(int wai) {
        waitTime = wai;
    }

    public String getBleMac() {
        return bleMac;
    }

    public int getDefaultRssi() {
        return defaultRssi;
    }

    public String getLockUid() {
        return lockUid;
    }

    public String getDoorModel() {
        return doorModel;
    }

    public String getDoorName() {
        return doorName;
    }

    /**
     * Reverses saveGeofenceState's toString: each known name maps to its constant and anything
     * else becomes NORMAL; a null value throws at the String switch.
     */
    public final GeofenceState parseGeofenceState(String value) {
        switch (value) {
            case "START":
                return GeofenceState.START;
            case "STOP":
                return GeofenceState.STOP;
            case "INGRESS":
                return GeofenceState.INGRESS;
            case "EGRESS":
                return GeofenceState.EGRESS;
            case "EGRESS_CHECKING":
                return GeofenceState.EGRESS_CHECKING;
            default:
                return GeofenceState.NORMAL;
        }
    }

    /**
     * Reads the key saveGeofenceState writes for the same lockUid, then caches the parsed state
     * before returning it.
     */
    public GeofenceState loadGeofenceState(Context context) {
        String value = EncryptedPrefs.getString(context, "GState_" + lockUid);
        geofenceState = parseGeofenceState(value);
        return geofenceState;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Builds a new Location on each call with doorName as its provider label; before a home is
     * picked it holds -1, -1.
     */
    public Location getLocation() {
        Location loc = new Location(doorName);
        loc.setLatitude(getLatitude());
        loc.setLongitude(getLongitude());
        return loc;
    }

    public int getOffsetRssi() {
        return offsetRssi;
    }

    /**
     * Effective threshold, e.g. -81 plus an offset of -2 gives -83.
     */
    public int getRssi() {
        return defaultRssi + offsetRssi;
    }

    public int getOpenTime() {
        return openTime;
    }

    public OperationMode getOperationMode() {
        return operationMode;
    }

    public int getRadius() {
        return radius;
    }

    public int getRadiusMagic() {
        return radiusMagic;
    }

    public SensitivityLevel getSensitivity() {
        return sensitivity;
    }

    public SensitivityLevel getSensitivityMagic() {
        return sensitivityMagic;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public boolean isBleNewModel() {
        return bleNewModel;
    }

    public boolean isRadiusAlarmMagicTouch() {
        return radiusAlarmMagicTouch;
    }

    public boolean isRadiusAlarmSmartOpen() {
        return radiusAlarmSmartOpen;
    }

    public boolean isSetTimeFlag() {
        return setTimeFlag;
    }

    public boolean isSmartKeyEnabled() {
        return smartKeyEnabled;
    }

    public void setBleMac(String bm) {
        bleMac = bm;
    }
}
