/*
 * Holds a list of refund or return records, each with a refund number, creation time, status,
 * type, id and one goods item.
 */
package com.app.washcar.entity;

import java.util.List;

public class OrderOutEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String refund_sno;
        private String create_time;
        private int status;
        /**
         * A single goods object per record.
         */
        private OrderGoodsBean order_goods;
        private int type;
        private int id;

        public String getRefund_sno() {
            return refund_sno;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getStatus() {
            return status;
        }

        public OrderGoodsBean getOrder_goods() {
            return order_goods;
        }

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        /**
         * Unlike the other order goods types, quantity is a String here, so it must be parsed
         * before it is compared or counted.
         */
        public static class OrderGoodsBean {

            private String image;
            private String goods_name;
            private String price;
            private String quantity;

            public String getImage() {
                return image;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getPrice() {
                return price;
            }

            public String getQuantity() {
                return quantity;
            }
        }
    }
}
