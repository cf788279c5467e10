/*
 * Gathers the nineteen views of the settings layout, including its RelativeLayout root, into final
 * fields so screen code can reach them without repeated searches. inflate creates the tree and
 * hands the root to bind. bind could equally be given a tree built elsewhere. bind looks up
 * eighteen child ids one by one in declaration order, builds the instance only when every one is
 * found, and otherwise throws a NullPointerException naming the first absent id. Four of the
 * fields are typed as plain View, so those ids may belong to any widget. The other fields require
 * the exact view class declared.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.ViewIds;
import app.ui.LayoutIds;

public final class SettingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    /**
     * Typed as View, so this id may belong to any widget type in the layout.
     */
    @NonNull
    public final View aboutUsLayout;
    @NonNull
    public final ImageView back;
    @NonNull
    public final View feedBackLayout;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView iv4;
    @NonNull
    public final ImageView iv5;
    @NonNull
    public final View privateLayout;
    @NonNull
    public final View serviceLayout;
    @NonNull
    public final View thirdLayout;
    /**
     * Must be a FrameLayout or a subclass of it. Any other view under this id fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final FrameLayout titleLayout;
    @NonNull
    public final TextView tv1;
    /**
     * Named text2 but bound from ViewIds.tv2. text3 through text5 follow the same pattern with tv3
     * through tv5, while tv1 keeps its id name.
     */
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;
    @NonNull
    public final View view6;

    /**
     * Takes all nineteen views in the same order that bind passes them. Many parameters share a
     * type, so swapping two of the same type still compiles. A new view must therefore be added at
     * matching positions here and in bind.
     */
    public SettingBinding(@NonNull RelativeLayout rootView,
                           @NonNull View aboutUsLayout,
                           @NonNull ImageView back,
                           @NonNull View feedBackLayout,
                           @NonNull ImageView iv1,
                           @NonNull ImageView iv2,
                           @NonNull ImageView iv3,
                           @NonNull ImageView iv4,
                           @NonNull ImageView iv5,
                           @NonNull View privateLayout,
                           @NonNull View serviceLayout,
                           @NonNull View thirdLayout,
                           @NonNull FrameLayout titleLayout,
                           @NonNull TextView tv1,
                           @NonNull TextView text2,
                           @NonNull TextView text3,
                           @NonNull TextView text4,
                           @NonNull TextView text5,
                           @NonNull View view6) {
        this.rootView = rootView;
        this.aboutUsLayout = aboutUsLayout;
        this.back = back;
        this.feedBackLayout = feedBackLayout;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.privateLayout = privateLayout;
        this.serviceLayout = serviceLayout;
        this.thirdLayout = thirdLayout;
        this.titleLayout = titleLayout;
        this.tv1 = tv1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.view6 = view6;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attachment is the separate addView step, and
        // bind always runs after it.
        View root = inflater.inflate(LayoutIds.nc_camera_activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each break leaves id set to the view that was just searched for. If back is found but
        // feed_back_layout is missing, the message names feed_back_layout, and the remaining
        // fifteen lookups are skipped.
        missingId: {
            id = ViewIds.about_us_layout;
            View aboutUsLayout = rootView.findViewById(id);
            if (aboutUsLayout == null) {
                break missingId;
            }

            // The same id name is used in the my-work layout. This lookup searches only beneath
            // this root, so it finds this layout's view.
            id = ViewIds.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = ViewIds.feed_back_layout;
            View feedBackLayout = rootView.findViewById(id);
            if (feedBackLayout == null) {
                break missingId;
            }

            id = ViewIds.iv1;
            ImageView iv1 = rootView.findViewById(id);
            if (iv1 == null) {
                break missingId;
            }

            id = ViewIds.iv2;
            ImageView iv2 = rootView.findViewById(id);
            if (iv2 == null) {
                break missingId;
            }

            id = ViewIds.iv3;
            ImageView iv3 = rootView.findViewById(id);
            if (iv3 == null) {
                break missingId;
            }

            id = ViewIds.iv4;
            ImageView iv4 = rootView.findViewById(id);
            if (iv4 == null) {
                break missingId;
            }

            id = ViewIds.iv5;
            ImageView iv5 = rootView.findViewById(id);
            if (iv5 == null) {
                break missingId;
            }

            id = ViewIds.private_layout;
            View privateLayout = rootView.findViewById(id);
            if (privateLayout == null) {
                break missingId;
            }

            id = ViewIds.service_layout;
            View serviceLayout = rootView.findViewById(id);
            if (serviceLayout == null) {
                break missingId;
            }

            id = ViewIds.third_layout;
            View thirdLayout = rootView.findViewById(id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = ViewIds.title_layout;
            // findViewById infers FrameLayout from this variable, so a view of another type with
            // this id throws ClassCastException here.
            FrameLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = ViewIds.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            // The id uses the tv prefix while the local and field use text, so renaming either
            // side must update this line.
            id = ViewIds.tv2;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = ViewIds.tv3;
            TextView text3 = rootView.findViewById(id);
            if (text3 == null) {
                break missingId;
            }

            id = ViewIds.tv4;
            TextView text4 = rootView.findViewById(id);
            if (text4 == null) {
                break missingId;
            }

            id = ViewIds.tv5;
            TextView text5 = rootView.findViewById(id);
            if (text5 == null) {
                break missingId;
            }

            id = ViewIds.view6;
            View view6 = rootView.findViewById(id);
            if (view6 == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Any other root type throws ClassCastException
            // here even when every child was found.
            return new SettingBinding((RelativeLayout) rootView, aboutUsLayout, back, feedBackLayout,
                    iv1, iv2, iv3, iv4, iv5, privateLayout, serviceLayout, thirdLayout, titleLayout,
                    tv1, text2, text3, text4, text5, view6);
        }
        // getResourceName gives the id in package:type/entry form, so the message names the
        // missing view instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
