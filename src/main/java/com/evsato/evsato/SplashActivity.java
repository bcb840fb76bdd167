/*
 * Acts as the launch screen that decides where the app goes next. It copies launch extras into
 * BaseApplication, then on every resume resolves a Firebase dynamic link. The link can send the
 * user to password creation or record a user or guest invite code. Routing then branches on
 * FirebaseAuth: without a user it runs guest invitation lookups; with one it refreshes the token,
 * loads the profile, redeems any invite, loads door locks and bridges, and opens MainActivity or
 * MainGuestActivity. Each network step waits while BaseApplication.isAnalyticsEnabled() is false
 * by re-posting itself on handler every 1000 ms. Most failures end in goToSignIn.
 */
package com.evsato.evsato;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import api.ApiCallback;
import api.DoorApiClient;

import auth.GetTokenResult;

import app.doorlock2.DeviceListResponse;

import com.google.firebase.auth.FirebaseAuth;
import com.evsato.evsato.signIn.SignInActivity;
import com.evsato.evsato.signIn.SignUpCreatePasswordActivity;

import device.model.DeviceInfo;

import app.doorlock.DoorLockManager;

import dynamiclinks.FirebaseDynamicLinks;
import dynamiclinks.PendingDynamicLinkData;

import app.model.GuestInvitationListResponses.GuestInvitationListResponse;
import invitation.InvitationTicketResponse;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.GuestInvitation;
import app.model.StringPayloadResponses.StringPayloadResponse;
import app.model.UserProfile;

import app.message.ListMessages.ListResponse;
import app.message.AuthMessages.AuthResponse;

import prefs.CountryCodeProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.ui.enums.ToastIcon;

import util.ActivityUtils;

import app.ui.util.InfoToast;

public class SplashActivity extends BaseActivity {
    public final String TAG4 = SplashActivity.class.getSimpleName();

    /**
     * Shared routing state. userInvite and guestInvite are reset to "" on every link resolution.
     * doorLockUid is only set by a successful family invite and picks the lock passed to
     * openHomeScreen.
     */
    public String userInvite, guestInvite, doorLockUid;
    public boolean invalidInvite;
    public ArrayList<String> pList;

    private void showSnackbar(View root, ToastIcon icon, String message){
        InfoToast.showSnackbar(SplashActivity.this, root, icon, message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // A missing extra gives false or null. The value under "doorLockUid" is stored through
        // setAccessToken and the one under "doorLockGroupUid" through setRefreshToken.
        if(getIntent() != null) {
            boolean debuggable   = getIntent().getBooleanExtra("historyCall", false);
            String access_token  = getIntent().getStringExtra("doorLockUid");
            String refresh_token = getIntent().getStringExtra("doorLockGroupUid");

            BaseApplication.setDebuggable(debuggable);
            BaseApplication.setAccessToken(access_token);
            BaseApplication.setRefreshToken(refresh_token);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, returning to this activity re-reads the link and
        // re-runs the whole routing chain.
        handleDynamicLink();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void handleDynamicLink() {
        // Same gate used by every step below: while the flag is false, the call re-posts itself
        // one second later and does nothing else. The chain can therefore stall indefinitely if
        // the flag never turns true.
        if(!BaseApplication.isAnalyticsEnabled()){
            handler.postDelayed(() -> handleDynamicLink(), 1000L);
            return;
        }
        FirebaseDynamicLinks.getInstance()
        .getDynamicLink(getIntent())
        .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
            @Override
            public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                // Get deep link from result (may be null if no link is found)
                Uri deepLink = null;
                boolean deepLinkCaptur = false;
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.getLink();
                }

                // Clearing the codes first keeps an invite from an earlier resume from carrying
                // into this run.
                SplashActivity.this.userInvite = "";
                SplashActivity.this.guestInvite = "";

                if(deepLink != null && deepLink.getHost() != null){
                    Iterator<String> i = deepLink.getQueryParameterNames().iterator();
                    while(i.hasNext()){
                        String key = i.next();
                        // Uri query decoding turns '+' into a space, so spaces are mapped back to
                        // '+' to restore codes that contain plus signs.
                        final String queryParam = deepLink.getQueryParameter(key).replace(" ", "+");

                        if(key.equals("email-auth-code") || key.equals("email-change-password")){
                            // An email auth code with no saved sign-up date cannot continue
                            // sign-up, so the user goes to sign-in instead.
                            if(key.equals("email-auth-code") && BaseApplication.loadSignUpDate(getApplicationContext()) == null){
                                goToSignIn();
                                return;
                            }
                            Intent intent = new Intent(getApplicationContext(), SignUpCreatePasswordActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra(key, queryParam);
                            startActivity(intent);
                            ActivityUtils.applyTransition(SplashActivity.this);
                            finish();
                            // Marks the link as handled so routing is not scheduled on top of the
                            // password screen that was just started.
                            deepLinkCaptur = true;
                            // Every branch breaks, so only the first recognised key in query order
                            // counts. With user-invite=a&guest-invite=b, only userInvite is set.
                            break;
                        } else if(key.equals("user-invite")){
                            SplashActivity.this.userInvite = queryParam;
                            break;
                        } else if(key.equals("guest-invite")){
                            SplashActivity.this.guestInvite = queryParam;
                            break;
                        }
                    }
                }
                // Reached with no link, a link with no recognised key, or a recorded invite code;
                // routing continues after a short delay.
                if(!deepLinkCaptur){
                    scheduleDecideStartScreen();
                }
            }
        }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.w(TAG4, "getDynamicLink:onFailure", e);
                // A failed link lookup skips routing entirely and goes straight to sign-in.
                goToSignIn();
            }
        });
    }

    public final void scheduleDecideStartScreen(){
        handler.postDelayed(new Runnable() {
            public void run() {
                decideStartScreen();
            }
        }, 500L);
    }

    public final void decideStartScreen(){
        if(!BaseApplication.isAnalyticsEnabled()){
            handler.postDelayed(() -> decideStartScreen(), 1000L);
            return;
        }
        // When m() on the FirebaseAuth instance returns null, the guest-only path runs, redeeming
        // the guest code first if one was captured. Otherwise the signed-in chain starts with a
        // token refresh.
        if(FirebaseAuth.getInstance().m() == null){
            if(SplashActivity.this.guestInvite != null && !SplashActivity.this.guestInvite.equals("")){
                requestGuestOnlyTicket(this.guestInvite);
            } else {
                requestGuestOnlyProcess();
            }
        } else {
            refreshAccessToken();
        }
    }

    public final void goToGuestMain(){
        Intent intent = new Intent(SplashActivity.this, MainGuestActivity.class);
        startActivity(intent);
        ActivityUtils.applyTransition(SplashActivity.this);
        finish();
    }

    public final void refreshAccessToken(){

        if(!BaseApplication.isAnalyticsEnabled()){
            handler.postDelayed(() -> refreshAccessToken(), 1000L);
            return;
        }

        // A failed task or a null token sends the user to sign-in. On success the token is set on
        // the DoorApiClient singleton before requestUserInfo runs.
        FirebaseAuth.getInstance().getAccessToken(true).addOnCompleteListener(this, new OnCompleteListener<GetTokenResult>() {
            @Override
            public void onComplete(@NonNull Task<GetTokenResult> task) {
                if (task.isSuccessful()) {
                    if (task.getResult().getToken() != null) {
                        DoorApiClient.getInstance(getApplicationContext()).setAccessToken(task.getResult().getToken());
                        requestUserInfo();
                    } else {
                        goToSignIn();
                    }
                } else {
                    goToSignIn();
                }
            }
        });
    }

    public final void requestUserInfo() {
        if(!BaseApplication.isAnalyticsEnabled()){
            handler.postDelayed(() -> requestUserInfo(), 1000L);
            return;
        }

        DoorApiClient.getInstance(getApplicationContext()).refreshUserInfo(new ApiCallback() {
            @Override
            public void onResponse(Object response) {
                AuthResponse authResponse = (AuthResponse) response;
                UserProfile user = authResponse.getPayload();

                // The account is stored on the inherited controller before any invite handling, so
                // it is available whichever branch follows.
                controller.setAccount(user.getAccount());

                // A user invite takes priority over a guest invite, and only one of them is
                // processed per launch.
                if(userInvite != null && !userInvite.equals("")) {
                    requestInviteFamilyJoining(user);
                } else if(guestInvite != null && !guestInvite.equals("")){
                    requestInviteGuestJoiningWithTicket(user, guestInvite);
                } else {
                    requestAccessibleDoorLocks(user);
                }
                Log.d(TAG4, "requestUserInfo = " + authResponse.getMessage());
            }

            @Override
            public void onError(String err) {
                goToSignIn();
                Log.d(TAG4, "requestUserInfo = " + err);
            }
        });
    }

    /**
     * guestInvite is only non-empty here when ticket redemption succeeded, because the failure
     * paths clear it. doorLock may be null, either from findDoorLock or from a failed family
     * invite.
     */
    public final void openHomeScreen(UserProfile user, DeviceInfo doorLock) {
        Intent intent;
        if (guestInvite != null && !guestInvite.equals("")) {
            intent = new Intent(SplashActivity.this, MainGuestActivity.class);
        } else {
            intent = new Intent(SplashActivity.this, MainActivity.class);
        }

        intent.putExtra("userInfoData", user);
        intent.putExtra("doorLockInfoData", doorLock);

        startActivity(intent);
        ActivityUtils.applyTransition(SplashActivity.this);
        finish();
    }

    public final void requestAccessibleDoorLocks(UserProfile user) {
        if(!BaseApplication.isAnalyticsEnabled()){
            handler.postDelayed(() -> requestAccessibleDoorLocks(user), 1000L);
            return;
        }
        DoorApiClient.getInstance(this).getDoorList(new ApiCallback() {
            @Override
            public void onResponse(Object response) {
                ListResponse listResponse = (ListResponse) response;
                // Only an "ok" list replaces the stored door lock data and goes on to fetch
                // bridges. Any other message skips the bridge step and routes with whatever door
                // data is already stored.
                if(listResponse.getMessage().equals("ok")){
                    DoorLockManager.resetDoorLockData(listResponse.getPayload());
                    requestWiFiBridgeInfo(user);
                } else {

                    if(CountryCodeProvider.getInstance(SplashActivity.this).isGuestMode()){
                        requestGuestOnlyProcess();
                    } else {
                        // doorLockUid is null unless requestInviteFamilyJoining stored a payload
                        // earlier in this chain.
                        DeviceInfo doorLock = DoorLockManager.findDoorLock(doorLockUid);
                        openHomeScreen(user, doorLock);
                    }
                }
                Log.d(TAG4, "reqAccessableDoorLockList : " + listResponse.getMessage());
            }

            @Override
            public void onError(String err) {
                Log.d(TAG4, "reqAccessableDoorLockList fail : " + err );
                goToSignIn();
            }
        });
    }

    public final void requestWiFiBridgeInfo(final UserProfile user) {
        if(!BaseApplication.isAnalyticsEnabled()){
            handler.postDelayed(() -> requestWiFiBridgeInfo(user), 1000L);
            return;
        }
        DoorApiClient.getInstance(this).getUserInfoList(new ApiCallback() {
            @Override
            public void onResponse(Object response) {
                DeviceListResponse deviceListResponse = (DeviceListResponse) response;
                // A non-ok bridge response leaves the stored bridge list unchanged but still
                // continues routing. Only a transport error sends the user to sign-in.
                if(deviceListResponse.getMessage().equals("ok")){
                    DoorLockManager.setWifiBridgeList(deviceListResponse.getPayload());
                }

                // The guest-mode flag is set to true when MainGuestActivity is created, so a
                // signed-in user is then routed through the guest invitation lookup instead of
                // openHomeScreen.
                if(CountryCodeProvider.getInstance(SplashActivity.this).isGuestMode()){
                    requestGuestOnlyProcess();
                } else {
                    DeviceInfo doorLock = DoorLockManager.findDoorLock(doorLockUid);
                    openHomeScreen(user, doorLock);
                }
                Log.d(TAG4, "reqWiFiBridgeInfo " + deviceListResponse.getMessage() );
            }

            @Override
            public void onError(String err) {
                Log.d(TAG4, "reqWiFiBridgeInfo " + err );
                goToSignIn();

            }
        });
    }

    /**
     * 게스트 기기등록입장
     */
    public final void requestInviteGuestJoiningWithTicket(UserProfile user, String ticket) {
        // Redeems the guest ticket for this install's unique id before the guest invitation list
        // is fetched.
        if(!BaseApplication.isAnalyticsEnabled()){
            handler.postDelayed(() -> requestInviteGuestJoiningWithTicket(user, ticket), 1000L);
            return;
        }
        Log.d(TAG4, "inviteGuestJoiningInvitationTicket = " + ticket + " appUid = " + BaseApplication.getUniqueIdBase64());
        DoorApiClient.getInstance(getApplicationContext()).requestInvitationTicket(ticket, BaseApplication.getUniqueIdBase64(), new ApiCallback() {
            @Override
            public void onResponse(Object response) {
                InvitationTicketResponse inviteGuestResponse = (InvitationTicketResponse) response;
                // If the ticket is rejected, clearing guestInvite makes openHomeScreen pick
                // MainActivity. The door lock load still runs, and the user sees the
                // invite-expired warning.
                if(inviteGuestResponse.getMessage().equals("ok")){
                    requestInviteGuestJoining(user);
                } else {
                    guestInvite = "";
                    requestAccessibleDoorLocks(user);
                    showMessageOnUiThread(ToastIcon.WARRING, getString(R.string.splash_family_invite_expired));
                }

                Log.d(TAG4, "inviteGuestJoiningInvitationTicket = " + inviteGuestResponse.getMessage());
            }

            @Override
            public void onError(String err) {
                Log.d(TAG4, "inviteGuestJoiningInvitationTicket = " + err);

                // A transport error is treated the same as a rejected ticket: the chain falls back
                // to the normal door lock flow with a warning.
                guestInvite = "";
                requestAccessibleDoorLocks(user);
                showMessageOnUiThread(ToastIcon.WARRING, getString(R.string.splash_family_invite_expired));
            }
        });
    }

    public final void requestInviteGuestJoining(UserProfile user) {
        if(!BaseApplication.isAnalyticsEnabled()){
            handler.postDelayed(() -> requestInviteGuestJoining(user), 1000L);
            return;
        }
        // Fetches invitations tied to this install's unique id. A non-ok reply keeps the old guest
        // data and still continues to the door lock list.
        DoorApiClient.getInstance(getApplicationContext()).requestInvitationInfoGuest(BaseApplication.getUniqueIdBase64(), new ApiCallback() {
            @Override
            public void onResponse(Object response) {
                GuestInvitationListResponse inviteListResponse = (GuestInvitationListResponse) response;
                if(inviteListResponse.getMessage().equals("ok")){
                    DoorLockManager.setGuestDataFromServer(inviteListResponse.getPayload());
                }
                Log.d(TAG4, "inviteGuestJoining = " + inviteListResponse.getMessage());

                requestAccessibleDoorLocks(user);
            }

            @Override
            public void onError(String err) {
                goToSignIn();
                Log.d(TAG4, "inviteGuestJoining = " + err);
            }
        });
    }

    /**
     * Decides the guest-only destination. When the invitation list is "ok" and non-empty, the list
     * is stored and the guest home opens. When it is empty and DoorApiClient holds no user, the
     * user goes to sign-in. When it is empty and a user exists, the guest home opens with the
     * previously stored data.
     */
    public final void requestGuestOnlyProcess(){
        if(!BaseApplication.isAnalyticsEnabled()){
            handler.postDelayed(() -> requestGuestOnlyProcess(), 1000L);
            return;
        }
        Log.d(TAG4, "inviteGuestJoiningOnlyProcess appUid = " + BaseApplication.getUniqueIdBase64());
        DoorApiClient.getInstance(getApplicationContext()).requestInvitationInfoGuest(BaseApplication.getUniqueIdBase64(), new ApiCallback() {
            @Override
            public void onResponse(Object response) {
                GuestInvitationListResponse inviteListResponse = (GuestInvitationListResponse) response;
                if(inviteListResponse.getMessage().equals("ok")){

                    UserProfile user = DoorApiClient.getInstance(SplashActivity.this).getUserInfo();
                    ArrayList<GuestInvitation> payload = inviteListResponse.getPayload();
                    if(payload != null && payload.size() > 0) {
                        Log.d(TAG4, "inviteGuestJoiningOnlyProcess payload = " + payload.get(0).getName());
                        DoorLockManager.setGuestDataFromServer(payload);
                        goToGuestMain();
                    } else if(user == null){
                        goToSignIn();
                    } else {
                        goToGuestMain();
                    }

                } else {
                    goToSignIn();
                }
                Log.d(TAG4, "inviteGuestJoiningOnlyProcess = " + inviteListResponse.getMessage());
            }

            @Override
            public void onError(String err) {
                goToSignIn();
                Log.d(TAG4, "inviteGuestJoiningOnlyProcess = " + err);
            }
        });
    }


    /**
     * Redeems a guest ticket without a signed-in user. A rejected ticket or an error sets
     * invalidInvite, which goToSignIn forwards to SignInActivity.
     */
    public final void requestGuestOnlyTicket(String ticket) {
        if(!BaseApplication.isAnalyticsEnabled()){
            handler.postDelayed(() -> requestGuestOnlyTicket(ticket), 1000L);
            return;
        }
        Log.d(TAG4, "inviteGuestJoiningOnlyUseInvitationTicket = " + ticket + " appUid = " + BaseApplication.getUniqueIdBase64());
        DoorApiClient.getInstance(getApplicationContext()).requestInvitationTicket(ticket, BaseApplication.getUniqueIdBase64(), new ApiCallback() {
            @Override
            public void onResponse(Object response) {
                InvitationTicketResponse inviteGuestResponse = (InvitationTicketResponse) response;
                if(inviteGuestResponse.getMessage().equals("ok")){
                    requestGuestOnlyProcess();
                } else {
                    invalidInvite = true;
                    goToSignIn();
                }

                Log.d(TAG4, "inviteGuestJoiningOnlyUseInvitationTicket = " + inviteGuestResponse.getMessage());
            }

            @Override
            public void onError(String err) {
                Log.d(TAG4, "inviteGuestJoiningOnlyUseInvitationTicket = " + err);
                invalidInvite = true;
                goToSignIn();
            }
        });
    }

    /**
     * The snackbar is posted through runOnUiThread, so this can be called from API callbacks
     * whatever thread they arrive on.
     */
    public final void showMessageOnUiThread(final ToastIcon icon, final String message) {
        final View root = findViewById(R.id.layout_coordinator);
        runOnUiThread(() -> showSnackbar(root, icon, message));
    }

    public final void requestInviteFamilyJoining(UserProfile user) {
        if(!BaseApplication.isAnalyticsEnabled()){
            handler.postDelayed(() -> requestInviteFamilyJoining(user), 1000L);
            return;
        }
        Log.d(TAG4, "inviteFamilyJoining userInvite : " + userInvite);
        // The "ok" payload becomes doorLockUid, which requestAccessibleDoorLocks later passes to
        // findDoorLock to choose the lock shown on the home screen.
        DoorApiClient.getInstance(getApplicationContext()).getDoorLockPassword(userInvite, new ApiCallback() {
            @Override
            public void onResponse(Object response) {
                StringPayloadResponse cricketPersonResponse = (StringPayloadResponse) response;
                if(cricketPersonResponse.getMessage().equals("ok")){
                    doorLockUid = cricketPersonResponse.getPayload();
                    requestAccessibleDoorLocks(user);
                } else {
                    // A non-ok message reuses the error path, so rejection and transport failure
                    // behave the same.
                    onError(cricketPersonResponse.getMessage());
                }
                Log.d(TAG4, "inviteFamilyJoining = " + cricketPersonResponse.getMessage());
            }

            @Override
            public void onError(String err) {
                userInvite = "";
                showMessageOnUiThread(ToastIcon.WARRING, getString(R.string.splash_family_invite_expired));

                // Opens the home screen straight away with no lock, skipping the door list and
                // bridge loading that a successful invite triggers.
                openHomeScreen(user, null);
                Log.d(TAG4, "inviteFamilyJoining = " + err);
            }
        });
    }

    /**
     * Carries userInvite, which may already have been cleared to "", and the invalidInvite flag to
     * SignInActivity, then finishes this screen so Back does not return to it.
     */
    public final void goToSignIn() {
        Intent intent = new Intent(SplashActivity.this, SignInActivity.class);
        intent.putExtra("userInvite", userInvite);
        intent.putExtra("invalidInvite", invalidInvite);
        startActivity(intent);
        ActivityUtils.applyTransition(SplashActivity.this);
        finish();
    }
}
