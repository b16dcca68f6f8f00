/*
 * Checks through Robolectric's manifest and activity lifecycle that WXEntryActivity is declared
 * exported, so other apps can start it, and that it can be created, finished and destroyed.
 */
package bizhi.haomm.tianfa.wxapi;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void declaredExportedStartsAndEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, WXEntryActivity.class), 0).exported);
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class).setup();
        // Finishing before destroy mirrors the activity closing itself; isDestroyed then confirms
        // that onDestroy ran.
        controller.get().finish();
        assertTrue(controller.destroy().get().isDestroyed());
    }
}
