package app.layout.guideline.puzzle.template.preset;

import app.layout.guideline.puzzle.template.orientation.Line.Orientation;

public class FivePiecePuzzleLayout extends StraightLineLayout {
    public FivePiecePuzzleLayout(int index) {
        super(index);
        setLabel("1-5-"+ index);
    }

    // Builds the guideline layout for the selected style variant.
    @Override
    public void applyLayout() {
        // Later calls refer to area indexes made by earlier calls, so reordering the steps inside
        // a case changes which area each index means.
        switch (styleIndex) {
            case 0:
                addGuideline(0, Orientation.HORIZONTAL,0.5f);
                addGuideline(0, Orientation.VERTICAL,0.5f);
                // Area 2 exists only after the two guidelines above have split area 0.
                splitBy(2,3,Orientation.VERTICAL);
                break;
            case 1:
                splitBy(0,5,Orientation.HORIZONTAL);
                break;
            case 2:
                addGuideline(0, Orientation.HORIZONTAL,0.75f);
                splitBy(1,4,Orientation.VERTICAL);
                break;
            case 3:
                splitBy(0,5,Orientation.VERTICAL);
                break;
            case 4:
                addGuideline(0, Orientation.VERTICAL,0.75f);
                splitBy(1,4,Orientation.HORIZONTAL);
                break;
            case 5:
                addGuideline(0, Orientation.VERTICAL,0.25f);
                splitBy(0,4,Orientation.HORIZONTAL);
                break;
            case 6:
                addGuideline(0, Orientation.VERTICAL,0.5f);
                splitBy(0,3,Orientation.HORIZONTAL);
                addGuideline(1, Orientation.HORIZONTAL,0.5f);
                break;
            case 7:
                addGuideline(0, Orientation.VERTICAL,0.5f);
                splitBy(1,3,Orientation.HORIZONTAL);
                addGuideline(0, Orientation.HORIZONTAL,0.5f);
                break;
            case 8:
                addFullSplit(0);
                break;
            case 9:
                // The two fractions add up to one; the area at index 0 after this call is the one
                // the guideline below splits.
                splitRatio(0,2f/3f,1f/3f);
                addGuideline(0, Orientation.HORIZONTAL,0.5f);
                break;
            case 10:
                splitRatio(0,1f/3f,2f/3f);
                // Index 3 assumes splitRatio has already made at least four areas.
                addGuideline(3, Orientation.HORIZONTAL,0.5f);
                break;
            case 11:
                addPercentSplit(0,2f/3f);
                addGuideline(1, Orientation.HORIZONTAL,0.5f);
                break;
            case 12:
                addPercentSplit(0,1f/3f);
                addGuideline(2, Orientation.HORIZONTAL,0.5f);
                break;
            case 13:
                addGuideline(0, Orientation.HORIZONTAL,0.25f);
                splitBy(0,4,Orientation.VERTICAL);
                break;
            case 14:
                addGuideline(0, Orientation.HORIZONTAL,0.5f);
                splitBy(0,3,Orientation.VERTICAL);
                addGuideline(3, Orientation.VERTICAL,0.5f);
                break;
            case 15:
                addGuideline(0, Orientation.VERTICAL,0.25f);
                // The position 2f/3f applies to area 1 as it is after the 0.25 split, not to the
                // whole page.
                addGuideline(1, Orientation.VERTICAL,2f/3f);
                addGuideline(0, Orientation.HORIZONTAL,0.5f);
                addGuideline(2, Orientation.HORIZONTAL,0.5f);
                break;
            case 16:
                addGuideline(0, Orientation.HORIZONTAL,0.25f);
                addGuideline(1, Orientation.HORIZONTAL,2f/3f);
                addGuideline(0, Orientation.VERTICAL,0.5f);
                addGuideline(3, Orientation.VERTICAL,0.5f);

                break;
            default:
                splitBy(0,5,Orientation.HORIZONTAL);
                break;
        }
    }

    @Override
    public int getPageCount() {
        // This must equal the 17 cases, 0 to 16, handled in applyLayout.
        return 17;
    }
}
