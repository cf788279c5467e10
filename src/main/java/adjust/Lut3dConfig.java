package adjust;

public final class Lut3dConfig extends ToggleableSetting {
    /**
     * The array reference is stored as passed, not copied, so later changes by the caller show
     * through; null is accepted.
     */
    public byte[] data;     // LUT 数据，存储字节数组
    /**
     * strength is not clamped by the constructor or setter; any range rule must be enforced where
     * the LUT is applied.
     */
    public float strength;  // LUT 的强度，控制 LUT 效果的应用强度

    /**
     * 构造函数
     * @param isEnable 是否启用该配置，传递给父类 ToggleableSetting
     * @param data 初始化 LUT 数据
     * @param strength 初始化强度值
     *
     * 该构造函数初始化 Lut3dConfig 对象，接收启用标志、LUT 数据和强度参数，
     * 并调用父类 ToggleableSetting 的构造函数。
     */
    public Lut3dConfig(boolean isEnable, byte[] data, float strength) {
        super(isEnable);  // 调用父类 ToggleableSetting 的构造函数，传递启用标志
        this.data = data;         // 初始化 LUT 数据
        this.strength = strength; // 初始化强度
    }

    /**
     * 获取 LUT 数据
     * @return 返回 LUT 数据的字节数组
     */
    public final byte[] getData() {
        return data;
    }

    /**
     * 设置 LUT 数据
     * @param data 要设置的 LUT 数据
     */
    public final void setData(byte[] data) {
        this.data = data;
    }

    /**
     * 设置 LUT 强度
     * @param strength 要设置的强度值
     */
    public final void setStrength(float strength) {
        this.strength = strength;
    }

    /**
     * 获取 LUT 强度
     * @return 返回当前的强度值
     */
    public final float getStrength() {
        return strength;
    }
}
