/*
 * Sets up a single-input filter that pixelates a region of the output. It holds an enabled flag
 * and a non-negative intensity. onInit looks up every shader uniform location once. onApplyParams
 * then uploads the intensity, the output size, and the four corners and center of a quad sized to
 * that output. Because every location stays at -1 until onInit assigns it, onInit has to run
 * before onApplyParams.
 */
package app.gl.render.filter;

import app.gl.geometry.Quad;
import app.gl.geometry.Vec2;

public class PixelationRegionFilter extends SingleInputFilter {
    public boolean enabled;
    public float intensity;
    /**
     * Uniform location for the intensity. The constructor sets it to -1, the same starting value
     * as the other locations, until onInit replaces it.
     */
    public int pixelationLoc;
    public String name;
    public String simpleName;
    public int widthLoc = -1;
    public int heightLoc = -1;
    public int leftTopXLoc = -1;
    public int leftTopYLoc = -1;
    public int leftBottomXLoc = -1;
    public int leftBottomYLoc = -1;
    public int rightTopXLoc = -1;
    public int rightTopYLoc = -1;
    public int rightBottomXLoc = -1;
    public int rightBottomYLoc = -1;
    public int centerXLoc = -1;
    public int centerYLoc = -1;

    public PixelationRegionFilter() {
        String name2 = PixelationRegionFilter.class.getSimpleName();
        this.simpleName = name2;
        String name3 = PixelationRegionFilter.class.getName();
        // getName returns this fixed display name, while simpleName holds the class's simple name
        // for getSimpleName.
        this.name = "Pixelation";
        this.pixelationLoc = -1;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Negative values are clamped to zero and there is no upper bound: -0.5 is stored as 0.0, and
     * 3.0 is kept as 3.0.
     */
    public final void setIntensity(float f) {
        if (f < 0.0f) {
            f = 0.0f;
        }
        this.intensity = f;
    }

    @Override
    public void onInit() {
        // The base class initializes first so that getUniformLocation can resolve names against
        // its shader program.
        super.onInit();
        this.pixelationLoc = getUniformLocation("uPixelation");
        this.widthLoc = getUniformLocation("uWidth");
        this.heightLoc = getUniformLocation("uHeight");
        this.leftTopXLoc = getUniformLocation("uLeftTopX");
        this.leftTopYLoc = getUniformLocation("uLeftTopY");
        this.leftBottomXLoc = getUniformLocation("uLeftBottomX");
        this.leftBottomYLoc = getUniformLocation("uLeftBottomY");
        this.rightTopXLoc = getUniformLocation("uRightTopX");
        this.rightTopYLoc = getUniformLocation("uRightTopY");
        this.rightBottomXLoc = getUniformLocation("uRightBottomX");
        this.rightBottomYLoc = getUniformLocation("uRightBottomY");
        this.centerXLoc = getUniformLocation("uCenterX");
        this.centerYLoc = getUniformLocation("uCenterY");
    }

    @Override
    public String getSimpleName() {
        return this.simpleName;
    }

    @Override
    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    @Override
    public void onApplyParams() {
        // The base class's own parameter uploads run before the region values are added.
        super.onApplyParams();
        NoInputFilter.setUniformFloat$default(this, this.pixelationLoc, this.intensity, null, 4, null);
        // Width and height go to the shader as integers, while the corner positions go as floats.
        NoInputFilter.setUniformInt$default(this, this.widthLoc, getWidth(), null, 4, null);
        NoInputFilter.setUniformInt$default(this, this.heightLoc, getHeight(), null, 4, null);
        // The quad is rebuilt from the current width and height on every call, so the corners
        // follow any size change.
        Quad size = styleBuilder().setSize(getWidth(), getHeight());
        Vec2 leftTop = size.getLeftTop();
        Vec2 leftBottom = size.getLeftBottom();
        Vec2 rightTop = size.getRightTop();
        Vec2 rightBottom = size.getRightBottom();
        Vec2 center = size.getCenter();
        // Y values are flipped so they are measured from the bottom edge.
        NoInputFilter.setUniformFloat$default(this, this.leftTopXLoc, leftTop.getX(), null, 4, null);
        // With a height of 100 and a left-top y of 20, the uploaded value is 80.
        NoInputFilter.setUniformFloat$default(this, this.leftTopYLoc, ((float) getHeight()) - leftTop.getY(), null, 4, null);
        NoInputFilter.setUniformFloat$default(this, this.leftBottomXLoc, leftBottom.getX(), null, 4, null);
        NoInputFilter.setUniformFloat$default(this, this.leftBottomYLoc, ((float) getHeight()) - leftBottom.getY(), null, 4, null);
        NoInputFilter.setUniformFloat$default(this, this.rightTopXLoc, rightTop.getX(), null, 4, null);
        NoInputFilter.setUniformFloat$default(this, this.rightTopYLoc, ((float) getHeight()) - rightTop.getY(), null, 4, null);
        NoInputFilter.setUniformFloat$default(this, this.rightBottomXLoc, rightBottom.getX(), null, 4, null);
        NoInputFilter.setUniformFloat$default(this, this.rightBottomYLoc, ((float) getHeight()) - rightBottom.getY(), null, 4, null);
        NoInputFilter.setUniformFloat$default(this, this.centerXLoc, center.getX(), null, 4, null);
        NoInputFilter.setUniformFloat$default(this, this.centerYLoc, ((float) getHeight()) - center.getY(), null, 4, null);
    }
}
