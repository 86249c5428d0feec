/* Stand-in for the jzxiang TimePickerDialog (com.jzxiang.pickerview), not served by any registry
   here: only the members this app calls, written from its callers. */
package com.jzxiang.pickerview.data;

/**
 * Which fields the picker shows.
 */
public enum Type {
    /** Hour and minute. */
    HOURS_MINS
}
