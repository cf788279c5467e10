package app.gl.render.filter;

/**
 * Filter that passes a single contrast value to the shader; 1.0 is the initial value.
 */
public class ContrastAdjustFilter extends SingleInputFilter {
    public float contrast;
    public int contrastLoc;
    public boolean enabled;
    public String name;
    public String simpleName;

    public ContrastAdjustFilter() {
        String name2 = ContrastAdjustFilter.class.getSimpleName();
        this.simpleName = name2;
        String name3 = ContrastAdjustFilter.class.getName();
        this.name = "Contrast";
        this.contrast = 1.0f;
        this.contrastLoc = -1;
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
     * The value is stored unclamped and sent as is on the next draw.
     */
    public final void setContrast(float f) {
        this.contrast = f;
    }

    @Override
    public void onInit() {
        super.onInit();
        this.contrastLoc = getUniformLocation("uContrast");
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
        NoInputFilter.setUniformFloat$default(this, this.contrastLoc, this.contrast, null, 4, null);
    }
}
