package adjust;

/**
 * SharpnessAdjustment 继承自 FloatAdjustment，保存一个启用标志和一个浮点值。
 */
public final class SharpnessAdjustment extends FloatAdjustment {

    /**
     * 构造函数，用于创建一个新的 SharpnessAdjustment 对象，并初始化其父类的属性。
     *
     * @param isEnable 是否启用的布尔标志。
     * @param value 浮点数值。
     */
    public SharpnessAdjustment(boolean isEnable, float value) {
        // Adds no state; the distinct type is its only difference from FloatAdjustment.
        super(isEnable, value);
    }
}
