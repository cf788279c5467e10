/*
 * Shows a small popup menu centred just above an anchor view and forwards each of its three
 * entries to a PreviewMenuListener, closing the popup after a tap. show inflates the menu, wires
 * the clicks, builds a focusable PopupWindow, positions it from the anchor's screen location and
 * the menu's measured size, then stores it in popupWindow. The dismiss listener sets that field
 * back to null.
 */
package album.ui.preview;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.gallery.guide.item.GalleryViewIds;
import app.gallery.guide.item.GalleryLayouts;

public final class PreviewPopup {

    public PopupWindow popupWindow;

    public final void show(View v, final PreviewMenuListener listener) {
        View view = LayoutInflater.from(v.getContext()).inflate(GalleryLayouts.dialog_preview_menu, null);
        // Passing 0 for both specs measures the content unconstrained. This gives its natural
        // size, which the x and y calculation below needs before the window exists.
        view.measure(0, 0);
        View item = view.findViewById(GalleryViewIds.rl_preview_detail);
        // Each entry is looked up separately, and one missing from the layout simply gets no click
        // listener.
        if (item != null) {
            item.setOnClickListener((new View.OnClickListener() {
                public final void onClick(View it) {
                    if (listener != null) {
                        listener.onDetail();
                    }

                    // The field is read at click time, so this dismisses whichever window is
                    // stored by then; a null listener is skipped but the menu still closes.
                    PopupWindow window = popupWindow;
                    if (window != null) {
                        window.dismiss();
                    }
                }
            }));
        }

        item = view.findViewById(GalleryViewIds.rl_preview_rename);
        if (item != null) {
            item.setOnClickListener((new View.OnClickListener() {
                public final void onClick(View it) {
                    if (listener != null) {
                        listener.onRename();
                    }

                    PopupWindow window = popupWindow;
                    if (window != null) {
                        window.dismiss();
                    }
                }
            }));
        }

        item = view.findViewById(GalleryViewIds.rl_preview_set_as);
        if (item != null) {
            item.setOnClickListener((new View.OnClickListener() {
                public final void onClick(View it) {
                    if (listener != null) {
                        listener.onSetAs();
                    }

                    PopupWindow window = popupWindow;
                    if (window != null) {
                        window.dismiss();
                    }
                }
            }));
        }

        // -2 is WRAP_CONTENT for width and height, and true makes the window focusable so it takes
        // touches and the back key.
        PopupWindow popupWindow = new PopupWindow(view, -2, -2, true);
        // A transparent background drawable is set together with outside touchability, so tapping
        // outside the menu dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        View contentView = popupWindow.getContentView();
        contentView.setFocusableInTouchMode(true);
        popupWindow.setOnDismissListener((new PopupWindow.OnDismissListener() {
            public final void onDismiss() {
                PreviewPopup.this.popupWindow = null;
            }
        }));
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        PopupWindow target = popupWindow;
        // Centres on the anchor and sits directly above it. For example, an anchor at x=100 with
        // width 200 and a menu 120 wide gives x = 100 + 100 - 60 = 140; an anchor top of 800 and a
        // menu height of 150 give y = 650.
        int x = location[0] + v.getWidth() / 2 - view.getMeasuredWidth() / 2;
        int y = location[1] - view.getMeasuredHeight();
        target.showAtLocation(v, 0, x, y);
        // Stored after showing; the click handlers above read this field to dismiss the window.
        this.popupWindow = popupWindow;
    }
}
