/*
 * Runs the sign-in screen, where a user signs in by email, Facebook or Google, and carries the
 * chosen path through a chain of asynchronous server and Firebase calls until MainActivity or
 * CreateAccountCompleteActivity opens. Email input is validated and checked against the server's
 * migration answer, then sent to a password, sign-up or Google screen. A social login becomes a
 * Firebase credential. The migration answer then decides between migrating the account with a
 * Firebase ID token, or registering or recognising it by the user_token claim. After that the
 * access token is stored and user info, keys, door locks and Wi-Fi bridges load in turn. Most
 * network steps first check BaseApplication.isAnalyticsEnabled() and re-post themselves after one
 * second while it is false, and shared fields such as profileImageUrl, userInvite and hasUserToken
 * carry values from one step to the next.
 */
package com.evsato.evsato.signIn;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.ApiCallback;
import api.DoorApiClient;

import auth.AuthCredential;
import auth.AuthUser;
import auth.FacebookAuthProvider;
import auth.GoogleAuthProvider;
import auth.GetTokenResult;

import app.doorlock2.DeviceListResponse;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;
import com.evsato.evsato.deviceregister.CreateAccountCompleteActivity;
import com.sprylab.android.widget.TextureVideoView;

import com.google.android.gms.common.api.ApiException;

import device.model.DeviceInfo;

import app.doorlock.DoorLockManager;

import app.ui.enums.ToastIcon;

import facebook.AccessToken;
import facebook.CallbackManager;
import facebook.FacebookCallback;
import facebook.FacebookException;
import facebook.GraphRequest;
import facebook.GraphResponse;
import facebook.HttpMethod;

import image.ImageUploadResponse;

import logging.Logger;

import login.LoginManager;
import login.LoginResult;

import app.message.AuthMessages;
import app.message.GroupInfoMessages;
import app.message.ListMessages;
import app.message.PayloadMessages;
import app.message.StringMessages;

import app.migration.MigGoogleUserRequest;
import migration.MigrationCheckResponse;
import migration.MigrationResponse;

import app.model.StringPayloadResponses;
import app.model.UserProfile;

import org.json.JSONObject;

import prefs.CountryCodeProvider;

import register.RegisterResponses;

import app.doorlock.api.DoorLockInfo;

import signin.SignInClient;

import soup.neumorphism.NeumorphCardView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import util.ActivityUtils;

import app.ui.util.AppUtils;
import app.ui.util.InfoToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Implements SurfaceHolder.Callback for the MediaPlayer video path. The TextureVideoView set up in
 * onCreate plays on its own, without these callbacks.
 */
public class SignInActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Names the provider that started sign-in. loginType is set to NONE in onCreate and to
     * FACEBOOK once Facebook grants the email permission.
     */
    public enum SignInType {
        NONE,
        EMAIL,
        FACEBOOK,
        GOOGLE
    }

    public static final String TAG = SignInActivity.class.getSimpleName();

    /**
     * Request code for the Google sign-in intent. onActivityResult compares against it to tell the
     * Google result apart from the Facebook results that also arrive there.
     */
    public static final int RC_SIGN_IN = 9001;

    /**
     * Built in onCreate with options that request an ID token, which the Firebase credential steps
     * read from the returned account.
     */
    public SignInClient googleSignInClient;

    /**
     * Obtained in onCreate and signed out in onStart, so every visit to this screen begins with no
     * Firebase user.
     */
    public FirebaseAuth firebaseAuth;

    /**
     * Created in onCreate. The Facebook callback registered in loginWithFacebook only fires when
     * onActivityResult forwards results into it.
     */
    public CallbackManager callbackManager;

    /**
     * Used only by the surface callbacks. It is null until prepareVideoPlayer builds it, and null
     * again after releaseMediaPlayer.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Looked up in initLoginButtons. onCreate shows it and gives it a URI only when the language
     * code is ko.
     */
    public TextureVideoView videoView;

    public ImageView houseImage;

    /**
     * Photo URL from the Facebook picture request or from the Google account.
     * registerUserWithToken prefers it over the Firebase user's own photo, and it may stay null.
     */
    public String profileImageUrl;

    /**
     * Invite code from the launching intent. When non-empty, requestUserInfo routes through
     * joinFamilyInvite, and it is passed on to the sign-up and password screens either way.
     */
    public String userInvite;

    /**
     * Assigned in initInputViews. onEmailKeyPressed clicks it on Enter, so the key listener relies
     * on that assignment having run.
     */
    public ImageButton actionButton;

    /**
     * Set by checkUserTokenAndRoute from the token claims. checkAccessableDoorLocks reads it later
     * to decide whether a new account with no door locks goes to CreateAccountCompleteActivity.
     */
    public boolean hasUserToken = false;

    public SignInType loginType;

    /**
     * Only the ACTION_DOWN of Enter is consumed: it clicks the action button and hides the
     * keyboard. Every other key, and the Enter key-up, fall through with false so the EditText
     * handles them.
     */
    private boolean onEmailKeyPressed(View emailView, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                actionButton.callOnClick();
                AppUtils.hideKeyboard(SignInActivity.this);
                return true;
            }
        }
        return false;
    }

    /**
     * Gaining focus clears the hint, switches to the green stroke, and shows the clear button only
     * when there is text. Losing focus restores the hint and the gray stroke and hides the clear
     * button. The action button is made visible on focus and is not hidden again here.
     */
    private void onEmailFocusChanged(EditText edit_inputText, NeumorphCardView inputcard, ImageButton btn_textClear, View v, boolean hasFocus) {
        if (hasFocus) { // Focused
            edit_inputText.setHint("");
            inputcard.setBackgroundColor(this.getResources().getColor(R.color.ghostWhite));
            inputcard.setStrokeColor(ColorStateList.valueOf(this.getResources().getColor(R.color.evsaToGreen)));
            if (edit_inputText.getText().length() > 0) {
                btn_textClear.setVisibility(View.VISIBLE);
            }
            actionButton.setVisibility(View.VISIBLE);
        } else { // lost Focus
            edit_inputText.setHint(R.string.enter_your_email_hint);
            inputcard.setBackgroundColor(this.getResources().getColor(R.color.neumorphism));
            inputcard.setStrokeColor(ColorStateList.valueOf(this.getResources().getColor(R.color.middleGray)));
            btn_textClear.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Setting empty text fires afterTextChanged with an empty Editable, which puts the card and
     * action button back in their disabled look.
     */
    public static void clearEmailText(EditText edit_inputText, View v) {
        edit_inputText.setText("");
    }

    /**
     * Empty text shows the not-filled error, and text that AppUtils.isValidEmail rejects shows the
     * incomplete error. Only an accepted address goes on to checkMigrationEmail. The disabled
     * drawables set by the text watcher do not block clicks, so empty input is caught here.
     */
    private void onActionButtonClick(EditText edit_inputText, View v) {
        String email = edit_inputText.getText().toString();
        if (email.length() <= 0) {
            showEmailNotFieldError();
        } else if (!AppUtils.isValidEmail(email)) {
            showEmailIncompleteError();
        } else {
            checkMigrationEmail(email);
        }
    }


    /**
     * The dialog is shown before the Facebook login starts and stays up until a later step in the
     * chain dismisses it.
     */
    private void onFacebookLoginClick(View v) {
        showProgressDialog();
        loginWithFacebook();
    }

    /**
     * No dialog here; onActivityResult shows it once a Google account comes back.
     */
    private void onGoogleLoginClick(View v) {
        startGoogleSignInIntent();
    }

    /**
     * The key, focus, text and click listeners all capture the same views found here. actionButton
     * must be assigned before the Enter listener can fire.
     */
    public final void initInputViews() {
        EditText edit_inputText = (EditText) findViewById(R.id.edit_inputText);
        NeumorphCardView inputcard = (NeumorphCardView) findViewById(R.id.inputcard);
        ImageButton btn_textClear = (ImageButton) findViewById(R.id.btn_textClear);
        actionButton = (ImageButton) findViewById(R.id.actionBtn);

        edit_inputText.setOnKeyListener((v, keyCode, event) -> {
            return onEmailKeyPressed(v, keyCode, event);
        });

        edit_inputText.setOnFocusChangeListener((v, hasFocus) -> {
            onEmailFocusChanged(edit_inputText, inputcard, btn_textClear, v, hasFocus);
        });

        btn_textClear.setOnClickListener((v) -> {
            clearEmailText(edit_inputText, v);
        });

        edit_inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text gets the green stroke and the enabled action drawables, and empty
                // text gets the gray stroke and the disabled ones. Both branches keep the
                // ghostWhite background.
                if (s.length() > 0) {
                    inputcard.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
                    inputcard.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.evsaToGreen)));
                    actionButton.setBackgroundResource(R.drawable.email_action_normal);
                    actionButton.setImageResource(R.drawable.ic_union_enable);
                    btn_textClear.setVisibility(View.VISIBLE);
                } else {
                    inputcard.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
                    inputcard.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
                    actionButton.setBackgroundResource(R.drawable.email_action_disabled);
                    actionButton.setImageResource(R.drawable.ic_union_disable);
                    btn_textClear.setVisibility(View.INVISIBLE);

                }
            }
        });

        // Every click, whatever the button looks like, goes through the validation in
        // onActionButtonClick.
        actionButton.setOnClickListener((v) -> {
            onActionButtonClick(edit_inputText, v);
        });

    }

    /**
     * Both social buttons reuse one row layout, so the icon and label are set on each row's own
     * img_Icon and tv_textMessage.
     */
    private void initLoginButtons() {
        View view_login_facebook = findViewById(R.id.view_login_facebook);
        view_login_facebook.setOnClickListener((v) -> {
            onFacebookLoginClick(v);
        });
        ((AppCompatImageView) view_login_facebook.findViewById(R.id.img_Icon)).setImageResource(R.drawable.ic_facebook);
        ((TextView) view_login_facebook.findViewById(R.id.tv_textMessage)).setText(R.string.sign_in_facebook);


        View view_login_google = findViewById(R.id.view_login_google);
        view_login_google.setOnClickListener((v) -> {
            onGoogleLoginClick(v);
        });
        ((AppCompatImageView) view_login_google.findViewById(R.id.img_Icon)).setImageResource(R.drawable.ic_google);
        ((TextView) view_login_google.findViewById(R.id.tv_textMessage)).setText(R.string.sign_in_google);

        // videoView is assigned here, and onCreate's language branch uses it afterwards, so
        // initLoginButtons must run before that branch.
        videoView = (TextureVideoView) findViewById(R.id.videoView);
        videoView.setOnPreparedListener(mp -> {

            // Playback starts as soon as the TextureVideoView reports the media prepared.
            mp.start();

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        setTransparentStatusBar();

        // userInvite is kept only when the extra exists. An invalidInvite flag shows the
        // expired-invite snackbar one second later, through the shared handler.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("userInvite") != null) {
                userInvite = getIntent().getStringExtra("userInvite");
            }

            boolean invalidInvite = getIntent().getBooleanExtra("invalidInvite", false);

            if (invalidInvite) {
                handler.postDelayed(() -> {
                    showInviteExpiredMessage();
                }, 1000L);
            }
        }

        TextView tv_login_msg = findViewById(R.id.tv_login_msg);
        applyFontToTextView(tv_login_msg);

        // Runs before the other set-up steps; nothing below depends on the views it wires.
        initInputViews();

        // Initialize Firebase Auth
        firebaseAuth = FirebaseAuth.getInstance();

        // loginType starts at NONE on each creation and changes only on a successful Facebook
        // permission check.
        loginType = SignInType.NONE;

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = new SignInClient(this, gso);


        // Must exist before loginWithFacebook registers its callback, and before onActivityResult
        // forwards results to it.
        callbackManager = CallbackManager.Factory.create();


        initLoginButtons();

        // A language code of ko hides the house image and plays the video instead, and any other
        // language shows the static house image. Errors in video setup are printed and leave the
        // screen without video.
        try {
            houseImage = (ImageView) findViewById(R.id.img_house);
            if (AppUtils.getLanguageCode(this).equals("ko") == false) {
                houseImage.setVisibility(View.VISIBLE);
                houseImage.setImageResource(R.drawable.img_house);
            } else {
                houseImage.setVisibility(View.INVISIBLE);

                try {
                    videoView.setVisibility(View.VISIBLE);
                    videoView.setVideoURI(Uri.parse("https://videos.example/kor+building.mp4"));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } catch (Resources.NotFoundException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseMediaPlayer returns at once when no surface player was built, so this is harmless
        // on the ko video path.
        releaseMediaPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Runs each time the screen becomes visible, including on return from the password or sign-up
     * screens, so any earlier Firebase, Facebook or Google session ends before a new sign-in. It
     * relies on firebaseAuth and googleSignInClient from onCreate.
     */
    @Override
    public void onStart() {
        super.onStart();

        firebaseAuth.signOut();

        logOutFacebook();

        signOutGoogle();
    }

    @Override
    public void onStop() {
        super.onStop();


    }

    /**
     * The result returns through onActivityResult with RC_SIGN_IN. checkMigrationEmail also calls
     * this when the server points an email at Google.
     */
    public final void startGoogleSignInIntent() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);

    }

    public final void loginWithFacebook() {
        // BaseApplication.isAnalyticsEnabled() acts as a gate here and in most network steps.
        // While it is false, the call is re-posted after 1000 ms and nothing else runs, and this
        // retry repeats every second until it turns true.
        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> loginWithFacebook(), 1000L);
            return;
        }
        // Logs out first so a previous Facebook session is not reused, then asks for
        // public_profile and email. The registered callback is reached when onActivityResult
        // forwards the result.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(SignInActivity.this, Arrays.asList("public_profile", "email"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // Only the recently granted permissions are scanned. Without email, the chain
                // stops with a warning and the dialog is dismissed.
                boolean hasEmailPermission = false;
                for (String permission : loginResult.getRecentlyGrantedPermissions()) {
                    if (permission.equals("email")) {
                        hasEmailPermission = true;
                        break;
                    }
                }
                if (hasEmailPermission) {
                    loginType = SignInType.FACEBOOK;
                    fetchFacebookProfilePicture(loginResult);
                } else {
                    showWarningMessage("Email is required.");
                    dismissProgressDialog();
                }
            }

            @Override
            public void onCancel() {
                // A cancelled login gets the same email warning and ends the chain.
                showWarningMessage("Email is required.");
                dismissProgressDialog();

            }

            @Override
            public void onError(FacebookException exception) {
                showWarningMessage(exception.getMessage());
                dismissProgressDialog();

            }


        });
    }

    /**
     * Asks the Graph API for a 200 by 200 picture with redirect off, so the response is JSON, and
     * its data.url is stored in profileImageUrl.
     */
    public final void fetchFacebookProfilePicture(final LoginResult loginResult) {

        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> fetchFacebookPictureLater(loginResult), 1000L);
            return;
        }
        Bundle parameters = new Bundle();
        parameters.putBoolean("redirect", false);
        parameters.putInt("height", 200);
        parameters.putInt("width", 200);
        parameters.putString("type", "normal");
        GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), "me/picture", parameters, HttpMethod.GET,
                response -> {
                    JSONObject data;
                    try {

                        data = response.getJSONObject().getJSONObject("data");

                        profileImageUrl = data.getString("url");

                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                    }

                    // requestFacebookEmail runs whether or not the URL was read, so a failed
                    // picture lookup only leaves profileImageUrl unchanged.
                    requestFacebookEmail(loginResult);
                });

        request.executeAsync();
    }

    /**
     * Requests only the email field of the current user. If the email is missing, getString
     * throws, the dialog is dismissed and the chain ends. Otherwise the email goes to
     * checkMigrationAbilityFacebook with the same LoginResult.
     */
    public final void requestFacebookEmail(LoginResult loginResult) {

        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> requestFacebookEmailLater(loginResult), 1000L);
            return;
        }
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                (object, response) -> {
                    try {
                        String email = object.getString("email");
                        checkMigrationAbilityFacebook(loginResult, email);
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public final void logOutFacebook() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Sends a DELETE to /me/permissions/ and logs out in the callback, whatever the response
     * holds.
     */
    public final void revokeFacebookPermissions() {
        GraphRequest delPermRequest = new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, (apiResponse) -> {
            logOutFacebookCallback(apiResponse);
        });
        delPermRequest.executeAsync();
    }

    public static void logOutFacebookCallback(GraphResponse apiResponse) {
        LoginManager.getInstance().logOut();
    }

    /**
     * Called from onStart; runs signOut and then revokeAccess on googleSignInClient.
     */
    public final void signOutGoogle() {

        googleSignInClient.signOut();
        googleSignInClient.revokeAccess();

    }

    /**
     * Every result is forwarded to callbackManager first, because the Facebook SDK result also
     * arrives here. Only RC_SIGN_IN results are treated as Google sign-in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass the activity result to the Facebook SDK
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when Google sign-in failed or was cancelled, which
                // jumps to the catch before the dialog is shown.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // Accounts with no photo URL continue without a profile image URL.
                showProgressDialog();
                // An account with no photo sets profileImageUrl to null, so registerUserWithToken
                // falls back to the Firebase user's photo.
                profileImageUrl = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : null;
                checkMigrationAbilityGoogle(account);
            } catch (ApiException e) {
                Log.w(TAG, "Google sign in failed", e);
                // The status code and status go to the Logger together with the screen and method
                // names; the user sees no message.
                String reason = "Google sign in failed\n"+ e;
                Logger logger = Logger.getInstance();
                logger.putString("type", "Google Sign In");
                logger.putInt("statusCode", e.getStatusCode());
                logger.putString("status", e.getStatus().toString());
                logger.putString("Activity", "SignInActivity");
                logger.putString("method", "onActivityResult");
                logger.logError("fail -> " + reason);

            }
        }
    }

    /**
     * Asks the server how this email relates to migration. The dialog from onFacebookLoginClick is
     * still showing at this point.
     */
    public final void checkMigrationAbilityFacebook(LoginResult loginResult, String email) {

        if(BaseApplication.isAnalyticsEnabled() == false){
            handler.postDelayed(() -> { checkFacebookMigrationLater(loginResult, email); }, 1000L);
            return;
        }

        DoorApiClient.getInstance(getApplicationContext()).requestDoorLockEvent(email, new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                MigrationCheckResponse  checkResponse = (MigrationCheckResponse) obj;
                if(checkResponse.getStatus().equals("ok")){
                    String message = checkResponse.getPayload();

                    // The payload text maps to a code: 0 and 1 are the two Need migration answers,
                    // 2 to 5 are the No need migration answers, and -1 is anything else. For
                    // example, Need migration (Google) gives 1, so firebaseAuthWithFacebook
                    // migrates the account. Already migrated gives 4 and, like -1, falls to
                    // handleFacebookAccessToken.
                    int result = -1;
                    if(message.equals("Need migration (EvsaTo)")){
                        result = 0;
                    } else if(message.equals("Need migration (Google)")){
                        result = 1;
                    } else if(message.equals("No need migration (No Doorlocks)")){
                        result = 2;
                    } else if(message.equals("No need migration (Not available on EvsaTo)")){
                        result = 3;
                    } else if(message.equals("No need migration (Already migrated)")){
                        result = 4;
                    } else if(message.equals("No need migration (Not a v2 user)")){
                        result = 5;
                    }


                    switch (result){
                        case 0:
                        case 1:
                            firebaseAuthWithFacebook(loginResult.getAccessToken());
                            break;
                        default:
                            handleFacebookAccessToken(loginResult.getAccessToken());
                    }

                } else {
                    // A status other than ok ends the chain with only the dialog dismissed.
                    dismissProgressDialog();
                }

            }

            @Override
            public void onFailure(String status) {

                dismissProgressDialog();
            }
        });

    }


    /**
     * Builds a Firebase credential from the account's ID token and hands the sign-in result to
     * onGoogleAuthResult. Its retry posts to a new Handler on the main looper instead of the
     * shared handler.
     */
    public final void signInWithGoogleAndMigrate(GoogleSignInAccount account){

        if (BaseApplication.isAnalyticsEnabled() == false) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> firebaseGoogleLater(account), 1000L);
            return;
        }
        showProgressDialog();
        // The second argument is the access token, passed as null, so only the ID token requested
        // in onCreate backs the credential.
        AuthCredential credential = GoogleAuthProvider.credential(account.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    onGoogleAuthResult(task);
                });

    }

    /**
     * Uses the same credential as signInWithGoogleAndMigrate, but the result goes to
     * onGoogleSignInResult, which continues to getFirebaseIdToken and migration.
     */
    public final void signInWithGoogleAccount(GoogleSignInAccount account){

        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> signInGoogleLater(account), 1000L);
            return;
        }
        AuthCredential credential = GoogleAuthProvider.credential(account.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    onGoogleSignInResult(task);
                });

    }

    /**
     * Both listeners are attached to the same task. On failure, the complete listener ignores the
     * result and the failure listener dismisses and logs, so only onFirebaseTokenResult can start
     * migration.
     */
    public final void getFirebaseIdToken() {

        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> getFirebaseIdToken(), 1000L);
            return;
        }
        FirebaseAuth auth = FirebaseAuth.getInstance();

        Task<GetTokenResult> task = auth.getAccessToken(true);

        task.addOnCompleteListener(this, tokenTask -> {
            onFirebaseTokenResult(tokenTask);
        });

        task.addOnFailureListener(this, error -> {
            onAccessTokenError(error);
        });

    }


    /**
     * Runs the same server check as the Facebook path, keyed by the Google account's email. The
     * dialog shown in onActivityResult stays up until a later step dismisses it.
     */
    public final void checkMigrationAbilityGoogle(GoogleSignInAccount account) {

        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> signInWithGoogleLater(account), 1000L);
            return;
        }

        String email = account.getEmail();

        DoorApiClient.getInstance(getApplicationContext()).requestDoorLockEvent(email, new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                MigrationCheckResponse  checkResponse = (MigrationCheckResponse) obj;
                if(checkResponse.getStatus().equals("ok")){
                    String message = checkResponse.getPayload();

                    int result = -1;
                    // The mapping is the same as the Facebook check. Note that for Google, codes 0
                    // and 1 call signInWithGoogleAccount, which leads to migration through
                    // getFirebaseIdToken. The default case calls signInWithGoogleAndMigrate, which
                    // leads to checkUserTokenAndRoute, so the method names are the reverse of what
                    // they do. If the status is not "ok", nothing further runs and the progress
                    // dialog is dismissed.
                    if(message.equals("Need migration (EvsaTo)")){
                        result = 0;
                    } else if(message.equals("Need migration (Google)")){
                        result = 1;
                    } else if(message.equals("No need migration (No Doorlocks)")){
                        result = 2;
                    } else if(message.equals("No need migration (Not available on EvsaTo)")){
                        result = 3;
                    } else if(message.equals("No need migration (Already migrated)")){
                        result = 4;
                    } else if(message.equals("No need migration (Not a v2 user)")){
                        result = 5;
                    }


                    switch (result){
                        case 0:
                        case 1:
                            signInWithGoogleAccount(account);
                            break;
                        default:
                            signInWithGoogleAndMigrate(account);
                    }
                } else {
                    dismissProgressDialog();
                }
            }

            // Failure dismisses the dialog and logs the server status with the method name; no
            // message is shown to the user.
            @Override
            public void onFailure(String status) {

                String reason = "checkMigrationAbility fail : " + status;

                dismissProgressDialog();
                Logger logger = Logger.getInstance();
                logger.putString("type", "Google Sign In");
                logger.putString("Activity", "SignInActivity");
                logger.putString("method", "checkMigrationAbilityGoogle");
                logger.logError("fail -> " + reason);

            }
        });

    }

    /**
     * Shows the dialog, asks the server about the email and picks the next screen from the
     * payload. Code 0 opens the password screen with the payload as emailCheck, code 1 starts
     * Google sign-in, and anything else, -1 included, checks registration.
     */
    public final void checkMigrationEmail(String email) {

        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> checkEmailMigrationLater(email), 1000L);
            return;
        }
        showProgressDialog();
        DoorApiClient.getInstance(getApplicationContext()).requestDoorLockEvent(email, new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                MigrationCheckResponse checkResponse = (MigrationCheckResponse) obj;
                // A status other than ok skips routing, and the dismiss after the switch runs in
                // both cases.
                if (checkResponse.getStatus().equals("ok")) {
                    String message = checkResponse.getPayload();

                    int result = -1;
                    if (message.equals("Need migration (EvsaTo)")) {
                        result = 0;
                    } else if (message.equals("Need migration (Google)")) {
                        result = 1;
                    } else if (message.equals("No need migration (No Doorlocks)")) {
                        result = 2;
                    } else if (message.equals("No need migration (Not available on EvsaTo)")) {
                        result = 3;
                    } else if (message.equals("No need migration (Already migrated)")) {
                        result = 4;
                    } else if (message.equals("No need migration (Not a v2 user)")) {
                        result = 5;
                    }


                    switch (result) {
                        case 0:
                            startSignInPasswordActivity(email, message);
                            break;
                        case 1:
                            startGoogleSignInIntent();
                            break;
                        default:
                            checkEmailRegistration(email);
                    }
                }

                dismissProgressDialog();
            }

            @Override
            public void onFailure(String status) {

                dismissProgressDialog();
            }
        });

    }

    /**
     * Asks whether the email has an account. Has password and no password both open the password
     * screen with that code as emailCheck. Not exist clears the field and opens sign-up, and any
     * other answer shows the incomplete-email error. A failure shows the server status as a
     * warning.
     */
    public final void checkEmailRegistration(String email) {

        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> checkEmailRegistrationLater(email), 1000L);
            return;
        }

        showProgressDialog();

        DoorApiClient.getInstance(getApplicationContext()).checkUserExists(email, new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                String code = (String) obj;

                if (code.equals("has password")) {
                    startSignInPasswordActivity(email, code);
                } else if (code.equals("no password")) {
                    startSignInPasswordActivity(email, code);
                } else if (code.equals("not exist")) {
                    // Clearing the field fires the text watcher, which returns the card to its
                    // empty look.
                    EditText edit_inputText = (EditText) findViewById(R.id.edit_inputText);
                    edit_inputText.setText("");

                    startSignUpActivity(email);
                } else {
                    showEmailIncompleteError();
                }

                dismissProgressDialog();
            }

            @Override
            public void onFailure(String status) {

                showWarningMessage(status);
                dismissProgressDialog();
            }
        });

    }

    /**
     * Runs once the access token is stored. The returned profile becomes the controller's account
     * and the only entry in DoorLockManager's user list.
     */
    public final void requestUserInfo() {
        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> requestUserInfo(), 1000L);
            return;
        }
        DoorApiClient.getInstance(getApplicationContext()).refreshUserInfo(new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                AuthMessages.AuthResponse response = (AuthMessages.AuthResponse) obj;
                UserProfile userProfile = response.getPayload();
                controller.setAccount(userProfile.getAccount());

                // Collections.singletonList gives an immutable one-element list.
                List<UserProfile> userProfiles = Collections.singletonList(userProfile);
                DoorLockManager.setUserList(userProfiles);

                // A null or empty invite goes straight to requestUserKey; otherwise the invite is
                // redeemed first.
                if(userInvite != null && !userInvite.equals("")) {
                    joinFamilyInvite(userProfile);
                } else {
                    requestUserKey(userProfile);
                }

            }

            @Override
            public void onFailure(String status) {

                // Failure shows the status as a toast rather than a snackbar, and the chain ends.
                Toast.makeText(getApplicationContext(), status, Toast.LENGTH_LONG).show();
                dismissProgressDialog();
            }
        });

    }

    /**
     * Used for a newly registered user with no door locks. It clears activities above the target
     * and finishes this screen without a transition.
     */
    public final void openCreateAccountCompleteActivity(UserProfile userProfile) {

        Intent intent = new Intent(this, CreateAccountCompleteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("userInfoData", userProfile);
        startActivity(intent);

        ActivityUtils.disableTransition(this);
        finish();

    }

    /**
     * Redeems userInvite with the server. Success and failure both continue to requestUserKey, so
     * an expired invite only adds a warning and does not stop sign-in.
     */
    public final void joinFamilyInvite(final UserProfile userProfile) {

        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> joinFamilyLater(userProfile), 1000L);
            return;
        }
        DoorApiClient.getInstance(getApplicationContext()).getDoorLockPassword(userInvite, new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                StringPayloadResponses.StringPayloadResponse response = (StringPayloadResponses.StringPayloadResponse) obj;
                requestUserKey(userProfile);

            }

            @Override
            public void onFailure(String status) {

                showSnackbarMessage(ToastIcon.WARRING, getString(R.string.splash_family_invite_expired));

                requestUserKey(userProfile);
            }
        });

    }

    private void showInviteExpiredMessage() {
        showSnackbarMessage(ToastIcon.WARRING, getString(R.string.splash_family_invite_expired));
    }

    /**
     * Success only logs and moves on to checkAccessableDoorLocks with the same profile. Failure
     * dismisses the dialog and ends the chain.
     */
    public final void requestUserKey(final UserProfile userProfile) {

        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> requestUserKeyLater(userProfile), 1000L);
            return;
        }
        DoorApiClient.getInstance(getApplicationContext()).requestUserProfile(new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                StringMessages.StringPayloadResponse response = (StringMessages.StringPayloadResponse) obj;

                Log.w(TAG, "requestUserKey : received");

                checkAccessableDoorLocks(userProfile);


            }

            @Override
            public void onFailure(String status) {

                dismissProgressDialog();
            }
        });

    }

    /**
     * When the message is ok, the door list is loaded into DoorLockManager and the next step is
     * chosen. An existing user (hasUserToken) or a pending invite always fetches Wi-Fi bridges. A
     * new user without an invite goes to CreateAccountCompleteActivity when reloadDoorLocks gives
     * null or an empty list, and otherwise fetches bridges. Any other message opens MainActivity
     * directly.
     */
    public final void checkAccessableDoorLocks(final UserProfile userProfile) {

        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> checkDoorLocksLater(userProfile), 1000L);
            return;
        }
        DoorApiClient.getInstance(getApplicationContext()).getDoorList(new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                ListMessages.ListResponse doorLockListResponse = (ListMessages.ListResponse) obj;
                if (doorLockListResponse.getMessage().equals("ok")) {

                    DoorLockManager.resetDoorLockData(doorLockListResponse.getPayload());

                    if (!hasUserToken) {
                        if(userInvite != null && !userInvite.equals("")) {
                            fetchWifiBridgeInfo(userProfile);
                        } else {
                            if (DoorLockManager.reloadDoorLocks() == null || DoorLockManager.reloadDoorLocks().size() == 0) {
                                openCreateAccountCompleteActivity(userProfile);
                            } else {
                                fetchWifiBridgeInfo(userProfile);
                            }
                        }
                    } else {
                        fetchWifiBridgeInfo(userProfile);
                    }

                } else {
                    startMainActivity(userProfile, null);
                }

                // The dialog is dismissed once the next request or screen has been started, not
                // when that request finishes.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String status) {

                dismissProgressDialog();
            }
        });

    }

    /**
     * A message of ok replaces the Wi-Fi bridge list; any other message keeps the old list, and
     * MainActivity still opens. Only a failed call stops here, with the dialog dismissed.
     */
    public final void fetchWifiBridgeInfo(final UserProfile userProfile) {

        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> fetchWifiLater(userProfile), 1000L);
            return;
        }
        DoorApiClient.getInstance(getApplicationContext()).getUserInfoList(new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                DeviceListResponse listResponse = (DeviceListResponse) obj;
                if (listResponse.getMessage().equals("ok")) {
                    DoorLockManager.setWifiBridgeList(listResponse.getPayload());
                }
                startMainActivity(userProfile, null);
            }

            @Override
            public void onFailure(String status) {

                dismissProgressDialog();
            }
        });

    }

    /**
     * Fetches one door lock by id and copies its fields into a new DeviceInfo. updateDoorLockInfo
     * then adds the group name before MainActivity opens with it. A failure ends the chain with no
     * further action.
     */
    public final void fetchDoorLockInfo(String doorId, final UserProfile userProfile) {

        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> fetchDoorLockInfoLater(doorId, userProfile), 1000L);
            return;
        }
        DoorApiClient.getInstance(getApplicationContext()).getDoorLockKey(doorId, new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                PayloadMessages.PayloadResponse response = (PayloadMessages.PayloadResponse) obj;
                DoorLockInfo doorLockInfo = response.getPayload();

                DeviceInfo doorLock = new DeviceInfo();
                doorLock.setBleMac(doorLockInfo.getBleMac());
                doorLock.setBridgeUid(doorLockInfo.getBridgeUid());
                doorLock.setCountryCode(doorLockInfo.getCountryCode());
                doorLock.setDoorLockUid(doorLockInfo.getDoorLockUid());
                doorLock.setFeatureFlag(doorLockInfo.getFeatureFlag());
                doorLock.setGroupUid(doorLockInfo.getGroupUid());
                doorLock.setModel(doorLockInfo.getModel());
                doorLock.setName(doorLockInfo.getName());
                doorLock.setSerialNo(doorLockInfo.getSerialNo());
                doorLock.setVendor(doorLockInfo.getSerialNo());
                doorLock.setFeatureAdvBleMac(doorLockInfo.getFeatureAdvBleMac());
                doorLock.setFeatureGenerationNo(doorLockInfo.getFeatureGenerationNo());
                doorLock.setFeatureSlotCount(doorLockInfo.getFeatureSlotCount());
                doorLock.setFeatureOtpType(doorLockInfo.getFeatureOtpType());
                doorLock.setFeatureSchedulePinType(doorLockInfo.getFeatureSchedulePinType());
                doorLock.setFeatureRFCardType(doorLockInfo.getFeatureRFCardType());
                doorLock.setFeatureFingerprintType(doorLockInfo.getFeatureFingerprintType());
                doorLock.setFeatureRemoconType(doorLockInfo.getFeatureRemoconType());
                doorLock.setFeatureZwaveType(doorLockInfo.getFeatureZwaveType());
                doorLock.setFeatureSupportMasterPin(doorLockInfo.isFeatureSupportMasterPin());
                doorLock.setFeatureConfigType(doorLockInfo.getFeatureConfigType());
                doorLock.setImagePath(doorLockInfo.getImagePath());

                updateDoorLockInfo(doorLock, userProfile);

            }

            @Override
            public void onFailure(String status) {
            }
        });
    }

    /**
     * Looks up the group by the door lock's group uid, stores its name on the DeviceInfo, and
     * opens MainActivity with that door lock. Failure does nothing.
     */
    public final void updateDoorLockInfo(final DeviceInfo doorLock, final UserProfile userProfile) {
        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> updateDoorLockLater(doorLock, userProfile), 1000L);
            return;
        }
        DoorApiClient.getInstance(getApplicationContext()).getDoorLockLog(doorLock.getGroupUid(), new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                GroupInfoMessages.GroupInfoResponse infoResponse = (GroupInfoMessages.GroupInfoResponse) obj;
                doorLock.setGroupName(infoResponse.getPayload().getName());


                startMainActivity(userProfile, doorLock);
            }

            @Override
            public void onFailure(String status) {
            }
        });
    }

    /**
     * Migration path for Facebook: the Firebase sign-in result goes to onFacebookAuthResult, which
     * requests the ID token for migrateGoogleAndFacebookWithAccount.
     */
    public final void firebaseAuthWithFacebook(AccessToken token) {

        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> firebaseAuthFacebookLater(token), 1000L);
            return;
        }

        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());

        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    onFacebookAuthResult(task);
                });
    }

    /**
     * Non-migration path for Facebook: it shows the dialog and, after Firebase sign-in, continues
     * through checkUserTokenAndRoute.
     */
    public final void handleFacebookAccessToken(AccessToken token) {

        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> handleFacebookTokenLater(token), 1000L);
            return;
        }
        showProgressDialog();

        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());

        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    onFacebookSignInResult(task);
                });
    }

    /**
     * Common step after registration, migration or a found user_token claim. It fetches a
     * refreshed Firebase token, hands it to DoorApiClient and starts requestUserInfo. A failed
     * task dismisses the dialog, and only a non-null token continues.
     */
    public final void storeAccessTokenAndContinue() {
        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> storeAccessTokenAndContinue(), 1000L);
            return;
        }
        FirebaseAuth.getInstance().getAccessToken(true).addOnCompleteListener(this, new OnCompleteListener<GetTokenResult>() {
            @Override
            public void onComplete(@NonNull Task<GetTokenResult> task) {
                if (task.isSuccessful()) {
                    String accessToken = task.getResult().getToken();

                    if (accessToken != null) {
                        DoorApiClient.getInstance(getApplicationContext()).setAccessToken(task.getResult().getToken());
                        requestUserInfo();
                    }
                } else {
                    dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Registers the Firebase user with the server, sending the token, a display name, the app's
     * language and country codes, and a photo URL.
     */
    public final void registerUserWithToken(String token) {

        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> registerUserLater(token), 1000L);
            return;
        }
        String name = null;
        String photoUrl = null;

        AuthUser firebaseUser = firebaseAuth.getCurrentUser();
        if (firebaseUser.getDisplayName() == null) {
            name = extractNameFromEmail(firebaseUser.getEmail());
        } else {
            name = firebaseUser.getDisplayName();
        }

        String language = AppUtils.getLanguageCode(this);
        String country = AppUtils.getCountryCode(this);

        // A profile image URL already taken from Facebook or Google is preferred. Otherwise the
        // Firebase user's photo URL is used, if there is one.
        if (profileImageUrl != null) {
            photoUrl = profileImageUrl;
        } else if (firebaseUser.getPhotoUrl() != null) {
            photoUrl = firebaseUser.getPhotoUrl().toString();
        }

        DoorApiClient.getInstance(getApplicationContext()).registerDoorLockGuest(token, name, language, country, photoUrl, new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                RegisterResponses.RegisterResponse response = (RegisterResponses.RegisterResponse) obj;
                // On ok, the payload becomes DoorApiClient's user key and the registered flag is
                // set, both before storeAccessTokenAndContinue starts. Any other status dismisses
                // the dialog.
                if (response.getStatus().equals("ok")) {
                    DoorApiClient.getInstance(getApplicationContext()).setUserKey(response.getPayload());

                    CountryCodeProvider.getInstance(getApplicationContext()).setRegisteredFlag(true);

                    storeAccessTokenAndContinue();

                } else {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(String status) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Returns the text before the first @. An email with no @ makes indexOf return -1, so
     * substring throws StringIndexOutOfBoundsException, and a null email throws
     * NullPointerException.
     */
    public final String extractNameFromEmail(String email) {
        int end = email.indexOf("@");
        return email.substring(0, end);
    }

    private void onFirebaseTokenResult(Task<GetTokenResult> tokenTask) {
        // A failed token call or a null result stops here. onAccessTokenError handles dismissing
        // the dialog in that case.
        if (tokenTask.isSuccessful() && tokenTask.getResult() != null) {
            String firebaseIdToken = tokenTask.getResult().getToken();
            // The country code and the device's default time-zone ID, such as Asia/Seoul, go with
            // the token into the migration request.
            String countryCode = AppUtils.getCountryCode(SignInActivity.this);


            TimeZone current = TimeZone.getDefault();
            String timeZone = current.getID();

            migrateGoogleAndFacebookWithAccount(firebaseIdToken, countryCode, timeZone);
        }
    }

    /**
     * Success continues the Facebook migration through getFirebaseIdToken. Failure logs the
     * exception message, shows the Facebook error and dismisses the dialog.
     */
    private void onFacebookAuthResult(Task<?> task) {
        if (task.isSuccessful()) {
            getFirebaseIdToken();
        } else {
            Log.w(TAG, "fireBaseAuthWithFacebookAndMigration:failure ->" + task.getException().getMessage());

            showFacebookFailError();

            dismissProgressDialog();
        }
    }

    /**
     * Failure listener of getFirebaseIdToken: it dismisses the dialog and logs the error message
     * under the Google Sign In type.
     */
    private void onAccessTokenError(Exception e) {
        dismissProgressDialog();
        String reason = "fail -> auth.getAccessToken:failure:" + e.getMessage();
        Logger logger = Logger.getInstance();
        logger.putString("type", "Google Sign In");
        logger.putString("Activity", "SignInActivity");
        logger.putString("method", "getAccessTokenAndMigration");
        logger.putString("method", "FirebaseAuth -> auth.getAccessToken");
        logger.logError(reason);
    }

    /**
     * Google migration path after Firebase sign-in. Success asks for the ID token, and failure
     * dismisses and logs without a message to the user.
     */
    private void onGoogleSignInResult(Task<?> task) {
        if (task.isSuccessful()) {
            getFirebaseIdToken();
        } else {
            Log.w(TAG, "signInWithCredential:failure", task.getException());
            dismissProgressDialog();
            String reason = "fail -> signInWithCredential:failure:" + task.getException();
            Logger logger = Logger.getInstance();
            logger.putString("type", "Google Sign In");
            logger.putString("Activity", "SignInActivity");
            logger.putString("method", "fireBaseAuthWithGoogleAndMigration");
            logger.putString("method", "mAuth.signInWithCredential");
            logger.logError(reason);
        }
    }

    /**
     * On failure a log line is written, a warning is shown, and the progress dialog shown by
     * signInWithGoogleAndMigrate is dismissed.
     */
    private void onGoogleAuthResult(Task<?> task) {
        if (task.isSuccessful()) {
            checkUserTokenAndRoute();
        } else {
            Log.w(TAG, "signInWithCredential:failure", task.getException());
            showWarningMessage("Google sign in failed");
            dismissProgressDialog();
        }
    }

    /**
     * Facebook non-migration path. Success continues to checkUserTokenAndRoute, and failure shows
     * the Facebook error.
     */
    private void onFacebookSignInResult(Task<?> task) {
        if (task.isSuccessful()) {
            checkUserTokenAndRoute();

        } else {
            Log.w(TAG, "signInWithCredential:failure ->" + task.getException().getMessage());
            showFacebookFailError();
            dismissProgressDialog();
        }
    }

    /**
     * Reads the claims of a refreshed Firebase token. Without a user_token claim, the user is
     * registered through registerUserWithToken using that token; with one,
     * storeAccessTokenAndContinue runs directly.
     */
    public final void checkUserTokenAndRoute() {

        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> checkUserTokenAndRoute(), 1000L);
            return;
        }
        firebaseAuth.getAccessToken(true).addOnCompleteListener(this, new OnCompleteListener<GetTokenResult>() {
            @Override
            public void onComplete(@NonNull Task<GetTokenResult> task) {
                try {
                    if (task.isSuccessful()) {

                        try {
                            // Reset first so a value from an earlier attempt cannot carry into
                            // this one, since checkAccessableDoorLocks reads it later.
                            hasUserToken = false;

                            for (Map.Entry<String, Object> entry : task.getResult().getClaims().entrySet()) {
                                if (entry.getKey().equals("user_token")) {
                                    hasUserToken = true;
                                    break;
                                }
                            }

                            if (hasUserToken == false) {
                                registerUserWithToken(task.getResult().getToken());
                            } else {
                                storeAccessTokenAndContinue();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                        }

                    } else {
                        dismissProgressDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
        });
    }


    public final void showEmailNotFieldError() {
        String message = getString(R.string.email_not_field);
        showSnackbarMessage(ToastIcon.WARRING, message);

    }

    public final void showEmailIncompleteError() {
        String message = getString(R.string.email_incomplete);
        showSnackbarMessage(ToastIcon.WARRING, message);

    }

    public final void showFacebookFailError() {
        String message = getString(R.string.sing_up_facebook_fail_msg);
        showSnackbarMessage(ToastIcon.WARRING, message);

    }

    /**
     * Passes the email and invite on. This screen is not finished, so it stays underneath.
     */
    public final void startSignUpActivity(String email) {
        Intent intent = new Intent(this, SignUpActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("userInvite", userInvite);
        startActivity(intent);
    }

    /**
     * emailCheck carries the migration payload or the registration code that led here.
     */
    public final void startSignInPasswordActivity(String email, String emailCheck) {
        Intent intent = new Intent(this, SignInPasswordActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("userInvite", userInvite);
        intent.putExtra("emailCheck", emailCheck);
        startActivity(intent);
    }

    /**
     * Sends the Firebase ID token, country code and time zone as the migration request.
     */
    public final void migrateGoogleAndFacebookWithAccount(String firebaseIdToken, String countryCode, String timeZone) {
        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> migrateAccountLater(firebaseIdToken, countryCode, timeZone), 1000L);
            return;
        }
        MigGoogleUserRequest request = new MigGoogleUserRequest();

        request.setFirebaseIdToken(firebaseIdToken);
        request.setCountryCode(countryCode);
        request.setTimeZone(timeZone);

        DoorApiClient.getInstance(getApplicationContext()).submitDoorLockData(request, new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                MigrationResponse response = (MigrationResponse) obj;
                if (response.getStatus().equals("ok")) {

                    // storeAccessTokenAndContinue only starts its token request here, so the
                    // migrated flag and the payload, saved as migration key, are written right
                    // after it starts. Any other status, or a failure, dismisses the dialog.
                    storeAccessTokenAndContinue();

                    CountryCodeProvider.getInstance(getApplicationContext()).setMigrated(true);
                    CountryCodeProvider.getInstance(getApplicationContext()).setMigrationKey(response.getPayload());

                } else {
                    dismissProgressDialog();
                }

            }

            @Override
            public void onFailure(String status) {

                dismissProgressDialog();
            }
        });

    }

    /**
     * findViewById runs on the caller's thread, and the snackbar goes through runOnUiThread so
     * callbacks on other threads can call this. On the UI thread it runs at once.
     */
    public final void showSnackbarMessage(ToastIcon type, String message) {
        View view = (View) findViewById(R.id.layout_coordinator);
        runOnUiThread(() -> {
            showSnackbarOnUi(view, type, message);
        });
    }

    public final void showWarningMessage(String message) {
        showSnackbarMessage(ToastIcon.WARRING, message);

    }

    public final void uploadUserImage(byte[] imageByte) {
        if (BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> uploadImageLater(imageByte), 1000L);
            return;
        }
        DoorApiClient.getInstance(this).uploadImage(imageByte, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {

                ImageUploadResponse imageUploadResponse = (ImageUploadResponse) o;
                if (imageUploadResponse.getStatus().equals("ok")) {

                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /**
     * Returns early when a player already exists, so a repeated surface creation reuses it. The
     * player loops once started.
     */
    public void prepareVideoPlayer() {
        if (mediaPlayer != null)
            return;

        try {
            Uri uri = Uri.parse("https://videos.example/kor+building.mp4");
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(getApplicationContext(), uri);
            mediaPlayer.setLooping(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only a country code of KR uses the surface player. prepare runs synchronously on this
        // thread before start.
        if (AppUtils.getCountryCode(this).equals("KR") == false) {
            return;
        }
        prepareVideoPlayer();

        mediaPlayer.setDisplay(holder);
        try {
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Mirrors the KR check in surfaceCreated, so only a player built there is released here.
        if (AppUtils.getCountryCode(this).equals("KR") == false) {
            return;
        }
        releaseMediaPlayer();
    }

    /**
     * Nulling the field lets prepareVideoPlayer build a new player, and makes a second call, such
     * as from onDestroy after surfaceDestroyed, do nothing.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayer == null)
            return;

        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * Last step of most sign-ins. It clears activities above MainActivity, passes the profile and
     * an optional door lock (null from most callers), and finishes this screen without a
     * transition.
     */
    public final void startMainActivity(UserProfile userProfile, DeviceInfo doorLock) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("userInfoData", userProfile);
        intent.putExtra("doorLockInfoData", doorLock);
        startActivity(intent);

        ActivityUtils.disableTransition(this);
        finish();
    }

    /**
     * Polls on a new thread every 100 ms until DoorLockManager.getDoorLockCount() equals origSize,
     * then opens MainActivity. Any exception from sleep, such as an interrupt, returns without
     * opening it. For example, with origSize 3 and a count of 2, it keeps sleeping until a third
     * lock is counted.
     */
    public final void waitForUserThenOpenMain(final UserProfile userProfile, int origSize) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int size = origSize;
                // Poll until the door lock count matches, giving up if interrupted
                while (size != DoorLockManager.getDoorLockCount()) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                        return;
                    }
                }

                startMainActivity(userProfile, null);
            }
        });
        thread.start();
    }

    /**
     * This helper and each other Later helper just call the gated method that posted them, so the
     * BaseApplication.isAnalyticsEnabled() check runs again on every retry.
     */
    private void checkEmailRegistrationLater(String email) {
        checkEmailRegistration(email);
    }

    private void requestFacebookEmailLater(LoginResult loginResult) {
        requestFacebookEmail(loginResult);
    }

    private void checkFacebookMigrationLater(LoginResult loginResult, String email) {
        checkMigrationAbilityFacebook(loginResult, email);
    }

    private void signInWithGoogleLater(GoogleSignInAccount account) {
        checkMigrationAbilityGoogle(account);
    }

    private void checkEmailMigrationLater(String email) {
        checkMigrationEmail(email);

    }

    private void firebaseAuthFacebookLater(AccessToken token){
        firebaseAuthWithFacebook(token);
    }

    private void firebaseGoogleLater(GoogleSignInAccount account) {
        signInWithGoogleAndMigrate(account);
    }

    private void signInGoogleLater(GoogleSignInAccount account) {
        signInWithGoogleAccount(account);
    }

    private void handleFacebookTokenLater(AccessToken token) {
        handleFacebookAccessToken(token);
    }

    private void registerUserLater(String token) {
        registerUserWithToken(token);
    }

    private void migrateAccountLater(String firebaseToken, String countryCode, String timezone) {
        migrateGoogleAndFacebookWithAccount(firebaseToken, countryCode, timezone);

    }

    private void joinFamilyLater(UserProfile userProfile) {
        joinFamilyInvite(userProfile);
    }

    private void checkDoorLocksLater(UserProfile userProfile) {
        checkAccessableDoorLocks(userProfile);
    }

    private void fetchFacebookPictureLater(LoginResult loginResult) {
        fetchFacebookProfilePicture(loginResult);
    }

    private void fetchWifiLater(UserProfile userProfile) {
        fetchWifiBridgeInfo(userProfile);
    }

    private void fetchDoorLockInfoLater(String doorId, UserProfile userProfile) {
        fetchDoorLockInfo(doorId, userProfile);
    }

    private void updateDoorLockLater(DeviceInfo doorLock, UserProfile userProfile) {
        updateDoorLockInfo(doorLock, userProfile);
    }

    private void requestUserKeyLater(UserProfile userProfile) {
        requestUserKey(userProfile);
    }

    /**
     * Reached through runOnUiThread in showSnackbarMessage, so InfoToast is always called on the
     * UI thread.
     */
    private void showSnackbarOnUi(View view, ToastIcon type, String message) {
        InfoToast.showSnackbar(SignInActivity.this, view, type, message);
    }

    private void uploadImageLater(byte[] imageByte) {
        uploadUserImage(imageByte);
    }
}
