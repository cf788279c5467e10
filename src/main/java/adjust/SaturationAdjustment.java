package adjust;

/**
 * SaturationAdjustment 类继承自 FloatAdjustment，保存一个启用标志和一个浮点值。
 */
public final class SaturationAdjustment extends FloatAdjustment {

    /**
     * SaturationAdjustment 类的构造函数，用于初始化 SaturationAdjustment 对象。
     * @param isEnable 一个布尔值，指示此 SaturationAdjustment 实例是否启用。
     * @param value 一个浮点值，表示 SaturationAdjustment 实例的值。
     */
    public SaturationAdjustment(boolean isEnable, float value) {
        // Adds nothing to FloatAdjustment; the enable flag and value are stored by the parent as given.
        super(isEnable, value);
    }
}
