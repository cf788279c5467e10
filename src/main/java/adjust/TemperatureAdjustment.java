package adjust;

// 定义一个名为AdEventListener的类，继承自ActionHelper类
/*
 * 参数：
 *    - isEnable: 是否启用的布尔值
 *    - minValue: 第一个浮点值
 *    - maxValue: 第二个浮点值
 */
public final class TemperatureAdjustment extends ToggleableFloatPair {

    // 构造函数，初始化AdEventListener对象
    /** The temperature (first value) and tint (second) under the layer stage's names. */
    public final float getValue() {
        return getFirst();
    }

    public final float getTint() {
        return getSecond();
    }

    public TemperatureAdjustment(boolean isEnable, float minValue, float maxValue) {
        // 调用父类ActionHelper的构造函数，设置基本的配置属性（是否启用、两个浮点值）
        super(isEnable, minValue, maxValue);
    }
}
