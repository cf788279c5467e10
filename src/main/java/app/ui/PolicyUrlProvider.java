package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

import app.media.model.MediaStoreWorks;
import lib.common.tools.core.AppInfoHelper;

import app.cache7.CacheSync;

/**
 * Where the app's legal pages live: the user agreement and the privacy policy. The addresses
 * come from the cloud configuration ("policy_url.prop") with the published pages as defaults.
 */
public final class PolicyUrlProvider {
    public static final Companion Companion = new Companion();

    private static final PolicyUrlProvider instance = new PolicyUrlProvider();

    public static final String POLICY_FILE = "policy_url.prop";
    public static final String DEFAULT_USER_AGREEMENT_URL = "https://policy.example/policy/com_mmxjandroid_txcameracts/user_privacy.html";
    public static final String DEFAULT_PRIVACY_POLICY_URL = "https://policy.example/policy/com_mmxjandroid_txcameracts/privacy.html";
    public static final String DEFAULT_THIRD_PARTY_URL = "https://policy.example/policy/com_mmxjandroid_txcameracts/third_party_sdk.html";
    public static final String DEFAULT_FEEDBACK_URL = "https://policy.example/policy/com_mmxjandroid_txcameracts/feedback.html";

    private PolicyUrlProvider() {
    }

    public final String getUserAgreementUrl(Context context) {
        return lookup("user_agreement_url", DEFAULT_USER_AGREEMENT_URL);
    }

    public final String getPrivacyPolicyUrl(Context context) {
        return lookup("privacy_policy_url", DEFAULT_PRIVACY_POLICY_URL);
    }

    /** The lite settings' privacy-policy item. */
    public final String getEditUrl(Context context) {
        return getPrivacyPolicyUrl(context);
    }

    /** The lite settings' user-agreement item. */
    public final String getShareUrl(Context context) {
        return getUserAgreementUrl(context);
    }

    /** The lite settings' list of third-party SDKs. */
    public final String getDownloadUrl(Context context) {
        return lookup("third_party_sdk_url", DEFAULT_THIRD_PARTY_URL);
    }

    /** The lite settings' feedback page. */
    public final String getToolsUrl(Context context) {
        return lookup("feedback_url", DEFAULT_FEEDBACK_URL);
    }

    /** "Version x.y.z" from the installed package. */
    public final String getVersion(Context context) {
        String name;
        try {
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            name = null;
        }
        return context.getString(com.mmxjandroid.txcameracts.R.string.lite_version, name == null ? "" : name);
    }

    /** The copyright line under the about screen. */
    public final String getPolicy(Context context) {
        return context.getString(com.mmxjandroid.txcameracts.R.string.lite_copyright, AppInfoHelper.getTitle());
    }

    /** The lite shell's saved works, newest first. */
    public final List<String> list(Context context) {
        return MediaStoreWorks.list(context);
    }

    /** Routes of the lite home's tiles, started from {@code context}. */
    public final LiteNavigator with(Context context) {
        return new LiteNavigator(context);
    }

    private static String lookup(String key, String defValue) {
        String url = CacheSync.getProperty(POLICY_FILE, key, defValue);
        return url == null || url.isEmpty() ? defValue : url;
    }

    public static final class Companion {
        private Companion() {
        }

        public final PolicyUrlProvider get() {
            return instance;
        }

        public final PolicyUrlProvider instance() {
            return instance;
        }
    }
}
