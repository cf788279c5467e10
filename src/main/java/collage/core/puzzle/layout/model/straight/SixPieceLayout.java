/*
 * Builds one of several fixed six-piece arrangements, chosen by the index passed to the
 * constructor. The constructor passes the index to the parent and sets an id derived from it.
 * applyLayout then switches on layoutIndex and makes a short, fixed sequence of split and
 * guideline calls on the parent for that preset. Any index without its own case falls back to the
 * calls used by case 2.
 */
package collage.core.puzzle.layout.model.straight;

public class SixPieceLayout extends PresetLayout {
    public SixPieceLayout(int i) {
        super(i);
        // The id joins a fixed prefix with the index, so index 4 gives "1-6-4" and each index gets
        // its own id.
        setId("1-6-" + i);
    }

    @Override
    public void applyLayout() {
        // Each case makes only split and guideline calls on the parent; the float literals
        // .33333334f and .6666667f are 1/3 and 2/3 in float precision.
        switch (layoutIndex) {
        case 0:
            // 1
            setSplitCounts(0, 1, 2);
            break;
        case 1:
            // 2
            setSplitCounts(0, 2, 1);
            break;
        case 2:
            // 3
            setSplitRatios(0, .6666667f, .5f);
            addGuideline(3, collage.core.puzzle.layout.model.area.Line.Direction.VERTICAL, .5f);
            addGuideline(2, collage.core.puzzle.layout.model.area.Line.Direction.VERTICAL, .5f);
            break;
        case 3:
            // 4
            setSplitRatios(0, .5f, .6666667f);
            addGuideline(3, collage.core.puzzle.layout.model.area.Line.Direction.HORIZONTAL, .5f);
            addGuideline(1, collage.core.puzzle.layout.model.area.Line.Direction.HORIZONTAL, .5f);
            break;
        case 4:
            // 5
            setSplitRatios(0, .5f, .33333334f);
            addGuideline(2, collage.core.puzzle.layout.model.area.Line.Direction.HORIZONTAL, .5f);
            addGuideline(0, collage.core.puzzle.layout.model.area.Line.Direction.HORIZONTAL, .5f);
            break;
        case 5:
            // 6

            setSplitRatios(0, .33333334f, .5f);
            addGuideline(1, collage.core.puzzle.layout.model.area.Line.Direction.VERTICAL, .5f);
            addGuideline(0, collage.core.puzzle.layout.model.area.Line.Direction.VERTICAL, .5f);
            break;
        case 6:
            // 7
            addGuideline(0, collage.core.puzzle.layout.model.area.Line.Direction.HORIZONTAL, .8f);
            addGuidelinePair(1, 5, collage.core.puzzle.layout.model.area.Line.Direction.VERTICAL);
            break;
        case 7:
            // 八
            addGuideline(0, collage.core.puzzle.layout.model.area.Line.Direction.HORIZONTAL, .25f);
            addGuideline(1, collage.core.puzzle.layout.model.area.Line.Direction.HORIZONTAL, .6666667f);

            addGuideline(1, collage.core.puzzle.layout.model.area.Line.Direction.VERTICAL, .25f);
            addGuideline(2, collage.core.puzzle.layout.model.area.Line.Direction.VERTICAL, .6666667f);
            addGuideline(4, collage.core.puzzle.layout.model.area.Line.Direction.VERTICAL, .5f);
            break;
        case 8:
            // 9
            setSplitRatio(0, .33333334f);
            addGuideline(1, collage.core.puzzle.layout.model.area.Line.Direction.VERTICAL, .5f);
            addGuideline(4, collage.core.puzzle.layout.model.area.Line.Direction.HORIZONTAL, .5f);
            break;
        case 9:
            // 10
            setSplitRatios(0, .6666667f, .33333334f);
            addGuideline(3, collage.core.puzzle.layout.model.area.Line.Direction.VERTICAL, .5f);
            addGuideline(0, collage.core.puzzle.layout.model.area.Line.Direction.HORIZONTAL, .5f);
            break;
        case 10:
            // 11
            setSplitRatio(0, .6666667f);
            addGuideline(2, collage.core.puzzle.layout.model.area.Line.Direction.VERTICAL, .5f);
            addGuideline(1, collage.core.puzzle.layout.model.area.Line.Direction.HORIZONTAL, .5f);
            break;
        case 11:
            // 12
            setSplitRatios(0, .33333334f, .6666667f);
            addGuideline(3, collage.core.puzzle.layout.model.area.Line.Direction.HORIZONTAL, .5f);
            addGuideline(0, collage.core.puzzle.layout.model.area.Line.Direction.VERTICAL, .5f);
            break;
        case 12:
            // This uses the same 1/3 ratio as case 8, but the horizontal guideline takes index 2
            // and the vertical one takes index 1.
            setSplitRatio(0, .33333334f);
            addGuideline(2, collage.core.puzzle.layout.model.area.Line.Direction.HORIZONTAL, .5f);
            addGuideline(1, collage.core.puzzle.layout.model.area.Line.Direction.VERTICAL, .5f);
            break;
        default:
            // same as preset 3
            setSplitRatios(0, .6666667f, .5f);
            addGuideline(3, collage.core.puzzle.layout.model.area.Line.Direction.VERTICAL, .5f);
            addGuideline(2, collage.core.puzzle.layout.model.area.Line.Direction.VERTICAL, .5f);
        }
    }

    @Override
    public int getPresetCount() {
        // This returns the constant 12 whatever index the instance was built with.
        return 12;
    }
}
