/*
 * Shows share targets in a RecyclerView row capped at maxCount cells. When there are more targets
 * than cells, the last cell becomes a "more" tile. Each bind stores the cell's ShareAppInfo, or
 * null for the more tile, as the icon view's tag. The one shared click handler reads that tag and
 * calls either onAppSelected or onMoreClick. Pinned and special entries draw from their own
 * resources; other entries get their icon from the package manager. When animated is on, a pulsing
 * scale animation is built, and the icon bound for one specific activity is recorded so that
 * stopAnimation can clear it.
 */
package app.share.square;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.config3.CommonConfig;
import app.ads.camera.module.config3.ShareListLayouts;
import app.ads.camera.module.config3.ShareListStrings;
import app.ads.camera.module.config3.ShareItemIds;
import app.ads.camera.module.config3.bean.ShareAppInfo;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.FrameListener> {

    public Context context;
    public List<ShareAppInfo> apps;
    public LayoutInflater inflater;
    public OnShareAppClickListener listener;
    /**
     * 0 selects the item_share_app layout and allows the pinned divider; any other value selects
     * item_share_app_co.
     */
    public int style = 0;
    /**
     * Caps the visible cells; for example, 8 apps with maxCount 5 give 5 cells: apps 0 to 3, then
     * the more tile.
     */
    public int maxCount = 5;
    /**
     * The last icon view bound to the watched activity; it stays null unless animated is true.
     */
    public ImageView timelineIcon;
    public ScaleAnimation scaleAnimation;
    public boolean animated = false;


    /** The number of share slots in the row (the share page's name for maxCount). */
    public void setSpanCount(int spanCount) {
        // Neither this setter nor setMaxCount notifies the RecyclerView, so the new cap applies
        // only when it next queries the adapter.
        this.maxCount = spanCount;
    }

    public ShareAdapter(Context context, List<ShareAppInfo> list, OnShareAppClickListener listener) {
        this.context = context;
        // A fresh list is used, so later adds or removes on the caller's list do not change what
        // is shown.
        apps = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        if (list != null) {
            apps.addAll(list);
        }
    }

    public ShareAdapter(Context context, List<ShareAppInfo> list,
                        OnShareAppClickListener listener, int style,
                        boolean animated) {
        this.context = context;
        apps = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.style = style;

        if (list != null) {
            apps.addAll(list);
        }
        this.animated = animated;
        if (animated) {
            // Without this call scaleAnimation stays null, which is why stopAnimation checks it.
            initAnimation();
        }
    }

    @Override
    public int getItemCount() {
        if (apps == null) {
            return 0;
        }
        // Example: 3 apps with maxCount 5 give 3 cells and no more tile.
        return Math.min(apps.size(), maxCount);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void stopAnimation() {
        // Either field may be null, for example when animated is false or no watched entry was
        // bound, hence both checks.
        if (timelineIcon != null) {
            timelineIcon.clearAnimation();
        }
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
    }

    @Override
    public void onBindViewHolder(final FrameListener holder, int i) {
        // This is true only when the list overflows the cap; for example, with 6 apps and maxCount
        // 5, position 4 shows "more", and apps 4 and 5 are not shown.
        if (apps.size() > maxCount && i == maxCount - 1) {
            holder.iconView.setImageResource(CommonConfig.common_icon_more);
            holder.nameView.setText(ShareListStrings.store_more);
            // A null tag routes the click to onMoreClick; it must be reset because a recycled
            // holder may still carry an earlier entry's tag.
            holder.iconView.setTag(null);
        } else {
            ShareAppInfo appInfo = apps.get(i);

            // pinned
            if (i == 0 && appInfo.isPinned()) {
                holder.iconView.setImageResource(appInfo.getIconRes());
                holder.nameView.setText(appInfo.getAppName());
                if (style == 0) {
                    holder.lineView.setVisibility(View.VISIBLE);
                }
            } else if (appInfo.isSpecial()) {
                // The line is hidden explicitly so that recycled holders that showed it for a
                // pinned entry lose it.
                holder.lineView.setVisibility(View.GONE);
                holder.iconView.setImageResource(appInfo.getIconRes());
                holder.nameView.setText(appInfo.getAppName());
            } else {
                holder.lineView.setVisibility(View.GONE);
                try {
                    ComponentName componentName = new ComponentName(appInfo.getPackageName(), appInfo.getLauncherName());
                    PackageManager pkm = context.getPackageManager();
                    Drawable icon = pkm.getActivityIcon(componentName);
                    holder.iconView.setImageDrawable(icon);
                    holder.nameView.setText(appInfo.getAppName());
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
            // The tag is set even if the icon lookup failed, so a click still reports this entry.
            holder.iconView.setTag(appInfo);

            // Only an entry whose launcher name equals this exact activity string is recorded for
            // the animation.
            if (animated && "com.tencent.mm.ui.tools.ShareToTimeLineUI".equals(appInfo.getLauncherName())) {
                timelineIcon = holder.iconView;
            }
        }
        // The listener is attached to the icon on every bind, the more tile included; the rest of
        // the item view takes no clicks here.
        holder.iconView.setOnClickListener(itemClickListener);
    }

    @Override
    public FrameListener onCreateViewHolder(ViewGroup parent, int type) {
        View contentView;
        if (style == 0) {
            contentView = inflater.inflate(ShareListLayouts.item_share_app, parent, false);
        } else {
            contentView = inflater.inflate(ShareListLayouts.item_share_app_co, parent, false);
        }
        return new FrameListener(contentView);
    }

    public static class FrameListener extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public View lineView;

        public FrameListener(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every rebind.
            iconView = (ImageView) itemView.findViewById(ShareItemIds.share_app_icon_view);
            nameView = (TextView) itemView.findViewById(ShareItemIds.share_app_name);
            lineView = itemView.findViewById(ShareItemIds.view_line);
        }
    }


    public interface OnShareAppClickListener {
        void onAppSelected(ShareAppInfo appInfo);

        void onMoreClick();
    }


    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With no listener, clicks do nothing; any tag that is neither null nor a ShareAppInfo
            // is also ignored.
            if (listener == null) {
                return;
            }
            Object tag = view.getTag();
            if (tag == null) {
                listener.onMoreClick();
            } else if (tag instanceof ShareAppInfo) {
                ShareAppInfo info = (ShareAppInfo) tag;
                listener.onAppSelected(info);
            }
        }
    };


    public final void initAnimation() {
        // Scales from 100% to 115% about the view's centre (0.5 of its own size on each axis).
        // Each leg takes 400 ms, and REVERSE makes it grow and then shrink. A repeat count of
        // Integer.MAX_VALUE keeps it pulsing.
        scaleAnimation = new ScaleAnimation(1.0f, 1.15f, 1.0f, 1.15f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(400);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Integer.MAX_VALUE);
    }


}
