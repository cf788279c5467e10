package app.camera.core.edit.gesture;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/** The doodle pen's colour: a plain colour, or a picture painted through as a shader. */
public class PenColor {
    public enum Type {
        COLOR,
        BITMAP
    }

    public int color;
    public Bitmap bitmap;
    public Type type;

    public PenColor(int color) {
        setColor(color);
    }

    public void setColor(int color) {
        this.color = color;
        this.bitmap = null;
        this.type = Type.COLOR;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.type = Type.BITMAP;
    }

    public int getColor() {
        return color;
    }

    public Type getType() {
        return type;
    }

    /** The colour as it is now, kept by a recorded stroke. */
    public PenColor getShader() {
        PenColor copy = new PenColor(color);
        if (type == Type.BITMAP) {
            copy.setBitmap(bitmap);
        }
        return copy;
    }

    /** Sets the paint to this colour; a picture is painted through, placed by {@code matrix}. */
    public void applyTo(Paint paint, Matrix matrix) {
        if (type == Type.BITMAP && bitmap != null) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
        } else {
            paint.setShader(null);
            paint.setColor(color);
        }
    }
}
