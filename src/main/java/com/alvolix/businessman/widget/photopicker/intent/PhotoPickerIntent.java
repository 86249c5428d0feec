package com.alvolix.businessman.widget.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.alvolix.businessman.widget.photopicker.PhotoPickerActivity;
import com.alvolix.businessman.widget.photopicker.SelectModel;

import java.util.ArrayList;

/**
 * Starts {@link PhotoPickerActivity}; the chosen paths come back under
 * {@link PhotoPickerActivity#EXTRA_RESULT} ("select_result").
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    public void setSelectModel(SelectModel model) {
        putExtra(PhotoPickerActivity.EXTRA_SELECT_MODE, model == SelectModel.MULTI
                ? PhotoPickerActivity.MODE_MULTI : PhotoPickerActivity.MODE_SINGLE);
    }

    /** Whether the first grid cell takes a new photo with the camera. */
    public void setShowCarema(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }

    /** Upper limit of photos in MULTI mode, counting those passed to setSelectedPaths. */
    public void setMaxTotal(int total) {
        putExtra(PhotoPickerActivity.EXTRA_SELECT_COUNT, total);
    }

    /** Photos already chosen, shown as selected. */
    public void setSelectedPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPickerActivity.EXTRA_DEFAULT_SELECTED_LIST, paths);
    }
}
