package activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import ads.feed.adapter.AdListAdapter;
import ads.feed.adapter.BannerAdLoader;
import app.base.common.data.model.EditOptions;
import app.gallery.guide.item.model.GuideConfig;
import app.gallery.guide.item.model.PickResultOperation;
import app.widget.MediaSelectActivity;

/**
 * Entry of the new-photo edit flow, opened from a new-photo notice: starts the photo picker
 * (MediaSelectActivity) set up as the notice's EditOptions say, then closes; the picked photo goes
 * to the options' request, which opens the editor.
 */
public class PhotoEditActivity extends Activity {
    public static final String EXTRA_CROP = "edit_crop";
    public static final String EXTRA_SOURCE = "edit_source";
    public static final String EXTRA_REQUEST = "edit_request";
    public static final String EXTRA_TITLE = "edit_title";

    public static final IntentBuilder builder = new IntentBuilder();

    public static final class IntentBuilder {
        IntentBuilder() {
        }

        public Intent createIntent(Context context, EditOptions options) {
            Intent intent = new Intent(context, PhotoEditActivity.class);
            intent.putExtra(EXTRA_CROP, options.needCrop);
            intent.putExtra(EXTRA_SOURCE, options.source);
            intent.putExtra(EXTRA_TITLE, options.optionTitle);
            if (options.request != null) {
                intent.putExtra(EXTRA_REQUEST, options.request);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        GuideConfig.Builder config = new GuideConfig.Builder();
        config.setMax(1);
        config.setCrop(intent.getBooleanExtra(EXTRA_CROP, false));
        config.setFromSource(intent.getStringExtra(EXTRA_SOURCE));
        Parcelable request = intent.getParcelableExtra(EXTRA_REQUEST);
        if (request instanceof PickResultOperation) {
            config.setResultOperation((PickResultOperation) request);
        }
        config.setListener(new AdListAdapter());
        config.setAdLoader(new BannerAdLoader());
        MediaSelectActivity.companion.start(this, config.build());
        finish();
    }
}
