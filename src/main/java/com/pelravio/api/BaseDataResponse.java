package com.pelravio.api;

import java.io.Serializable;

/**
 * The status and message every reply carries; the field names are the JSON keys. status is an
 * int, so callers compare it with == 1.
 */
@SuppressWarnings("serial")
public class BaseDataResponse implements Serializable {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
