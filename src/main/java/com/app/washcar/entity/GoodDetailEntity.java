/*
 * Declares no fields of its own and serves only as a container for two nested types: AppDescBean,
 * a text-plus-image description block, and CouponBean, a coupon record that ConfirmOrderInfoEntity
 * and GoodsInfoEntity also use for their coupon lists. Renaming a CouponBean field therefore
 * changes coupon data in both of those classes.
 */
package com.app.washcar.entity;

public class GoodDetailEntity {

    public static class AppDescBean {

        private ImageBean image;
        private String text;

        public ImageBean getImage() {
            return image;
        }

        public String getText() {
            return text;
        }

        /**
         * The sizes are strings here, unlike the int sizes in FileEntity, so layout code must
         * parse them; GoodsInfoEntity declares its own AppDescBean whose image holds only a url.
         */
        public static class ImageBean {

            private String url;
            private String height;
            private String width;

            public String getUrl() {
                return url;
            }

            public String getHeight() {
                return height;
            }

            public String getWidth() {
                return width;
            }
        }
    }

    public static class CouponBean {

        /**
         * user_coupon_id and coupon_id are separate ids, and both read 0 when absent.
         */
        private int user_coupon_id;
        private int coupon_id;
        private String shop_name;
        private String rule;
        private String desc;
        /**
         * All four time bounds are raw strings; this class does not check any order between the
         * send window and the use window.
         */
        private String use_start_time;
        private String send_start_time;
        private String send_end_time;
        private String use_end_time;
        private String title;
        private String name;
        private int coupon_type;
        /**
         * discount and rate are strings, while coupon_type, status and is_useable are int codes
         * whose meanings are not defined in this class.
         */
        private String discount;
        private String rate;
        private int status;
        private int is_useable;

        public int getUser_coupon_id() {
            return user_coupon_id;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getRule() {
            return rule;
        }

        public String getDesc() {
            return desc;
        }

        public String getUse_start_time() {
            return use_start_time;
        }

        public String getSend_start_time() {
            return send_start_time;
        }

        public String getSend_end_time() {
            return send_end_time;
        }

        public String getUse_end_time() {
            return use_end_time;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public String getDiscount() {
            return discount;
        }

        public String getRate() {
            return rate;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_useable() {
            return is_useable;
        }
    }
}
