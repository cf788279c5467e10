package app.puzzle.layout.variant;

/** Three photos: one line, and one cut across one of its halves. */
public class TwoVariantLayout extends VariantLayoutBase {
    public TwoVariantLayout(int itemIndex) {
        super(itemIndex, "2");
    }

    @Override
    public void applyLayout() {
        switch (itemIndex) {
            case 1:
                cutLine(0, false, 0.5f);
                cutLine(1, true, 0.4f);
                break;
            case 2:
                cutLine(0, true, 0.6f);
                cutLine(0, false, 0.6f);
                break;
            case 3:
                cutLine(0, false, 0.6f);
                cutLine(0, true, 0.6f);
                break;
            default:
                cutLine(0, true, 0.5f);
                cutLine(1, false, 0.4f);
                break;
        }
    }
}
