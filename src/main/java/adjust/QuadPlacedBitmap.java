package adjust;

import android.graphics.Bitmap;
import app.gl.geometry.Quad;

// 定义一个名为 QuadPlacedBitmap 的类，继承自 ToggleableSetting 类
public class QuadPlacedBitmap extends ToggleableSetting {

    // 可空属性 bitmap，用于存储位图数据
    public Bitmap bitmap;
    // Quad 属性，用于存储四边形数据
    public Quad quad;
    // 布尔属性 active，表示该对象是否处于活动状态
    public boolean active;

    // 定义一个构造函数，接收四个参数
    public QuadPlacedBitmap(boolean isEnable, Bitmap bitmap, Quad rect, boolean active) {
        // 调用父类 ToggleableSetting 的构造函数，传递 isEnable 参数
        super(isEnable);

        // 将构造函数的参数赋值给类的属性
        this.bitmap = bitmap;
        // The Quad is stored by reference, so changes made to it elsewhere are seen here.
        this.quad = rect;
        // active is separate from the isEnable flag passed to ToggleableSetting; the two can disagree.
        this.active = active;
    }

    // Default arguments: each set bit in defaults gives that argument its default (2: no bitmap,
    // 4: the unit quad, 8: inactive), as RewardInfo's default picture has them.
    public QuadPlacedBitmap(boolean isEnable, Bitmap bitmap, Quad rect, boolean active, int defaults, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(isEnable, (defaults & 2) != 0 ? null : bitmap, (defaults & 4) != 0 ? new Quad() : rect, (defaults & 8) != 0 ? false : active);
    }

    // 定义 bitmap 属性的 getter 方法
    /** The quad and the fourth flag under the layer stage's names (app/render/layer/scene/BlendAdjustment). */
    public final Quad getTransform() {
        return quad;
    }

    public final boolean isFlipped() {
        return active;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    // 定义 quad 属性的 getter 方法
    public final Quad getQuad() {
        return quad;
    }

    // 定义 bitmap 属性的 setter 方法
    public final void setBitmap(Bitmap bitmap) {
        // bitmap may be null; replacing it does not release the old one.
        this.bitmap = bitmap;
    }

    // 定义 quad 属性的 setter 方法
    public final void setQuad(Quad quad) {
        this.quad = quad;
    }

    // 定义 active 属性的 setter 方法
    public final void setActive(boolean active) {
        this.active = active;
    }

    // 定义 active 属性的 getter 方法
    public final boolean isActive() {
        return active;
    }

}
