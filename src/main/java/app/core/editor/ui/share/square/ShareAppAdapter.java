package app.core.editor.ui.share.square;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.media.DensityUtil;
import app.core.editor.ui.share.R;
import app.core.editor.ui.share.download.ShareTargetApp;

/**
 * 分享应用列表框
 */
public class ShareAppAdapter extends RecyclerView.Adapter<ShareAppAdapter.InputCallback> {
	public Context context;
	public List<ShareTargetApp> items;
	public LayoutInflater inflater;
	public int mode = 0;
	public int itemWidth;
	public SwatchAdapter callback;
	public int maxCount = 8;
	public View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (callback == null) {
				return;
			}
			// Tags are set in onBindViewHolder: null marks the "more" slot and a ShareTargetApp
			// marks an app. Any other tag is ignored.
			Object tag = v.getTag();
			if (tag == null) {
				//更多
				callback.onMoreClick();
			} else if (tag instanceof ShareTargetApp) {
				ShareTargetApp packageBean = (ShareTargetApp) tag;
				callback.onItemClick(packageBean);
			}
		}
	};

	public ShareAppAdapter(Context context, List<ShareTargetApp> items, int spanCount, SwatchAdapter callback, int mode) {
		this.context = context;
		// The caller's list is copied, so later changes to it do not reach the adapter. A null
		// list leaves this empty.
		this.items = new ArrayList<>();
		this.inflater = LayoutInflater.from(context);
		this.callback = callback;
		this.mode = mode;
		// Usable width is the screen width minus 10dp of padding on each side. For example, 1080px
		// wide at 3x density gives 1080 - 60 = 1020px, which is 255px per item with 4 spans.
		float screenWidth = (float) context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dpToPx(context, 10.0F) * 2;
		itemWidth = (int) (screenWidth / spanCount);
		if (items != null) {
			this.items.addAll(items);
		}
	}

	@Override
	public int getItemCount() {
		if (items == null) {
			return 0;
		}
		if (items.size() > maxCount) {
			return maxCount;
		} else {
			return items.size();
		}
	}

	@Override
	public void onBindViewHolder(InputCallback holder, int position) {
		// When the list holds more than maxCount items, the last visible slot becomes the "more"
		// entry. With maxCount 8 and 10 items, positions 0 to 6 show apps and position 7 shows
		// "more".
		if (items.size() > maxCount && position == (maxCount - 1)) {
			//最后一个
			holder.icon.setImageResource(R.drawable.icon_share_more_orange);
			holder.name.setText(R.string.store_more);
			// A null tag is what the click listener reads as "more", so this must stay null here
			// and a ShareTargetApp everywhere else.
			holder.icon.setTag(null);
		} else {
			ShareTargetApp packageBean = items.get(position);
			// In mode 1, a bundled icon resource is used when it is positive. Otherwise the icon
			// is looked up from the installed activity.
			if (mode == 1 && packageBean.getIconRes() > 0) {
				holder.icon.setImageResource(packageBean.getIconRes());
			} else {
				try {
					ComponentName componentName = new ComponentName(packageBean.getPackageName(), packageBean.getActivityName());
					Drawable icon = context.getPackageManager().getActivityIcon(componentName);
					holder.icon.setImageDrawable(icon);
				} catch (PackageManager.NameNotFoundException e) {

				}
			}
			holder.name.setText(packageBean.getLabel());
			holder.icon.setTag(packageBean);
		}

		holder.icon.setOnClickListener(clickListener);
	}

	/**
	 * Values of zero or less are ignored, so maxCount stays at least 1.
	 */
	public void setMaxCount(int count) {
		if (count > 0) {
			this.maxCount = count;
		}
	}

	@Override
	public InputCallback onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		if (mode == 1) {
			view = inflater.inflate(R.layout.square_share_item_view_cancel, parent, false);
		} else {
			view = inflater.inflate(R.layout.square_share_item_view, parent, false);
		}
		return new InputCallback(view, itemWidth);
	}

	public interface SwatchAdapter {
		void onItemClick(ShareTargetApp packageBean);

		void onMoreClick();
	}

	public static class InputCallback extends RecyclerView.ViewHolder {
		public ImageView icon;
		public TextView name;

		public InputCallback(View itemView, int width) {
			super(itemView);
			// This relies on the layout params set by inflating with the parent, so every cell
			// gets the same computed width.
			ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
			layoutParams.width = width;
			itemView.setLayoutParams(layoutParams);
			icon = itemView.findViewById(R.id.share_app_icon_view);
			name = itemView.findViewById(R.id.share_app_name);
		}
	}
}
