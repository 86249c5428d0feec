/* Stand-in for the jzxiang TimePickerDialog (com.jzxiang.pickerview), not served by any registry
   here: only the members this app calls, written from its callers. */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * Told the picked time when the user confirms the picker.
 */
public interface OnDateSetListener {

    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
