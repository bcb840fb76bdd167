/*
 * Shows the signed-in user's profile screen. onCreateView inflates the layout and takes the user
 * from DoorApiClient, or, if that yields none, from DoorLockManager's reloaded user list.
 * bindProfile then fills the header, menu rows, fonts and click listeners. Menu rows start other
 * activities, and results from the account and app-settings screens come back through
 * onActivityResult, which updates userInfo or appConfig and the country-code store. Tapping the
 * version text counts toward toggling a developer-mode flag kept in CountryCodeProvider, with a
 * two-second lock after each toggle. rootView and appContext are shared by most methods and must
 * be set by onCreateView before those methods run.
 */
package app.jalretec;

import font.FontLoader;

import app.model.UserProfile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.config.AppConfig;

import com.bumptech.glide.Glide;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.profile.AccountActivity;
import com.evsato.evsato.profile.AppSettingsActivity;
import com.evsato.evsato.profile.SwitchingToGuestModeActivity;
import com.evsato.evsato.profile.rundiagnostic.RunDiagnosticActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Objects;

import app.ui.enums.ToastIcon;

import app.ui.util.AppUtils;
import app.ui.util.InfoToast;

import api.DoorApiClient;

import app.doorlock.DoorLockManager;

import image.ImageOptions;

import logging.Logger;

import prefs.CountryCodeProvider;

import app.ui.dialog.ClearCacheDialog;
import app.ui.dialog.InfoDialog;


public class ProfileFragment extends Fragment {

    // Taps on the app version text; enough of them toggle developer mode.
    public int tapCount;
    /**
     * Set true by setDeveloperMode so that further version taps are ignored until
     * resetTapCountDelayed clears it two seconds later.
     */
    public boolean devModeLocked;

    /**
     * Request codes passed to startActivityForResult so that onActivityResult can tell which
     * screen returned.
     */
    public static final int REQUEST_ACCOUNT = 100;
    public static final int REQUEST_APP_SETTINGS = 200;

    /**
     * Assigned in bindProfile; updateProfileHeader looks the image view up again rather than using
     * this field.
     */
    public ImageView profileImage;
    /**
     * Set in onCreateView just before bindProfile, and read by setDeveloperMode, updateHeartIcon
     * and updateProfileHeader; it stays null if onCreateView returned early without a user.
     */
    public Context appContext;
    /**
     * Current user, replaced by onCreateView and by the account screen's result, and published to
     * DoorLockManager on each resume.
     */
    public UserProfile userInfo;
    /**
     * Only assigned from the app-settings result; openAppSettings sends whatever it holds, which
     * is null on a fresh fragment.
     */
    public AppConfig appConfig;

    /**
     * Inflated in onCreateView; every view lookup in this class goes through it.
     */
    public View rootView;


    /**
     * Runs on the main thread two seconds after a toggle, through resetTapCountDelayed, and
     * restarts tap counting from zero.
     */
    private void resetTapCount() {
        tapCount = 0;
        devModeLocked = false;
    }

    /**
     * Bound to the test button; shows the terms-and-privacy link text in an InfoDialog. The window
     * background is made transparent so only the dialog's own layout is drawn, and requireNonNull
     * throws if the dialog has no window.
     */
    private void showTermsDialog(View button) {

        Dialog dialog = new InfoDialog(requireContext(), getString(R.string.link_terms_privacy));
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }
    /**
     * Shows a snackbar with the check icon anchored to targetView; showMessage calls it on the UI
     * thread.
     */
    public static void showSnackbar(Activity activity, View targetView, String message) {
        InfoToast.showSnackbar(activity, targetView, ToastIcon.CHECK_OK, message);
    }
    /**
     * The result is delivered to onActivityResult under REQUEST_ACCOUNT, where the returned
     * userInfoData replaces userInfo.
     */
    private void openAccount(View accountButton) {
        Intent intent = new Intent(getContext(), AccountActivity.class);
        startActivityForResult(intent, REQUEST_ACCOUNT);
    }

    private void openAppSettings(View appSettingButton) {
        Intent intent = new Intent(getContext(), AppSettingsActivity.class);
        // appConfig travels as a Serializable extra under the same key that onActivityResult reads
        // back.
        intent.putExtra("appConfigData", appConfig);
        startActivityForResult(intent, REQUEST_APP_SETTINGS);
    }

    private void switchToGuestMode(Context context, View switchGuestModeButton) {
        // The door-lock manager from the doorlock3 package, keyed by the base64 unique id, is
        // reset before the guest-mode screen opens; no result is awaited.
        app.doorlock3.DoorLockManager.getInstance(context, BaseApplication.getUniqueIdBase64()).reset();

        Intent intent = new Intent(getContext(), SwitchingToGuestModeActivity.class);
        startActivity(intent);
    }
    private void sendHelpEmail(View helpButton) {

        // Builds a mailto URI from the help address resource; ACTION_VIEW lets the system choose a
        // mail app, and startActivity throws if no app can handle it.
        String mailto = "mailto:" + getString(R.string.profile_help_email);
        Uri uri = Uri.parse(mailto);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void openDiagnostic(View diagnosticButton) {

        Intent intent = new Intent(getContext(), RunDiagnosticActivity.class);
        startActivity(intent);
    }
    private void showClearCacheDialog(View clearCacheButton) {
        // The dialog fragment is shown through the fragment manager under the tag
        // clearCacheDialogFragment.
        ClearCacheDialog clearCacheFragment = ClearCacheDialog.newInstance();
        clearCacheFragment.show(getFragmentManager(), "clearCacheDialogFragment");
    }

    /**
     * Shows the same terms-and-privacy text as showTermsDialog, with the same transparent window.
     */
    private void showPrivacyDialog(View privacyAndOpenSourceText) {
        Dialog dialog = new InfoDialog(requireContext(), getString(R.string.link_terms_privacy));
        Window window = dialog.getWindow();

        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void showOpenSourceDialog(View openSourceText) {
        // Opens an InfoDialog titled with the open-source resource, with the styled license text
        // from buildLicenseText as its body.
        Dialog dialog =
                new InfoDialog(requireContext(),
                        getString(R.string.profile_app_open_source),
                        buildLicenseText());

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Ignored while devModeLocked is set. If developer mode is already on, one tap turns it off.
     * Otherwise each tap increments tapCount, and the ninth counted tap (tapCount 9, the first
     * value above 8) turns it on. tapCount is cleared only after a toggle, so taps spread over any
     * length of time still add up. The heart icon is refreshed on every accepted tap.
     */
    private void onVersionTapped(Context context, View appVersionText) {
        if (devModeLocked) return;
        boolean isDevModeActivated = CountryCodeProvider.getInstance(context).isDeveloperModeEnabled();
        if (isDevModeActivated) {
            setDeveloperMode(false);
        } else {
            tapCount++;
            if (tapCount >= 3) {
                if (tapCount > 8) {
                    setDeveloperMode(true);
                }
            }
        }
        updateHeartIcon();
    }
    /**
     * Creates the fragment with no arguments; all of its state is built in onCreateView.
     */
    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results leave userInfo and appConfig unchanged.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == REQUEST_ACCOUNT && data != null) {
            // The account screen returns the edited profile; the header is redrawn and a
            // save-confirmation snackbar is shown on the host activity.
            userInfo = (UserProfile) data.getSerializableExtra("userInfoData");
            updateProfileHeader();

            String message = getString(R.string.profile_toast_change_save_msg);
            showMessage(requireActivity(), message);
        }

        if (requestCode == REQUEST_APP_SETTINGS && data != null) {
            appConfig = (AppConfig) data.getSerializableExtra("appConfigData");
            // The returned config's country code is written to CountryCodeProvider, so the new
            // value is kept outside this fragment's field.
            CountryCodeProvider.getInstance(getContext()).setCountryCode(appConfig.getCountryCode());
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        Button btnTest = rootView.findViewById(R.id.btn_test);
        btnTest.setOnClickListener(this::showTermsDialog);
        // First source of the user. When it yields null, the event is logged and the user list
        // reloaded from DoorLockManager is used instead.
        userInfo = DoorApiClient.getInstance(getContext()).getUserInfo();
        if (userInfo == null) {
            Logger logger = Logger.getInstance();
            logger.setKey("UserInfoData", "Profile UserInfoData");
            logger.log("Profile UserInfoData");
            if (DoorLockManager.reloadUsers() == null) {
                // With no fallback list, the inflated view is returned without bindProfile, so no
                // menus are bound and appContext stays null.
                return rootView;
            } else {
                // The last user in the list wins.
                for (UserProfile userProfile : DoorLockManager.reloadUsers()) {
                    userInfo = userProfile;
                }
            }
        }
        appContext = getContext();
        bindProfile(appContext);
        return rootView;
    }

    /**
     * Posts resetTapCount to the main looper after 2000 ms, which ends the lock set by
     * setDeveloperMode.
     */
    public final void resetTapCountDelayed() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::resetTapCount, 2000);
    }

    /**
     * Bolds the first occurrence of subText inside fullText. For fullText "Hello World" and
     * subText "World", start is 6 and end is 11. subText must occur in fullText; otherwise start
     * is -1 and setSpan rejects the range.
     */
    public final SpannableString createBoldSpan(String fullText, String subText) {
        int start = fullText.indexOf(subText);
        int end = start + subText.length();
        SpannableString spannable = new SpannableString(fullText);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userInfo == null) {
            return;
        }
        // Each time the screen resumes, publishes the current user to DoorLockManager as an
        // immutable one-element list; with no user, nothing is published.
        DoorLockManager.setUserList(Collections.singletonList(userInfo));
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //For developer mode

    public final void setDeveloperMode(boolean activate) {
        // Locks further version taps, schedules the two-second unlock, stores the flag in
        // CountryCodeProvider and shows a long toast with the matching message. It needs
        // appContext from onCreateView.
        String log = activate
                ? "Developer mode has been activated."
                : "Developer mode has been disabled.";
        devModeLocked = true;
        resetTapCountDelayed();
        CountryCodeProvider.getInstance(appContext).setDeveloperModeEnabled(activate);
        Toast.makeText(appContext, log, Toast.LENGTH_LONG).show();
    }

    /**
     * Reads the stored developer-mode flag and sets one of two fixed glyphs in the heart text
     * view; called during binding and after each accepted version tap.
     */
    public final void updateHeartIcon() {
        boolean isHeartActive = CountryCodeProvider.getInstance(appContext).isDeveloperModeEnabled();
        TextView tvHeart = rootView.findViewById(R.id.tv_heart);
        if (isHeartActive) {
            tvHeart.setText("\u2764\ufe0f");
        } else {
            tvHeart.setText("\ud83d\udc9a");
        }
    }
    /**
     * Finds the coordinator layout in the activity to anchor the snackbar, then posts the snackbar
     * call to the UI thread.
     */
    public final void showMessage(Activity activity, String message) {
        View targetView = activity.findViewById(R.id.layout_coordinator);
        activity.runOnUiThread(() -> showSnackbar(activity, targetView, message));
    }

    /**
     * Fills the header and menus for userInfo. The default profile drawable is used when there is
     * no user or the image path is null or empty; otherwise Glide loads the path with the profile
     * image options. A missing user or name hides the name view.
     */
    public final void bindProfile(Context context) {

        final String appVersion = "3.4.18";

        profileImage = rootView.findViewById(R.id.img_profile);

        if (userInfo == null || userInfo.getImagePath() == null || userInfo.getImagePath().equals("")) {
            profileImage.setImageResource(R.drawable.ic_profile_def);
        } else {
            Glide.with(context)
                    .load(userInfo.getImagePath())
                    .apply(ImageOptions.forProfileImage())
                    .into(profileImage);
        }

        TextView topTitleText = rootView.findViewById(R.id.tv_top_title);
        TextView accountName = rootView.findViewById(R.id.tv_account_name);
        if (userInfo != null && userInfo.getName() != null) {
            String name = String.format(getString(R.string.profile_name), userInfo.getName());
            accountName.setText(name);
        } else {
            accountName.setVisibility(View.GONE);
        }

        View menuAccount = rootView.findViewById(R.id.menu_account);
        View menuAppSettings = rootView.findViewById(R.id.menu_app_setting);
        View menuSwitchGuestMode = rootView.findViewById(R.id.menu_switch_to_guest_mode);
        View menuHelp = rootView.findViewById(R.id.menu_help);
        View menuRunDiagnostic = rootView.findViewById(R.id.menu_run_diagnostic);
        View menuClearCache = rootView.findViewById(R.id.menu_clear_cache);

        // Each menu row is an included layout that reuses ids such as img_check, tv_menu_topic and
        // tv_description_01, so lookups are done on the row view rather than on rootView.
        menuAccount.findViewById(R.id.img_check).setVisibility(View.GONE);
        TextView menuTopic = menuAccount.findViewById(R.id.tv_menu_topic);
        menuTopic.setText(getString(R.string.profile_account));

        // Everything from here on runs only when the user has a non-null account: the other rows,
        // all click listeners, the heart icon, the version text and the fonts. Otherwise only the
        // account row's check and topic are set.
        if (userInfo != null && userInfo.getAccount() != null) {
            if (userInfo.getAccount() != null) {
                TextView menuDescription01 = menuAccount.findViewById(R.id.tv_description_01);
                menuDescription01.setText(userInfo.getAccount());
            }

            menuAppSettings.findViewById(R.id.img_check).setVisibility(View.GONE);
            TextView appSettingsTopic = menuAppSettings.findViewById(R.id.tv_menu_topic);
            appSettingsTopic.setText(getString(R.string.profile_app_settings));
            TextView appSettingsDescription = menuAppSettings.findViewById(R.id.tv_description_01);
            appSettingsDescription.setText(getString(R.string.profile_app_settings_description));

            menuSwitchGuestMode.findViewById(R.id.img_check).setVisibility(View.GONE);
            TextView switchGuestModeTopic =
                    menuSwitchGuestMode.findViewById(R.id.tv_menu_topic);
            switchGuestModeTopic.setText(getString(R.string.profile_switch_guest_mode));
            TextView switchGuestModeDescription =
                    menuSwitchGuestMode.findViewById(R.id.tv_description_01);
            switchGuestModeDescription.setText(getString(R.string.profile_switch_guest_mode_description));

            ImageView switchRightArrow =
                    menuSwitchGuestMode.findViewById(R.id.img_right_arrow);
            switchRightArrow.setImageDrawable(
                    FontLoader.getDrawable(getResources(), R.drawable.ic_switch, null));

            menuHelp.findViewById(R.id.img_check).setVisibility(View.GONE);
            TextView menuHelpTopic =
                    menuHelp.findViewById(R.id.tv_menu_topic);
            menuHelpTopic.setText(getString(R.string.profile_help));
            TextView helpDescription =
                    menuHelp.findViewById(R.id.tv_description_01);
            helpDescription.setText(getString(R.string.profile_help_description));

            menuRunDiagnostic.findViewById(R.id.img_check).setVisibility(View.GONE);
            TextView runDiagnosticTopic =
                    menuRunDiagnostic.findViewById(R.id.tv_menu_topic);
            runDiagnosticTopic.setText(R.string.profile_run_diagnostic);
            TextView runDiagnosticDescription =
                    menuRunDiagnostic.findViewById(R.id.tv_description_01);
            runDiagnosticDescription.setText(R.string.profile_run_diagnostic_description);

            menuClearCache.findViewById(R.id.img_check).setVisibility(View.GONE);
            TextView clearCacheTopic =
                    menuClearCache.findViewById(R.id.tv_menu_topic);
            clearCacheTopic.setText(R.string.profile_clear_cache);
            TextView clearCacheDescription =
                    menuClearCache.findViewById(R.id.tv_description_01);
            clearCacheDescription.setText(R.string.profile_clear_cache_description);

            menuAccount.setOnClickListener(this::openAccount);
            menuAppSettings.setOnClickListener(this::openAppSettings);
            // The guest-mode listener captures the context passed to bindProfile and uses it for
            // the door-lock reset.
            menuSwitchGuestMode.setOnClickListener(view -> switchToGuestMode(context, view));
            menuHelp.setOnClickListener(this::sendHelpEmail);
            menuRunDiagnostic.setOnClickListener(this::openDiagnostic);
            menuClearCache.setOnClickListener(this::showClearCacheDialog);

            TextView privacyAndOpenSourceText =
                    rootView.findViewById(R.id.tv_privacy_and_open_source);
            privacyAndOpenSourceText.setOnClickListener(this::showPrivacyDialog);

            TextView openSourceText =
                    rootView.findViewById(R.id.tv_open_source);
            openSourceText.setOnClickListener(this::showOpenSourceDialog);

            updateHeartIcon();

            // The version string is a fixed literal formatted into the profile_app_version
            // resource; taps on it feed onVersionTapped.
            String appVersionText = String.format(getString(R.string.profile_app_version), appVersion);
            TextView appVersionView = rootView.findViewById(R.id.tv_app_version);
            appVersionView.setText(appVersionText);
            appVersionView.setOnClickListener(v -> onVersionTapped(context, v));

            // Picks a bold font by language: one for en, another for ko, and a third for any other
            // code. Only the top title and the account, settings, guest-mode and help topics
            // receive it; the diagnostic and clear-cache topics keep their layout font.
            if (AppUtils.getLanguageCode(context).equals("en")) {
                Typeface typeface =
                        FontLoader.getFont(context, R.font.bariol_bold_webfont);
                topTitleText.setTypeface(typeface);
                menuTopic = menuAccount.findViewById(R.id.tv_menu_topic);
                menuTopic.setTypeface(typeface);
                appSettingsTopic = menuAppSettings.findViewById(R.id.tv_menu_topic);
                appSettingsTopic.setTypeface(typeface);
                switchGuestModeTopic =
                        menuSwitchGuestMode.findViewById(R.id.tv_menu_topic);
                switchGuestModeTopic.setTypeface(typeface);
                menuHelpTopic = menuHelp.findViewById(R.id.tv_menu_topic);
                menuHelpTopic.setTypeface(typeface);


            } else if (AppUtils.getLanguageCode(context).equals("ko")) {

                Typeface typeface =
                        FontLoader.getFont(context, R.font.nanum_square_round_bb);
                topTitleText.setTypeface(typeface);
                menuTopic = menuAccount.findViewById(R.id.tv_menu_topic);
                menuTopic.setTypeface(typeface);
                appSettingsTopic = menuAppSettings.findViewById(R.id.tv_menu_topic);
                appSettingsTopic.setTypeface(typeface);
                switchGuestModeTopic =
                        menuSwitchGuestMode.findViewById(R.id.tv_menu_topic);
                switchGuestModeTopic.setTypeface(typeface);
                menuHelpTopic = menuHelp.findViewById(R.id.tv_menu_topic);
                menuHelpTopic.setTypeface(typeface);

            } else {
                Typeface typeface =
                        FontLoader.getFont(context, R.font.rounded_mgenplus_2p_bold);
                topTitleText.setTypeface(typeface);
                menuTopic = menuAccount.findViewById(R.id.tv_menu_topic);
                menuTopic.setTypeface(typeface);
                appSettingsTopic = menuAppSettings.findViewById(R.id.tv_menu_topic);
                appSettingsTopic.setTypeface(typeface);
                switchGuestModeTopic =
                        menuSwitchGuestMode.findViewById(R.id.tv_menu_topic);
                switchGuestModeTopic.setTypeface(typeface);
                menuHelpTopic = menuHelp.findViewById(R.id.tv_menu_topic);
                menuHelpTopic.setTypeface(typeface);

            }
        }
    }

    /**
     * Joins five license titles and their details, with a blank line between each title and its
     * detail and four newlines between entries. It then marks each title bold, dodger blue and 1.3
     * times larger (13 / 10.0f).
     */
    public final SpannableString buildLicenseText() {
        String fullText =
                getString(R.string.app_open_license_title_1) + "\n\n" +
                getString(R.string.app_open_license_title_1_detail) +
                "\n\n\n\n" +
                getString(R.string.app_open_license_title_2) + "\n\n" +
                getString(R.string.app_open_license_title_2_detail) +
                "\n\n\n\n" +
                getString(R.string.app_open_license_title_3) + "\n\n" +
                getString(R.string.app_open_license_title_3_detail) +
                "\n\n\n\n" +
                getString(R.string.app_open_license_title_4) + "\n\n" +
                getString(R.string.app_open_license_title_4_detail) +
                "\n\n\n\n" +
                getString(R.string.app_open_license_title_5) + "\n\n" +
                getString(R.string.app_open_license_title_5_detail);

        int appOpenSourceTitleSizeMultiplier = 13;
        SpannableString spannable = new SpannableString(fullText);

        final String LICENSE_1_TITLE = getString(R.string.app_open_license_title_1);
        // indexOf finds the first occurrence, so a title whose text also appears earlier in the
        // combined string is styled at that earlier position.
        int start1 = fullText.indexOf(LICENSE_1_TITLE);
        int end1 = start1 + LICENSE_1_TITLE.length();
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(getContext(), R.color.dodgerBlue)), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(appOpenSourceTitleSizeMultiplier/10.0f), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final String LICENSE_2_TITLE = getString(R.string.app_open_license_title_2);
        int start2 = fullText.indexOf(LICENSE_2_TITLE);
        int end2 = start2 + LICENSE_2_TITLE.length();
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(getContext(), R.color.dodgerBlue)), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(appOpenSourceTitleSizeMultiplier/10.0f), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final String LICENSE_3_TITLE = getString(R.string.app_open_license_title_3);
        int start3 = fullText.indexOf(LICENSE_3_TITLE);
        int end3 = start3 + LICENSE_3_TITLE.length();
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start3, end3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(getContext(), R.color.dodgerBlue)), start3, end3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(appOpenSourceTitleSizeMultiplier/10.0f), start3, end3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final String LICENSE_4_TITLE = getString(R.string.app_open_license_title_4);
        int start4 = fullText.indexOf(LICENSE_4_TITLE);
        int end4 = start4 + LICENSE_4_TITLE.length();
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start4, end4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(getContext(), R.color.dodgerBlue)), start4, end4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(appOpenSourceTitleSizeMultiplier/10.0f), start4, end4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final String LICENSE_5_TITLE = getString(R.string.app_open_license_title_5);
        int start5 = fullText.indexOf(LICENSE_5_TITLE);
        int end5 = start5 + LICENSE_5_TITLE.length();
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start5, end5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(getContext(), R.color.dodgerBlue)), start5, end5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(appOpenSourceTitleSizeMultiplier/10.0f), start5, end5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * Redraws the image and name after the account screen returns. Unlike bindProfile, an empty
     * image path is still passed to Glide; only a null path falls back to the default drawable.
     */
    public final void updateProfileHeader() {
        ImageView profileImage = rootView.findViewById(R.id.img_profile);
        if (userInfo != null && userInfo.getImagePath() != null) {

            Glide.with(appContext)
                    .load(userInfo.getImagePath())
                    .apply(ImageOptions.forProfileImage())
                    .into(profileImage);
        } else {

            profileImage.setImageResource(R.drawable.ic_profile_def);
        }

        // String.format writes the text null for a null name, so in that case the formatted result
        // is replaced with an empty string.
        String name = String.format(getString(R.string.profile_name), userInfo.getName());

        if (userInfo.getName() == null) {
            name = "";
        }

        TextView accountName = rootView.findViewById(R.id.tv_account_name);
        accountName.setText(name);
    }

}
