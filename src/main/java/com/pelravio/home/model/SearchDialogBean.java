package com.pelravio.home.model;

import ir.mirrajabi.searchdialog.core.Searchable;

/**
 * One choice of the search dialog: the text shown and searched (getTitle) and the id it stands
 * for. The callers fill it with a vehicle number and a vehicle id.
 */
public class SearchDialogBean implements Searchable {

    private String title;
    private String group_id;

    public SearchDialogBean(String title, String group_id) {
        this.title = title;
        this.group_id = group_id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getGroup_id() {
        return group_id;
    }
}
