package com.alvolix.businessman.entity;

import java.util.List;

/**
 * Result of an image upload: one entry per uploaded file, in upload order.
 */
public class FileUpLoadResultBean {

    /**
     * Null until set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Server path of the stored file, without the image base URL.
         */
        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
