/*
 * Holds a payment result: an is_pay flag, group-buy progress with the list of joiners, and share
 * data. Every class here implements Serializable, so the whole object graph can be passed as an
 * Intent extra or stored as one value.
 */
package com.app.washcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs each field's runtime type to be serializable too; adding a field of a
 * non-serializable type would make writing throw NotSerializableException.
 */
public class ResultEntity implements Serializable {

    private int is_pay;
    private GrouponInfoBean groupon_info;
    private ShareInfoBean share_info;

    public int getIs_pay() {
        return is_pay;
    }

    public GrouponInfoBean getGroupon_info() {
        return groupon_info;
    }

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public static class GrouponInfoBean implements Serializable {

        /**
         * Defaults to 0 when absent, so a result with no group-buy data still reads as zero places
         * left.
         */
        private int left_count;
        private List<ParticipateUserBean> participate_user;

        public int getLeft_count() {
            return left_count;
        }

        public List<ParticipateUserBean> getParticipate_user() {
            return participate_user;
        }

        /**
         * Only avatar and is_master have getters; id, username and create_time can be set through
         * the constructor but not read outside the class.
         */
        public static class ParticipateUserBean implements Serializable {

            private int id;
            private String username;
            private String avatar;
            private int is_master;
            private String create_time;

            /**
             * Kept because declaring the five-argument constructor removes the implicit no-arg
             * one.
             */
            public ParticipateUserBean() {
            }

            /**
             * Lets code build a joiner locally, for example new ParticipateUserBean(1, name,
             * avatarUrl, 1, time) for a first entry marked as master.
             */
            public ParticipateUserBean(int id, String username, String avatar, int is_master, String create_time) {
                this.id = id;
                this.username = username;
                this.avatar = avatar;
                this.is_master = is_master;
                this.create_time = create_time;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getIs_master() {
                return is_master;
            }
        }
    }

    /**
     * A separate serializable share type from OrderInfoEntity.ShareInfoBean with the same four
     * fields, so the two aren't interchangeable.
     */
    public static class ShareInfoBean implements Serializable {

        private String share_title;
        private String share_desc;
        private String share_url;
        private String share_pic;

        public String getShare_title() {
            return share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_pic() {
            return share_pic;
        }
    }
}
