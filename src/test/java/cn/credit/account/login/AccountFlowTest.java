package cn.credit.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import com.mmxjandroid.txcameracts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.camera.api.CancelAccountDialog;
import app.ads.camera.api.VipManager;
import app.ads.camera.module.startup.init.LoginSdkInitializer;
import app.core.common.util.widget.LogoutDialog;
import app.widget.SettingsActivity;
import standin.server.WebEndpoints;
import start.WebStandIn;

/** Account: sign in with phone and SMS code from the settings page, sign out there, and delete the account, against the account server. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {
    private static final String PHONE = "13800138000";

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String signIn(Application app, SettingsActivity settings) throws InterruptedException {
        settings.loginTextView.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), intent.getComponent().getClassName());
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();

        login.phoneInput.setText(PHONE);
        login.sendCodeButton.performClick();
        WebStandIn.waitFor("the SMS code", 15_000, () -> WebEndpoints.lastCode(PHONE) != null && !login.sendCodeButton.isEnabled());
        login.codeInput.setText(WebEndpoints.lastCode(PHONE));
        login.loginButton.performClick();
        WebStandIn.waitFor("the sign-in", 15_000, () -> VipManager.INSTANCE.isLoggedIn());
        assertTrue(login.isFinishing());
        String profileId = VipManager.INSTANCE.getProfileId();
        assertEquals(PHONE, WebEndpoints.accountPhone(profileId));
        return profileId;
    }

    @Test
    public void signInSignOutAndDeleteTheAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebStandIn.start();
        LoginSdkInitializer.INSTANCE.init(app);
        VipManager.INSTANCE.logout(app, null);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup().get();
        assertEquals(app.getString(R.string.a11), settings.loginTextView.getText().toString());

        String first = signIn(app, settings);
        settings.onResume();
        assertEquals(app.getString(R.string.a19), settings.loginTextView.getText().toString());

        // Sign out from the settings page: the tap asks with the logout dialog, whose confirm runs
        // performLogout once NetworkUtils finds a connection (its service name is a lost encoded
        // string, so the check itself is skipped here).
        settings.loginTextView.performClick();
        idle();
        LogoutDialog logout = (LogoutDialog) settings.getSupportFragmentManager()
                .findFragmentByTag("LogoutAccountBottomDialogFragment");
        assertNotNull(logout);
        assertTrue(logout.getDialog().isShowing());
        settings.performLogout();
        idle();
        assertFalse(VipManager.INSTANCE.isLoggedIn());
        assertEquals(app.getString(R.string.a11), settings.loginTextView.getText().toString());
        assertEquals(PHONE, WebEndpoints.accountPhone(first));

        // Sign in again and delete the account.
        String second = signIn(app, settings);
        settings.onResume();
        settings.logoutLayout.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(WithdrawAccountActivity.class.getName(), intent.getComponent().getClassName());
        WithdrawAccountActivity withdraw = Robolectric.buildActivity(WithdrawAccountActivity.class, intent).setup().get();
        withdraw.confirmBox.setChecked(true);
        withdraw.withdrawButton.performClick();
        idle();
        CancelAccountDialog confirm = (CancelAccountDialog) withdraw.getSupportFragmentManager()
                .findFragmentByTag("CancelAccountDialog");
        assertTrue(confirm.getDialog().isShowing());
        assertTrue(VipManager.INSTANCE.isLoggedIn());
        confirm.getView().findViewById(R.id.tvLogout).performClick();
        WebStandIn.waitFor("the account deletion", 15_000, () -> !VipManager.INSTANCE.isLoggedIn());
        assertTrue(WebEndpoints.deletedAccounts().contains(second));
        assertNull(WebEndpoints.accountPhone(second));
        assertTrue(withdraw.isFinishing());
    }
}
