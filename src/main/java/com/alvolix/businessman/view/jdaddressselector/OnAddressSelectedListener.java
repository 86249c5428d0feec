package com.alvolix.businessman.view.jdaddressselector;

import com.alvolix.businessman.view.jdaddressselector.model.City;
import com.alvolix.businessman.view.jdaddressselector.model.County;
import com.alvolix.businessman.view.jdaddressselector.model.Province;
import com.alvolix.businessman.view.jdaddressselector.model.Street;

/**
 * Result of {@link BottomDialog}: the chosen levels; a level the data does not have is null.
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
