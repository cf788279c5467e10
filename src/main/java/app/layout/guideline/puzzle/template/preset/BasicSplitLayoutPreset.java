package app.layout.guideline.puzzle.template.preset;

import app.layout.guideline.puzzle.template.orientation.Line.Orientation;

public class BasicSplitLayoutPreset extends StraightLineLayout {

    public BasicSplitLayoutPreset(int index) {
        super(index);
        setLabel("1-1-" + index);
    }

    // Builds the guideline layout for the selected style variant.
    @Override
    public void applyLayout() {
        // Each case must stay below getPageCount, which is 6 here; any other index falls back to
        // the same horizontal half split as case 0.
        switch (styleIndex){
            case 0:
                addGuideline(0, Orientation.HORIZONTAL,0.5f);
                break;
            case 1:
                addGuideline(0, Orientation.VERTICAL,0.5f);
                break;
            case 2:
                addPercentSplit(0,0.5f);
                break;
            case 3:
                splitGrid(0,2,1);
                break;
            case 4:
                splitGrid(0,1,2);
                break;
            case 5:
                splitGrid(0,2,2);
                break;
            default:
                addGuideline(0,Orientation.HORIZONTAL,0.5f);
                break;

        }
    }

    /**
     * This count has to match the number of switch cases in applyLayout, or the extra pages show
     * the default layout.
     */
    @Override
    public int getPageCount() {
        return 6;
    }
}
