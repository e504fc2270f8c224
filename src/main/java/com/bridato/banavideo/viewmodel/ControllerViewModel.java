/*
 * Holds player controller state: progress, seek target, play state, URL and title, each in its own
 * ProtectedUnPeekLiveData. The setters go through setValue, so they must run on the main thread.
 * Observers subscribed through observeFromActivity or observeFromFragment get only values set
 * after they subscribed.
 */
package com.bridato.banavideo.viewmodel;

import androidx.lifecycle.ViewModel;

public class ControllerViewModel extends ViewModel {
    public ProtectedUnPeekLiveData<Integer> progressLiveData = new ProtectedUnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Integer> seekLiveData = new ProtectedUnPeekLiveData<>();
    public ProtectedUnPeekLiveData<Integer> playStateLiveData = new ProtectedUnPeekLiveData<>();
    public ProtectedUnPeekLiveData<String> urlLiveData = new ProtectedUnPeekLiveData<>();
    public ProtectedUnPeekLiveData<String> titleLiveData = new ProtectedUnPeekLiveData<>();

    public ProtectedUnPeekLiveData<Integer> getProgressLiveData() {
        return progressLiveData;
    }

    public void setProgressValue(int progress) {
        progressLiveData.setValue(progress);
    }

    public void setSeekValue(int progress) {
        if (seekLiveData != null) {
            seekLiveData.setValue(progress);
        }
    }

    public ProtectedUnPeekLiveData<Integer> getPlayStateLiveData() {
        return playStateLiveData;
    }

    public ProtectedUnPeekLiveData<Integer> getSeekLiveData() {
        return seekLiveData;
    }

    public ProtectedUnPeekLiveData<String> getUrlLiveData() {
        return urlLiveData;
    }

    /**
     * A null URL or title is ignored by setValue unless allowNullValue is true on that field.
     */
    public void setUrlValue(String val) {
        urlLiveData.setValue(val);
    }

    public void setTitleValue(String title) {
        titleLiveData.setValue(title);
    }

    public ProtectedUnPeekLiveData<String> getTitleLiveData() {
        return titleLiveData;
    }
}
