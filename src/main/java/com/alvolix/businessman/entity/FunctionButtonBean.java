package com.alvolix.businessman.entity;

/**
 * A button of the function grid: its title and image. An image of 0 marks an empty cell.
 */
public class FunctionButtonBean {
    private String title;
    private int imageRes;

    public FunctionButtonBean(String title, int imageRes) {
        this.title = title;
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}
