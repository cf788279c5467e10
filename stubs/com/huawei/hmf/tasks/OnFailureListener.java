// Stands in for the Huawei HMS task library (com.huawei.hmf.tasks), which is closed: the listener
// told why a task failed.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
