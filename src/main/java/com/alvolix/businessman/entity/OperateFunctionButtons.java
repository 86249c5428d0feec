package com.alvolix.businessman.entity;

import java.util.List;

/**
 * A titled group of buttons on the "my" page; the buttons are told apart by their titles.
 */
public class OperateFunctionButtons {
    private String title;
    private List<ItemListBean> itemList;

    public OperateFunctionButtons(String title, List<ItemListBean> itemList) {
        this.title = title;
        this.itemList = itemList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * One button: its title and the image resource (a mipmap) of its icon.
     */
    public static class ItemListBean {
        private String itemTitle;
        private int iconRes;

        public ItemListBean(String itemTitle, int iconRes) {
            this.itemTitle = itemTitle;
            this.iconRes = iconRes;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }
    }
}
