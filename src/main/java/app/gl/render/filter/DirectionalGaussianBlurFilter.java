package app.gl.render.filter;

import app.gl.geometry.Quad;

/**
 * Single-direction blur; two instances, one with vertical set, cover both axes.
 */
public class DirectionalGaussianBlurFilter extends SingleInputFilter {
    public float blurSize;
    public int blurSizeLoc;
    public int heightStepLoc;
    public String name;
    public boolean enabled;
    public String simpleName;
    public boolean vertical;
    public int widthStepLoc;

    public DirectionalGaussianBlurFilter() {
        String name2 = DirectionalGaussianBlurFilter.class.getSimpleName();
        this.simpleName = name2;
        String name3 = DirectionalGaussianBlurFilter.class.getName();
        this.name = "GaussianBlur";
        this.blurSize = 1.0f;
        this.blurSizeLoc = -1;
        this.widthStepLoc = -1;
        this.heightStepLoc = -1;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    public final void setVertical(boolean z) {
        this.vertical = z;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public final void setBlurSize(float f) {
        this.blurSize = f;
    }

    @Override
    public void onInit() {
        super.onInit();
        this.blurSizeLoc = getUniformLocation("uBlurSize");
        this.widthStepLoc = getUniformLocation("uWidthStep");
        this.heightStepLoc = getUniformLocation("uHeightStep");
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
        super.onApplyParams();
        NoInputFilter.setUniformFloat$default(this, this.blurSizeLoc, this.blurSize, null, 4, null);
        Quad size = getVertical().setSize(getWidth(), getHeight());
        // Sums are divided by the squared dimension; a zero width or height yields a non-finite
        // step.
        float widthSum = size.getWidthSum() / ((float) (getWidth() * getWidth()));
        float heightSum = size.getHeightSum() / ((float) (getHeight() * getHeight()));
        // One pass blurs along a single axis; the other step stays zero.
        NoInputFilter.setUniformFloat$default(this, this.widthStepLoc, this.vertical ? 0.0f : widthSum, null, 4, null);
        NoInputFilter.setUniformFloat$default(this, this.heightStepLoc, this.vertical ? heightSum : 0.0f, null, 4, null);
    }
}
