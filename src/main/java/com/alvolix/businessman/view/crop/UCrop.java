package com.alvolix.businessman.view.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the Intent of the crop screen: source and destination Uri, optional aspect ratio and
 * maximum result size, and the Activity class that crops. The crop screen answers with
 * RESULT_OK and {@link #getOutput(Intent)}, or {@link #RESULT_ERROR} with the Throwable under
 * {@link #EXTRA_ERROR}.
 */
public class UCrop {

    /** Request code used by {@link #start(Activity)}. */
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_PREFIX = "com.alvolix.businessman";
    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = EXTRA_PREFIX + ".CropAspectRatio";
    public static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";
    public static final String EXTRA_ASPECT_RATIO_SET = EXTRA_PREFIX + ".AspectRatioSet";
    public static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";
    public static final String EXTRA_MAX_SIZE_SET = EXTRA_PREFIX + ".MaxSizeSet";
    public static final String EXTRA_MAX_SIZE_X = EXTRA_PREFIX + ".MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = EXTRA_PREFIX + ".MaxSizeY";

    private final Intent cropIntent;
    private Class<?> targetActivity;

    private UCrop(Uri source, Uri destination) {
        cropIntent = new Intent();
        cropIntent.putExtra(EXTRA_INPUT_URI, source);
        cropIntent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** Crop frame ratio x:y, e.g. 16, 9. */
    public UCrop withAspectRatio(float x, float y) {
        cropIntent.putExtra(EXTRA_ASPECT_RATIO_SET, true);
        cropIntent.putExtra(EXTRA_ASPECT_RATIO_X, x);
        cropIntent.putExtra(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    /** The cropped image is scaled down to fit width x height pixels if larger. */
    public UCrop withMaxResultSize(int width, int height) {
        cropIntent.putExtra(EXTRA_MAX_SIZE_SET, true);
        cropIntent.putExtra(EXTRA_MAX_SIZE_X, width);
        cropIntent.putExtra(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    /** The Activity that shows the crop view and reads these extras. */
    public UCrop withTargetActivity(Class<?> activityClass) {
        this.targetActivity = activityClass;
        return this;
    }

    /** Starts the crop screen for result with {@link #REQUEST_CROP}. */
    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    public Intent getIntent(Activity activity) {
        if (targetActivity == null) {
            throw new IllegalStateException("withTargetActivity() must name the crop Activity");
        }
        cropIntent.setClass(activity, targetActivity);
        return cropIntent;
    }

    /** The cropped image's Uri from the result Intent, or null. */
    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
