package adjust;

/**
 * HighlightsAdjustment 继承自 FloatAdjustment，保存一个启用标志和一个浮点值。
 */
public final class HighlightsAdjustment extends FloatAdjustment {

    /**
     * 构造函数，用于创建一个新的 HighlightsAdjustment 对象，并初始化其父类的属性。
     *
     * @param isEnable 是否启用的布尔标志。
     * @param value 浮点数值。
     */
    public HighlightsAdjustment(boolean isEnable, float value) {
        // Holds nothing beyond FloatAdjustment; value is kept unchecked, exactly as passed.
        super(isEnable, value);
    }
}
