/*
 * Static network helpers: getData forwards a GET to KalleCustomConfiguration, isConnected checks
 * the active network, and loadUrl hands a URL to whatever app handles ACTION_VIEW. A set of public
 * string fields, all starting empty, sits alongside, and none of the methods here read them.
 */
package bizhi.haomm.tianfa.https;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class Constants{

    /**
     * Public, static and not final, so any class can assign these at runtime; each starts as an
     * empty string.
     */
    public static String GGKS= "";
    public static String cpks= "";
    public static String hfKS= "";
    public static String kpkS= "";
    public static String lianText= "";
    public static String lianSmallImg= "";
    public static String lianLargeImg= "";
    public static String lianSmallLine= "";
    public static String lianLargeLine= "";
    public static String lianTextLine= "";
    public static String fangText= "";
    public static String fangSmallImg= "";
    public static String fangLargeImg= "";
    public static String fangSmallLine= "";
    public static String fangLargeLine= "";
    public static String fangTextLine= "";
    /**
     * 发起请求
     *
     * @param url                     请求的url地址
     * @param objectCallback          请求结果的回调
     */
    public static void getData(String url,
                               final KalleCustomConfiguration.ObjectCallback objectCallback){
        KalleCustomConfiguration.getKalle(url, objectCallback);
    }

    /**
     * True only when a ConnectivityManager exists, an active network is present, and it reports
     * both isConnected and state CONNECTED. With no active network, as in airplane mode, info is
     * null and the result is false.
     */
    public static boolean isConnected(Context context) {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // 获取网络连接管理的对象
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                // 判断当前网络是否已经连接
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity. If no installed app
     * handles the URI, startActivity throws ActivityNotFoundException.
     */
    public static void loadUrl(String url, Context context) {
        Uri uri = Uri.parse(url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

}
