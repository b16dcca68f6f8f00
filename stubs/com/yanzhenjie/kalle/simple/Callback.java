// Stand-in for the Kalle HTTP client's Callback, which no registry we reach serves. Kalle calls
// onStart, then onResponse or onException, then onEnd, all on the main thread.
package com.yanzhenjie.kalle.simple;

public abstract class Callback<S, F> {
    public abstract void onStart();

    public abstract void onResponse(SimpleResponse<S, F> response);

    public abstract void onException(Exception e);

    public abstract void onCancel();

    public abstract void onEnd();
}
