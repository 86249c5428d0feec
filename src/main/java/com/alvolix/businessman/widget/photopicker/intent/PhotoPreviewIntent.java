package com.alvolix.businessman.widget.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.alvolix.businessman.widget.photopicker.PhotoPreviewActivity;

import java.util.ArrayList;

/**
 * Starts {@link PhotoPreviewActivity}; the paths the user kept come back under
 * {@link PhotoPreviewActivity#EXTRA_RESULT} ("preview_result").
 */
public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context packageContext) {
        super(packageContext, PhotoPreviewActivity.class);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS, paths);
    }

    /** The photo shown first. */
    public void setCurrentItem(int currentItem) {
        putExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, currentItem);
    }
}
