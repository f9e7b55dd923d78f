/*
 * Holds a list of system messages, each a creation time and a content text, both kept as strings
 * and read through getters.
 */
package com.app.washcar.entity;

import java.util.List;

public class SystemMsgEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String create_time;
        private String content;

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }
    }
}
