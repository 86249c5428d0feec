package com.alvolix.businessman.view.powerrecycle.model;

import org.litepal.crud.LitePalSupport;

/**
 * Base for list models that carry their own selected flag, so a selection survives rebinds and
 * can be read back from the model list. It is a LitePalSupport, so such models can also be
 * stored (CommodityItemJavaBean calls saveOrUpdate).
 */
public class AbsSelect extends LitePalSupport {

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
