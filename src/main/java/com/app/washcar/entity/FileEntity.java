/*
 * Holds a list of file entries, each with a URL and an integer width and height.
 */
package com.app.washcar.entity;

import java.util.List;

public class FileEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String url;
        private int width;
        private int height;

        public ListBean() {
        }

        /**
         * Stores the three values as given; the no-argument constructor leaves url null and both
         * sizes 0.
         */
        public ListBean(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }
    }
}
