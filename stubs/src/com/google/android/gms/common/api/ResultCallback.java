// Stand-in for Google Play services base (needs the Play services app, absent here): receives the result
// of a PendingResult.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
