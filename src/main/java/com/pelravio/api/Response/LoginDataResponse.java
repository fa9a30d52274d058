package com.pelravio.api.Response;

import com.pelravio.api.BaseDataResponse;

public class LoginDataResponse extends BaseDataResponse {

    /**
     * The signed-in user under data, a single object; a refused login leaves it null.
     */
    private LoginResponse data;

    public LoginResponse getData() {
        return data;
    }

    public void setData(LoginResponse data) {
        this.data = data;
    }
}
