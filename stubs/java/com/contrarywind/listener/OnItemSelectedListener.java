/* Stand-in for the contrarywind WheelView (com.contrarywind), not served by any registry here:
   only the members this app calls, written from its callers. */
package com.contrarywind.listener;

/**
 * Told the index of the item a {@link com.contrarywind.view.WheelView} came to rest on.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
