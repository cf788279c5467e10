/*
 * Shows a horizontal strip of selectable items in a RecyclerView above a content area that holds
 * the chosen item's view. Most of the work happens in show(): it ends any pending item, resets
 * visibility, and swaps the selection flag from the old item to the new one. It then attaches a
 * marker from the repository, puts the item's content view into contentLayout, records the item as
 * active and refreshes the adapter so each row redraws its selected or normal icon. A strip click
 * reads the row's tagged item and passes it to the listener. initViews must run before show,
 * hideContent or isShowing, because they use the views it looks up.
 */
package app.ui.adkit.format.editor.format;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;

import app.ui.screen.ScreenMarker;
import app.ui.base2.ScreenContract;
import app.ui.adkit.base.media.MenuScreenSizes;
import app.menu.items.ItemRepository;
import app.ui.adkit.format.interstitial.util.tracking.LayoutPanelScreen;
import app.ui.adkit.format.interstitial.listener.MenuStripClickListener;

public class MenuStripPanel extends LayoutPanelScreen<MenuStripClickListener>
{
	/**
	 * When set, this takes precedence over activeItem in onResume; show() calls onCreated on it
	 * and clears it before switching.
	 */
	public ScreenContract pendingItem;


	/**
	 * Item whose content view is in contentLayout; show and isShowing compare against it by
	 * reference.
	 */
	public ScreenContract activeItem;
	public RecyclerView recyclerView;
	public ItemRepository repository;
	public ItemAdapter adapter;
	public FrameLayout contentLayout;
	public FrameLayout panelContainer;

	/**
	 * The adapter is created here so addItem can fill it before initViews attaches it to the
	 * RecyclerView.
	 */
	public MenuStripPanel(ItemRepository repository)
	{
		this.repository = repository;
		this.adapter    = new ItemAdapter();
	}

	@Override
	public void onResume()
	{
		// Only one item is resumed: the pending one if present, otherwise the active one.
		if(pendingItem != null)
		{
			pendingItem.onResume();
		}
		else if(activeItem != null)
		{
			activeItem.onResume();
		}
	}

	@Override
	public void onPause()
	{
		// Only the active item is notified; a pending item gets no call here.
		if(activeItem != null)
		{
			activeItem.onCreated();
		}
	}

	public ScreenContract getActiveItem()
	{
		return activeItem;
	}

	/**
	 * INVISIBLE keeps the area's space in the layout; isShowing returns false until show runs
	 * again.
	 */
	public void hideContent()
	{
		contentLayout.setVisibility(View.INVISIBLE);
	}
	
	public void addItem(ScreenContract screenContract)
	{
		adapter.addItem(screenContract);
	}

	@Override
	public void initViews()
	{
		recyclerView   = rootView.findViewById(R.id.f2);
		contentLayout  = rootView.findViewById(R.id.a9f);
		panelContainer = rootView.findViewById(R.id.aqv);

		LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false);

		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Holders read the listener only when clicked, so setting it after the adapter is attached
		// still works.
		adapter.setListener(listener);
	}

	@Override
	public int getTotalHeight(View rootView)
	{
		Resources resources = rootView.getContext().getResources();
		// The two dimensions are added as floats before truncation, e.g. 48.5 + 60.7 = 109.2
		// becomes 109.
		return (int)(resources.getDimension(R.dimen.cc) + resources.getDimension(R.dimen.cd));
	}

	public void show(ScreenContract item)
	{
		if(pendingItem != null)
		{
			pendingItem.onCreated();
			pendingItem = null;
		}

		recyclerView.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.VISIBLE);
		// The panel container is hidden and emptied on every call, including a null item.
		panelContainer.setVisibility(View.INVISIBLE);
		panelContainer.removeAllViews();

		// With a null item, the strip and content area are made visible but the selection and
		// activeItem stay unchanged.
		if(item == null)
		{
			return;
		}

		item.setSelected(true);

		// Reselecting the current item only resumes it; its content is not rebuilt and the adapter
		// is not refreshed.
		if(activeItem == item)
		{
			activeItem.onResume();
			return;
		}

		if(activeItem != null)
		{
			activeItem.setSelected(false);

			// The previous item gets onCreated only when its config type differs from the new
			// item's.
			if(activeItem.getConfig().type != item.getConfig().type)
			{
				activeItem.onCreated();
			}
		}

		LayoutInflater     inflater = LayoutInflater.from(rootView.getContext());
		ScreenMarker marker   = repository.getMarker(item.getConfig());

		// With no marker from the repository, the item keeps whatever marker it already has.
		if(marker != null)
		{
			item.setMarker(marker);
		}

		contentLayout.removeAllViews();

		View contentView = item.createContentView(inflater);

		if(contentView != null)
		{
			// addView throws IllegalStateException for a view that still has a parent, so the old
			// parent is emptied first.
			ViewParent parent = contentView.getParent();

			// Detach the view from a previous parent before re-adding it
			if(parent != null && parent instanceof ViewGroup)
			{
				((ViewGroup) parent).removeAllViews();
			}

			contentLayout.addView(contentView);
		}

		// The item becomes active even when it produced no content view.
		activeItem = item;

		if(adapter != null)
		{
			// A full refresh rebinds every row, so the old item's icon switches back and the new
			// one shows as selected.
			adapter.notifyDataSetChanged();
		}
	}

	public ScreenContract getPendingItem()
	{
		return pendingItem;
	}

	public boolean isShowing(ScreenContract item)
	{
		int visibility = contentLayout.getVisibility();

		if(visibility != View.VISIBLE)
		{
			return false;
		}

		return activeItem == item;
	}

	@Override
	public int getLayoutResId()
	{
		return R.layout.a1t;
	}

	public static class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder>
	{
		/**
		 * Each new holder adds its own icon, so the list grows with the number of holders created.
		 */
		public ArrayList<View> views     = new ArrayList<>();
		public List<ScreenContract> items = new ArrayList<>();
		public int           itemWidth;
		public MenuStripClickListener     listener;

		public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
		{
			public ImageView icon;
			public TextView  title;

			public ItemViewHolder(View itemView)
			{
				super(itemView);

				icon  = itemView.findViewById(R.id.zr);
				title = itemView.findViewById(R.id.b0b);

				itemView.setOnClickListener(this);

				if(!views.contains(icon))
				{
					views.add(this.icon);
				}
			}

			@Override
			public void onClick(View v)
			{
				ScreenContract item = (ScreenContract)v.getTag();

				if(listener != null)
				{
					listener.onItemClick(item);
				}
			}

			public void bind(ScreenContract item)
			{
			    // Selected rows use the selected icon and color; other rows use the normal icon
			    // with white text.
			    if(item.isSelected())
                {
                    icon.setImageResource(item.getConfig().selectedIconRes);

                    Context   context   = itemView.getContext();
                    Resources resources = context.getResources();
                    int       color     = resources.getColor(R.color.es);

                    title.setTextColor(color);
                }
			    else
                {
                    icon.setImageResource(item.getConfig().iconRes);

                    Context   context   = itemView.getContext();
                    Resources resources = context.getResources();
                    int       color     = resources.getColor(org.lorvaria.mediation.ssp.R.color.white);

                    title.setTextColor(color);
                }

				title.setText(item.getConfig().title);

				// The tag is what onClick reads, so a row reports the item it was last bound to.
				itemView.setTag(item);
			}
		}

		/**
		 * For example, a 1080 px wide screen gives 1080 / 4.8 = 225 px per item, truncated by the
		 * cast.
		 */
		public ItemAdapter()
		{
			// Items are sized so that 4.8 of them span the screen width
			itemWidth = (int)(MenuScreenSizes.getScreenWidth(CameraApp.getGlobalContext()) / 4.8);
		}

		@Override
		public int getItemViewType(int position)
		{
			return 0;
		}

		@NonNull
		@Override
		public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
		{
			Context       context = parent.getContext();
			LayoutInflater inflater = LayoutInflater.from(context);

			View itemView = inflater.inflate(R.layout.a1s, parent, false);

			// Inflating with the parent but without attaching gives RecyclerView layout params, so
			// the cast holds.
			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)itemView.getLayoutParams();

			layoutParams.width = itemWidth;

			itemView.setLayoutParams(layoutParams);

			return new ItemViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder(@NonNull ItemAdapter.ItemViewHolder holder, int position)
		{
			ScreenContract item = items.get(position);

			holder.bind(item);
		}

		@Override
		public int getItemCount()
		{
			return items.size();
		}

		/**
		 * Items are appended with no duplicate check, and the whole list is refreshed.
		 */
		public void addItem(ScreenContract item)
		{
			items.add(item);
			notifyDataSetChanged();
		}

		public void setListener(MenuStripClickListener listener)
		{
			this.listener = listener;
		}
	}
}
