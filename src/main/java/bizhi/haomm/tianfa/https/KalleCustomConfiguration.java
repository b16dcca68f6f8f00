/*
 * Wraps Kalle's asynchronous GET. getKalle sends the request and maps its outcome onto the two
 * methods of ObjectCallback: a succeeded body goes to onSuccess, while a failed body or an
 * exception's text goes to onFailed. Start, end and cancel are ignored, so a cancelled request
 * reports nothing. A null callback is allowed, and results are then dropped.
 */
package bizhi.haomm.tianfa.https;

import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class KalleCustomConfiguration{
    /**
     * Returns at once; the result arrives later through the callback. Callback<String, String>
     * types both the succeeded and the failed body as String.
     */
    public static void getKalle(String url, final ObjectCallback objectCallback) {
        Kalle.get(url)
                .perform(new Callback<String, String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // A succeeded response calls onSuccess, any other onFailed, with the body as a string.
                        if (response.isSucceed()) {  // 请求成功。
                            String succeed = response.succeed();
                            if(objectCallback != null) {
                                objectCallback.onSuccess(succeed);
                            }
                        } else {  // 请求失败。
                            String failed = response.failed();
                            if(objectCallback != null) {
                                objectCallback.onFailed(failed);
                            }
                        }

                    }

                    @Override
                    public void onException(Exception e) {
                        // Transport errors such as a failed connection reach onFailed as
                        // e.toString(), the exception class plus its message. Callers therefore
                        // get the same method for HTTP failures and exceptions and can only tell
                        // them apart by the text.
                        if (objectCallback != null) {
                            objectCallback.onFailed(e.toString());
                        }
                    }

                    // A cancelled request calls neither onSuccess nor onFailed.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * onSuccess receives the succeeded body; onFailed receives either the failed body or an
     * exception's text.
     */
    public interface ObjectCallback {
        void onSuccess(String response);

        void onFailed(String response);
    }

}
