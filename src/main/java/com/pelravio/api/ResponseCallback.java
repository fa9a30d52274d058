/*
 * Two-method result listener; both methods take Object, so implementers cast the payload
 * themselves.
 */
package com.pelravio.api;

public interface ResponseCallback {
    void responseSuccessCallBack(Object response);
    void responseFailCallBack(Object response);
}
