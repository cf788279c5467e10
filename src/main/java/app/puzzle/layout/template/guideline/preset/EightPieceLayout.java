package app.puzzle.layout.template.guideline.preset;

import app.puzzle.layout.template.guideline.orientation.OrientationTypes;

public class EightPieceLayout extends GuidelineLayoutBase {
    public EightPieceLayout(int mode) {
        super(mode);
        setTag("1-8-" + mode);
    }

    @Override
    public int getGuidelineCount() {
        return 11;
    }

    @Override
    public void applyLayout() {
        // Modes outside 0 to 10 match no case and add nothing.
        switch (mode) {
            case 0:
                splitEvenly(0, 1, 3);
                break;
            case 1:
                splitEvenly(0, 3, 1);
                break;
            case 2:
                splitCells(0, 4, OrientationTypes.Direction.VERTICAL);
                // Guidelines are added from the last cell back to cell 0 at 0.8, 0.6, 0.4, 0.2,
                // which gives five equal strips when each ratio applies to the remaining cell.
                addGuideline(3, OrientationTypes.Direction.HORIZONTAL, 0.8f);
                addGuideline(2, OrientationTypes.Direction.HORIZONTAL, 0.6f);
                addGuideline(1, OrientationTypes.Direction.HORIZONTAL, 0.4f);
                addGuideline(0, OrientationTypes.Direction.HORIZONTAL, 0.2f);
                break;
            case 3:
                splitCells(0, 4, OrientationTypes.Direction.HORIZONTAL);
                addGuideline(3, OrientationTypes.Direction.VERTICAL, 0.8f);
                addGuideline(2, OrientationTypes.Direction.VERTICAL, 0.6f);
                addGuideline(1, OrientationTypes.Direction.VERTICAL, 0.4f);
                addGuideline(0, OrientationTypes.Direction.VERTICAL, 0.2f);
                break;
            case 4:
                splitCells(0, 4, OrientationTypes.Direction.VERTICAL);
                // The same cuts in reverse order, 0.2 first on cell 3 up to 0.8 on cell 0.
                addGuideline(3, OrientationTypes.Direction.HORIZONTAL, 0.2f);
                addGuideline(2, OrientationTypes.Direction.HORIZONTAL, 0.4f);
                addGuideline(1, OrientationTypes.Direction.HORIZONTAL, 0.6f);
                addGuideline(0, OrientationTypes.Direction.HORIZONTAL, 0.8f);
                break;
            case 5:
                splitCells(0, 4, OrientationTypes.Direction.HORIZONTAL);
                addGuideline(3, OrientationTypes.Direction.VERTICAL, 0.2f);
                addGuideline(2, OrientationTypes.Direction.VERTICAL, 0.4f);
                addGuideline(1, OrientationTypes.Direction.VERTICAL, 0.6f);
                addGuideline(0, OrientationTypes.Direction.VERTICAL, 0.8f);
                break;
            case 6:
                splitCells(0, 3, OrientationTypes.Direction.HORIZONTAL);
                // Cells are split from the highest index down, so the splits at lower indices come
                // after the higher ones.
                splitCells(2, 3, OrientationTypes.Direction.VERTICAL);
                splitCells(1, 2, OrientationTypes.Direction.VERTICAL);
                splitCells(0, 3, OrientationTypes.Direction.VERTICAL);
                break;
            case 7:
                splitCells(0, 3, OrientationTypes.Direction.VERTICAL);
                splitCells(2, 3, OrientationTypes.Direction.HORIZONTAL);
                splitCells(1, 2, OrientationTypes.Direction.HORIZONTAL);
                splitCells(0, 3, OrientationTypes.Direction.HORIZONTAL);
                break;
            case 8:
                // The 0.8 line runs before the split of cell 1 and before the 0.5 line, so each
                // later call targets the cells as the earlier calls left them.
                addGuideline(0, OrientationTypes.Direction.HORIZONTAL, 0.8f);
                splitCells(1, 5, OrientationTypes.Direction.VERTICAL);
                addGuideline(0, OrientationTypes.Direction.HORIZONTAL, 0.5f);
                addGuideline(1, OrientationTypes.Direction.VERTICAL, 0.5f);
                break;
            case 9:
                splitCells(0, 3, OrientationTypes.Direction.HORIZONTAL);
                splitCells(2, 2, OrientationTypes.Direction.VERTICAL);
                splitCells(1, 3, OrientationTypes.Direction.VERTICAL);
                // Cell 0 is cut twice, first at 0.75 and then at one third.
                addGuideline(0, OrientationTypes.Direction.VERTICAL, 0.75f);
                addGuideline(0, OrientationTypes.Direction.VERTICAL, 1f / 3f);
                break;
            case 10:
                splitEvenly(0, 2, 1);
                // Cell 5 is cut before cell 4, following the same descending order as the other
                // modes.
                addGuideline(5, OrientationTypes.Direction.VERTICAL, 0.5f);
                addGuideline(4, OrientationTypes.Direction.VERTICAL, 0.5f);
                break;
        }
    }
}
