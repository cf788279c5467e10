package ads.mediation.nativead.binder;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import ad.interstitial.AdHost;
import app.ads.camera.module.StringDecoder;

/**
 * View binder for a native ad.
 * <p>
 * Looks up the ad's views in a root view by the resource ids that an AdHost names, and collects
 * the views that take clicks.
 */
public class NativeViewBinder {

    static {
        // The decoded value is not kept
        StringDecoder.decode("KR9VPkMvC008GwQ8UDAaKQVVMQgT");
    }

    // Empty view binder default instance
    public static NativeViewBinder EMPTY = new NativeViewBinder();

    /**
     * Set before validation, so it is the only field a failed bind would have touched.
     */
    public ViewGroup rootView;
    public List<View> clickableViews;
    public TextView titleView;
    public TextView descView;
    public TextView ctaView;
    public ImageView iconView;
    public NativeMediaView mediaView;
    public ViewGroup containerView;
    public ViewGroup mainView;
    public int layoutId;
    public Bitmap placeholder;
    /**
     * Default of 60 stays only on unbound binders; bind copies the AdHost value.
     */
    public int size = 60;
    /** The same size, as the Pangle adapters read it for the video's pause icon. */
    public int pauseIconSize = 60;
    public boolean isClickable;
    public boolean isDisplayed;
    public HashMap clickTargets;

    // The same views under the names the network adapters use: the ad's whole container, the
    // view that takes the click, the frame the media goes into and the one the network logo goes
    // into. bind() fills them.
    public ViewGroup container;
    public ViewGroup adContainer;
    public android.widget.FrameLayout frameLayout;
    public android.widget.FrameLayout mediaContainer;
    public android.widget.FrameLayout logoContainer;
    public ViewGroup clickView;
    /** Whether the ad's media fills the height (width) of its frame; hosts that want it set them. */
    public boolean fullHeight;
    public boolean fullWidth;
    /** The frame the network logo goes into, as the Pangle adapters name it; bind() fills it. */
    public ViewGroup logoView;
    /** The ad's whole view that takes the click, and its media view, as the Pangle feed adapter names them. */
    public ViewGroup adView;
    public View bannerView;
    /** Whether the ad's video keeps its own size in the media view; hosts that want it set it. */
    public boolean keepRatio;

    /**
     * Only the view is kept; type and id are accepted but not stored.
     */
    public static class ClickTarget {

        public View view;

        public ClickTarget(AdViewType type, View pView, int viewId) {
            this.view = pView;

        }
    }

    /**
     * Both collections start empty, so callers may add without null checks.
     */
    public NativeViewBinder() {
        clickableViews = new ArrayList<>();
        clickTargets = new HashMap<>();
    }

    public List<View> getClickableViews() {
        return clickableViews;
    }

    /**
     * Binds the ad into a given resourced view.
     *
     * @param rootView       ad root view
     * @param adStyleHandler ad style
     * @return view binder, if successfully bound or EMPTY if failed
     */
    @NonNull
    public static NativeViewBinder bind(@NonNull final ViewGroup rootView, @NonNull AdHost adStyleHandler) {
        // A fresh binder is made per call, so EMPTY is only returned and never filled in.
        final NativeViewBinder viewBinder = new NativeViewBinder();
        viewBinder.rootView = rootView;
        // Root view and AdHost must exist
        if (rootView == null || adStyleHandler == null) {
            return EMPTY;
        }

        // Any cast or null failure below discards everything bound so far, so the caller gets
        // either a fully bound binder or EMPTY.
        try {
            // View id mapping from AdHost
            viewBinder.isDisplayed = adStyleHandler.isDisplayed;
            viewBinder.isClickable = adStyleHandler.isClickable;
            viewBinder.titleView = (TextView) rootView.findViewById(adStyleHandler.titleViewId);
            viewBinder.descView = (TextView) rootView.findViewById(adStyleHandler.descViewId);
            viewBinder.ctaView = (TextView) rootView.findViewById(adStyleHandler.ctaViewId);
            viewBinder.iconView = (ImageView) rootView.findViewById(adStyleHandler.iconViewId);

            viewBinder.containerView = (ViewGroup) rootView.findViewById(adStyleHandler.containerViewId);
            String iconUrl = adStyleHandler.iconUrl;

            viewBinder.mediaView = (NativeMediaView) rootView.findViewById(adStyleHandler.mediaViewId);

            viewBinder.placeholder = adStyleHandler.placeholder;
            viewBinder.size = adStyleHandler.size;
            viewBinder.pauseIconSize = adStyleHandler.size;
            viewBinder.layoutId = adStyleHandler.layoutId;
            viewBinder.mainView = rootView.findViewById(adStyleHandler.mainViewId);
            // Each view that is found is added both to the clickable list and to clickTargets
            // keyed by its view id; a missing view is skipped, not an error.
            if (viewBinder.titleView != null) {
                viewBinder.getClickableViews().add(viewBinder.titleView);
                viewBinder.clickTargets.put(adStyleHandler.titleViewId, new ClickTarget(AdViewType.TITLE, viewBinder.titleView, adStyleHandler.titleViewId));
            }
            if (viewBinder.descView != null) {
                viewBinder.getClickableViews().add(viewBinder.descView);
                viewBinder.clickTargets.put(adStyleHandler.descViewId, new ClickTarget(AdViewType.DESC, viewBinder.descView, adStyleHandler.descViewId));

            }
            if (viewBinder.ctaView != null) {
                viewBinder.getClickableViews().add(viewBinder.ctaView);
                viewBinder.clickTargets.put(adStyleHandler.ctaViewId, new ClickTarget(AdViewType.CTA, viewBinder.ctaView, adStyleHandler.ctaViewId));

            }
            if (viewBinder.iconView != null) {
                viewBinder.getClickableViews().add(viewBinder.iconView);
                viewBinder.clickTargets.put(adStyleHandler.iconViewId, new ClickTarget(AdViewType.ICON, viewBinder.iconView, adStyleHandler.iconViewId));

            }


            // Clear the container view
            if (viewBinder.containerView != null) {
                // Emptied before use so views from an earlier bind do not stay in the reused
                // layout.
                viewBinder.containerView.removeAllViews();
            }

            if (viewBinder.mediaView != null) {
                viewBinder.getClickableViews().add(viewBinder.mediaView);

                // If two view ids in the AdHost are equal, the later put replaces the earlier
                // target in the map, while the list keeps both views.
                viewBinder.clickTargets.put(adStyleHandler.mediaViewId, new ClickTarget(AdViewType.MEDIA, viewBinder.mediaView, adStyleHandler.mediaViewId));
            }

            viewBinder.container = rootView;
            viewBinder.adContainer = rootView;
            viewBinder.clickView = rootView;
            viewBinder.mediaContainer = viewBinder.mediaView;
            viewBinder.frameLayout = viewBinder.mediaView;
            viewBinder.logoView = viewBinder.containerView;
            viewBinder.adView = rootView;
            viewBinder.bannerView = viewBinder.mediaView;
            if (viewBinder.containerView instanceof android.widget.FrameLayout) {
                viewBinder.logoContainer = (android.widget.FrameLayout) viewBinder.containerView;
            }
        } catch (ClassCastException exception) {
            // A view id in AdHost points to a view of another type

            return EMPTY;
        }catch (NullPointerException exception) {

            return EMPTY;
        }

        return viewBinder;
    }

}
