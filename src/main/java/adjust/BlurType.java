package adjust;

// 定义一个枚举类型 BlurType
// 该枚举用于表示不同的模糊类型
public enum BlurType {
    // None 表示不使用模糊
    None,
    // Gaussian 表示高斯模糊
    Gaussian,
    // Motion 表示运动模糊
    Motion,
    // RadialSpin 表示径向旋转模糊
    RadialSpin,
    // RadialZoom 表示径向缩放模糊
    RadialZoom,
    // Boken 表示散景效果
    Boken,
    // Pixelation 表示像素化
    Pixelation;
}
