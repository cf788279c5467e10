/*
 * Holds direct references to the views of the about-us layout, so callers read fields instead of
 * searching the view tree each time. Either inflate overload builds the tree from the layout and
 * passes its root to bind. bind looks up five required child views in a fixed order and stores
 * them, with the root, in a new instance whose fields are final. A layout that lacks any of them
 * fails inside bind with a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import app.ui.ViewIds;
import app.ui.LayoutIds;

public final class AboutUsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView appName;
    @NonNull
    public final TextView appVersion;
    @NonNull
    public final TextView copyright;
    @NonNull
    public final QMUITopBar toolbar;

    public AboutUsBinding(@NonNull LinearLayout rootView,
                           @NonNull ImageView appIcon,
                           @NonNull TextView appName,
                           @NonNull TextView appVersion,
                           @NonNull TextView copyright,
                           @NonNull QMUITopBar toolbar) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appName = appName;
        this.appVersion = appVersion;
        this.copyright = copyright;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached anywhere and the caller
        // must place it in a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the explicit addView below, so the steps are always: inflate,
        // attach if asked, then bind.
        View root = inflater.inflate(LayoutIds.nc_camera_activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutUsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // If app_icon is found but app_name is not, the break leaves id equal to ViewIds.app_name
        // and skips the constructor. The message then names that view. Later lookups never run, so
        // only the first missing id is reported.
        missingId: {
            id = ViewIds.app_icon;
            ImageView appIcon = rootView.findViewById(id);
            if (appIcon == null) {
                break missingId;
            }

            id = ViewIds.app_name;
            TextView appName = rootView.findViewById(id);
            if (appName == null) {
                break missingId;
            }

            id = ViewIds.app_version;
            TextView appVersion = rootView.findViewById(id);
            if (appVersion == null) {
                break missingId;
            }

            id = ViewIds.copyright;
            TextView copyright = rootView.findViewById(id);
            if (copyright == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            QMUITopBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout. Any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new AboutUsBinding((LinearLayout) rootView, appIcon, appName, appVersion,
                    copyright, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
