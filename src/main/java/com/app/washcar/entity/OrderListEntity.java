/*
 * Holds a page of order summaries, each with ids, status flags, money, goods count, one goods item
 * and cancel-reason options. The group-buy and share parts reuse OrderInfoEntity's nested types,
 * while goods and cancel reasons use this class's own smaller types.
 */
package com.app.washcar.entity;

import java.util.List;

public class OrderListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int is_comment;
        private int refund_id;
        private int refund_status;
        private String order_sno;
        /**
         * goods_count is a string here, so it needs parsing before any arithmetic.
         */
        private String goods_count;
        private String real_money;
        private int status;
        /**
         * Reuses OrderInfoEntity's group-buy type, so both views read the same field set.
         */
        private OrderInfoEntity.GrouponInfoBean groupon_info;
        /**
         * A single goods object, not a list as in OrderInfoEntity; a summary shows one item.
         */
        private OrderGoodsBean order_goods;
        /**
         * A separate type from OrderInfoEntity.CancelOrderReasonOptionBean with the same content
         * field, so lists of one cannot be assigned to the other.
         */
        private List<CancelOrderReasonOptionBean> cancel_order_reason_option;
        /**
         * order_id is an int here, while PayOrderIdEntity keeps its order id as a string.
         */
        private int order_id;
        private OrderInfoEntity.ShareInfoBean share_info;

        public int getIs_comment() {
            return is_comment;
        }

        public int getRefund_id() {
            return refund_id;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public String getOrder_sno() {
            return order_sno;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public String getReal_money() {
            return real_money;
        }

        public int getStatus() {
            return status;
        }

        public OrderInfoEntity.GrouponInfoBean getGroupon_info() {
            return groupon_info;
        }

        public OrderGoodsBean getOrder_goods() {
            return order_goods;
        }

        public List<CancelOrderReasonOptionBean> getCancel_order_reason_option() {
            return cancel_order_reason_option;
        }

        public int getOrder_id() {
            return order_id;
        }

        public OrderInfoEntity.ShareInfoBean getShare_info() {
            return share_info;
        }

        /**
         * Has only the implicit no-arg constructor and no way to set content, so it can only be
         * filled from outside, for example by reflection.
         */
        public static class CancelOrderReasonOptionBean {

            private String content;

            public String getContent() {
                return content;
            }
        }

        /**
         * Only name, price and image; quantity and SKU spec are not carried in the list view.
         */
        public static class OrderGoodsBean {

            private String goods_name;
            private String price;
            private String image;

            public String getGoods_name() {
                return goods_name;
            }

            public String getPrice() {
                return price;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
