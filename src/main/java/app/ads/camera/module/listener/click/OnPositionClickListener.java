package app.ads.camera.module.listener.click;

/** A list row at this adapter position was tapped. */
public interface OnPositionClickListener {
    void onPositionClick(int position);
}
