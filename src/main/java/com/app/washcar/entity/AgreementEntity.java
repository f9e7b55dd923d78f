/*
 * Response holder for agreement text, extra content and a string list, all null until set.
 */
package com.app.washcar.entity;

import java.util.List;

public class AgreementEntity {

    private String agreement;
    private String content;
    private List<String> list;

    public String getAgreement() {
        return agreement;
    }

    public String getContent() {
        return content;
    }

    public List<String> getList() {
        return list;
    }
}
