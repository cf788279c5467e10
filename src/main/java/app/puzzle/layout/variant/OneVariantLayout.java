package app.puzzle.layout.variant;

/** Two photos parted by one line, off the middle. */
public class OneVariantLayout extends VariantLayoutBase {
    public OneVariantLayout(int itemIndex) {
        super(itemIndex, "1");
    }

    @Override
    public void applyLayout() {
        switch (itemIndex) {
            case 1:
                cutLine(0, true, 0.6f);
                break;
            case 2:
                cutLine(0, false, 0.4f);
                break;
            case 3:
                cutLine(0, false, 0.6f);
                break;
            default:
                cutLine(0, true, 0.4f);
                break;
        }
    }
}
