package app.puzzle.layout.variant;

/** Four photos: two crossing lines off the middle. */
public class ThreeVariantLayout extends VariantLayoutBase {
    public ThreeVariantLayout(int itemIndex) {
        super(itemIndex, "3");
    }

    @Override
    public void applyLayout() {
        switch (itemIndex) {
            case 1:
                cutCross(0, 0.6f, 0.4f);
                break;
            case 2:
                cutCross(0, 0.4f, 0.4f);
                break;
            case 3:
                cutCross(0, 0.6f, 0.6f);
                break;
            default:
                cutCross(0, 0.4f, 0.6f);
                break;
        }
    }
}
