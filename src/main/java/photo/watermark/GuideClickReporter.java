package photo.watermark;

/** Reports a click on the photo guide's list under the name its presenter gives. */
public interface GuideClickReporter {
    void report(String identity);
}
