package app.tricks.camera.base;

import android.os.Bundle;

import app.camera.module.photo.ui.tricks.feature.preview.OnTrickSelectListener;
import app.tricks.camera.module.ui.preview.result.delegate.TricksResultView;
import app.tricks.camera.module.ui.preview.result.delegate.TrickResultDelegate;
import app.ui.immersive.ImageSource;

/**
 * Base of the tricks result page: the page builds itself in {@link #onRestore} (its layout and
 * arguments), drives a result delegate that it is the view of, and hears when it is paused.
 */
public abstract class BaseTricksResultPage extends ImageSource {
    public TrickResultDelegate record;
    public OnTrickSelectListener listener;

    /** The host page that opened this result. */
    public final void setListener(OnTrickSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        onRestore(savedInstanceState);
    }

    /** Sets the page's layout and reads its arguments. */
    public void onRestore(Bundle args) {
    }

    /** Inflates the page's layout. */
    public final void setContentView(int layoutId) {
        setContentLayout(layoutId);
    }

    /** Takes the delegate that produces the result; this page is its view. */
    public final void setupRecord(TrickResultDelegate record) {
        this.record = record;
        if (this instanceof TricksResultView) {
            record.attach((TricksResultView) this);
        }
    }

    /** The page is no longer seen. */
    public void onPagePaused() {
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        onPagePaused();
    }
}
