/*
 * Holds a list of comment records; each ListBean bundles the text, a creation time string, an
 * evaluate_status code, zero or more image URLs as ImagesBean, and the posting user's avatar and
 * username in UserBean.
 */
package com.app.washcar.entity;

import java.util.List;

public class CommentEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private List<ImagesBean> images;
        /**
         * A numeric code whose meaning is not defined here; reads 0 when absent.
         */
        private int evaluate_status;
        /**
         * Kept as the raw string; no date parsing happens in this class.
         */
        private String create_time;
        private String content;
        private UserBean user;

        public List<ImagesBean> getImages() {
            return images;
        }

        public int getEvaluate_status() {
            return evaluate_status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public UserBean getUser() {
            return user;
        }

        public static class ImagesBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class UserBean {

            private String avatar;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
