/*
 * Binds the my-work layout to typed fields: a back ImageView, two LinearLayout containers, a
 * RecyclerView and a TextView, all under a LinearLayout root. Callers get an instance from
 * inflate, or by passing an existing tree to bind, and then read the fields. bind performs each
 * lookup exactly once. The fields point into that exact tree and are never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.ViewIds;
import app.ui.LayoutIds;

public final class MyWorkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView back;
    /**
     * Both this container and noWorkLayout must exist in the layout, even if one of them is
     * hidden. bind requires each id, and findViewById still finds views whose visibility is gone.
     */
    @NonNull
    public final LinearLayout hasWorkLayout;
    @NonNull
    public final RecyclerView llRv;
    @NonNull
    public final LinearLayout noWorkLayout;
    @NonNull
    public final TextView takePhoto;

    public MyWorkBinding(@NonNull LinearLayout rootView,
                           @NonNull ImageView back,
                           @NonNull LinearLayout hasWorkLayout,
                           @NonNull RecyclerView llRv,
                           @NonNull LinearLayout noWorkLayout,
                           @NonNull TextView takePhoto) {
        this.rootView = rootView;
        this.back = back;
        this.hasWorkLayout = hasWorkLayout;
        this.llRv = llRv;
        this.noWorkLayout = noWorkLayout;
        this.takePhoto = takePhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyWorkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyWorkBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done by addView below, and only
        // when attachToParent is true.
        View root = inflater.inflate(LayoutIds.nc_camera_activity_mywork, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyWorkBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // A failed lookup breaks out of this block with id still set to the view just searched
        // for. For example, a missing ll_rv leaves id at ViewIds.ll_rv, and no_work_layout and
        // take_photo are never checked.
        missingId: {
            id = ViewIds.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = ViewIds.has_work_layout;
            LinearLayout hasWorkLayout = rootView.findViewById(id);
            if (hasWorkLayout == null) {
                break missingId;
            }

            id = ViewIds.ll_rv;
            // The inferred generic return type means a view with this id that is not a
            // RecyclerView throws ClassCastException instead of the missing-view error.
            RecyclerView llRv = rootView.findViewById(id);
            if (llRv == null) {
                break missingId;
            }

            id = ViewIds.no_work_layout;
            LinearLayout noWorkLayout = rootView.findViewById(id);
            if (noWorkLayout == null) {
                break missingId;
            }

            id = ViewIds.take_photo;
            TextView takePhoto = rootView.findViewById(id);
            if (takePhoto == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed. The arguments follow the
            // constructor's parameter order.
            return new MyWorkBinding((LinearLayout) rootView, back, hasWorkLayout,
                    llRv, noWorkLayout, takePhoto);
        }
        // getResourceName turns the id into its package:type/entry name for the message. The
        // exception is thrown only when a break left the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
