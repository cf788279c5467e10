package app.camera.fragment;

/** Told which grade of the face fusion's grade list was tapped, and at which position. */
public interface FusionItemClickListener {
    void onItemClick(int position, Grade grade);
}
