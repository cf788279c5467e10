package app.base.scan.module.photo;

import com.mmxjandroid.txcameracts.R;

/** View ids of the face value result. */
public final class FaceValueResultIds {
    public static final int cl_result_container = R.id.cl_result_container;
    public static final int iv_face_value_src = R.id.iv_face_value_src;
    public static final int tv_face_value = R.id.tv_face_value;
    public static final int tv_face_value_desc = R.id.tv_face_value_desc;
    public static final int tv_face_value_result_rate = R.id.tv_face_value_result_rate;
    public static final int tv_face_value_result_score = R.id.tv_face_value_result_score;
    public static final int iv_water_mark = R.id.iv_water_mark;

    private FaceValueResultIds() {
    }
}
