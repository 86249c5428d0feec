/* Stand-in for the contrarywind WheelView (com.contrarywind), not served by any registry here:
   only the members this app calls, written from its callers. */
package com.contrarywind.adapter;

/**
 * Supplies the items of a {@link com.contrarywind.view.WheelView}.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
