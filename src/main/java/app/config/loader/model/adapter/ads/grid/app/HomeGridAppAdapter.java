/*
 * Binds a list of app entries into equal-width grid cells and routes taps on them. Creating a cell
 * sizes it from the screen width and spanCount. Binding fills the icon badge, title and cover, and
 * sets a click listener that sends taps through onItemClick. onItemClick runs the optional
 * callback, then does one of three things: shows a reward dialog, opens the loader screen for
 * positions 4 to 7, or calls report, which logs a tracking event and opens the entry's URL. isWide
 * switches the layout, the margin and the event arguments together.
 */
package app.config.loader.model.adapter.ads.grid.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mmxjandroid.txcameracts.R;

import app.config.loader.model.ui.AdLoader;
import app.ads.camera.api.DeviceChecker;
import app.media.DensityUtil;
import app.ads.camera.module.StringDecoder;
import app.ads.camera.module.ImageLoader;
import app.reward.dialog.RewardDialogFragment;
import app.deeplink2.DeepLinkNavigation;
import app.ads.camera.module.policy.PolicyConfig;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ui.immersive.BaseAdapter;
import app.ads.camera.base.DisplayUtil;
import app.config.loader.model.adapter.ads.grid.HomeGridIconSize;

import app.data.source.remote.model.bean.GridAppEntry;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * Grid adapter for app entries; the wide variant uses its own item layout and tracking event.
 */
public final class HomeGridAppAdapter extends BaseAdapter<GridAppEntry> {

    /**
     * Fixed at construction; it selects the item layout, the 56dp or 24dp margin, and which
     * tracking event report logs.
     */
    public final boolean isWide;
    /**
     * Column count; it divides the usable width between cells and sets the group size for the row
     * number in report, so it must be non-zero.
     */
    public final int spanCount;
    /**
     * May be null; when set, it runs on every tap before any routing.
     */
    public final Function0<Unit> callback;

    public HomeGridAppAdapter(boolean isWide, int spanCount, Function0<Unit> callback2) {
        this.isWide = isWide;
        this.spanCount = spanCount;
        this.callback = callback2;
    }


    /**
     * Tracks the click and opens the entry.
     */
    public final void report(Context context, GridAppEntry data, int position) {
        String url = data.getUrl();
        // With no URL, nothing is logged and nothing opens.
        if (null == url) {
            return;
        }
        String name = data.getName();
        String trackedUrl;
        // Deep links are resolved only for the tracked value; open still receives the raw url.
        if (data.isDeepLink()) {
            trackedUrl = DeepLinkNavigation.Companion.resolve(url);
        } else {
            trackedUrl = url;
        }
        if (isWide) {
            EventTrackerKt.logNameAndType(StringDecoder.decode("FARVOgwFNUk0CgQ="), null, null, StringDecoder.decode("AwtmIQwG"), null, null, trackedUrl, null, null, null, null, null, null, null, null, null, null, 130998, null);
        } else {
            String position2 = String.valueOf(position);
            // Counts groups of two rows starting from 1: with spanCount 4, positions 0 to 7 give
            // "1", and position 9 gives 9 / 8 + 1 = "2".
            String position1 = String.valueOf((position / (spanCount * 2)) + 1);
            String type = data.getType();
            EventTrackerKt.logNameAndType(StringDecoder.decode("CQVUMDIRC14w"), null, null, StringDecoder.decode("AwtmIQwG"), trackedUrl, null, name, type, null, position1, position2, null, null, null, null, null, null, 129318, null);
        }
        // Both variants log first and open afterwards.
        data.open(context, url);
    }

    @Override
    public ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int resId = isWide ? R.layout.a1l : R.layout.a1m;
        View view = getInflater(context).inflate(resId, parent, false);
        // The cast applies to the difference before the integer division, so any remainder is
        // dropped: a 1080px screen minus a 72px margin over 4 columns gives 252px per cell.
        android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Screen width minus the horizontal margins, shared between the columns
        layoutParams.width = (int) (DensityUtil.getScreenWidth(parent.getContext())
                - DisplayUtil.dpToPx(parent.getContext(), isWide ? 56f : 24f)) / spanCount;
        // Both the icon and its layout params are null-checked; only the width is changed, set
        // from the shared HomeGridIconSize value in dp.
        ImageView icon = view.findViewById(R.id.acf);
        ViewGroup.LayoutParams params = null != icon ? icon.getLayoutParams() : null;
        if (null != params) {
            params.width = (int) DisplayUtil.dpToPx(parent.getContext(), HomeGridIconSize.getSize());
        }
        return new HomeGridCellHolder(view);
    }


    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        GridAppEntry data = getData(position);
        if (data == null) {
            return;
        }
        if (holder instanceof HomeGridCellHolder) {
            HomeGridCellHolder itemViewHolder = (HomeGridCellHolder) holder;
            ImageView iconView = itemViewHolder.getIcon();
            // Reset to visible because a recycled holder may still be hidden from an earlier bind
            // whose type matched no badge.
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            // A null type falls through to the hidden-icon branch.
            String type = data.getType();
            // The badge depends on the item type; other types hide it
            if (type != null && (type.equals(StringDecoder.decode("hvGBs8zn"))
                    || type.equals(StringDecoder.decode("ie2TsvnQjLLpiPrU")))) {
                if (itemViewHolder.getIcon() != null) {
                    itemViewHolder.getIcon().setImageResource(R.drawable.aix);
                }
            } else if (type != null && (type.equals(StringDecoder.decode("icW4sdbXjbzy"))
                    || type.equals(StringDecoder.decode("hM6jsdfbj6ndiNzb")))) {
                if (itemViewHolder.getIcon() != null) {
                    itemViewHolder.getIcon().setImageResource(R.drawable.aiy);
                }
            } else {
                if (itemViewHolder.getIcon() != null) {
                    itemViewHolder.getIcon().setVisibility(View.GONE);
                }
            }
            TextView nameView = itemViewHolder.getTitleView();
            if (nameView != null) {
                // The title shows the item name.
                nameView.setText(data.getName());
            }
            ImageView imageView = itemViewHolder.getCoverView();
            if (imageView != null) {
                String url = data.getImageUrl();
                // The same drawable serves as placeholder and error image; images are cached on
                // disk for all strategies Glide offers.
                ImageLoader.load(
                        imageView,
                        url,
                        R.drawable.hz,
                        R.drawable.hz,
                        DiskCacheStrategy.ALL,
                        false,
                        false,
                        96,
                        null
                );
            }
            // The listener captures this bind's entry and position, and each rebind replaces it.
            holder.itemView.setOnClickListener((v) -> onItemClick(this, data, itemViewHolder, position, v));
        }
    }

    public static final void onItemClick(HomeGridAppAdapter adapter, GridAppEntry data, HomeGridCellHolder itemViewHolder, int position, View v) {
        // The callback runs even when a later branch shows a dialog or redirects instead of
        // reporting.
        Function0<Unit> callback = adapter.callback;
        if (callback != null) {
            callback.invoke();
        }
        // This type is the same as the second match in the bind's badge branch. The method returns
        // here whether or not a dialog is shown, so a context that is not a FragmentActivity gets
        // no further handling.
        if (DeviceChecker.isLoaded()
                && Intrinsics.areEqual(StringDecoder.decode("hM6jsdfbj6ndiNzb"), data.getType())) {
            Context context = itemViewHolder.itemView.getContext();
            if (context instanceof FragmentActivity) {
                RewardDialogFragment dialog = RewardDialogFragment.Factory.newInstance();
                dialog.setDismissible(true);

                // Runs the regular click handling when the dialog calls back
                final class ShowDialogCallback extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        this.invokeAction();
                        return Unit.INSTANCE;
                    }

                    public final void invokeAction() {
                        HomeGridAppAdapter.handleClick(adapter, context, data, position);
                    }

                    public ShowDialogCallback() {
                        // Arity 0 matches the Function0 interface it implements.
                        super(0);
                    }
                }

                // report runs only when the dialog invokes this callback, not when the dialog is
                // shown.
                dialog.setCallback(new ShowDialogCallback());
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                dialog.show(fragmentManager, StringDecoder.decode("KQVUMCUOHn08DA0FXhMfAA1UMAMV"));
            }
            return;
        }
        // Positions 4 to 7 open the loader screen instead when the policy applies
        if (!DeviceChecker.isCompact() && PolicyConfig.isBlockedByPolicy() && ((position == 4) || (position == 5) || (position == 6) || (position == 7))) {
            Context context = v.getContext();
            // Taking this branch skips report, so these taps are neither tracked nor opened.
            AdLoader.open(context, null, 2, null);
            return;
        }
        Context context = v.getContext();
        adapter.report(context, data, position);
    }

    /**
     * Static entry point that lets the dialog callback reach report with the captured adapter,
     * context, entry and position.
     */
    public static final void handleClick(HomeGridAppAdapter adapter, Context context, GridAppEntry data, int position) {
        adapter.report(context, data, position);
    }
}
