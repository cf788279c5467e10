package adjust;

// 模糊参数配置类，继承自 ToggleableSetting
public final class BlurSettings extends ToggleableSetting {

    // 类中的属性
    public BlurType blurType;         // 模糊类型，使用 BlurType 枚举类型
    /**
     * Centre and offset are floats while size is int; no unit or range is fixed by this class.
     */
    public float centerX;            // X轴上的中心值
    public float centerY;            // Y轴上的中心值
    /**
     * shapeType and blurType may both be null; no default is chosen when one is missing.
     */
    public VignetteShape shapeType; // 形状类型，使用 VignetteShape 枚举类型
    /**
     * Sizes are not checked, so zero or negative values reach consumers as given.
     */
    public int sizeX;                // X轴上的大小
    public int sizeY;                // Y轴上的大小
    public float offsetX;            // X轴上的偏移量
    public float offsetY;            // Y轴上的偏移量
    /**
     * flag is independent of the isEnable flag held by ToggleableSetting; setting one never changes the
     * other.
     */
    public boolean flag;             // 布尔标志，用于存储附加的开关状态

    // 构造函数，初始化类属性
    public BlurSettings(boolean isEnable, BlurType blurType, float centerX, float centerY,
                     VignetteShape shapeType, int sizeX, int sizeY, float offsetX, float offsetY, boolean flag) {
        // 调用父类 ToggleableSetting 的构造函数，传递 isEnable 参数
        super(isEnable);

        // 初始化类属性
        this.blurType = blurType;         // 设置模糊类型
        // Fields are assigned with no cross-checks, so a blurType of None still stores centre,
        // size and offset values unchanged.
        this.centerX = centerX;           // 设置 X 轴中心点
        this.centerY = centerY;           // 设置 Y 轴中心点
        this.shapeType = shapeType;       // 设置形状类型
        this.sizeX = sizeX;               // 设置 X 轴大小
        this.sizeY = sizeY;               // 设置 Y 轴大小
        this.offsetX = offsetX;           // 设置 X 轴偏移量
        this.offsetY = offsetY;           // 设置 Y 轴偏移量
        this.flag = flag;                 // 设置附加的布尔标志
    }

    // Default-argument constructor: each set bit in defaults replaces that parameter with its
    // default (bit 4: the centre x ... bit 512: the flag), as RewardInfo's default blur has them.
    public BlurSettings(boolean isEnable, BlurType blurType, float centerX, float centerY,
                     VignetteShape shapeType, int sizeX, int sizeY, float offsetX, float offsetY, boolean flag,
                     int defaults, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? false : isEnable, (defaults & 2) != 0 ? BlurType.None : blurType,
                (defaults & 4) != 0 ? 0.0f : centerX, (defaults & 8) != 0 ? 0.0f : centerY,
                (defaults & 16) != 0 ? VignetteShape.None : shapeType, (defaults & 32) != 0 ? 0 : sizeX,
                (defaults & 64) != 0 ? 0 : sizeY, (defaults & 128) != 0 ? 0.0f : offsetX,
                (defaults & 256) != 0 ? 0.0f : offsetY, (defaults & 512) != 0 ? false : flag);
    }

    // 获取模糊类型（blurType）
    public final BlurType getBlurType() {
        return blurType;
    }

    // 设置模糊类型（blurType）
    public final void setBlurType(BlurType blurType) {
        this.blurType = blurType;
    }

    // The blur's values under the layer stage's names (app/render/layer/scene/BlendAdjustment), in
    // the same order: type, strength, angle, shape, centre (sizeX, sizeY), radius, feather, inverted.
    public final BlurType getType() {
        return blurType;
    }

    public final float getStrength() {
        return centerX;
    }

    public final float getAngle() {
        return centerY;
    }

    public final VignetteShape getShape() {
        return shapeType;
    }

    public final float getRadius() {
        return offsetX;
    }

    public final float getFeather() {
        return offsetY;
    }

    public final boolean isInverted() {
        return flag;
    }

    // 获取 X 轴中心点（centerX）
    public final float getCenterX() {
        return centerX;
    }

    // 设置 X 轴中心点（centerX）
    public final void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    // 获取 Y 轴中心点（centerY）
    public final float getCenterY() {
        return centerY;
    }

    // 设置 Y 轴中心点（centerY）
    public final void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    // 获取形状类型（shapeType）
    public final VignetteShape getShapeType() {
        return shapeType;
    }

    // 设置形状类型（shapeType）
    public final void setShapeType(VignetteShape shapeType) {
        this.shapeType = shapeType;
    }

    // 获取 X 轴大小（sizeX）
    public final int getSizeX() {
        return sizeX;
    }

    // 设置 X 轴大小（sizeX）
    public final void setSizeX(int sizeX) {
        this.sizeX = sizeX;
    }

    // 获取 Y 轴大小（sizeY）
    public final int getSizeY() {
        return sizeY;
    }

    // 设置 Y 轴大小（sizeY）
    public final void setSizeY(int sizeY) {
        this.sizeY = sizeY;
    }

    // 获取 X 轴偏移量（offsetX）
    public final float getOffsetX() {
        return offsetX;
    }

    // 设置 X 轴偏移量（offsetX）
    public final void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    // 获取 Y 轴偏移量（offsetY）
    public final float getOffsetY() {
        return offsetY;
    }

    // 设置 Y 轴偏移量（offsetY）
    public final void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    // 获取附加的布尔标志（flag）
    public final boolean isFlag() {
        return flag;
    }

    // 设置附加的布尔标志（flag）
    public final void setFlag(boolean flag) {
        this.flag = flag;
    }
}
