/*
 * Read-only bean for a help list, each entry pairing a question title with its content; values
 * arrive only through reflection since there are no setters.
 */
package com.app.washcar.entity;

import java.util.List;

public class HelpEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String question_title;
        private String question_content;

        public String getQuestion_title() {
            return question_title;
        }

        public String getQuestion_content() {
            return question_content;
        }
    }
}
