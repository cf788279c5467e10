/*
 * Page lifecycle callbacks: resume, pause, start, stop, destroy, and an int selection.
 */
package album.ui;

public interface Lifecycle2 {

    void onResume();
    void onPause();
    void onSelect(int i);
    void onDestroy();
    void onStop();
    void onStart();
}
