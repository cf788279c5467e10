/*
 * Provides a reset of a view tree's click handling. The constructor only checks that the Context
 * is non-null, and Guava's checkNotNull throws NullPointerException otherwise.
 */
package ads.mediation.nativead.binder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

public class ViewCleaner {

    public ViewCleaner(@NonNull Context context) {
        Preconditions.checkNotNull(context);
        context.getApplicationContext();
    }



    // Removes click handling from the view and, recursively, from all of its children.
    public void clear(View view) {
        // A null view, including a null child, ends that branch quietly.
        if (view == null) {
            return;
        }

        view.setOnClickListener(null);
        view.setClickable(false);

        // Leaf views stop here; groups recurse into each child in index order, so the recursion
        // depth equals the nesting depth.
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View inner = group.getChildAt(i);
            clear(inner);
        }
    }


}
