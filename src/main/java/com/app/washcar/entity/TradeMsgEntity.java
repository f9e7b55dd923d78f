/*
 * Holds a list of trade messages; each entry carries a time, title, content and image, plus an
 * obj_code, obj_type and obj_id naming the object it refers to.
 */
package com.app.washcar.entity;

import java.util.List;

public class TradeMsgEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String create_time;
        private String title;
        private String content;
        private String image;
        /**
         * A separate field from title; both are stored and returned as given.
         */
        private String titles;
        private String obj_code;
        private String obj_type;
        /**
         * An int, unlike the string code and type beside it, so it reads 0 when never set.
         */
        private int obj_id;

        public String getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getTitles() {
            return titles;
        }

        public String getObj_code() {
            return obj_code;
        }

        public String getObj_type() {
            return obj_type;
        }

        public int getObj_id() {
            return obj_id;
        }
    }
}
