// Stand-in for the DLNA cast wrapper's ServiceActionCallback (com.android.cling, unpublished).
package com.android.cling.control;

public interface ServiceActionCallback<T> {
    void onSuccess(T data);

    void onFailure(String reason);
}
