package com.alvolix.businessman.entity.eventbus;

import com.alvolix.businessman.entity.MerchandiseInfoBean;

import java.util.List;

/**
 * Hands the specifications entered on the specification screen back to the commodity editor.
 */
public class AddMultipleSpecificationsEvent extends BaseEvent {

    /**
     * Null until set.
     */
    private List<MerchandiseInfoBean.PackagesBean> list;

    public List<MerchandiseInfoBean.PackagesBean> getList() {
        return list;
    }

    public void setList(List<MerchandiseInfoBean.PackagesBean> list) {
        this.list = list;
    }
}
