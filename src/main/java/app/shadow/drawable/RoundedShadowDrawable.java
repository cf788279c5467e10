package app.shadow.drawable;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.graphics.drawable.DrawableWrapper;

import app.ads.camera.module.StringDecryptor;

@SuppressLint("RestrictedApi")
public class RoundedShadowDrawable extends DrawableWrapper {
    public static final double COS45 = Math.cos(Math.toRadians(45));

    public boolean dirty = true;
    public boolean addPaddingForCorners = true;
    public boolean shadowSizeClamped = false;

    public Path cornerPath;

    public float maxShadowSize;
    public float shadowSize;

    public float shadowOffset;
    public float cornerRadius;
    public final Paint cornerPaint;
    public final Paint edgePaint;

    public final RectF contentBounds;

    public final int shadowStartColor = 0x44000000;
    public final int shadowMidColor = 0x14000000;
    public final int shadowEndColor = 0x00000000;

    public RoundedShadowDrawable(Resources res, Drawable content, float cornerRadius, float shadowSize, float maxShadowSize) {
        super(content);

        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        this.cornerRadius = Math.round(cornerRadius);
        contentBounds = new RectF();
        edgePaint = new Paint(cornerPaint);
        edgePaint.setAntiAlias(false);

        setShadowSize(shadowSize, maxShadowSize);
    }

    public static int toEvenInt(float shadowSize) {
        final int i = Math.round(shadowSize);
        return i % 2 == 1 ? i - 1 : i;
    }

    public static float getVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        float shadowSize = 1.5f * maxShadowSize;
        if (addPaddingForCorners) {
            return (float) (shadowSize + (1 - COS45) * cornerRadius);
        } else {
            return shadowSize;
        }
    }

    public static float getHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS45) * cornerRadius);
        } else {
            return maxShadowSize;
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (dirty) {
            layoutContent(getBounds());
            dirty = false;
        }
        drawShadow(canvas);
        super.draw(canvas);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        dirty = true;
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);

        if (cornerPaint != null) {
            cornerPaint.setAlpha(alpha);
        }
        if (edgePaint != null) {
            edgePaint.setAlpha(alpha);
        }
    }

    @Override
    public boolean getPadding(Rect padding) {
        int vOffset = (int) Math.ceil(getVerticalPadding(maxShadowSize, cornerRadius, addPaddingForCorners));
        int hOffset = (int) Math.ceil(getHorizontalPadding(maxShadowSize, cornerRadius, addPaddingForCorners));
        padding.set(hOffset, vOffset, hOffset, vOffset);
        return true;
    }

    public final void buildPath() {
        RectF innerRect = new RectF(-cornerRadius, -cornerRadius, cornerRadius, cornerRadius);
        RectF outerRect = new RectF(innerRect);
        outerRect.inset(-shadowOffset, -shadowOffset);

        if (cornerPath == null) {
            cornerPath = new Path();
        } else {
            cornerPath.reset();
        }
        cornerPath.setFillType(Path.FillType.EVEN_ODD);
        cornerPath.moveTo(-cornerRadius, 0);
        cornerPath.rLineTo(-shadowOffset, 0);
        cornerPath.arcTo(outerRect, 180f, 90f, false);
        cornerPath.arcTo(innerRect, 270f, -90f, false);
        cornerPath.close();

        float startRatio = cornerRadius / -outerRect.top;
        if (-outerRect.top > 0f) cornerPaint.setShader(new RadialGradient(0, 0, -outerRect.top, new int[]{0, 0x44000000, 0x14000000, 0x00000000}, new float[]{0f, startRatio, (1f - startRatio) / 2f + startRatio, 1f}, Shader.TileMode.CLAMP));

        edgePaint.setShader(new LinearGradient(0, innerRect.top, 0f, outerRect.top, new int[]{0x44000000, 0x14000000, 0x00000000}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
        // this speeds up the drawing of the edge
        edgePaint.setAntiAlias(false);
    }

    public final void drawShadow(Canvas canvas) {
        final float edgeShadowTop = -cornerRadius - shadowOffset;
        final float inset = cornerRadius;
        final float mInset = -inset;
        final boolean drawHorizontalEdge = contentBounds.width() - 2 * cornerRadius > 0;
        final boolean drawVerticalEdge = contentBounds.height() - 2 * cornerRadius > 0;
        final float shadowRatio = cornerRadius / (shadowSize - 0.5f * shadowSize + cornerRadius);
        final float shadowRatio2 = cornerRadius / (shadowSize - 0.25f * shadowSize + cornerRadius);
        final float shadowRatio3 = cornerRadius / (shadowSize - shadowSize * 1f + cornerRadius);

        //左上
        int saved = canvas.save();
        canvas.translate(contentBounds.left + inset, contentBounds.top + inset);
        canvas.scale(shadowRatio, shadowRatio2);
        canvas.drawPath(cornerPath, cornerPaint);
        if (drawHorizontalEdge) {
            canvas.scale(1f / shadowRatio, 1f);
            canvas.drawRect(0, edgeShadowTop, contentBounds.width() - 2 * cornerRadius, mInset, edgePaint);
        }
        canvas.restoreToCount(saved);

        //右下
        saved = canvas.save();
        canvas.translate(contentBounds.right - inset, contentBounds.bottom - inset);
        canvas.scale(shadowRatio, shadowRatio3);
        canvas.rotate(180f);
        canvas.drawPath(cornerPath, cornerPaint);
        if (drawHorizontalEdge) {
            canvas.scale(1f / shadowRatio, 1f);
            canvas.drawRect(0, edgeShadowTop, contentBounds.width() - 2 * cornerRadius, -cornerRadius + shadowOffset, edgePaint);
        }
        canvas.restoreToCount(saved);

        //左下
        saved = canvas.save();
        canvas.translate(contentBounds.left + inset, contentBounds.bottom - inset);
        canvas.scale(shadowRatio, shadowRatio3);
        canvas.rotate(270f);
        canvas.drawPath(cornerPath, cornerPaint);
        if (drawVerticalEdge) {
            canvas.scale(1f / shadowRatio3, 1f);
            canvas.drawRect(0, edgeShadowTop, contentBounds.height() - 2 * cornerRadius, mInset, edgePaint);
        }
        canvas.restoreToCount(saved);

        //右上
        saved = canvas.save();
        canvas.translate(contentBounds.right - inset, contentBounds. top + inset);
        canvas.scale(shadowRatio, shadowRatio2);
        canvas.rotate(90f);
        canvas.drawPath(cornerPath, cornerPaint);
        if (drawVerticalEdge) {
            canvas.scale(1f / shadowRatio2, 1f);
            canvas.drawRect(0, edgeShadowTop, contentBounds.height() - 2 * cornerRadius, mInset, edgePaint);
        }
        canvas.restoreToCount(saved);
    }

    public final void layoutContent(Rect bounds) {
        float verticalOffset = 1.5f * maxShadowSize;
        contentBounds.set(bounds.left + maxShadowSize, bounds.top + verticalOffset, bounds.right - maxShadowSize, bounds.bottom - verticalOffset);
        getWrappedDrawable().setBounds(
                (int) contentBounds.left,
                (int) contentBounds.top,
                (int) contentBounds.right,
                (int) contentBounds.bottom
        );
        buildPath();
    }

    public void setShadowSize(float shadowSize, float shadowSizeMax) {
        if (shadowSize < 0 || shadowSizeMax < 0) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        shadowSize = toEvenInt(shadowSize);
        shadowSizeMax = toEvenInt(shadowSizeMax);
        if (shadowSize > shadowSizeMax) {
            shadowSize = shadowSizeMax;
            if (!shadowSizeClamped) {
                shadowSizeClamped = true;
            }
        }

        if (this.shadowSize == shadowSize
                && maxShadowSize == shadowSizeMax) {
            return;
        }
        this.shadowSize = shadowSize;
        maxShadowSize = shadowSizeMax;
        shadowOffset = (int) ((shadowSize * 1.5f) + 0.5f);
        dirty = true;
        invalidateSelf();
    }
}
