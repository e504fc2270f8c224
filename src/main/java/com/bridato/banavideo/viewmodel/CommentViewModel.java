/*
 * Holds comment screen state: a loaded flag, plus an integer and a string kept in
 * ProtectedUnPeekLiveData. The setters call setValue, so they must run on the main thread, and a
 * null string is dropped unless allowNullValue is set.
 */
package com.bridato.banavideo.viewmodel;

import androidx.lifecycle.ViewModel;

public class CommentViewModel extends ViewModel {

    public boolean commentsLoaded = false;
    public ProtectedUnPeekLiveData<Integer> intLiveData = new ProtectedUnPeekLiveData<>();
    public ProtectedUnPeekLiveData<String> stringLiveData = new ProtectedUnPeekLiveData<>();

    public void setIntValue(int progress) {
        intLiveData.setValue(progress);
    }

    public ProtectedUnPeekLiveData<Integer> getIntLiveData() {
        return intLiveData;
    }

    public ProtectedUnPeekLiveData<String> getStringLiveData() {
        return stringLiveData;
    }

    public void setStringValue(String comments) {
        stringLiveData.setValue(comments);
    }
}
