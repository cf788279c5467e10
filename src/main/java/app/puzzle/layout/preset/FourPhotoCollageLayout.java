package app.puzzle.layout.preset;

import app.layout.guideline.core.split.model.Guideline.Orientation;
import app.layout.guideline.preset.GuidelineLayoutBase;

/** The four-photo collage presets ("1-4-" and the variant). */
public class FourPhotoCollageLayout extends GuidelineLayoutBase {
    public FourPhotoCollageLayout(int mode) {
        super(mode);
        setTag("1-4-" + mode);
    }

    @Override
    public int getGuidelineCount() {
        return 6;
    }

    @Override
    public void applyLayout() {
        switch (mode) {
            case 1:
                addSplit(0, 4, Orientation.HORIZONTAL);
                break;
            case 2:
                addSplit(0, 4, Orientation.VERTICAL);
                break;
            case 3:
                addGuideline(0, Orientation.HORIZONTAL, 1f / 2f);
                addSplit(1, 3, Orientation.VERTICAL);
                break;
            case 4:
                addGuideline(0, Orientation.VERTICAL, 1f / 2f);
                addSplit(1, 3, Orientation.HORIZONTAL);
                break;
            case 5:
                addGuideline(0, Orientation.HORIZONTAL, 2f / 3f);
                addSplit(1, 3, Orientation.VERTICAL);
                break;
            default:
                setCell(0, 1, 1);
                break;
        }
    }
}
