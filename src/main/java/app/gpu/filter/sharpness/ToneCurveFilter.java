/*
 * Applies a tone curve per colour channel. Red, green, blue and a master rgb channel each keep
 * control points plus the curve list that CurveUtils.toCurveList derives from them. The four
 * curves are merged into a 256-entry lookup bitmap that is handed to the ToneCurveProgram. The
 * constructor takes red, green and blue points, while rgb starts from its diagonal defaults. Each
 * setter stores the new points, rebuilds that channel's curve and uploads a new bitmap, but only
 * when toCurveList returns a non-null list.
 */
package app.gpu.filter.sharpness;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.graphics.transform.geometry.Point2;
import app.graphics.transform.geometry.CurveUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ToneCurveFilter extends ImageFilter {
    public Point2[] bluePoints = {new Point2(0.0f, 0.0f), new Point2(128.0f, 128.0f), new Point2(255.0f, 255.0f)};
    public ArrayList<Float> blueCurve;
    public Point2[] greenPoints = {new Point2(0.0f, 0.0f), new Point2(128.0f, 128.0f), new Point2(255.0f, 255.0f)};
    public ArrayList<Float> greenCurve;
    public Point2[] redPoints = {new Point2(0.0f, 0.0f), new Point2(128.0f, 128.0f), new Point2(255.0f, 255.0f)};
    public ArrayList<Float> redCurve;
    /**
     * All four default point sets lie on the diagonal through (0,0), (128,128) and (255,255); only
     * rgbPoints keeps its default past the constructor, until setRgbPoints replaces it.
     */
    public Point2[] rgbPoints = {new Point2(0.0f, 0.0f), new Point2(128.0f, 128.0f), new Point2(255.0f, 255.0f)};
    /**
     * buildCurveBitmap adds each entry of this and the channel curves to its index, so an entry of
     * 0 leaves that level unchanged.
     */
    public ArrayList<Float> rgbCurve;

    public ToneCurveFilter(Point2[] rPoints, Point2[] gPoints, Point2[] bPoints) {
        super(new ToneCurveProgram(), null, 2, null);
        // These checks throw before any field is replaced.
        Intrinsics.checkNotNullParameter(rPoints, "rPoints");
        Intrinsics.checkNotNullParameter(gPoints, "gPoints");
        Intrinsics.checkNotNullParameter(bPoints, "bPoints");
        this.redPoints = rPoints;
        this.greenPoints = gPoints;
        this.bluePoints = bPoints;
        ArrayList<Float> redList = CurveUtils.toCurveList(rPoints);
        // A null curve here throws, so construction fails instead of storing null; the setters
        // skip a null curve instead.
        Intrinsics.checkNotNull(redList);
        this.redCurve = redList;
        ArrayList<Float> greenList = CurveUtils.toCurveList(gPoints);
        Intrinsics.checkNotNull(greenList);
        this.greenCurve = greenList;
        ArrayList<Float> blueList = CurveUtils.toCurveList(bPoints);
        Intrinsics.checkNotNull(blueList);
        this.blueCurve = blueList;
        // The master curve comes from the default rgbPoints, since the constructor takes no master
        // points.
        ArrayList<Float> rgbList = CurveUtils.toCurveList(this.rgbPoints);
        Intrinsics.checkNotNull(rgbList);
        this.rgbCurve = rgbList;
        // The upload runs after all four curves are assigned, because buildCurveBitmap reads each
        // of them.
        program().setToneCurve(buildCurveBitmap());
    }

    public final void setRgbPoints(Point2[] points) {
        Intrinsics.checkNotNullParameter(points, "points");
        this.rgbPoints = points;
        ArrayList<Float> curveList = CurveUtils.toCurveList(points);
        // On a null curve, rgbPoints already holds the new points, while rgbCurve and the uploaded
        // bitmap keep the previous curve.
        if (curveList != null) {
            this.rgbCurve = curveList;
            program().setToneCurve(buildCurveBitmap());
        }
    }

    public final void setGreenPoints(Point2[] points) {
        Intrinsics.checkNotNullParameter(points, "points");
        this.greenPoints = points;
        ArrayList<Float> curveList = CurveUtils.toCurveList(points);
        // Only a non-null curve replaces greenCurve and triggers a new upload.
        if (curveList != null) {
            this.greenCurve = curveList;
            program().setToneCurve(buildCurveBitmap());
        }
    }

    // Packs the combined channel curves into a 256x1 ARGB lookup bitmap.
    public final Bitmap buildCurveBitmap() {
        // Any curve shorter than 256 entries yields null, because the loop reads indices 0 to 255
        // of every curve; entries past index 255 are ignored.
        if (this.redCurve.size() < 256 || this.greenCurve.size() < 256 || this.blueCurve.size() < 256 || this.rgbCurve.size() < 256) {
            return null;
        }
        List<Integer> pixels = new ArrayList<>();
        int i = 0;
        while (true) {
            // The exit test comes after the pixel is added, so i runs from 0 to 255 and exactly
            // 256 pixels are produced.
            int next = i + 1;
            float f = i;
            float red = this.redCurve.get(i).floatValue() + f;
            Float rgbForRed = this.rgbCurve.get(i);
            Intrinsics.checkNotNullExpressionValue(rgbForRed, "rgbCurve[i]");
            // Index plus red entry plus master entry is clamped to 0–255, truncated to an int and
            // shifted into bits 16–23, with alpha forced to 0xff; for i = 100 with entries 10 and
            // -5 the sum is 105, giving 0xff690000.
            int alphaRed = (((int) Math.min(Math.max(red + rgbForRed.floatValue(), 0.0f), 255.0f)) << 16) | 0xff000000;
            float green = f + this.greenCurve.get(i).floatValue();
            Float rgbForGreen = this.rgbCurve.get(i);
            Intrinsics.checkNotNullExpressionValue(rgbForGreen, "rgbCurve[i]");
            // Green goes into bits 8–15, ORed onto the alpha and red bits.
            int alphaRedGreen = (((int) Math.min(Math.max(green + rgbForGreen.floatValue(), 0.0f), 255.0f)) << 8) | alphaRed;
            float blue = f + this.blueCurve.get(i).floatValue();
            Float rgbForBlue = this.rgbCurve.get(i);
            Intrinsics.checkNotNullExpressionValue(rgbForBlue, "rgbCurve[i]");
            // Blue fills bits 0–7; for i = 250 with entries 10 and 5 the sum is 265, which clamps
            // to 255.
            pixels.add(Integer.valueOf(alphaRedGreen | ((int) Math.min(Math.max(blue + rgbForBlue.floatValue(), 0.0f), 255.0f))));
            if (next > 255) {
                // The width is 256 and the height 1, so the pixel at x holds the mapped value for
                // input level x.
                return Bitmap.createBitmap(CollectionsKt.toIntArray(pixels), 256, 1, Bitmap.Config.ARGB_8888);
            }
            i = next;
        }
    }

    public final ToneCurveProgram program() {
        // The cast relies on getProgram returning the ToneCurveProgram given to super in the
        // constructor.
        return (ToneCurveProgram) getProgram();
    }

    public final void setBluePoints(Point2[] points) {
        Intrinsics.checkNotNullParameter(points, "points");
        this.bluePoints = points;
        ArrayList<Float> curveList = CurveUtils.toCurveList(points);
        if (curveList != null) {
            this.blueCurve = curveList;
            program().setToneCurve(buildCurveBitmap());
        }
    }

    public final void setRedPoints(Point2[] points) {
        Intrinsics.checkNotNullParameter(points, "points");
        this.redPoints = points;
        ArrayList<Float> curveList = CurveUtils.toCurveList(points);
        // Only a non-null curve replaces redCurve and triggers a new upload.
        if (curveList != null) {
            this.redCurve = curveList;
            program().setToneCurve(buildCurveBitmap());
        }
    }
}
