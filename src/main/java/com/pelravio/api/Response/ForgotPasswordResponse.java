package com.pelravio.api.Response;

import com.pelravio.api.BaseDataResponse;

public class ForgotPasswordResponse extends BaseDataResponse {

    /**
     * Only checked against null: present means the mail went out. Object, so any JSON value
     * parses.
     */
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
