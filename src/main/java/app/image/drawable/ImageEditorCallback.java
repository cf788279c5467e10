package app.image.drawable;

/** A popup a page shows over its picture; the page closes it on back. */
public interface ImageEditorCallback {
    boolean isShowing();

    void dismiss();

    void show();

    /** Builds a popup that points at an anchor view: a title on a coloured box below the anchor. */
    class PopupBuilder {
        public final android.content.Context context;
        public android.view.View anchor;
        public int heightDp;
        public int backgroundColor;
        public int layoutRes;
        public int titleRes;
        public int paddingLeft;
        public int paddingTop;
        public boolean outsideTouchable;
        public float alpha = 1f;
        public int marginRes;
        public boolean focusable;
        public boolean clippingEnabled = true;
        public boolean showArrow;
        public boolean touchable = true;

        public PopupBuilder(android.content.Context context) {
            this.context = context;
        }

        public void anchor(android.view.View anchor) {
            this.anchor = anchor;
        }

        // The blend panel's names: the anchor, closing on an outside touch, the box's alpha, the
        // drop-down margin's dimension, and whether the popup takes touches.
        public void setAnchor(android.view.View anchor) {
            anchor(anchor);
        }

        public void setCancelable(boolean cancelable) {
            setOutsideTouchable(cancelable);
        }

        public void setDimAmount(float amount) {
            setAlpha(amount);
        }

        public void setElevation(int marginRes) {
            setMarginRes(marginRes);
        }

        public void setTouchable(boolean touchable) {
            this.touchable = touchable;
        }

        public void setHeight(int heightDp) {
            this.heightDp = heightDp;
        }

        public void setBackgroundColor(int color) {
            backgroundColor = color;
        }

        public void setLayout(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        public void setTitle(int titleRes) {
            this.titleRes = titleRes;
        }

        /** The horizontal padding of the title, in px (the other generation's setPaddingLeft). */
        public void setTextColor(int paddingLeft) {
            this.paddingLeft = paddingLeft;
        }

        public void setPaddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
        }

        public void setPaddingTop(int paddingTop) {
            this.paddingTop = paddingTop;
        }

        public void setPadding(int paddingTop) {
            this.paddingTop = paddingTop;
        }

        public void setOutsideTouchable(boolean touchable) {
            outsideTouchable = touchable;
        }

        public void setAlpha(float alpha) {
            this.alpha = alpha;
        }

        public void setMarginRes(int marginRes) {
            this.marginRes = marginRes;
        }

        public void setFocusable(boolean focusable) {
            this.focusable = focusable;
        }

        public void setClippingEnabled(boolean enabled) {
            clippingEnabled = enabled;
        }

        public void setShowArrow(boolean show) {
            showArrow = show;
        }

        // (Builder, below, is the watermark panel's generation of this builder.)
        public ImageEditorCallback build() {
            android.view.View content = android.view.LayoutInflater.from(context).inflate(layoutRes, null);
            if (content instanceof android.widget.TextView && titleRes != 0) {
                ((android.widget.TextView) content).setText(titleRes);
            }
            content.setBackgroundColor(backgroundColor);
            content.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
            content.setAlpha(alpha);
            float density = context.getResources().getDisplayMetrics().density;
            final android.widget.PopupWindow window = new android.widget.PopupWindow(content,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT, Math.round(heightDp * density), focusable);
            window.setOutsideTouchable(outsideTouchable);
            window.setClippingEnabled(clippingEnabled);
            window.setTouchable(touchable);
            final android.view.View at = anchor;
            final int margin = marginRes == 0 ? 0 : context.getResources().getDimensionPixelSize(marginRes);
            return new ImageEditorCallback() {
                @Override
                public boolean isShowing() {
                    return window.isShowing();
                }

                @Override
                public void dismiss() {
                    window.dismiss();
                }

                @Override
                public void show() {
                    if (at != null && at.getWindowToken() != null) {
                        window.showAsDropDown(at, 0, margin);
                    }
                }
            };
        }
    }

    /**
     * The watermark panel's builder: the same popup under its names. The arrow, close button,
     * auto-dismiss and shadow are kept by a popup of this tree only as settings.
     */
    class Builder extends PopupBuilder {
        public boolean showClose;
        public boolean autoDismiss;
        public boolean shadow;

        public Builder(android.content.Context context) {
            super(context);
        }

        public void setTarget(android.view.View target) {
            anchor(target);
        }

        public void setArrowHeight(int heightDp) {
            setHeight(heightDp);
        }

        public void setLayoutRes(int layoutRes) {
            setLayout(layoutRes);
        }

        public void setText(int textRes) {
            setTitle(textRes);
        }

        public void setPaddingStart(int paddingStart) {
            setPaddingLeft(paddingStart);
        }

        public void setShowClose(boolean showClose) {
            this.showClose = showClose;
        }

        public void setMaxWidth(int marginRes) {
            setMarginRes(marginRes);
        }

        public void setOutsideTouch(boolean touchable) {
            setOutsideTouchable(touchable);
        }

        public void setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
        }

        public void setShadow(boolean shadow) {
            this.shadow = shadow;
        }
    }
}
