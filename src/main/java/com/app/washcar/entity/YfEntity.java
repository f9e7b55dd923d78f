/*
 * Holds a list of express options, each an express name paired with the integer express id that
 * identifies it.
 */
package com.app.washcar.entity;

import java.util.List;

public class YfEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String express_name;
        private int express_id;

        public String getExpress_name() {
            return express_name;
        }

        public int getExpress_id() {
            return express_id;
        }
    }
}
