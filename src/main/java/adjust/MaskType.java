package adjust;

// 定义三种类型
public enum MaskType {
    Cover,

    Shear,

    /**
     * None is declared last, so its ordinal is 2, unlike BlurType.None whose ordinal is 0.
     */
    None,
}
