package app.widget;

import android.app.Activity;

import ads.feed.adapter.AdListAdapter;
import ads.feed.adapter.BannerAdLoader;
import app.feature.common.device.launch.EditorOptions;
import app.gallery.guide.item.model.GuideConfig;

/**
 * The editor entries' way in: {@link #launcher} opens the photo picker ({@link MediaSelectActivity})
 * set up from {@link EditorOptions}; the picked photo goes through the options' result handler to
 * its source, which opens the matching editor screen.
 */
public final class EditorActivity {
    public static final Launcher launcher = new Launcher();

    private EditorActivity() {
    }

    public static final class Launcher {
        Launcher() {
        }

        public GuideConfig createConfig(EditorOptions options) {
            GuideConfig.Factory factory = new GuideConfig.Factory();
            factory.setMax(options.getMaxCount());
            factory.setShowPreview(!options.skipPreview);
            factory.setShowBack(true);
            factory.setFromSource(options.fromPage);
            factory.setResultCallback(options.resultHandler.attach(options.source, options.pickHandler));
            factory.setListener(new AdListAdapter());
            factory.setBannerLoader(new BannerAdLoader());
            return factory.build();
        }

        public void start(Activity activity, EditorOptions options) {
            MediaSelectActivity.Companion.start(activity, createConfig(options));
        }
    }
}
