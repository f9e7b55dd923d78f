/*
 * Wraps a list of entries, each holding a config string and integers for status, remaining time
 * and a time id. The class has getters only, so getList returns null unless the list was filled in
 * from outside.
 */
package com.app.washcar.entity;

import java.util.List;

public class LimitedTimeConfigEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry; its ints default to 0 when not filled in.
     */
    public static class ListBean {

        private String config;
        private int status;
        private int remain_time;
        private int time_id;

        public String getConfig() {
            return config;
        }

        public int getStatus() {
            return status;
        }

        public int getRemain_time() {
            return remain_time;
        }

        public int getTime_id() {
            return time_id;
        }
    }
}
