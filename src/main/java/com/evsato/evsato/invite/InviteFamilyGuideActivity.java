/*
 * Plays a how-to video for adding a family member's credential, chosen by guide type and lock
 * model, above a title and an optional slot-number message. onCreate first reads the "guide",
 * "model" and "slotId" extras into fields, because setupTitle, setupSlotView and chooseVideoId all
 * branch on them. chooseVideoId must also run before initYouTubePlayer, since the player callback
 * loads whatever videoId holds at that moment. The class extends the YouTube player's base
 * activity rather than the app's own base, so fonts and the status bar are applied here directly.
 * Back finishes with RESULT_OK.
 */
package com.evsato.evsato.invite;

import font.FontLoader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.util.AppUtils;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.evsato.evsato.R;

import java.util.Objects;

public class InviteFamilyGuideActivity extends YouTubeBaseActivity {

    public final String tag = InviteFamilyGuideActivity.class.getSimpleName();
    public YouTubePlayerView youTubePlayer;

    // video Id
    public String videoId = "DhgLEujF8U0";
    public String guideType = "";
    public String modelName = "";
    /**
     * Stays -1 until readIntentExtras runs, and remains -1 when the caller passes no slot.
     */
    public int slotId = -1;

    //===============================================================================================
    //                                     Life Cycle
    //===============================================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_family_guide);

        // back arrow button
        ImageView topRightArrowBtn = findViewById(R.id.leftArrowBtn);

        topRightArrowBtn.setOnClickListener(this::onBackClick);

        readIntentExtras();
        setupTitle();
        setupSlotView();

        // change status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.backgroundFair));}

        chooseVideoId();
        initYouTubePlayer();
    }

    /**
     * Starts from an empty id and matches modelName by substring for the current guide type.
     * RfCard and Fingerprint take the first matching model in their chains. PinCode uses two
     * separate ifs, so a later match overwrites an earlier one. Example: guide "Fingerprint" with
     * model "GKDL-8000Z" yields the second Fingerprint id. Any unlisted guide or model leaves the
     * id empty.
     */
    public final void chooseVideoId(){
        videoId = "";
        if(guideType.equals("RfCard")){
            if(modelName.contains("GKW-2000")){
                videoId = "dg-XLmI0pJc";
            } else if(modelName.contains("GKP-1000F")){
                videoId = "8DJOewvw3lw";
            } else if(modelName.contains("GKDL-8000Z")){
                videoId = "-FPRjc5etz4";
            } else if(modelName.contains("GKDL-6000A")) {
                videoId = "ddpWQ8GvvLg";
            } else if(modelName.contains("GKBC-3100Z")) {
                videoId = "RI54m0pvX6E";
            }
        } else if(guideType.equals("PinCode")) {
            if(modelName.contains("GWK-1000A")){
                videoId = "EXlBmfU3tIU";
            }
            if(modelName.contains("GKDL-6000A")) {
                videoId = "yxGq985FT9I";
            }
        } else if(guideType.equals("Fingerprint")) {
            if(modelName.contains("GKP-1000F")){
                videoId = "Xa10JMCJtgI";
            } else if(modelName.contains("GKDL-8000Z")) {
                videoId = "XlvKLAJHle4";
            } else if(modelName.contains("GKDL-6000A")) {
                videoId = "69dAtg4PWCU";
            }
        }
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // Both string extras are required. The second argument of requireNonNull is only the
        // exception message, so a missing extra throws NullPointerException rather than falling
        // back to a default.
        guideType = Objects.requireNonNull(intent.getStringExtra("guide"), "");
        modelName = Objects.requireNonNull(intent.getStringExtra("model"), "");
        slotId = intent.getIntExtra("slotId", -1);
    }

    public final void setupTitle() {
        TextView topTitleView = findViewById(R.id.tv_top_title);

        // The title font follows the saved language: "en" and "ko" each get their own bold face,
        // and every other code gets the third one.
        String savedLanguage = AppUtils.getLanguageCode(this);
        if (savedLanguage.equals("en")) {
            Typeface latin_bold_face = FontLoader.getFont(this, R.font.bariol_bold_webfont);
            topTitleView.setTypeface(latin_bold_face);
        } else if (savedLanguage.equals("ko")) {
            Typeface korean_bold_face = FontLoader.getFont(this, R.font.nanum_square_round_bb);
            topTitleView.setTypeface(korean_bold_face);
        } else {
            Typeface japanese_bold_face = FontLoader.getFont(this, R.font.rounded_mgenplus_2p_bold);
            topTitleView.setTypeface(japanese_bold_face);
        }

        // A guide type other than these three leaves the layout's own title text.
        if(guideType.equals("RfCard")) {
            topTitleView.setText(getString(R.string.invite_family_guide_rf_card));
        } else if(guideType.equals("PinCode")){
            topTitleView.setText(getString(R.string.invite_family_guide_rf_pin_code));
        } else if(guideType.equals("Fingerprint")){
            topTitleView.setText(getString(R.string.invite_family_guide_rf_fingerprint));
        }
    }

    public final void setupSlotView() {

        // Apply Localized fonts
        String savedLanguage = AppUtils.getLanguageCode(this);
        if (savedLanguage.equals("en")) {
            Typeface latin_bold_face = FontLoader.getFont(this, R.font.bariol_bold_webfont);
            ((TextView) findViewById(R.id.tv_slotIdView)).setTypeface(latin_bold_face);
        } else if (savedLanguage.equals("ko")) {
            Typeface korean_bold_face = FontLoader.getFont(this, R.font.nanum_square_round_bb);
            ((TextView) findViewById(R.id.tv_slotIdView)).setTypeface(korean_bold_face);
        } else {
            Typeface japanese_bold_face = FontLoader.getFont(this, R.font.rounded_mgenplus_2p_bold);
            ((TextView) findViewById(R.id.tv_slotIdView)).setTypeface(japanese_bold_face);
        }

        // PinCode guides and the GKDL-6000A model show no slot line, and INVISIBLE keeps that
        // space in the layout. Otherwise slotId is formatted into the slot string; for example,
        // slotId 3 fills its placeholder with 3, and -1 would appear as it is.
        if(guideType.equals("PinCode")){
            // hide slot Id
            findViewById(R.id.tv_slotIdView).setVisibility(View.INVISIBLE);
            findViewById(R.id.tv_msgView).setVisibility(View.INVISIBLE);
        } else {
            // set slot Id text
            if(!modelName.contains("GKDL-6000A")){
                String slotText = String.format(getString(R.string.invite_family_guide_slot), slotId);
                ((TextView) findViewById(R.id.tv_slotIdView)).setText(slotText);
            } else {
                findViewById(R.id.tv_slotIdView).setVisibility(View.INVISIBLE);
                findViewById(R.id.tv_msgView).setVisibility(View.INVISIBLE);
            }
        }

    }

    //===============================================================================================
    //                                    YouTube Player
    //===============================================================================================

    public final void initYouTubePlayer() {

        youTubePlayer = (YouTubePlayerView) findViewById(R.id.youTubePlayerView);
        // The player is set up asynchronously. The listener fires once initialization succeeds or
        // fails.
        youTubePlayer.initialize("Guide", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(
                    YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                // When wasRestored is true the player has brought back its previous state, and
                // loading again would restart playback. Only a fresh player loads videoId.
                if (!wasRestored) {

                    // loadVideo() will auto play video
                    player.loadVideo(videoId);
                }
            }

            // Failure is ignored, and the screen stays usable without a video.
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
            }
        });
    }

    //===============================================================================================
    //                                      Click Listeners
    //===============================================================================================

    private void onBackClick(View view) {
        // Leaving by the back arrow reports RESULT_OK to the caller.
        setResult(Activity.RESULT_OK);
        finish();
    }

}
