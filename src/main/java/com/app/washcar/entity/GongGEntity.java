/*
 * Holds a list of read-only records, each with a title, content, creation time string, notice_id
 * and username.
 */
package com.app.washcar.entity;

import java.util.List;

public class GongGEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String content;
        private String title;
        private String create_time;
        /**
         * An integer id that reads 0 when absent, which this class cannot tell apart from a real
         * 0.
         */
        private int notice_id;
        private String username;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getNotice_id() {
            return notice_id;
        }

        public String getUsername() {
            return username;
        }
    }
}
