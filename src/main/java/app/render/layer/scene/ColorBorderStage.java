package app.render.layer.scene;

import app.gl.filter.ColorBorder;
import app.gl.geometry.Quad;
import app.gl.geometry.Vec2;
import app.render.gl.layer.scene.FilterPass;

import kotlin.jvm.internal.Intrinsics;

public class ColorBorderStage extends LayerSceneNode {
    public ColorBorder colorBorder = new ColorBorder();

    @Override
    public void update(float delta) {
        super.update(delta);

        setBounds(getRoot().getDisplay().getViewport().getRect().getTexture());

        int x = getRoot().getDisplay().getViewport().getRect().getX();
        int y = getRoot().getDisplay().getViewport().getRect().getY();
        int width = getRoot().getDisplay().getViewport().getRect().getWidth();
        int height = getRoot().getDisplay().getViewport().getRect().getHeight();

        // x and y are treated as the centre; width / 2 is integer division, so an odd width of 101
        // gives 50 on each side.
        float x1 = x - width / 2; 
        float x2 = x + width / 2;
        float y1 = y - height / 2;
        float y2 = y + height / 2;

       
        getBaseLayer().setQuad(
                new Quad(
                        new Vec2(x1, y1),
                        new Vec2(x2, y1),
                        new Vec2(x1, y2),
                        new Vec2(x2, y2)
                ).setSize(getScreenWidth(), getScreenHeight())
        );

        int x4 = getRoot().getDisplay().getViewport().getTexture().getX(); 
        int y4 = getRoot().getDisplay().getViewport().getTexture().getY(); 
        int width4 = getRoot().getDisplay().getViewport().getTexture().getWidth();
        int height4 = getRoot().getDisplay().getViewport().getTexture().getHeight();



        // Maps the texture rectangle, given by its centre and size, into 0..1 coordinates; y is
        // flipped so 0 sits at the bottom. Example: centre 400, height 200, screen height 800
        // gives 1 - 300/800 = 0.625.
        float x3 = (float) (x4 - width4 / 2) / getScreenWidth();
        float x4_ = (float) (x4 + width4 / 2) / getScreenWidth();
        float y3 = 1 - (float) (y4 - height4 / 2) / getScreenHeight();
        float y4_ = 1 - (float) (y4 + height4 / 2) / getScreenHeight();

        // The vertex order must match the four corners of the quad set above: bottom-left,
        // bottom-right, top-left, top-right.
        getBaseLayer().setVertices(
                new float[]{
                        x3, y4_,
                        x4_, y4_,
                        x3, y3,
                        x4_, y3
                });
        getColorBorder().setShader(getBaseLayer().getShader());
        getColorBorder().setAlpha(getRoot().getDisplay().getViewport().getRect().getAlpha());
        getColorBorder().setTextureId(getRoot().getDisplay().getViewport().getRect().getTextureId());


        getRect().setX(getRoot().getDisplay().getDisplay().getX());
        getRect().setY(getRoot().getDisplay().getDisplay().getDisplay());

    }


    @Override
    public void onAttach() {
        super.onAttach();
        // The border only takes part in node updates after attach.
        getNodes().add(colorBorder);
    }

    public final ColorBorder getColorBorder() {
        return colorBorder;
    }

    @Override
    public void drawTexture(int[] texID, int fbo, int screenTexID) {
        Intrinsics.checkNotNull(texID, "texID");

        // When disabled, the first input texture is passed straight through as the output and
        // nothing is drawn.
        if (!isEnabled()) {
            setOutput(texID[0]);
            return;
        }

        // Every filter is applied before the empty check below, so the FilterPass added here is
        // first applied on the next call.
        int i = 0;
        int j = getFilters().size() - 1;
        if (i <= j) {
            do {
                getFilters().get(i++).apply();
            } while (i <= j);
        }

        if (getFilters().isEmpty()) {
            FilterPass initialStage = new FilterPass();
            initialStage.setSize(getScreenWidth(), getScreenHeight());
            getFilters().add(initialStage);
        }

        LayerSceneNode.Companion target = new LayerSceneNode.Companion(0, -1);

        // draw the base layer into the target
        LayerSceneNode.drawPass(this, getBaseLayer(), new int[]{texID[0]}, target, false, 8, null);

        // The border pass reads from the same target it writes to, so it must run after the base
        // layer pass.
        LayerSceneNode.drawPass(this, colorBorder,
                new int[]{target.getTextureId()}, target, false, 8, null);

        LayerSceneNode.drawPass(this, getRect(),
                new int[]{texID[0], target.getTextureId()}, target, false, 8, null);

        drawStage(getTarget(), new int[]{target.getTextureId()}, target, true);
        setOutput(target.getTextureId());

    }

}
