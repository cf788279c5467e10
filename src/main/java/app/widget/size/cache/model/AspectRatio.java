package app.widget.size.cache.model;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;

import app.ads.camera.module.StringDecryptor;

public class AspectRatio implements Comparable<AspectRatio>, Parcelable {

    public final int width, height;

    public static final SparseArrayCompat<SparseArrayCompat<AspectRatio>> CACHE =
        new SparseArrayCompat<>(16);

    public static final Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(final Parcel in) {
            final int width = in.readInt();
            final int height = in.readInt();
            return of(width, height);
        }

        @Override
        public AspectRatio[] newArray(final int size) {
            return new AspectRatio[size];
        }
    };

    public AspectRatio(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    public static AspectRatio of(final int x, final int y) {
        final int gcd = gcd(x, y);
        final int width = x / gcd;
        final int height = y / gcd;
        SparseArrayCompat<AspectRatio> ratios = CACHE.get(width);
        if (ratios == null) {
            final AspectRatio ratio = new AspectRatio(width, height);
            ratios = new SparseArrayCompat<>();
            ratios.put(height, ratio);
            CACHE.put(width, ratios);
            return ratio;
        } else {
            AspectRatio ratio = ratios.get(height);
            if (ratio == null) {
                ratio = new AspectRatio(width, height);
                ratios.put(height, ratio);
            }
            return ratio;
        }
    }

    public static float ratioOf(@NonNull final RectF rectF) {
        final float w = rectF.width();
        final float h = rectF.height();
        return w / h;
    }

    public static int gcd(final int a, final int b) {
        int x = a, y = b;
        while (y != 0) {
            final int z = x % y;
            x = y;
            y = z;
        }
        return x;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (other instanceof AspectRatio) {
            final AspectRatio ratio = (AspectRatio) other;
            return width == ratio.width && height == ratio.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Assuming most sizes are <2^16, doing a rotate will give us perfect hashing
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return width + StringDecryptor.decode("Ww==") + height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public int getWidth() {
        return width;
    }

    /** 1 when the ratio is taller than wide (portrait), 0 otherwise. */
    public int getOrientation() {
        return height > width ? 1 : 0;
    }

    public int getHeight() {

        return height;
    }

    public boolean matches(final ParcelableSize size, final float tolerance) {
        final int kGCD = gcd(size.width(), size.height());
        final float sizeRatio = (float) (size.width() / kGCD) / (size.height() / kGCD);
        final float ratio = (float) width / height;
        return Math.abs(sizeRatio - ratio) <= tolerance;
    }

    public AspectRatio inverse() {
        return of(height, width);
    }

    /** The same as ratio(), under the video preview renderer's name. */
    public float getRatio() {
        return ratio();
    }

    public float ratio() {
        return (float) width / height;
    }

    @Override
    public int compareTo(@NonNull final AspectRatio another) {
        if (equals(another)) {
            return 0;
        } else if (ratio() - another.ratio() > 0) {
            return 1;
        }
        return -1;
    }

    public static float subtractDeltaOverScale(float a, float b, float c, float d) {
        return c - (b - a) / d;
    }

    public static float deltaRatio(float a, float b, float c, float d) {
        return (c - a) / (d - b);
    }

    public static float divide(float a, float b) {
        return a / b;
    }

    public static float addDeltaOverScale(float a, float b, float c, float d) {
        return (c - a) / d + b;
    }

    public static float multiply(float a, float b) {
        return b * a;
    }

    public static float addScaledDelta(float a, float b, float c, float d) {
        return d * (c - b) + a;
    }

    public static float subtractScaledDelta(float a, float b, float c, float d) {
        return b - d * (c - a);
    }

}
