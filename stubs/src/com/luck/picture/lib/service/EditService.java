// The app's fork of PictureSelector: holds the decoded pictures of the last selection for the edit screen, by position.
package com.luck.picture.lib.service;

import android.graphics.Bitmap;
import android.util.SparseArray;

public final class EditService {

    private static final EditService INSTANCE = new EditService();
    private final SparseArray<Bitmap> editBitmapArray = new SparseArray<>();

    public static EditService getInstance() { return INSTANCE; }

    public SparseArray<Bitmap> getEditBitmapArray() { return editBitmapArray; }
}
