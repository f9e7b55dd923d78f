/*
 * Holds the full detail of one order: its goods, delivery address, shop, money breakdown, times,
 * status flags, cancel-reason options, group-buy data and share data. Nested types describe each
 * part; the shop type is borrowed from GoodsInfoEntity. ShareInfoBean and GrouponInfoBean are
 * reused by OrderListEntity, so changing their fields affects both screens that read them. Of the
 * nested types only ShareInfoBean is Serializable, and the order object itself is not.
 */
package com.app.washcar.entity;

import java.io.Serializable;
import java.util.List;

public class OrderInfoEntity {

    /**
     * A list of goods, unlike OrderListEntity where each order carries a single goods object.
     */
    private List<OrderGoodsBean> order_goods;
    /**
     * remain_time is a bare int with no unit fixed in this class.
     */
    private int remain_time;
    private AddressBean address;
    private String order_sno;
    private String order_time;
    private String express_number;
    /**
     * Reuses GoodsInfoEntity's shop type, so that class's fields decide what can be read here.
     */
    private GoodsInfoEntity.ShopBean shop;
    /**
     * All money values (total, coupon, delivery, real) are strings, so comparing them or adding
     * them up needs parsing, and this class does not check that they sum.
     */
    private String total_price;
    private String coupon_money;
    private String deliver_money;
    private String real_money;
    /**
     * deduction_point is a string too, kept apart from the money fields.
     */
    private String deduction_point;
    private String message;
    private String pay_time;
    private String close_time;
    /**
     * Server-given reason options; OrderListEntity declares its own separate reason type, so the
     * two lists can't be mixed.
     */
    private List<CancelOrderReasonOptionBean> cancel_order_reason_option;
    /**
     * Null for orders without group-buy data, so callers must check before reading its members.
     */
    private GrouponInfoBean groupon_info;
    private ShareInfoBean share_info;
    /**
     * refund_id, status, is_comment and refund_status are plain ints whose code values are read
     * elsewhere; all default to 0 when absent.
     */
    private int refund_id;
    private int status;
    private int is_comment;
    private int refund_status;

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public int getRemain_time() {
        return remain_time;
    }

    public AddressBean getAddress() {
        return address;
    }

    public String getOrder_sno() {
        return order_sno;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getExpress_number() {
        return express_number;
    }

    public GoodsInfoEntity.ShopBean getShop() {
        return shop;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getDeliver_money() {
        return deliver_money;
    }

    public String getReal_money() {
        return real_money;
    }

    public String getDeduction_point() {
        return deduction_point;
    }

    public String getMessage() {
        return message;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public List<CancelOrderReasonOptionBean> getCancel_order_reason_option() {
        return cancel_order_reason_option;
    }

    public GrouponInfoBean getGroupon_info() {
        return groupon_info;
    }

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public int getRefund_id() {
        return refund_id;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public int getRefund_status() {
        return refund_status;
    }

    /**
     * Delivery address, with recipient name, phone and address text as strings.
     */
    public static class AddressBean {

        private String username;
        private String mobile;
        private String address;

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * One selectable reason for cancelling.
     */
    public static class CancelOrderReasonOptionBean {

        private String content;

        /**
         * Needed because declaring the one-argument constructor removes the implicit no-arg one.
         */
        public CancelOrderReasonOptionBean() {
        }

        /**
         * Lets code build an option locally from a text, for example to add an entry of its own to
         * the list.
         */
        public CancelOrderReasonOptionBean(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Group-buy state: id, status, the owning user, the list of joiners, goods id and how many
     * places are left. OrderListEntity.ListBean reuses this type.
     */
    public static class GrouponInfoBean {

        private int id;
        private int status;
        private UserBean user;
        private List<ParticipateUserBean> participate_user;
        private int goods_id;
        /**
         * left_count is a plain int, so nothing here stops it going negative or disagreeing with
         * the size of participate_user.
         */
        private int left_count;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public UserBean getUser() {
            return user;
        }

        public List<ParticipateUserBean> getParticipate_user() {
            return participate_user;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getLeft_count() {
            return left_count;
        }

        /**
         * One joiner; is_master is an int flag marking whether this user started the group, going
         * by the name.
         */
        public static class ParticipateUserBean {

            private String avatar;
            private String username;
            private String create_time;
            private int is_master;

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getIs_master() {
                return is_master;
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

    /**
     * Unlike the list view's goods type, this one has quantity as an int, plus SKU spec and goods
     * id.
     */
    public static class OrderGoodsBean {

        private String goods_name;
        private String image;
        private int quantity;
        private String price;
        private String sku_spec;
        private int goods_id;

        public String getGoods_name() {
            return goods_name;
        }

        public String getImage() {
            return image;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getPrice() {
            return price;
        }

        public String getSku_spec() {
            return sku_spec;
        }

        public int getGoods_id() {
            return goods_id;
        }
    }

    /**
     * Serializable so share data can be put into an Intent or Bundle as an extra; OrderListEntity
     * reuses it.
     */
    public static class ShareInfoBean implements Serializable {

        private String share_title;
        private String share_desc;
        private String share_pic;
        private String share_url;

        public String getShare_title() {
            return share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
