package app.photo.common.setup.ads;

import android.content.Context;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;

import app.lib.common.common.cards.CardItem;
import app.lib.common.common.core.CardListLoadCallback;
import app.lib.common.common.core.LayoutResolver;
import app.lib.common.common.media.DownloadTask;
import app.lib.common.common.provider.CardRequestCallback;
import app.lib.common.common.provider.CardLibraryContext;
import app.lib.common.common.provider.AppContextModel;
import app.lib.common.common.provider.ComponentFactory;
import app.lib.common.common.provider.CutoutComponent;
import app.lib.common.common.provider.RemoteImageLoader;
import app.lib.common.common.provider.NoOpRequestCallback;
import app.lib.common.common.provider.PictureSlot;
import app.lib.common.common.provider.StyleConfig;

/**
 * Factory that hands out this module's layout resolver, image loader and callbacks; several
 * getters return null, so callers must handle a missing component.
 */
public class PhotoComponentFactory implements ComponentFactory {

    public PhotoComponentFactory(){

    }


    @Override
    public LayoutResolver getPicture() {
        return new LayoutResolver() {
            @Override
            public int getLayoutId(Context context, int layoutType) {
                // Any layoutType outside 1, 2, 3, 6, 7 and 9 falls through and returns 0, which is
                // not a valid layout id.
                int layout = 0;
                switch (layoutType) {

                    case 1:
                        layout = R.layout.a27;
                        break;

                    case 2:
                        layout = R.layout.a26;
                        break;

                    case 3:
                        layout = R.layout.a28;
                        break;


                    case 6:
                        layout = R.layout.a23;
                        break;

                    case 7:
                        layout = R.layout.a2_;
                        break;
                    case 9:
                        layout = R.layout.a29;
                        break;
                }
                return layout;
            }
        };
    }

    @Override
    public DownloadTask getDownloadTask() {
        // No download task is provided here; callers receive null.
        return null;
    }

    @Override
    public PictureSlot getPictureSlot() {
        return null;
    }

    @Override
    public RemoteImageLoader getLayer() {
        // Always the same shared loader instance, so every caller shares its pause and resume
        // state.
        return GlideImageLoader.getInstance();
    }

    @Override
    public CutoutComponent getCutoutSticker() {
        return null;
    }

    @Override
    public StyleConfig getStyle() {
        return null;
    }

    @Override
    public CardLibraryContext getAppContext() {
        return null;
    }

    @Override
    public AppContextModel getAppContextModel() {
        return null;
    }

    @Override
    public CardRequestCallback getApiCallback() {
        // A new instance is created on each call rather than shared.
        return new NoOpRequestCallback();
    }

    @Override
    public CardListLoadCallback<CardItem> getItemCallback() {
        // Both callbacks are no-ops, so loaded items and cancellation are ignored.
        return new CardListLoadCallback<CardItem>() {
            @Override
            public void onLoaded(ArrayList<CardItem> items) {

            }

            @Override
            public void onCancel() {

            }
        };
    }
}
