/*
 * Caches the views of the main camera layout in final fields: seven ImageViews and one plain View,
 * alongside the ConstraintLayout root. An instance is only ever made through bind, either on an
 * existing tree or after an inflate overload creates one. bind resolves each id under the root in
 * the order the fields are declared and throws as soon as one is absent, so a returned instance
 * never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.ViewIds;
import app.ui.LayoutIds;

public final class MainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivAdjust;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final ImageView ivSpecial;
    @NonNull
    public final ImageView ivSticker;
    @NonNull
    public final ImageView ivTakePhoto;
    @NonNull
    public final ImageView setting;
    @NonNull
    public final ImageView title;
    /**
     * Typed as View, so the layout may use any widget for this id without breaking the lookup or
     * the cast in bind.
     */
    @NonNull
    public final View works;

    public MainBinding(@NonNull ConstraintLayout rootView,
                        @NonNull ImageView ivAdjust,
                        @NonNull ImageView ivFilter,
                        @NonNull ImageView ivSpecial,
                        @NonNull ImageView ivSticker,
                        @NonNull ImageView ivTakePhoto,
                        @NonNull ImageView setting,
                        @NonNull ImageView title,
                        @NonNull View works) {
        this.rootView = rootView;
        this.ivAdjust = ivAdjust;
        this.ivFilter = ivFilter;
        this.ivSpecial = ivSpecial;
        this.ivSticker = ivSticker;
        this.ivTakePhoto = ivTakePhoto;
        this.setting = setting;
        this.title = title;
        this.works = works;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // The parent only supplies layout params here. Adding the root happens in the separate
        // addView step, and binding runs only after that step.
        View root = inflater.inflate(LayoutIds.nc_camera_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // With iv_adjust present and iv_filter absent, id is ViewIds.iv_filter when the break
        // jumps past the return. The code after the block then reports iv_filter, and iv_special
        // through works are never searched.
        missingId: {
            id = ViewIds.iv_adjust;
            // findViewById returns a type inferred from the variable. A view with this id that is
            // not an ImageView therefore throws ClassCastException here instead of being reported
            // as missing.
            ImageView ivAdjust = rootView.findViewById(id);
            if (ivAdjust == null) {
                break missingId;
            }

            id = ViewIds.iv_filter;
            ImageView ivFilter = rootView.findViewById(id);
            if (ivFilter == null) {
                break missingId;
            }

            id = ViewIds.iv_special;
            ImageView ivSpecial = rootView.findViewById(id);
            if (ivSpecial == null) {
                break missingId;
            }

            id = ViewIds.iv_sticker;
            ImageView ivSticker = rootView.findViewById(id);
            if (ivSticker == null) {
                break missingId;
            }

            id = ViewIds.iv_take_photo;
            ImageView ivTakePhoto = rootView.findViewById(id);
            if (ivTakePhoto == null) {
                break missingId;
            }

            id = ViewIds.setting;
            ImageView setting = rootView.findViewById(id);
            if (setting == null) {
                break missingId;
            }

            id = ViewIds.title;
            ImageView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.works;
            View works = rootView.findViewById(id);
            if (works == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. Each argument is passed
            // in the constructor's parameter order, and most share the ImageView type, so keep
            // that order when adding a view.
            return new MainBinding((ConstraintLayout) rootView, ivAdjust, ivFilter, ivSpecial,
                    ivSticker, ivTakePhoto, setting, title, works);
        }
        // getResourceName turns the integer id into its package:type/entry form, which makes the
        // exception text name the view rather than show a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
