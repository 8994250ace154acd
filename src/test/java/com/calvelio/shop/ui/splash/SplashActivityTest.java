/*
 * Robolectric tests launch the app as the launcher does and follow it from SplashActivity to
 * MainActivity2. The stored consent flag decides the path: without it the consent dialog shows
 * first, and agreeing stores it; with it the splash waits three seconds and moves on.
 */
package com.calvelio.shop.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.MainActivity2;
import com.calvelio.shop.common.XiYaYaPreferencesManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start, from the launcher to the main screen's four tabs. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstRunAsksForConsentThenOpensTheFourTabs() {
        AppDriver d = new AppDriver().launch();
        assertTrue(d.shows("用户协议与隐私政策"));

        d.tapText("同意");

        assertEquals(MainActivity2.class, d.front().getClass());
        // Agreeing stores the flag that skips the dialog on later launches.
        assertTrue(XiYaYaPreferencesManage.getInstance().getUserFirstDialog());
        assertEquals("首页", d.<android.widget.TextView>view("rd_home").getText().toString());
        // These tabs are only looked up; the test relies on view finding each one.
        d.view("rd_shop_car");
        d.view("rd_message");
        d.view("rd_mine");
    }

    @Test
    public void laterRunsSkipTheDialogAndGoOnAfterThreeSeconds() {
        // The flag is set before the launch, so the splash starts without the dialog.
        XiYaYaPreferencesManage.getInstance().setUserFirstDialog(true);
        AppDriver d = new AppDriver().launch();
        assertNull(d.dialog());
        assertEquals(SplashActivity.class, d.front().getClass());

        // The splash stays in front until the 3000 ms have run.
        d.wait(3000);

        assertEquals(MainActivity2.class, d.front().getClass());
    }

    @Test
    public void refusingConsentLeavesTheApp() {
        AppDriver d = new AppDriver().launch();
        d.tapText("不同意");
        // Refusing either finishes the front activity or leaves none.
        assertTrue(d.front() == null || d.front().isFinishing());
    }
}
