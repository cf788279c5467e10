package app.ui.base2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.res.R;
import app.ui.data.ScreenNode;
import app.widget.size.cache.model.ImageInfo;

/**
 * Holds the view, node, focus and operation for one screen; the view is inflated once and reused.
 */
public abstract class BaseScreen<IOperation> implements ScreenContract<IOperation> {

    /**
     * -1 means no container has been assigned.
     */
    public int containerId = -1;

    public View view;
    public boolean focused;
    public ImageInfo imageInfo;
    public int depth = 0;
    public ScreenNode node;
    public IOperation operation;

    // layout resource to inflate; 0 means no view is created
    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater) {
        // The view is inflated only once; later calls return the same view.
        if (view == null) {
            // A layout id of 0 returns null without calling initViews.
            if (getLayoutId() == 0) {
                return null;
            }
            // Null parent, so layout params from the XML root are not applied.
            view = inflater.inflate(getLayoutId(), null);
        }
        // initViews runs on every call, including reuse, so it must tolerate being repeated.
        initViews();
        return view;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    @Override
    public ScreenNode getNode() {
        return node;
    }

    @Override
    public IOperation getOperation() {
        return operation;
    }

    @Override
    public void setNode(ScreenNode node) {
        this.node = node;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    @Override
    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public int getDepth() {
        return depth;
    }

    @Override
    public boolean isFocused() {
        return focused;
    }

    @Override
    public int getDragHeight(View view) {
        Context context = view.getContext();
        // Integer math; with height 1000 and percent 30 this gives 300, and fractions are
        // truncated.
        int percent = context.getResources().getInteger(R.integer.drag_min_height_percent);
        return view.getHeight() * percent / 100;
    }

    @Override
    public void setOperation(IOperation operation) {
        this.operation = operation;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    @Override
    public void onDestroy() {
        // do nothing
    }

    public int getContainerId() {
        return containerId;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so back presses pass through unless a subclass overrides this.
        return NavigationHelper.handleBackPressed(this);
    }

    @Override
    public void onPause() {
        NavigationHelper.handlePause(this);
    }

    @Override
    public void onResume() {
        // do nothing
    }
}
