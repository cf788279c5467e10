/*
 * Mutable holder for one face entry, pairing a numeric position-based id and a type with a face id
 * string and a checked flag that can be toggled after creation.
 */
package app.camera.fragment;

public class FaceItem {

    public int id;
    public int type;
    public String faceId;
    public boolean checked;

    /**
     * The position argument becomes id, so id reflects where the item was created rather than
     * anything derived from faceId.
     */
    public FaceItem(int position, int type, String faceId, boolean check) {
        this.type = type;
        this.faceId = faceId;
        checked = check;
        id = position;
    }

    public int getId() {
        return id;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }
}
