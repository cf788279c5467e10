package app.core.lib.common.data.live;

import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.List;

import app.model.SquareError;

/**
 * A content list as a page observes it: the loaded items, an empty list, or null with the error
 * that stopped the load.
 */
public class ContentLiveData<T> extends MutableLiveData<List<T>> {
    public SquareError error;

    public void setData(List<T> data) {
        error = null;
        postValue(data);
    }

    public void setEmpty() {
        error = null;
        postValue(Collections.emptyList());
    }

    public void setError(SquareError error) {
        this.error = error;
        postValue(null);
    }
}
