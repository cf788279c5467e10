/*
 * Shared Boolean LiveData reached through its single static instance.
 */
package app.codec;

import androidx.lifecycle.MutableLiveData;

public final class BooleanLiveData extends MutableLiveData<Boolean> {
    public static final BooleanLiveData instance = new BooleanLiveData();
}
