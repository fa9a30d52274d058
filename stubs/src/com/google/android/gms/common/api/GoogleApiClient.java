// Stand-in for Google Play services base (needs the Play services app, absent here): a client that only
// carries the context the location settings check reads the device from.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

    private final Context context;

    private GoogleApiClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Nothing to connect to: the stand-in APIs answer from the device itself.
     */
    public void connect() {
    }

    /**
     * Nothing to disconnect from.
     */
    public void disconnect() {
    }

    public static final class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The stand-in client serves its APIs whatever is added.
         */
        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context);
        }
    }
}
