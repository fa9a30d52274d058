/*
 * Builds one Retrofit client per base URL and uses it to post tracking text, reporting the outcome
 * through a ResponseCallbackTrack. The constructor wires an OkHttp client with timeouts and a
 * logging interceptor into Retrofit and creates the APIInterface proxy. trackingData then wraps
 * the string as a text/plain body and enqueues the call asynchronously.
 */
package com.pelravio.api;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.pelravio.ResponseCallbackTrack;
import com.pelravio.api.loggingInterceptor.LoggingInterceptor;
import com.pelravio.common.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIRequestTrack {

    /**
     * Retrofit proxy created once in the constructor; every trackingData call reuses it and its
     * OkHttp client.
     */
    private APIInterface apiInterface;

    public APIRequestTrack(String baseUrl) {
        // Request customization: add request headers
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The same Constants.HTTP_TIMEOUT value bounds connect, write and read, each interpreted
        // as milliseconds.
        httpClient.connectTimeout(Constants.HTTP_TIMEOUT, TimeUnit.MILLISECONDS);
        httpClient.writeTimeout(Constants.HTTP_TIMEOUT, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(Constants.HTTP_TIMEOUT, TimeUnit.MILLISECONDS);

        LoggingInterceptor loggingInterceptor = new LoggingInterceptor.Builder()
                .log(Log.INFO)
                .request("Request")
                .response("Response")
                .addHeader("version", "2.1")
                .build();
        httpClient.addInterceptor(loggingInterceptor);
        OkHttpClient client = httpClient.build();

        // baseUrl must parse as an HTTP URL whose path ends in a slash, or Retrofit throws here.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().disableHtmlEscaping().create()))
                .client(client)
                .build();
        apiInterface = retrofit.create(APIInterface.class);
    }

    public void trackingData(String request, final ResponseCallbackTrack responseCallBack) {
        try {
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), request);
            apiInterface.trackingData(body).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Retrofit gives a null body for non-2xx replies, so for those replies neither
                    // callback is invoked.
                    if (response.body() != null)
                        responseCallBack.responseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The message can be null for throwables created without one.
                    responseCallBack.responseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            // Exceptions thrown before enqueue, such as a null request string, are only printed
            // and reach neither callback.
            e.printStackTrace();
        }
    }
}
