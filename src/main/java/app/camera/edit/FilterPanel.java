package app.camera.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.camera.main.feature.edit.control.EditController;
import app.ui.base2.ScreenContract;
import app.ui.data.ScreenNode;

/**
 * The camera edit page's menu panel: the item screens in the order they are added (the adjust
 * menu fills it), a row of their icons, and above it the screen of the item picked, working on
 * the host the controller keeps for its mode, with the tick that applies it (the host's onApply).
 */
public class FilterPanel {
    public final List<ScreenContract<?>> items = new ArrayList<>();
    public EditController controller;
    public Listener listener;
    public ScreenContract<?> activeItem;
    public LayoutInflater inflater;
    public FrameLayout content;
    public ImageView applyButton;

    /** Told of the item tapped in the row. */
    public interface Listener {
        void onItemClick(ScreenContract<?> item);
    }

    public FilterPanel() {
    }

    public FilterPanel(EditController controller) {
        this.controller = controller;
        controller.menu.populate(this);
    }

    public void addItem(ScreenContract<?> item) {
        items.add(item);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The content frame for the open item's screen over the row of item icons. */
    public View getView(LayoutInflater inflater) {
        this.inflater = inflater;
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        content = new FrameLayout(context);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        applyButton = new ImageView(context);
        applyButton.setVisibility(View.GONE);
        applyButton.setOnClickListener(v -> apply());
        root.addView(applyButton);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (ScreenContract<?> item : items) {
            ImageView icon = new ImageView(context);
            ScreenNode node = item.getNode();
            if (node != null && node.iconRes != 0) {
                icon.setImageResource(node.iconRes);
            }
            icon.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
            row.addView(icon, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(row);
        return root;
    }

    public ScreenContract<?> getActiveItem() {
        return activeItem;
    }

    /** The open item's screen, or null. */
    public ScreenContract<?> getCurrentView() {
        return activeItem;
    }

    public boolean isActive(ScreenContract<?> item) {
        return item != null && item == activeItem;
    }

    /** Opens the item's screen, on the host registered for its mode. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void select(ScreenContract item) {
        activeItem = item;
        item.setFocused(true);
        ScreenNode node = item.getNode();
        if (node != null) {
            node.closeAction = this::clearSelection;
            if (controller != null) {
                item.setOperation(controller.getHost(node.mode));
            }
        }
        if (applyButton != null) {
            applyButton.setVisibility(View.VISIBLE);
        }
        if (content != null && inflater != null) {
            content.removeAllViews();
            View view = item.onCreateView(inflater);
            if (view != null) {
                content.addView(view);
            }
        }
    }

    /** The open item's host applies what its screen changed. */
    public void apply() {
        if (activeItem == null || controller == null || activeItem.getNode() == null) {
            return;
        }
        app.ui.progress.model.FilterEditHost host = controller.getHost(activeItem.getNode().mode);
        if (host != null) {
            host.onApply();
        }
    }

    /** Closes the open item's screen. */
    public void clearSelection() {
        if (activeItem != null) {
            activeItem.setFocused(false);
        }
        hideContent();
    }

    /** Takes the open screen down; no item stays open. */
    public void hideContent() {
        if (content != null) {
            content.removeAllViews();
        }
        if (applyButton != null) {
            applyButton.setVisibility(View.GONE);
        }
        activeItem = null;
    }

    public void onResume() {
        if (activeItem != null) {
            activeItem.onResume();
        }
    }
}
