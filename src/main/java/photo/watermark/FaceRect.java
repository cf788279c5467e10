/*
 * Immutable box of four int coordinates, read through two equal accessor sets (x1/y1/x2/y2 and
 * left/top/right/bottom) and turned into a JSON object keyed x1, x2, y1, y2 for the face server;
 * equals and hashCode both compare all four coordinates.
 */
package photo.watermark;

import org.json.JSONObject;

public final class FaceRect implements CropRect {
    public final int x1;
    public final int x2;
    public final int y1;
    public final int y2;

    /**
     * Arguments come in corner order x1, y1, x2, y2, which differs from the field declaration
     * order; nothing checks that x1 <= x2 or y1 <= y2.
     */
    public FaceRect(int x1, int y1, int x2, int y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public final int getX1() {
        return this.x1;
    }

    public final int getY1() {
        return this.y1;
    }

    public final int getX2() {
        return this.x2;
    }

    public final int getY2() {
        return this.y2;
    }

    /**
     * The edge getters alias the corner fields: left is x1, top y1, right x2, bottom y2.
     */
    public final int getLeft() {
        return this.x1;
    }

    public final int getTop() {
        return this.y1;
    }

    public final int getRight() {
        return this.x2;
    }

    public final int getBottom() {
        return this.y2;
    }

    /** The box as the face server takes it in face_locations. */
    public final JSONObject getLocation() {
        return toJson();
    }

    public final JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("x1", this.x1);
            jsonObject.put("x2", this.x2);
            jsonObject.put("y1", this.y1);
            jsonObject.put("y2", this.y2);
            return jsonObject;
        } catch (Exception e) {
            // If any put fails, an empty object is returned rather than a partly filled one.
            return new JSONObject();
        }
    }

    @Override
    public String toString() {
        return "[x1 = " + this.x1 + ", y1 = " + this.y1 + ", x2 = " + this.x2 + ", y2 = " + this.y2 + ']';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FaceRect)) {
            return false;
        }
        FaceRect adInteractionListener = (FaceRect) other;
        return this.x1 == adInteractionListener.x1 && this.y1 == adInteractionListener.y1 && this.x2 == adInteractionListener.x2 && this.y2 == adInteractionListener.y2;
    }

    @Override
    public int hashCode() {
        // Folds x1, y1, x2, y2 in that order with multiplier 31, the same fields equals compares;
        // e.g. (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.x1 * 31) + this.y1) * 31) + this.x2) * 31) + this.y2;
    }
}
