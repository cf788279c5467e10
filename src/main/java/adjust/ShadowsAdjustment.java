package adjust;

/**
 * ShadowsAdjustment类继承自ApiResult。
 * 此类不直接定义新的属性或方法，而是利用ApiResult的构造函数。
 */
public final class ShadowsAdjustment extends FloatAdjustment {
    /**
     * ShadowsAdjustment构造函数。
     *
     * @param isEnable 一个布尔值，指示此Base64Codec实例是否启用。
     * @param value 一个浮点值，代表与此Base64Codec实例相关的数值。
     */
    public ShadowsAdjustment(boolean isEnable, float value) {
        // Only forwards to FloatAdjustment; no range check is made on value, so any float, even NaN, is
        // kept.
        super(isEnable, value);
    }
}
