/*
 * Read-only agent and shop profile with getters only; nothing in the class assigns the fields, so
 * any values must be set from outside it by reflection, and unset strings stay null.
 */
package com.app.washcar.entity;

public class AgentDataEntity {

    private String realname;
    private String mobile;
    private String bank_card_number;
    private String address;
    private String shop_name;
    private String apply_area;
    private String card_pic;
    private String card_pic_back;
    private String business_license_pic;
    private String shop_province_name;
    private String shop_city_name;
    private String shop_area_name;
    private String shop_desc;
    private String email;
    private String kefu_phone;
    private String id_card;
    /**
     * sex and agent_id are ints, so an absent value reads as 0 while absent strings read as null.
     */
    private int sex;
    private int agent_id;

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBank_card_number() {
        return bank_card_number;
    }

    public String getAddress() {
        return address;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getApply_area() {
        return apply_area;
    }

    public String getCard_pic() {
        return card_pic;
    }

    public String getCard_pic_back() {
        return card_pic_back;
    }

    public String getBusiness_license_pic() {
        return business_license_pic;
    }

    public String getShop_province_name() {
        return shop_province_name;
    }

    public String getShop_city_name() {
        return shop_city_name;
    }

    public String getShop_area_name() {
        return shop_area_name;
    }

    public String getShop_desc() {
        return shop_desc;
    }

    public String getEmail() {
        return email;
    }

    public String getKefu_phone() {
        return kefu_phone;
    }

    public String getId_card() {
        return id_card;
    }

    public int getSex() {
        return sex;
    }

    public int getAgent_id() {
        return agent_id;
    }
}
