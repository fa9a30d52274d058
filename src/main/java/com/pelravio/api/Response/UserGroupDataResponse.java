/*
 * Wraps a list of UserGroupResponse entries under data; getData returns the list itself, so
 * changes by callers alter this response.
 */
package com.pelravio.api.Response;

import com.pelravio.api.BaseDataResponse;

import java.util.ArrayList;

public class UserGroupDataResponse extends BaseDataResponse {

    private ArrayList<UserGroupResponse> data;

    public ArrayList<UserGroupResponse> getData() {
        return data;
    }

    public void setData(ArrayList<UserGroupResponse> data) {
        this.data = data;
    }
}
