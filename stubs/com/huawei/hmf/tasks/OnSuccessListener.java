// Stands in for the Huawei HMS task library (com.huawei.hmf.tasks), which is closed: the listener
// told a task's result.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
