/*
 * Base row holder that keeps a public row position and gives empty bindData and release hooks for
 * subclasses to override.
 */
package holder;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.immersive.BaseAdapter;
import app.widget.size.cache.model.core.util.ReleasableViewHolder;

public class BaseHolder<T> extends BaseAdapter.ViewHolder implements ReleasableViewHolder {
    public int position;

    public BaseHolder(@NonNull View itemView) {
        super(itemView);
    }


    public void bindData(T t) {
    }


    @Override
    public void release() {

    }
}
