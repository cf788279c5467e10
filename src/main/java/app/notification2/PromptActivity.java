package app.notification2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mmxjandroid.txcameracts.R;

import app.dialog.UpdateDialog;

/**
 * The update prompt that the update notification opens: the release in the update dialog, whose
 * install button opens the package installer. Closing the dialog closes the prompt.
 */
public class PromptActivity extends Activity {
    public static final String EXTRA_TITLE = "prompt_title";
    public static final String EXTRA_CONTENT = "prompt_content";
    public static final String EXTRA_ACTION = "prompt_action";
    public static final String EXTRA_PACKAGE_TYPE = "prompt_package_type";

    private static String packageType;

    /** What the prompt offers: "apk" for a downloaded release of an app. */
    public static String getPackageType() {
        return packageType;
    }

    public static Intent newIntent(Context context, CharSequence title, CharSequence content, Intent action, String packageType) {
        Intent intent = new Intent(context, PromptActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_ACTION, action);
        intent.putExtra(EXTRA_PACKAGE_TYPE, packageType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        packageType = intent.getStringExtra(EXTRA_PACKAGE_TYPE);
        Intent action = intent.getParcelableExtra(EXTRA_ACTION);
        UpdateDialog dialog = new UpdateDialog(this);
        CharSequence title = intent.getCharSequenceExtra(EXTRA_TITLE);
        if (title != null) {
            dialog.setTitleText(title);
        }
        CharSequence content = intent.getCharSequenceExtra(EXTRA_CONTENT);
        dialog.setContent(content == null ? "" : content);
        dialog.setPositiveButton(getString(R.string.app_update_install), true, (d, which) -> {
            if (action != null) {
                startActivity(action);
            }
        });
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }
}
