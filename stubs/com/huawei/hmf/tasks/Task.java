// Stands in for the Huawei HMS task library (com.huawei.hmf.tasks), which is closed: the outcome
// of an asynchronous call. Listeners added after the task has finished are called at once, on the
// adding thread; listeners added before are called when it finishes.
package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<OnSuccessListener<TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        boolean now;
        synchronized (this) {
            now = complete;
            if (!now) {
                successListeners.add(listener);
            }
        }
        if (now && exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        boolean now;
        synchronized (this) {
            now = complete;
            if (!now) {
                failureListeners.add(listener);
            }
        }
        if (now && exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return isComplete() && exception == null;
    }

    public TResult getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /** Finishes the task with {@code value} and tells the success listeners. */
    public void setResult(TResult value) {
        List<OnSuccessListener<TResult>> listeners;
        synchronized (this) {
            if (complete) {
                return;
            }
            result = value;
            complete = true;
            listeners = new ArrayList<>(successListeners);
            successListeners.clear();
            failureListeners.clear();
        }
        for (OnSuccessListener<TResult> listener : listeners) {
            listener.onSuccess(value);
        }
    }

    /** Finishes the task with {@code e} and tells the failure listeners. */
    public void setException(Exception e) {
        List<OnFailureListener> listeners;
        synchronized (this) {
            if (complete) {
                return;
            }
            exception = e;
            complete = true;
            listeners = new ArrayList<>(failureListeners);
            successListeners.clear();
            failureListeners.clear();
        }
        for (OnFailureListener listener : listeners) {
            listener.onFailure(e);
        }
    }
}
