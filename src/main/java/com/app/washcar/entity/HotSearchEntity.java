/*
 * Read-only bean for a list of hot search words, one hot_word string per entry.
 */
package com.app.washcar.entity;

import java.util.List;

public class HotSearchEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String hot_word;

        public String getHot_word() {
            return hot_word;
        }
    }
}
