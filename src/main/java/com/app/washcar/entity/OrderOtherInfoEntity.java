/*
 * Holds the detail of one refund or return: reason, proof images, money, status and description,
 * goods, return address and the return shipment's carrier and number. It keeps its own nested
 * types for images, goods and address instead of sharing those of other order classes.
 */
package com.app.washcar.entity;

import java.util.List;

public class OrderOtherInfoEntity {

    private String refund_reason;
    /**
     * Proof images with their pixel sizes, which lets a layout reserve space before an image
     * loads.
     */
    private List<ImagesBean> images;
    private int order_id;
    /**
     * status belongs to the refund, while order_status holds the order's own status, so the two
     * are separate values and may differ.
     */
    private int status;
    private String refund_sno;
    /**
     * Refund money is a string and needs parsing for any arithmetic.
     */
    private String money;
    private String status_desc;
    /**
     * type is an int whose values are interpreted by the code that reads it.
     */
    private int type;
    private String return_remark;
    private List<OrderGoodsBean> order_goods;
    /**
     * Null when no return address was given, so callers must check it before reading phone or
     * detail.
     */
    private ReturnAddressBean return_address;
    /**
     * Express number and carrier name, as strings.
     */
    private String express_sno;
    private String express_name;
    private int order_status;

    public String getRefund_reason() {
        return refund_reason;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getStatus() {
        return status;
    }

    public String getRefund_sno() {
        return refund_sno;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public int getType() {
        return type;
    }

    public String getReturn_remark() {
        return return_remark;
    }

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public ReturnAddressBean getReturn_address() {
        return return_address;
    }

    public String getExpress_sno() {
        return express_sno;
    }

    public String getExpress_name() {
        return express_name;
    }

    public int getOrder_status() {
        return order_status;
    }

    /**
     * Width and height are ints that default to 0 when absent, so a ratio computed from them must
     * guard against division by zero.
     */
    public static class ImagesBean {

        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * Its own goods type with quantity as an int; separate from OrderInfoEntity's goods type even
     * though they overlap in fields.
     */
    public static class OrderGoodsBean {

        private String goods_name;
        private String image;
        private String price;
        private int quantity;
        private String sku_spec;

        public String getGoods_name() {
            return goods_name;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getSku_spec() {
            return sku_spec;
        }
    }

    /**
     * Return destination with only a phone and a single detail text.
     */
    public static class ReturnAddressBean {

        private String phone;
        private String detail;

        public String getPhone() {
            return phone;
        }

        public String getDetail() {
            return detail;
        }
    }
}
