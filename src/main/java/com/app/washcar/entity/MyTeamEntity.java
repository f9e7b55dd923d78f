/*
 * The outer class has no fields or getters; only its nested ListBean carries data, holding a
 * creation time and a nested user with name and mobile.
 */
package com.app.washcar.entity;

public class MyTeamEntity {

    public static class ListBean {

        /**
         * Null when the nested user is absent, so reading its username or mobile needs a null
         * check.
         */
        private RecommemdUserBean recommemd_user;
        private String create_time;

        public RecommemdUserBean getRecommemd_user() {
            return recommemd_user;
        }

        public String getCreate_time() {
            return create_time;
        }

        public static class RecommemdUserBean {

            private String username;
            private String mobile;

            public String getUsername() {
                return username;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
