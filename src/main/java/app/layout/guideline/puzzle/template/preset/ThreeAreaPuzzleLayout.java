package app.layout.guideline.puzzle.template.preset;

import app.layout.guideline.puzzle.template.orientation.Line.Orientation;

public class ThreeAreaPuzzleLayout extends StraightLineLayout {

    public ThreeAreaPuzzleLayout(int index) {
        super(index);
        setLabel("1-3-" + index);
    }

    // Builds the guideline layout for the selected style variant.
    @Override
    public void applyLayout() {
        // Cases 1 and 4 make the same two guidelines on area 0 in the opposite order, so the order
        // of calls decides which line is placed first.
        switch (styleIndex){
            case 0:
                addGuideline(0, Orientation.HORIZONTAL,0.5f);
                // This targets area 1, which exists only after the first guideline has split area
                // 0, so these two calls cannot be swapped.
                addGuideline(1, Orientation.VERTICAL,0.5f);
                break;
            case 1:
                addGuideline(0, Orientation.HORIZONTAL,0.5f);
                addGuideline(0, Orientation.VERTICAL,0.5f);
                break;
            case 2:
                splitBy(0,3,Orientation.HORIZONTAL);
                break;
            case 3:
                splitBy(0,3,Orientation.VERTICAL);
                break;
            case 4:
                addGuideline(0, Orientation.VERTICAL,0.5f);
                addGuideline(0, Orientation.HORIZONTAL,0.5f);
                break;
            case 5:
                addGuideline(0, Orientation.VERTICAL,0.5f);
                addGuideline(1, Orientation.HORIZONTAL,0.5f);
                break;
            default:
                // The default repeats case 2, so an out-of-range index shows three horizontal
                // strips.
                splitBy(0,3,Orientation.HORIZONTAL);
                break;
        }
    }

    /**
     * This count is tied to cases 0 to 5 in applyLayout.
     */
    @Override
    public int getPageCount() {
        return 6;
    }
}
