/*
 * Carries two string identifiers, id and share_uid, with read-only access.
 */
package com.app.washcar.entity;

public class CollectSuccessEntity {

    private String id;
    private String share_uid;

    public String getId() {
        return id;
    }

    public String getShare_uid() {
        return share_uid;
    }
}
