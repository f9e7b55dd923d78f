/*
 * Pairs an int classification_id with an image string, using plain getters and setters with no
 * checks; the id stays 0 unless set.
 */
package com.app.washcar.entity;

public class TypeImgEntity {

    private int classification_id;
    private String image;

    public int getClassification_id() {
        return classification_id;
    }

    public void setClassification_id(int classification_id) {
        this.classification_id = classification_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
