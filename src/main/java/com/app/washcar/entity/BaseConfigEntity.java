/*
 * Holds base configuration: im_kefu_id, a platform_kefu object carrying its own id, a telephone,
 * new_hand_url and basic_share settings.
 */
package com.app.washcar.entity;

public class BaseConfigEntity {

    private String im_kefu_id;
    /**
     * Has no default object, so it stays null unless set and callers check it before calling
     * getId.
     */
    private PlatformKefuBean platform_kefu;
    private String telephone;
    private String new_hand_url;
    private BasicShareBean basic_share;

    public String getIm_kefu_id() {
        return im_kefu_id;
    }

    public PlatformKefuBean getPlatform_kefu() {
        return platform_kefu;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getNew_hand_url() {
        return new_hand_url;
    }

    public BasicShareBean getBasic_share() {
        return basic_share;
    }

    public static class PlatformKefuBean {

        private String id;

        public String getId() {
            return id;
        }
    }

    /**
     * Title, description, picture and URL kept together for sharing.
     */
    public static class BasicShareBean {

        private String share_desc;
        private String share_pic;
        private String share_title;
        private String share_url;

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
