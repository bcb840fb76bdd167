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

import soup.neumorphism.NeumorphButton;

/**
 * PIN 초대 완료 화면
 */
public class FamilyInvitePinCodeCompleteActivity extends BaseActivity {
    // 이전 화면 정보 담은 인텐트
    public Intent resultIntent;

    // PIN 코드 설정 화면
    public final String pinCodeSetActivityName = FamilyInvitePinCodeSetActivity.class.getSimpleName();

    /**
     * 화면요소 초기화
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        // 애니메이션 설정
        LottieAnimationView pinCodeConfettiAnimation = (LottieAnimationView) findViewById(R.id.animation_view);
        // The animation is set up before the title font and button, unlike the fingerprint
        // completion screen; z and B are called as given.
        pinCodeConfettiAnimation.setAnimation(R.raw.confetti);
        pinCodeConfettiAnimation.loop(true);
        pinCodeConfettiAnimation.playAnimation();

        // 탑 타이틀 폰트 적용
        TextView topTitleView = findViewById(R.id.tv_top_title);
        applyFontToTextView(topTitleView);

        // 완료 버튼 폰트 적용
        NeumorphButton finishButton = findViewById(R.id.btn_finish);
        applyFontToNeumorphButton(finishButton);

        // 버튼 터치/클릭 이벤트 처리
        finishButton.setOnTouchListener((v, event) -> onButtonTouch(finishButton, v, event));
        finishButton.setOnClickListener(v -> onFinishClick(v));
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
    private boolean onButtonTouch(NeumorphButton finishButton, View v, MotionEvent event) {
        // Only DOWN and UP are handled; a cancelled touch leaves the pressed style on.
        switch (event.getAction()) {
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
        return false;
    }

    /**
     * 완료 버튼 클릭 이벤트 처리
     */
    private void onFinishClick(View v) {
        // 결과 설정 후 종료
        setResult(RESULT_OK, resultIntent);
        // The result has to be set before finish() so the caller gets RESULT_OK with the original
        // intent.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int id = R.layout.activity_family_invite_pin_code_complete;
        // PIN 초대 완료 화면
        setContentView(id);

        // intent 데이터 읽기
        readIntent();

        // PIN 초대 완료 화면요소 초기화
        initViews();

        // 상태바 투명하게
        setTransparentStatusBar();
    }
}
