/*
 * Serializable per-picture edit state: filter index, slider progress defaulting to 10, slider
 * hidden by default.
 */
package com.bridato.banavideo.ui.edit;

import android.view.View;

import java.io.Serializable;

public class EditEntity implements Serializable {
    public int seekBarProgress = 10;
    public int seekBarVisibility = View.GONE;
    public int filterIndex;

}
