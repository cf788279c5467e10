package adjust;

import android.graphics.Bitmap;

// 抠图贴纸类，继承自StringUtils
public final class CutoutStickerConfig extends ToggleableSetting {
    /**
     * Public and unguarded: the setter and direct writes both replace it, and nothing here checks
     * for null or releases the previous bitmap.
     */
    public Bitmap bitmap;               // 贴纸的图像数据（Bitmap类型）
    /**
     * touchRect and showRect are kept apart, so the hit area can differ from where the sticker is
     * drawn; neither has a setter.
     */
    public StickerRect touchRect;  // 贴纸的触摸区域
    public StickerRect showRect;   // 贴纸的显示区域

    // 构造函数，初始化贴纸对象
    // @param isEnable 是否启用贴纸
    // @param bitmap 贴纸的图像数据
    // @param touchRect 触摸区域
    // @param showRect 显示区域
    public CutoutStickerConfig(boolean isEnable, Bitmap bitmap, StickerRect touchRect, StickerRect showRect) {
        super(isEnable);  // 调用父类构造函数，传递是否启用的标志

        this.bitmap = bitmap;       // 初始化贴纸的图像数据
        this.touchRect = touchRect; // 初始化贴纸的触摸区域
        this.showRect = showRect;   // 初始化贴纸的显示区域
    }

    // Getter方法
    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final StickerRect getTouchRect() {
        return this.touchRect;
    }

    public final StickerRect getShowRect() {
        return this.showRect;
    }

    // Setter方法
    public final void setBitmap(Bitmap bitmap) {
       this.bitmap = bitmap;
    }
}
