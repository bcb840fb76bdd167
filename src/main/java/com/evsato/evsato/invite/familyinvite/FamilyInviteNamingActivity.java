/*
 * Collects a display name for a family invite and registers it with the backend as an account
 * grouped under the door lock. If the lock reports slot features, it then updates the slot before
 * opening the PIN registration screen; otherwise it opens that screen directly. The door lock
 * info, Wi-Fi profile, slot id and bridge flag come from the launching intent, and together with
 * the typed name they are forwarded to the next screen. If that screen returns RESULT_OK, the
 * result is passed back to this screen's caller. For any other result that carries data, the
 * account is unregistered and, where the lock has slots, the slot is deleted. A progress dialog is
 * shown when a request chain starts and dismissed in its callbacks.
 */
package com.evsato.evsato.invite.familyinvite;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import java.util.ArrayList;

import app.ui.enums.ToastIcon;

import app.ui.util.InfoToast;

import app.wifi.WifiCredential;

import device.model.DeviceInfo;

import slot.BankCardResponse;

import slot.SlotDeleteResponse;

import account.AccountRegisterResponse;

import account.AccountUnregisterResponse;

import lock.ui.CredentialType;

import api.ApiCallback;

import api.DoorApiClient;

import soup.neumorphism.NeumorphCardView;

/**
 * 가족 초대 - 이름 입력하는 화면
 */
public class FamilyInviteNamingActivity extends BaseActivity {

    public static String TAG = "FamilyInviteNamingActivity";
    // 도어락 정보
    public DeviceInfo doorLockInfo;
    // Wifi 정보
    public WifiCredential profile;
    // 슬롯 ID
    public int slotId;
    // 가족 초대 이름
    public String inviteName;
    // Wifi 브릿지 모드 플래그
    public boolean wifiBridgeMode;
    // 버튼
    public Button nextButton;
    public TextView backButton;
    /**
     * Passed to startActivityForResult for the PIN screen. onActivityResult branches on resultCode
     * only and never checks this value.
     */
    public final int registerRequestCode = 100;

    /**
     * 전체 화면 초기화
     */
    public final void initViews() {
        // 탑 타이틀 폰트 적용
        TextView topTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(topTitle);

        // 버튼 폰트 적용
        nextButton = findViewById(R.id.btn_next);
        applyFontToButton(nextButton);

        backButton = findViewById(R.id.btn_back);

        // 다음 이동 버튼 처리
        nextButton.setOnClickListener(this::onNextClick);
        // 이전 이동 버튼 처리
        backButton.setOnClickListener(this::onBackClick);
    }

    /**
     * 각 화면에서 전달된 인텐트의 데이터를 읽어오는 메서드
     */
    public final void readIntentExtras() {
        // 현재 액티비티를 실행시킨 인텐트 받기
        Intent intent = getIntent();
        // With no intent, every field keeps its default: null for the objects, 0 for slotId and
        // false for wifiBridgeMode.
        if (intent == null) {
            return;
        }

        // 이전 화면에서 넘겨준 데이터 획득
        doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");
        profile = (WifiCredential) intent.getSerializableExtra("profile");
        // The fallback is the field's current value, which is 0 on the first read.
        slotId = intent.getIntExtra("slotId", slotId);
        wifiBridgeMode = intent.getBooleanExtra("wifiBridgeMode", wifiBridgeMode);
    }

    /**
     * 입력창 기본설정
     */
    public final void setupInputField() {
        // 입력창 설정
        EditText editText = findViewById(R.id.edit_inputText);
        ImageButton clearButton = findViewById(R.id.btn_textClear);
        NeumorphCardView cardView = findViewById(R.id.inputcard);

        // 입력 창 힌트 설정
        editText.setHint(R.string.family_invite_naming_text);

        // 입력창 포커스 변경 처리
        editText.setOnFocusChangeListener((v, hasFocus) ->
                onInputFocusChanged(editText, cardView, clearButton, v, hasFocus));

        // 입력창 클리어 버튼 처리
        clearButton.setOnClickListener(v -> clearInputText(editText, v));

        // 텍스트 변경 시 처리
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 선언해둔 InviteName 에 값 담으면
                inviteName = editable.toString();

                // 값이 수정 되면은 입력창 수정
                if (editable.length() > 0) {
                    cardView.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
                    cardView.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    editText.setBackgroundResource(R.drawable.input_focus);
                    cardView.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
                    cardView.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
                    clearButton.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 입력창 포커스 변경 처리
     */
    private void onInputFocusChanged(EditText editText, NeumorphCardView cardView, ImageButton clearButton,
                                     View v, boolean hasFocus) {
        // 포커스 상태
        if (hasFocus) {
            // The hint is removed while the field has focus. The clear button appears only if the
            // field also has text, and losing focus always hides it.
            editText.setHint("");
            cardView.setBackgroundColor(this.getResources().getColor(R.color.ghostWhite));
            cardView.setStrokeColor(ColorStateList.valueOf(this.getResources().getColor(R.color.dodgerBlue)));
            if (editText.getText().length() > 0) {
                clearButton.setVisibility(View.VISIBLE);
            }
        } else {// 포커스 해제 상태
            editText.setHint(R.string.family_invite_naming_text);
            cardView.setBackgroundColor(this.getResources().getColor(R.color.backgroundFair));
            cardView.setStrokeColor(ColorStateList.valueOf(this.getResources().getColor(R.color.middleGray)));
            clearButton.setVisibility(View.INVISIBLE);
        }
    }

    public final void showMessageOnUiThread(ToastIcon iconResId, String msg) {
        View content = findViewById(R.id.layout_coordinator);
        runOnUiThread(() -> showSnackbar(content, iconResId, msg));
    }

    /**
     * 입력창 클리어 버튼 처리
     */
    public static void clearInputText(EditText editText, View view) {
        // Setting empty text fires afterTextChanged, which resets inviteName to "" and hides the
        // clear button.
        editText.setText("");
    }

    /**
     * 다음 단계로 이동
     */
    private void onNextClick(View view) {
        // 가족 초대 다음 절차 > 이름 입력
        registerUserAccount();
    }

    /**
     * 이전 화면으로 돌아기기
     */
    private void onBackClick(View view) {

        // 액티비티 종료
        finish();
    }

    /**
     * 스낵바 알림 표시
     */
    private void showSnackbar(View view, ToastIcon iconResId, String msg) {
        InfoToast.showSnackbar(this, view, iconResId, msg);
    }

    /**
     * The dialog shown here is dismissed in each branch of the callback. On the slot path, it is
     * left open until updateSlotData's own request finishes.
     */
    public final void registerUserAccount() {
        showProgressDialog();
        // 가족초대 계정 아이디는 입력 받은 inviteName
        // 그룹 아이디 리스트에 도어락 아이디 추가
        ArrayList<String> groupIdList = new ArrayList<>();
        // The group list holds a single entry, the door lock uid at index 0.
        groupIdList.add(0, doorLockInfo.getDoorLockUid());

        // 백엔드에게 Manual 계정 이름 전송
        DoorApiClient.getInstance(this).sendDoorLockGroup(inviteName, groupIdList,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        AccountRegisterResponse.AccountRegisterData responseData =
                                (AccountRegisterResponse.AccountRegisterData) response;
                        // 백엔드 응답이 정상인 경우
                        if (responseData.getResult().equals("ok")) {
                            String userUid = responseData.getUserUid();
                            // The dialog is closed here on the direct PIN path; on the slot path
                            // updateSlotData closes it once its own request finishes.
                            if (doorLockInfo.getFeatureSlotCount() > 0) {
                                updateSlotData(userUid);
                            } else {
                                dismissProgressDialog();
                                startRegisterPinActivity(userUid);
                            }
                        } else {
                            dismissProgressDialog();
                            // Any result other than "ok" is shown to the user as a warning with
                            // the raw result text.
                            showMessageOnUiThread(ToastIcon.WARRING, responseData.getResult());
                        }
                        new StringBuilder().append("regUserAccountManualUser onSuccess : ")
                                .append(responseData.getResult());
                    }

                    @Override
                    public void onFail(String error) {
                        dismissProgressDialog();
                        String msg = "regUserAccountManualUser onFail : " + error;
                        showMessageOnUiThread(ToastIcon.WARRING, msg);
                    }
                });
    }

    public final void updateSlotData(final String userUid) {
        // 준비되지 않은 경우 1초 후 재시도
        if (!BaseApplication.isAnalyticsEnabled()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRetryUpdateSlot(userUid);
                }
            }, 1000);
            return;
        }
        // 슬롯 아이디 문자형태로 변환.
        String slotIdStr = String.valueOf(slotId);
        new StringBuilder().append("updateSlotData slotId : ").append(doorLockInfo.getDoorLockUid())
                .append(" ").append(this.slotId).append(" ").append(slotIdStr);

        // 백엔드에게 슬롯 데이터 갱신 요청
        DoorApiClient.getInstance(this).updateDoorLockPassword(doorLockInfo.getDoorLockUid(),
                slotIdStr, userUid, new ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        BankCardResponse.SlotUpdateData responseData =
                                (BankCardResponse.SlotUpdateData) response;

                        new StringBuilder().append("updateSlotData : ").append(responseData.getResult());

                        // 백엔드 응답이 정상인 경우
                        if (responseData.getResult().equals("ok")) {
                            startRegisterPinActivity(userUid);
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFail(String error) {
                        dismissProgressDialog();
                        new StringBuilder().append("updateSlotData onFail : ").append(error);
                    }
                });
    }

    private void onRetryUpdateSlot(String userUid) {
        updateSlotData(userUid);
    }

    /**
     * The extra keys match those read in readIntentExtras. Two more are added:
     * CredentialType.FIRST as the registration type, and the userUid the backend returned.
     */
    public final void startRegisterPinActivity(String userUid) {
        // PIN 등록 화면으로 이동
        Intent intent = new Intent(this, FamilyInviteRegistrationPinRFActivity.class);
        intent.putExtra("doorLockInfoData", doorLockInfo);
        intent.putExtra("profile", profile);
        intent.putExtra("slotId", slotId);
        intent.putExtra("inviteName", inviteName);
        intent.putExtra("registerType", CredentialType.FIRST);
        intent.putExtra("userUid", userUid);
        intent.putExtra("wifiBridgeMode", wifiBridgeMode);
        // The PIN screen's outcome comes back through onActivityResult, which either passes the
        // result on or undoes the registration.
        startActivityForResult(intent, registerRequestCode);
    }

    /**
     * 가족초대 계정 삭제.
     */
    public final void deleteSlotData() {
        // 준비되지 않은 경우 1초 후 재시도
        if (!BaseApplication.isAnalyticsEnabled()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRetryDeleteSlot();
                }
            }, 1000);
            return;
        }
        new StringBuilder().append("deleteSlotData slotId : ").append(doorLockInfo.getDoorLockUid())
                .append(" ").append(this.slotId);

        // 백엔드에게 슬롯 데이터 삭제 요청
        DoorApiClient.getInstance(this).setDoorLockAutoLock(doorLockInfo.getDoorLockUid(),
                this.slotId, new ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        SlotDeleteResponse.SlotDeleteData responseData =
                                (SlotDeleteResponse.SlotDeleteData) response;

                        new StringBuilder().append("deleteSlotData : ").append(responseData.getResult());

                        // The delete result is not checked; success only closes the dialog.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFail(String error) {
                        dismissProgressDialog();
                        new StringBuilder().append("updateSlotData onFail : ").append(error);
                    }
                });
    }

    private void onRetryDeleteSlot() {
        deleteSlotData();
    }

    /**
     * The account is removed by its userUid. The slot is deleted only when the backend answers
     * "ok" and the lock reports at least one slot feature.
     */
    public final void unregisterUserAccount(String userUid) {
        showProgressDialog();
        // 백엔드에게 Manual 계정 해제 요청
        DoorApiClient.getInstance(this).getDoorLockDevice(userUid, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                AccountUnregisterResponse.AccountUnregisterData responseData =
                        (AccountUnregisterResponse.AccountUnregisterData) response;
                new StringBuilder().append("unregisterManualUserAccount onSuccess : ")
                        .append(responseData.getResult());
                // 백엔드 응답이 정상인 경우
                if (responseData.getResult().equals("ok")) {
                    if (doorLockInfo.getFeatureSlotCount() > 0) {
                        deleteSlotData();
                    }
                }
                // This dismiss runs as soon as deleteSlotData has been started, not when it
                // finishes, so the slot request may still be running after the dialog closes.
                dismissProgressDialog();
            }

            @Override
            public void onFail(String error) {
                dismissProgressDialog();
                new StringBuilder().append("unregisterManualUserAccount onFail : ").append(error);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        new StringBuilder().append("registerFingerprintGuide InviteName  onActivityResult : ").append(inviteName)
                .append(" ").append(doorLockInfo.getName()).append(" ").append(slotId).append(" ")
                .append(resultCode);

        // RESULT_OK passes the child's data up to this screen's caller and closes this screen. Any
        // other code, such as RESULT_CANCELED, is treated as an abandoned registration and
        // triggers cleanup.
        switch (resultCode) {
            case RESULT_OK:
                setResult(resultCode, data);
                finish();
                break;
            default:
                if (data == null) {
                    // Without result data there is no userUid, so no cleanup happens and the
                    // screen stays open.
                    return;
                }

                // If the extra is missing, userUid is null and is passed to unregisterUserAccount
                // as is.
                String userUid = data.getStringExtra("userUid");
                unregisterUserAccount(userUid);
                break;
        }
    }

    // 엑티비티 시작
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The input field and buttons are set up before readIntentExtras runs. This works because
        // their listeners only read the intent fields later, when the user acts.
        super.onCreate(savedInstanceState);
        // 화면구성
        setContentView(R.layout.activity_family_invite_naming);

        // 입력창 기본설정
        setupInputField();
        // 전체화면 초기화
        initViews();
        // 상태바 투명하게
        setTransparentStatusBar();

        // intent 데이터 읽기
        readIntentExtras();
        new StringBuilder().append("FamilyInvite InviteName : ").append(inviteName).append(" ")
                .append(doorLockInfo.getName()).append(" ").append(slotId);
    }
}
