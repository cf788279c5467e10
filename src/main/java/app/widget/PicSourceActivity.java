package app.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.cache7.CacheSync;
import app.ui.base.BaseActivity;

/**
 * Lists where the app's pictures and materials come from. The list for each type ("extra_type")
 * is the cloud property "type_&lt;n&gt;" of {@link #CONFIG_FILE}, one source a line.
 */
public class PicSourceActivity extends BaseActivity {
    public static final String CONFIG_FILE = "pic_source.prop";
    public static final String EXTRA_TYPE = "extra_type";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_pic_source);
        int type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        String sources = CacheSync.getProperty(CONFIG_FILE, "type_" + type, "");
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setLineSpacing(0, 1.3f);
        text.setText(TextUtils.isEmpty(sources) ? getString(R.string.pic_source_empty) : sources.replace("\\n", "\n"));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
