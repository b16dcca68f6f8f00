// Stand-in for the WeChat share and sign-in SDK's callback screen, a service that is not rebuilt
// here: a plain activity, so that WXEntryActivity starts and ends as an activity does.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * The body is empty, whereas Umeng's activity handles the incoming WeChat intent.
 */
public class WXCallbackActivity extends Activity {
}
