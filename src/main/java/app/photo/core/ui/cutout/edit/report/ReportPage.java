package app.photo.core.ui.cutout.edit.report;

/** The result page shown over the editor; follows the page's pause and resume. */
public class ReportPage {
    public boolean resumed;

    public void onPause() {
        resumed = false;
    }

    public void onResume() {
        resumed = true;
    }
}
