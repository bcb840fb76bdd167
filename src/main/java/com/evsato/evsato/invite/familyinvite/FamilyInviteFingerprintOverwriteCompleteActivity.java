/*
 * Shows a completion screen with a looping confetti animation and a finish button. Pressing the
 * button gives it a darker, flat look, and lifting the finger restores it. A click returns
 * RESULT_OK to the caller and closes the screen, passing back the launching intent as the result
 * data. onCreate sets the layout first, then stores the intent and binds the views.
 */
package com.evsato.evsato.invite.familyinvite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

import app.ui.enums.ToastIcon;

import app.ui.util.InfoToast;

import soup.neumorphism.NeumorphButton;

public class FamilyInviteFingerprintOverwriteCompleteActivity extends BaseActivity {

    public static final String TAG = "FamilyInviteFingerprintOverwriteCompleteActivity";

    /**
     * Set by readIntent to the intent that started this screen. onFinishClick passes it back
     * unchanged, so the caller gets its own extras in the result.
     */
    public Intent resultIntent;
    // 버튼
    public NeumorphButton finishButton;

    /**
     * 전체 화면 초기화
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        // 탑 타이틀 폰트 적용
        TextView topTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(topTitle);

        // 버튼 폰트 적용
        finishButton = findViewById(R.id.btn_finish);
        applyFontToNeumorphButton(finishButton);

        // 버튼 터치/클릭 이벤트 처리
        finishButton.setOnTouchListener(this::onFingerprintTouch);
        finishButton.setOnClickListener(this::onFinishClick);

        // 애니메이션 설정
        LottieAnimationView imageView = findViewById(R.id.animation_view);
        imageView.setAnimation(R.raw.confetti);
        // Looping keeps the confetti repeating for as long as the screen is visible, not just
        // once.
        imageView.loop(true);
        imageView.playAnimation();
    }

    /**
     * 각 화면에서 전달된 인텐트의 데이터를 읽어오는 메서드
     */
    public final void readIntent() {
        // 현재 액티비티를 실행시킨 인텐트 받기
        resultIntent = getIntent();
    }

    /**
     * 완료 버튼 터치 처리
     */
    private boolean onFingerprintTouch(View view, MotionEvent event) {

        // Only ACTION_DOWN and ACTION_UP change the button's look. Other actions, such as
        // ACTION_MOVE, fall through and leave the current look as it is.
        int action = event.getAction();
        switch (action) {
            // 터치 시작
            case MotionEvent.ACTION_DOWN:
                finishButton.setBackgroundColor(this.getResources().getColor(R.color.darkGreen));
                finishButton.setShadowElevation(0);
                break;
            // 터치 종료
            case MotionEvent.ACTION_UP:
                finishButton.setBackgroundColor(this.getResources().getColor(R.color.evsaToGreen));
                finishButton.setShadowElevation(6);
                break;
        }
        // Returning false leaves the event unconsumed, so the button still handles it as a click
        // and onFinishClick runs.
        return false;
    }

    /**
     * 완료 버튼 클릭이벤트 처리
     */
    private void onFinishClick(View view) {
        // 여기서 끝내기
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void showSnackbar(View view, ToastIcon iconResId, String message) {
        InfoToast.showSnackbar(this, view, iconResId, message);
    }

    public final void showSnackbarOnUiThread(ToastIcon iconResId, String message) {
        // The coordinator view is looked up on the calling thread, and only the snackbar call is
        // posted to the UI thread. This lets background callbacks use the method.
        View content = findViewById(R.id.layout_coordinator);
        // UI 스레드에서 메시지 표시
        runOnUiThread(() -> showSnackbar(content, iconResId, message));
    }

    // 엑티비티 시작
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before initViews, because initViews finds its views in this
        // layout.
        super.onCreate(savedInstanceState);
        // 화면구성
        setContentView(R.layout.activity_family_invite_fingerprint_overwrite_complete);

        // intent 데이터 읽기
        readIntent();

        // 전체화면 초기화
        initViews();

        // 상태바 투명하게
        setTransparentStatusBar();
    }
}
