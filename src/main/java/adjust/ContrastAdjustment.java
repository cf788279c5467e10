package adjust;

/**
 * ContrastAdjustment 继承自 FloatAdjustment，保存一个启用标志和一个浮点值。
 */
public final class ContrastAdjustment extends FloatAdjustment {

    /**
     * 构造函数，用于创建一个新的 ContrastAdjustment 对象，并初始化其父类的属性。
     *
     * @param isEnable 是否启用的布尔标志。
     * @param value 浮点数值。
     */
    public ContrastAdjustment(boolean isEnable, float value) {
        // Forwards both arguments to FloatAdjustment unchanged; this class adds no state or behaviour.
        super(isEnable, value);
    }
}
