/*
 * Holds a list of history records, each with a creation time, a goods name and a change text.
 * changeText uses a camel-case key while the others use underscores, so a name-based mapper needs
 * the matching key for each.
 */
package com.app.washcar.entity;

import java.util.List;

public class RecordEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String create_time;
        private String goods_name;
        private String changeText;

        public String getCreate_time() {
            return create_time;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getChangeText() {
            return changeText;
        }
    }
}
