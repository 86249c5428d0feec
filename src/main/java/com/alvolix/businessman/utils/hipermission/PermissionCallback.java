package com.alvolix.businessman.utils.hipermission;

/**
 * Outcome of a HiPermission check.
 */
public interface PermissionCallback {

    /** The explanation dialog was closed without asking. */
    void onClose();

    /** Every permission asked for is held (already, or granted by this request). */
    void onFinish();

    /** This permission (index in the list) was refused. */
    void onDeny(String permission, int position);

    /** This permission (index in the list) was granted while another one was refused. */
    void onGuarantee(String permission, int position);
}
