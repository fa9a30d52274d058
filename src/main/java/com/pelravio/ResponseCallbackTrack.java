package com.pelravio;

/**
 * Payloads arrive as Object; each implementer casts to the type it expects.
 */
public interface ResponseCallbackTrack
{
    /*this method is called when API success
    type defines different response class*/
    void responseSuccessCallBack(Object object);

    /*this method is called when API failed*/
    void responseFailCallBack(Object object);

}
