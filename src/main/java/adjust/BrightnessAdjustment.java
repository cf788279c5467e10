package adjust;

/**
 * BrightnessAdjustment 继承自 FloatAdjustment，保存一个启用标志和一个浮点值。
 */
public final class BrightnessAdjustment extends FloatAdjustment {

    /**
     * 构造函数，用于创建一个新的 BrightnessAdjustment 对象，并初始化其父类的属性。
     *
     * @param isEnable 是否启用的布尔标志。
     * @param value 浮点数值。
     */
    public BrightnessAdjustment(boolean isEnable, float value) {
        // Same shape as the other FloatAdjustment subclasses; only the type tells them apart.
        super(isEnable, value);
    }
}
