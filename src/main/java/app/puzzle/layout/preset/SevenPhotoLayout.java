package app.puzzle.layout.preset;

import app.layout.guideline.core.split.model.Guideline.Orientation;
import app.layout.guideline.preset.GuidelineLayoutBase;

/** The seven-photo collage presets ("1-7-" and the variant). */
public class SevenPhotoLayout extends GuidelineLayoutBase {
    public SevenPhotoLayout(int mode) {
        super(mode);
        setTag("1-7-" + mode);
    }

    @Override
    public int getGuidelineCount() {
        return 4;
    }

    @Override
    public void applyLayout() {
        switch (mode) {
            case 1:
                addGuideline(0, Orientation.VERTICAL, 1f / 2f);
                addSplit(1, 4, Orientation.HORIZONTAL);
                addSplit(0, 3, Orientation.HORIZONTAL);
                break;
            case 2:
                addGuideline(0, Orientation.HORIZONTAL, 1f / 3f);
                addSplit(1, 4, Orientation.VERTICAL);
                addSplit(0, 3, Orientation.VERTICAL);
                break;
            case 3:
                addGuideline(0, Orientation.HORIZONTAL, 1f / 2f);
                setCell(1, 1, 1);
                addSplit(0, 3, Orientation.VERTICAL);
                break;
            default:
                addGuideline(0, Orientation.HORIZONTAL, 1f / 2f);
                addSplit(1, 4, Orientation.VERTICAL);
                addSplit(0, 3, Orientation.VERTICAL);
                break;
        }
    }
}
