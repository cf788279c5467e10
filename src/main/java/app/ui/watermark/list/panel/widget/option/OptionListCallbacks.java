package app.ui.watermark.list.panel.widget.option;

/** Holder of the option list's position callback. */
public class OptionListCallbacks {

    /** Told the position of the option that became focused, so the backdrop can follow it. */
    public interface BackgroundViewHolder {
        void onPositionSelected(int position);
    }
}
