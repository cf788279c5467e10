package adjust;

/**
 * 表示包含一对浮点数值的类，并继承自 ToggleableSetting。
 */
public class ToggleableFloatPair extends ToggleableSetting {
    /**
     * The pair is not ordered: nothing requires first <= second, and each setter changes one end
     * alone.
     */
    public float first;  // 第一个浮点值
    public float second; // 第二个浮点值

    /**
     * 构造函数用于初始化 ToggleableFloatPair 对象，并设置第一个和第二个浮点值。
     *
     * @param isEnable 表示是否启用，传递给父类 ToggleableSetting。
     * @param vStart 第一个浮点值。
     * @param vEnd 第二个浮点值。
     */
    public ToggleableFloatPair(boolean isEnable, float vStart, float vEnd) {
        // Not final, so subclasses such as TemperatureAdjustment reuse this constructor to fill both
        // values.
        super(isEnable);  // 调用父类构造函数，初始化父类字段
        this.first = vStart;  // 初始化第一个浮点值
        this.second = vEnd;   // 初始化第二个浮点值
    }

    // 设置 first 的值
    public final void setFirst(float first) {
        this.first = first;
    }

    // 获取 first 的值
    public final float getFirst() {
        return this.first;
    }

    // 获取 second 的值
    public final float getSecond() {
        return this.second;
    }

    // 设置 second 的值
    public final void setSecond(float second) {
        this.second = second;
    }
}
