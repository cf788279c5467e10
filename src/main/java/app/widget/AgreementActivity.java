package app.widget;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.mmxjandroid.txcameracts.R;

import app.cache.storage.Throttle;
import app.feature.common.module.launch.PolicyLauncher;
import app.ui.base.BaseActivity;

/**
 * The agreements page (route "contract_us_setting_page"): privacy policy, user agreement and the
 * two information lists, each opening its web page.
 */
public class AgreementActivity extends BaseActivity {
    public static final String BASE = "https://policy.example/policy/com_mmxjandroid_txcameracts/";

    public static final int[] TITLES = {
            R.string.settings_research,
            R.string.settings_privacy,
            R.string.settings_third_party,
            R.string.settings_personal_info
    };

    public static final String[] PAGES = {
            BASE + "privacy.html",
            BASE + "user_privacy.html",
            BASE + "Third-party-information-sharing-list.html",
            BASE + "Personal-information-description-list.html"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.agreement_title);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < TITLES.length; i++) {
            final int index = i;
            SettingItem item = new SettingItem(this);
            item.setTitle(getString(TITLES[i]));
            item.setOnClickListener(v -> {
                if (Throttle.allowShort()) {
                    PolicyLauncher.open(this, getString(TITLES[index]), PAGES[index]);
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (52 * getResources().getDisplayMetrics().density)));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
