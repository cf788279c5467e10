package adjust;

/**
 * 表示包含单个浮点数值的类，并继承自 ToggleableSetting。
 */
public class FloatAdjustment extends ToggleableSetting {
    /**
     * Public and also settable through setValue; neither path validates, and the subclasses add no
     * checks of their own.
     */
    public float value;  // 数值变量，用于表示某个浮点值

    /**
     * 构造函数用于初始化继承自 ToggleableSetting 的属性和当前对象的数值。
     *
     * @param isEnable 表示该属性是否启用。
     * @param value 浮点值，初始化 FloatAdjustment 类中的 value 变量。
     */
    public FloatAdjustment(boolean isEnable, float value) {
        super(isEnable);  // 调用父类构造函数，传递 isEnable 参数
        this.value = value;  // 初始化浮点数 value
    }

    public final float getValue() {
        return this.value;
    }

    public final void setValue(float value) {
        this.value = value;
    }
}
