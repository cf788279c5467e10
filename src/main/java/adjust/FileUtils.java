package adjust;

/**
 * FileUtils 类继承自 FloatAdjustment，保存一个启用标志和一个浮点值。
 */
public final class FileUtils extends FloatAdjustment {

    /**
     * FileUtils 类的构造函数，用于初始化 FileUtils 对象。
     * @param isEnable 一个布尔值，指示此 FileUtils 实例是否启用。
     * @param value 一个浮点值，表示 FileUtils 实例的值。
     */
    public FileUtils(boolean isEnable, float value) {
        // Adds nothing to FloatAdjustment; the enable flag and value are stored by the parent as given.
        super(isEnable, value);
    }
}
