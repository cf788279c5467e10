/*
 * Shows a bottom editing panel made of a horizontal strip of effect thumbnails and two containers:
 * bottomContainer holds the detail view of the chosen effect, and previewContainer holds a full
 * panel that hides the strip. Screens reach the strip through addScreen, and both thumbnail taps
 * and selectByType hand the chosen screen to the same handler. The fields currentScreen and
 * beautyGroup record which screen occupies previewContainer and bottomContainer. showPanel and
 * showDetail swap them, calling onCreated on the screen being left and onResume on one being
 * returned to. initViews must run before any show or hide method, since those use the views it
 * looks up.
 */
package app.effects.panel;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;

import app.media.DensityUtil;
import app.background.blur.SettingsMenu;
import app.ui.base2.ScreenContract;
import app.ui.screen.ScreenMarker;
import app.ui.base2.BaseScreen;
import app.main.editor.view.base.listener.ScreenSelectListener;

public class EffectPanel extends BaseScreen<ScreenSelectListener> {
    public RecyclerView recyclerView;

    public FrameLayout bottomContainer;

    public SettingsMenu settingsMenu;

    /**
     * Screen placed in previewContainer by showPanel; showDetail sets it back to null, so non-null
     * means a full panel is open.
     */
    public ScreenContract currentScreen;

    /**
     * Last screen placed in bottomContainer by showDetail; showPanel hides that container but
     * keeps this reference, so onResume can fall back to it.
     */
    public ScreenContract beautyGroup;

    public ThumbnailAdapter adapter;

    public FrameLayout previewContainer;

    /**
     * The adapter exists before initViews, so addScreen can be called early; those items appear
     * once initViews attaches the adapter and calls notifyDataSetChanged.
     */
    public EffectPanel(SettingsMenu settingsMenu) {

        this.settingsMenu = settingsMenu;

        adapter = new ThumbnailAdapter();

    }

    /**
     * Resumes only the screen in front: the open full panel if there is one, otherwise the detail
     * screen.
     */
    @Override
    public void onResume() {

        if (currentScreen != null) {
            currentScreen.onResume();
        } else {

            if (beautyGroup != null) {
                beautyGroup.onResume();
            }

        }

    }

    @Override
    public void onCreated() {

        if (beautyGroup != null) {
            beautyGroup.onCreated();
        }

    }

    public void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
    }

    public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Linear search for the first item whose info code equals type, so with codes 3, 7, 7 and type
     * 7 it picks index 1; with no match or no handler nothing happens.
     */
    public void selectByType(int type) {

        if (adapter != null) {

            List<ScreenContract> items = adapter.getItems();

            int position = 0;

            ScreenContract effectScreen = null;

            for (int i = 0; i < items.size(); i++) {

                if (items.get(i).getInfo().code == type) {
                    effectScreen = items.get(i);

                    position = i;

                    break;
                }

            }

            if (effectScreen != null && handler != null) {
                handler.onSelected(effectScreen);
                recyclerView.scrollToPosition(position);
            }

        }

    }

    public ScreenContract getCurrentScreen() {
        return currentScreen;
    }

    public void addScreen(ScreenContract screen) {
        adapter.addItem(screen);
    }


    /**
     * Hides the strip and the detail container, then gives the detail screen the same onCreated
     * call that showDetail uses when leaving a screen.
     */
    public void showPanel(ScreenContract screen) {
        recyclerView.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.GONE);

        if (beautyGroup != null) {
            beautyGroup.onCreated();
        }

        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());

        // The marker from settingsMenu is applied before createView, so the new view is built with
        // it.
        ScreenMarker marker = settingsMenu.getMarker(screen.getInfo());
        if (marker != null) {
            screen.setMarker(marker);
        }

        previewContainer.removeAllViews();

        View screenView = screen.createView(inflater);

        if (screenView != null) {

            // A view still attached to an earlier parent cannot be added again (addView throws
            // IllegalStateException), so that parent is emptied first.
            ViewParent originContainer = screenView.getParent();

            if (originContainer != null && originContainer instanceof ViewGroup) {
                ((ViewGroup) originContainer).removeAllViews();
            }

            previewContainer.addView(screenView);

            previewContainer.setVisibility(View.VISIBLE);
        }

        currentScreen = screen;
    }

    /**
     * Closes any open full panel, returns to the strip and fills bottomContainer. A null screen
     * stops early and leaves the old detail view in place. Passing the current detail screen only
     * resumes it without rebuilding its view.
     */
    public void showDetail(ScreenContract screen) {

        if (currentScreen != null) {
            currentScreen.onCreated();
            currentScreen = null;
        }

        recyclerView.setVisibility(View.VISIBLE);
        bottomContainer.setVisibility(View.VISIBLE);

        previewContainer.setVisibility(View.INVISIBLE);
        previewContainer.removeAllViews();

        if (screen == null) return;

        if (beautyGroup == screen) {
            beautyGroup.onResume();
            return;
        }

        // The previous detail screen is told it is left only when its code differs, so a different
        // instance with the same code gets no onCreated.
        if (beautyGroup != null && beautyGroup.getInfo().code != screen.getInfo().code) {
            beautyGroup.onCreated();
        }

        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());

        ScreenMarker marker = settingsMenu.getMarker(screen.getInfo());
        if (marker != null) {
            screen.setMarker(marker);
        }

        bottomContainer.removeAllViews();

        View screenView = screen.createView(inflater);

        if (screenView != null) {
            ViewParent originContainer = screenView.getParent();

            if (originContainer != null && originContainer instanceof ViewGroup) {
                ((ViewGroup) originContainer).removeAllViews();
            }
            bottomContainer.addView(screenView);
        }

        // Recorded even when createView returned null, so isShowing can report true for an empty
        // container.
        beautyGroup = screen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.r6;
    }

    @Override
    public void initViews() {
        recyclerView = rootView.findViewById(R.id.f2);
        bottomContainer = rootView.findViewById(R.id.a9f);
        previewContainer = rootView.findViewById(R.id.aqv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Lets addItem scroll the strip to a newly added preselected item.
        adapter.setListener(index -> recyclerView.scrollToPosition(index));

        // Copies the handler reference as it is now; assigning handler later does not reach the
        // adapter.
        adapter.setClickHandler(handler);
    }

    /**
     * True only when bottomContainer is visible and screen is the same instance as beautyGroup;
     * after hidePreview makes it INVISIBLE this returns false.
     */
    public boolean isShowing(ScreenContract screen) {
        if (bottomContainer.getVisibility() != View.VISIBLE) return false;

        return beautyGroup == screen;
    }

    /**
     * Strip height plus detail area height from two dimension resources, truncated to int.
     */
    @Override
    public int getPanelHeight(View view) {

        Resources resources = view.getContext().getResources();

        float fRecyclerViewH = resources.getDimension(R.dimen.cc);

        float fFollowViewH = resources.getDimension(R.dimen.cd);

        return (int) (fRecyclerViewH + fFollowViewH);
    }

    public void hidePreview() {
        bottomContainer.setVisibility(View.INVISIBLE);
    }

    public ScreenContract getBeautyGroup() {
        return beautyGroup;
    }

    public ThumbnailAdapter getAdapter() {
        return adapter;
    }

    /**
     * Adapter for the thumbnail strip: one fixed-width cell per screen, focus-dependent icon and
     * colour, and an optional one-time automatic click on a preselected type.
     */
    public static class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.FrameListener2> {

        public class FrameListener2 extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView icon;
            public TextView label;

            public FrameListener2(View itemView) {
                super(itemView);

                icon = itemView.findViewById(R.id.zr);
                label = itemView.findViewById(R.id.b0b);

                itemView.setOnClickListener(this);


                // Icons are collected once each, compared by reference, across all holders the
                // adapter creates.
                if (!itemViews.contains(icon)) {
                    itemViews.add(icon);
                }
            }

            @Override
            public void onClick(View v) {

                // The tag is set in bind, so a click before the first bind would pass null to the
                // handler.
                ScreenContract screen = (ScreenContract) v.getTag();

                if (clickHandler != null) {
                    clickHandler.onSelected(screen);
                }

            }

            public void bind(ScreenContract screenContract) {

                if (screenContract.isFocused()) {

                    icon.setImageResource(screenContract.getInfo().focusedIcon);

                    Resources resources = itemView.getContext().getResources();
                    int textColor = resources.getColor(R.color.c1);

                    label.setTextColor(textColor);

                } else {

                    icon.setImageResource(screenContract.getInfo().normalIcon);

                    Resources resources = itemView.getContext().getResources();
                    int textColor = resources.getColor(R.color.gn);

                    label.setTextColor(textColor);
                }

                label.setText(screenContract.getInfo().title);

                itemView.setTag(screenContract);

                // Clicks the preselected item once, shortly after it is first bound
                if (autoSelect && pendingClick && selectedType == screenContract.getInfo().code) {

                    // The delayed performClick runs onClick, which sends this screen to
                    // clickHandler. Clearing the adapter-wide flag makes it fire at most once for
                    // the whole adapter, even when several cells match.
                    itemView.postDelayed(itemView::performClick, 500);

                    pendingClick = false;
                }


            }

        }

        public interface ActionView {
            void scrollTo(int position);
        }

        public int itemWidth;

        public ArrayList<View> itemViews = new ArrayList<>();

        public List<ScreenContract> items = new ArrayList<>();

        public int selectedType;

        public boolean autoSelect;

        public boolean pendingClick = true;

        public ScreenSelectListener clickHandler;

        public ActionView listener;

        /**
         * For example, a 1080px-wide screen at density 3 gives (1080 - 30) / 6.5 = 161.5, which
         * truncates to 161px per cell. The width is computed once from the global context.
         */
        public ThumbnailAdapter() {
            // About 6.5 items fit across the screen width minus 10dp
            itemWidth = (int) ((DensityUtil.getScreenWidth(CameraApp.getGlobalContext()) - DensityUtil.dp2px(CameraApp.getGlobalContext(), 10)) / 6.5);
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public FrameListener2 onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            View view = inflater.inflate(R.layout.r5, parent, false);

            // Inflating with the RecyclerView as parent and attachToRoot false gives the view
            // RecyclerView layout params, which this cast relies on.
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();

            lp.width = itemWidth;

            view.setLayoutParams(lp);

            return new FrameListener2(view);
        }

        @Override
        public void onBindViewHolder(FrameListener2 holder, int position) {
            ScreenContract ss = items.get(position);
            holder.bind(ss);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public List<ScreenContract> getItems() {
            return items;
        }

        /**
         * notifyDataSetChanged rebinds every cell. When auto-selection is on and the new item has
         * the selected code, the strip scrolls to the last index, which is this item.
         */
        public void addItem(ScreenContract screenContract) {

            items.add(screenContract);
            notifyDataSetChanged();

            if (autoSelect) {

                if (screenContract.getInfo().code == selectedType) {

                    if (listener != null && items.size() > 0) {
                        listener.scrollTo(items.size() - 1);
                    }
                }
            }

        }

        public final void setListener(ActionView listener) {
            this.listener = listener;
        }

        public void setClickHandler(ScreenSelectListener clickHandler) {
            this.clickHandler = clickHandler;
        }

        /**
         * Takes effect only for items added or bound afterwards. pendingClick is never reset here,
         * so a later call cannot cause a second automatic click.
         */
        public void setSelected(int type, boolean autoSelect) {

            this.selectedType = type;

            this.autoSelect = autoSelect;
        }
    }

}
