/*
 * Loads a list of albums off the UI thread and shows it in an EditDisplayView placed inside a drag
 * layout. It also passes drag state, page scrolls and item taps on to the presenter. onViewCreated
 * finds the drag view, adds the display view once per drag view, hooks the listeners, refreshes
 * the drag view on every creation after the first, then loads. onResume loads again. showData
 * turns a failed load into ERROR, an empty list into EMPTY and anything else into DATA. The
 * resumed flag decides whether scroll events are passed on: onCreated clears it, and onResume and
 * onViewCreated set it.
 */
package app.edit.display;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import bolts.Task;

import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.widget.DragLayout;
import app.widget.DragViewLayout;
import app.widget.EditDisplayView;

import app.ads.camera.module.puzzle.CollagePhotoItem;
import app.ads.camera.module.puzzle.PuzzleAlbum;
import app.ads.camera.module.puzzle.CollageGalleryQuery;
import app.edit.display.PhotoAdapter;
import app.render.bitmap.PhotoPanelPresenter;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;

public class PhotoPanelScreen extends BaseScreen<PhotoPanelPresenter> implements PhotoAdapter.FilterItemHolder {
    public Context context; //view的上下文
    public EditDisplayView editDisplay;
    public PhotoAdapter adapter;
    public DragViewLayout dragView;
    /**
     * Scroll callbacks reach the presenter only while this is true.
     */
    public boolean resumed;
    /**
     * Stays true until the first onViewCreated; after that, both onCreated and onViewCreated
     * refresh the drag view.
     */
    public boolean firstLoad = true;

    @Override
    public void onResume() {
        resumed = true;
        super.onResume();
        // The list reloads on every resume, on top of the load at the end of onViewCreated.
        loadData();
    }

    @Override
    public void onCreated() {
        resumed = false;

        //非初次加载时直接刷新
        if (!firstLoad) {
            dragView.refresh();
        }
    }

    public final void loadData() {
        editDisplay.setEditDisplayStatus(EditDisplayView.EditDisplayStatus.LOADING);
        // The query runs on a Bolts background thread, and the continuation goes back to the UI
        // thread because showData touches views.
        Task.callInBackground(() -> CollageGalleryQuery.loadFilters(context))
                .continueWith(task -> {
                    if (task.isFaulted()) {
                        // A faulted task becomes null, so the screen shows ERROR instead of
                        // throwing; a null result from loadFilters gives the same ERROR.
                        showData(null);
                    } else {
                        showData(task.getResult());
                    }

                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    public final void showData(List<PuzzleAlbum> photos) {
        if (photos == null) {
            editDisplay.setEditDisplayStatus(EditDisplayView.EditDisplayStatus.ERROR);
            return;
        }

        if (adapter == null) {
            // The context must be a FragmentActivity here, or the cast throws ClassCastException.
            editDisplay.setFragmentManager(((FragmentActivity) context).getSupportFragmentManager());
            adapter = new PhotoAdapter();
        }

        // Data and listener are set on every call, so a reload replaces the old list in the same
        // adapter.
        adapter.setData(photos);
        adapter.setListener(this);
        this.editDisplay.setEditDisplayAdapter(adapter);

        if (photos.isEmpty()) {
            editDisplay.setEditDisplayStatus(EditDisplayView.EditDisplayStatus.EMPTY);
        } else {
            editDisplay.setEditDisplayStatus(EditDisplayView.EditDisplayStatus.DATA);
        }
    }

    @Override
    public void onViewCreated() {
        dragView = rootView.findViewById(R.id.n3);
        context = rootView.getContext();
        resumed = true;

        // The display view is added once per drag view, so running onViewCreated again keeps a
        // single child in the drag view.
        if (editDisplay == null || editDisplay.getParent() != dragView) {
            editDisplay = new EditDisplayView(context);
            // Clearing the adapter makes the next showData build a new one and give the new view
            // its fragment manager.
            adapter = null;
            this.dragView.addView(editDisplay);

            // addView has already given the child default params from the parent, so they are only
            // adjusted here to fill the drag view.
            ViewGroup.LayoutParams layoutParams = editDisplay.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            editDisplay.setLayoutParams(layoutParams);
        }

        dragView.setOnStateChangeListener(new DragLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(int state) {
                if (presenter != null) {
                    presenter.trackState(state);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Events are dropped between onCreated and the next onResume or onViewCreated.
                if (!resumed) {
                    return;
                }

                if (presenter != null) {
                    presenter.trackScroll(position, positionOffset, positionOffsetPixels);
                }
            }
        });

        // The first creation only flips firstLoad; every later creation refreshes the drag view
        // before loading.
        if (!firstLoad) {
            dragView.refresh();
        } else {
            firstLoad = false;
        }

        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ra;
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void setScreenNode(ScreenNode node) {
        screenNode = node;
    }

    public void refreshDragView() {
        // Does nothing until onViewCreated has found the drag view.
        if (dragView != null) {
            dragView.refresh();
        }
    }

    /**
     * 点击条目时通知presenter
     */
    @Override
    public void onItemChanged(CollagePhotoItem item, int position) {
        if (presenter != null) {
            presenter.onItemChanged(item);
        }
    }
}
