/*
 * Holds a list of records, each a prize_awards text and a creation time, both strings read through
 * getters.
 */
package com.app.washcar.entity;

import java.util.List;

public class ZjRecordEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String prize_awards;
        private String create_time;

        public String getPrize_awards() {
            return prize_awards;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
