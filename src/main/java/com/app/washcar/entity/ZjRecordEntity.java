package com.app.washcar.entity;

public class ZjRecordEntity {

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
