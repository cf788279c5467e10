package app.widget;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.api.VipManager;
import cn.credit.account.login.PhoneLoginActivity;
import login.device.LoginSupport;
import app.ui.base.BaseActivity;

/**
 * The signed-in user's profile: account id and membership. Without an account it offers sign-in.
 */
public class UserDetailActivity extends BaseActivity {
    public TextView accountView;
    public TextView memberView;
    public Button actionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        accountView = new TextView(this);
        accountView.setTextSize(18);
        root.addView(accountView);
        memberView = new TextView(this);
        memberView.setPadding(0, pad / 2, 0, pad);
        root.addView(memberView);
        actionButton = new Button(this);
        root.addView(actionButton);
        setContentView(root);
    }

    @Override
    public void onResume() {
        super.onResume();
        bind();
    }

    public final void bind() {
        VipManager vip = VipManager.INSTANCE;
        if (vip.isLoggedIn()) {
            accountView.setText(getString(R.string.user_detail_account, vip.getProfileId()));
            memberView.setText(vip.isVip() ? R.string.user_detail_vip : R.string.user_detail_not_vip);
            actionButton.setText(R.string.a19);
            actionButton.setOnClickListener(v -> {
                vip.logout(this, null);
                bind();
            });
        } else {
            accountView.setText(R.string.user_detail_signed_out);
            memberView.setText("");
            actionButton.setText(R.string.a11);
            actionButton.setOnClickListener(v -> PhoneLoginActivity.startActivity(this,
                    LoginSupport.INSTANCE.isQuickLoginAvailable(this)));
        }
    }
}
