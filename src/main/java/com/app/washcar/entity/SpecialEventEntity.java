/*
 * Describes a special event by name and image, and lists its goods, reusing GoodEntity.ListBean
 * for each item.
 */
package com.app.washcar.entity;

import java.util.List;

public class SpecialEventEntity {

    private String name;
    private String image;
    private List<GoodEntity.ListBean> goods;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<GoodEntity.ListBean> getGoods() {
        return goods;
    }
}
