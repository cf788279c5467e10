package app.puzzle.layout.template.guideline.preset;

import app.puzzle.layout.template.guideline.orientation.OrientationTypes;

public class TwoPhotoLayout extends GuidelineLayoutBase {
    /**
     * Only modes 0, 1 and unknown modes read this ratio; modes 2 to 5 use fixed thirds.
     */
    public float ratio = 0.5f;

    /**
     * The tag is "1-2-" followed by the mode, so each mode gets its own tag.
     */
    public TwoPhotoLayout(int mode) {
        super(mode);
        setTag("1-2-" + mode);
    }

    @Override
    public int getGuidelineCount() {
        // The value returned is 6 whatever the mode.
        return 6;
    }

    @Override
    public void applyLayout() {
        // Every mode adds exactly one guideline on cell 0, differing only in direction and
        // position.
        switch (mode) {
            case 0:
                addGuideline(0, OrientationTypes.Direction.HORIZONTAL, ratio);
                break;
            case 1:
                addGuideline(0, OrientationTypes.Direction.VERTICAL, ratio);
                break;
            case 2:
                addGuideline(0, OrientationTypes.Direction.HORIZONTAL, 1f / 3f);
                break;
            case 3:
                addGuideline(0, OrientationTypes.Direction.HORIZONTAL, 2f / 3f);
                break;
            case 4:
                addGuideline(0, OrientationTypes.Direction.VERTICAL, 1f / 3f);
                break;
            case 5:
                addGuideline(0, OrientationTypes.Direction.VERTICAL, 2f / 3f);
                break;
            default:
                // unknown modes fall back to the layout of mode 0
                addGuideline(0, OrientationTypes.Direction.HORIZONTAL, ratio);
                break;
        }
    }
}
