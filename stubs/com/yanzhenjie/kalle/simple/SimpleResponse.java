// Stand-in for the Kalle HTTP client's SimpleResponse, which no registry we reach serves: a
// response code with the body as succeed (2xx) or failed (any other code).
package com.yanzhenjie.kalle.simple;

public class SimpleResponse<S, F> {
    private final int mCode;
    private final S mSucceed;
    private final F mFailed;

    public SimpleResponse(int code, S succeed, F failed) {
        mCode = code;
        mSucceed = succeed;
        mFailed = failed;
    }

    public boolean isSucceed() {
        return mCode >= 200 && mCode < 300;
    }

    public S succeed() {
        return mSucceed;
    }

    public F failed() {
        return mFailed;
    }
}
