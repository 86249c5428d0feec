/*
 * Checks and requests Android runtime permissions and reports the outcome through
 * PermissionCallback. A builder-style object gathers the dialog texts, styles and permission list.
 * The check methods filter out granted permissions and hand the rest to request. request attaches
 * a RequestFragment with the items and the callback, then starts the system request. The fragment
 * maps the answer back to callback calls by index and removes itself. Every path ends in onFinish,
 * onClose, or per-permission onGuarantee/onDeny calls.
 */
package com.alvolix.businessman.utils.hipermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请. checkMutiPermission first explains the missing permissions in a dialog (title,
 * message, one line per permission with its icon) and asks for them when the user goes on;
 * checkSinglePermission asks at once. Already-held permissions are not asked for again.
 * The system request runs through a headless fragment, so the context must be a
 * FragmentActivity; any other context cannot receive the answer and counts as refused.
 */
public class HiPermission {

    /**
     * Tag under which each RequestFragment is added to the activity's fragment manager.
     */
    private static final String FRAGMENT_TAG = "HiPermissionRequest";
    /**
     * Answers that carry any other request code are ignored by RequestFragment.
     */
    private static final int REQUEST_CODE = 0x4850;

    private final Context mContext;
    private String mTitle;
    private String mMsg;
    private List<PermissionItem> mPermissions;
    /**
     * Zero, the default, leaves the dialog's window animations unchanged.
     */
    private int mAnimStyle;
    /**
     * Zero, the default, builds the dialog with the context's own theme.
     */
    private int mStyle;

    private HiPermission(Context context) {
        mContext = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission title(String title) {
        mTitle = title;
        return this;
    }

    public HiPermission msg(String msg) {
        mMsg = msg;
        return this;
    }

    public HiPermission permissions(List<PermissionItem> permissions) {
        mPermissions = permissions;
        return this;
    }

    /** Window animation style of the explanation dialog. */
    public HiPermission animStyle(int animStyle) {
        mAnimStyle = animStyle;
        return this;
    }

    /** Theme of the explanation dialog. */
    public HiPermission style(int style) {
        mStyle = style;
        return this;
    }

    public void checkSinglePermission(String permission, PermissionCallback callback) {
        if (isGranted(permission)) {
            callback.onFinish();
            return;
        }
        List<PermissionItem> items = new ArrayList<>();
        // The permission string doubles as the display name, and icon 0 means no icon. No dialog
        // is shown on this path.
        items.add(new PermissionItem(permission, permission, 0));
        request(items, callback);
    }

    public void checkMutiPermission(final PermissionCallback callback) {
        final List<PermissionItem> missing = new ArrayList<>();
        // A null permission list counts as nothing missing, so the callback gets onFinish at once.
        if (mPermissions != null) {
            for (PermissionItem item : mPermissions) {
                if (!isGranted(item.permission)) {
                    missing.add(item);
                }
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }
        // Without a live Activity there is no window for a dialog, so the request goes straight
        // out.
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            request(missing, callback);
            return;
        }
        AlertDialog.Builder builder = mStyle != 0
                ? new AlertDialog.Builder(mContext, mStyle) : new AlertDialog.Builder(mContext);
        if (!TextUtils.isEmpty(mTitle)) {
            builder.setTitle(mTitle);
        }
        // OK dismisses the dialog and requests. Cancel, back or an outside tap cancels it, and
        // onClose follows through the cancel listener.
        builder.setView(buildContent(missing))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request(missing, callback))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> callback.onClose());
        AlertDialog dialog = builder.create();
        // getWindow can be null, so the animation is set only when a window exists.
        if (mAnimStyle != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(mAnimStyle);
        }
        dialog.show();
    }

    /** The message, then one icon-and-name line per missing permission. */
    private LinearLayout buildContent(List<PermissionItem> items) {
        // Padding is 20 dp converted to pixels; at density 2.0, pad is 40 px and the half steps
        // are 20 px.
        float density = mContext.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad / 2, pad, 0);
        if (!TextUtils.isEmpty(mMsg)) {
            TextView msg = new TextView(mContext);
            msg.setText(mMsg);
            layout.addView(msg);
        }
        for (PermissionItem item : items) {
            TextView line = new TextView(mContext);
            line.setText(item.permissionName);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setPadding(0, pad / 2, 0, 0);
            // Permissions with icon 0 show only their name.
            if (item.permissionIconRes != 0) {
                line.setCompoundDrawablesWithIntrinsicBounds(item.permissionIconRes, 0, 0, 0);
                line.setCompoundDrawablePadding(pad / 2);
            }
            layout.addView(line);
        }
        return layout;
    }

    /**
     * Below API 23 permissions are granted at install, so every check passes there.
     */
    private boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void request(List<PermissionItem> items, PermissionCallback callback) {
        // Without a FragmentActivity no answer can arrive, so each item is denied in list order.
        // For two items this gives onDeny(p0, 0) and then onDeny(p1, 1).
        if (!(mContext instanceof FragmentActivity)) {
            for (int i = 0; i < items.size(); i++) {
                callback.onDeny(items.get(i).permission, i);
            }
            return;
        }
        FragmentManager fm = ((FragmentActivity) mContext).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.mItems = items;
        fragment.mCallback = callback;
        // The commit is synchronous, so the fragment is attached before start calls
        // requestPermissions, which needs an attached fragment. Allowing state loss lets the
        // commit go through after the activity's state is saved.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.start();
    }

    /**
     * Headless fragment that receives the system answer: all granted gives onFinish; otherwise
     * each permission gets onGuarantee or onDeny with its index.
     */
    public static class RequestFragment extends Fragment {

        /**
         * Assigned by request just before the fragment is added. They are not saved in state, so a
         * recreated instance starts with both null.
         */
        List<PermissionItem> mItems;
        PermissionCallback mCallback;

        @SuppressWarnings("deprecation")
        void start() {
            // The array keeps the item order, so the indices in the answer line up with the items
            // list.
            String[] permissions = new String[mItems.size()];
            for (int i = 0; i < permissions.length; i++) {
                permissions[i] = mItems.get(i).permission;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || mCallback == null) {
                return;
            }
            // An empty result array, which the platform sends when the request is interrupted, has
            // a different length, so it is not treated as all granted.
            boolean allGranted = grantResults.length == permissions.length;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                mCallback.onFinish();
            } else {
                for (int i = 0; i < permissions.length; i++) {
                    // Entries past the end of grantResults count as denied. For example, with two
                    // permissions and an empty result array, both get onDeny.
                    if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        mCallback.onGuarantee(permissions[i], i);
                    } else {
                        mCallback.onDeny(permissions[i], i);
                    }
                }
            }
            // The fragment removes itself once answered, so the next request attaches a fresh one.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
