package cn.credit.account.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mmxjandroid.txcameracts.R;

import org.json.JSONObject;

import app.ads.camera.api.VipManager;
import app.login.auth.client.ClientInfo;

/**
 * Sign-in with a phone number and an SMS code. On success the session is recorded in
 * {@link VipManager} and the page closes with RESULT_OK.
 */
public class PhoneLoginActivity extends AppCompatActivity {
    public static final String EXTRA_QUICK_LOGIN = "extra_quick_login";
    public static final int RESULT_CODE_LOGIN = 1;

    public EditText phoneInput;
    public EditText codeInput;
    public Button sendCodeButton;
    public Button loginButton;
    public CountDownTimer resendTimer;
    public boolean requesting;

    /**
     * @param quickLogin whether the SIM can be used for sign-in; the number of the SIM is then
     *                   filled in for the user.
     */
    public static void startActivity(Context context, Boolean quickLogin) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        intent.putExtra(EXTRA_QUICK_LOGIN, quickLogin != null && quickLogin);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = dp(24);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText(R.string.phone_login_title);
        title.setTextSize(22);
        title.setGravity(Gravity.START);
        root.addView(title);

        phoneInput = new EditText(this);
        phoneInput.setHint(R.string.phone_login_phone_hint);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(phoneInput, matchWrap(dp(24)));

        LinearLayout codeRow = new LinearLayout(this);
        codeRow.setOrientation(LinearLayout.HORIZONTAL);
        codeInput = new EditText(this);
        codeInput.setHint(R.string.phone_login_code_hint);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeRow.addView(codeInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        sendCodeButton = new Button(this);
        sendCodeButton.setText(R.string.phone_login_send_code);
        sendCodeButton.setOnClickListener(v -> sendCode());
        codeRow.addView(sendCodeButton);
        root.addView(codeRow, matchWrap(dp(12)));

        loginButton = new Button(this);
        loginButton.setText(R.string.phone_login_submit);
        loginButton.setOnClickListener(v -> login());
        root.addView(loginButton, matchWrap(dp(24)));

        setContentView(root);

        if (getIntent().getBooleanExtra(EXTRA_QUICK_LOGIN, false)) {
            String number = simNumber();
            if (!TextUtils.isEmpty(number)) {
                phoneInput.setText(number);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("\\+?\\d{6,15}");
    }

    public final void sendCode() {
        final String phone = phoneInput.getText().toString().trim();
        if (!isValidPhone(phone)) {
            toast(getString(R.string.phone_login_bad_phone));
            return;
        }
        sendCodeButton.setEnabled(false);
        AccountApi.sendCode(phone, new AccountApi.Callback2() {
            @Override
            public void onSuccess(JSONObject data) {
                startResendTimer();
                toast(getString(R.string.phone_login_code_sent));
            }

            @Override
            public void onFailure(int code, String message) {
                sendCodeButton.setEnabled(true);
                toast(TextUtils.isEmpty(message) ? getString(R.string.zz) : message);
            }
        });
    }

    public final void login() {
        if (requesting) {
            return;
        }
        final String phone = phoneInput.getText().toString().trim();
        final String code = codeInput.getText().toString().trim();
        if (!isValidPhone(phone)) {
            toast(getString(R.string.phone_login_bad_phone));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast(getString(R.string.phone_login_code_hint));
            return;
        }
        requesting = true;
        loginButton.setEnabled(false);
        AccountApi.loginByPhone(phone, code, new AccountApi.Callback2() {
            @Override
            public void onSuccess(JSONObject data) {
                requesting = false;
                String profileId = data.optString("profile_id");
                String token = data.optString("token");
                if (TextUtils.isEmpty(profileId) || TextUtils.isEmpty(token)) {
                    onFailure(-2, getString(R.string.zz));
                    return;
                }
                VipManager.INSTANCE.onLogin(profileId, token);
                Bundle result = new Bundle();
                result.putString("profile_id", profileId);
                result.putString("nickname", data.optString("nickname"));
                ClientInfo.dispatchResult(RESULT_CODE_LOGIN, result);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                requesting = false;
                loginButton.setEnabled(true);
                toast(TextUtils.isEmpty(message) ? getString(R.string.zz) : message);
            }
        });
    }

    public final void startResendTimer() {
        resendTimer = new CountDownTimer(60_000L, 1_000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeButton.setText(getString(R.string.phone_login_resend_in, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                sendCodeButton.setText(R.string.phone_login_send_code);
                sendCodeButton.setEnabled(true);
            }
        }.start();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final String simNumber() {
        if (checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            TelephonyManager telephony = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            return telephony == null ? null : telephony.getLine1Number();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    private LinearLayout.LayoutParams matchWrap(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
