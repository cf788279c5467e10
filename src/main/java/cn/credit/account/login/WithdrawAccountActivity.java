package cn.credit.account.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mmxjandroid.txcameracts.R;

import org.json.JSONObject;

import app.ads.camera.api.AdStyle;
import app.ads.camera.api.CancelAccountDialog;
import app.ads.camera.api.VipManager;

/**
 * Deletes the signed-in account: the user confirms (and again in {@link CancelAccountDialog}), the
 * account server removes it, then the app signs out. Without a signed-in account the page closes at once.
 */
public class WithdrawAccountActivity extends AppCompatActivity {
    public CheckBox confirmBox;
    public Button withdrawButton;
    public boolean requesting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!VipManager.INSTANCE.isLoggedIn()) {
            finish();
            return;
        }
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText(R.string.withdraw_title);
        title.setTextSize(22);
        root.addView(title);

        TextView notice = new TextView(this);
        notice.setText(R.string.withdraw_notice);
        notice.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(notice);

        confirmBox = new CheckBox(this);
        confirmBox.setText(R.string.withdraw_confirm_check);
        root.addView(confirmBox);

        withdrawButton = new Button(this);
        withdrawButton.setText(R.string.withdraw_submit);
        withdrawButton.setOnClickListener(v -> withdraw());
        root.addView(withdrawButton);

        setContentView(root);
    }

    public final void withdraw() {
        if (requesting) {
            return;
        }
        if (!confirmBox.isChecked()) {
            Toast.makeText(this, R.string.withdraw_confirm_check, Toast.LENGTH_SHORT).show();
            return;
        }
        // The bottom sheet asks once more: "think again" closes it, the other button deletes.
        CancelAccountDialog dialog = CancelAccountDialog.companion.newInstance();
        dialog.setLogoutListener(v -> deregister());
        dialog.show(getSupportFragmentManager(), "CancelAccountDialog");
    }

    /** Removes the account on the account server, then signs out. */
    public final void deregister() {
        String profileId = VipManager.INSTANCE.getProfileId();
        String session = VipManager.INSTANCE.handleUrl(this, AccountApi.getHost());
        String token = session != null && session.startsWith("token=") ? session.substring("token=".length()) : null;
        requesting = true;
        withdrawButton.setEnabled(false);
        AccountApi.deregister(profileId, token, new AccountApi.Callback2() {
            @Override
            public void onSuccess(JSONObject data) {
                VipManager.INSTANCE.logout(WithdrawAccountActivity.this, new AdStyle() {
                    @Override
                    public void onFinish() {
                        requesting = false;
                        Toast.makeText(WithdrawAccountActivity.this, R.string.withdraw_done, Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String jsonStr) {
                    }

                    @Override
                    public void onError(Integer integer, String msg) {
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
                requesting = false;
                withdrawButton.setEnabled(true);
                Toast.makeText(WithdrawAccountActivity.this,
                        TextUtils.isEmpty(message) ? getString(R.string.zz) : message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
