/*
 * Checks that the package's launch intent resolves to MainActivity, and that starting the activity
 * with it logs a successful login under the MiUtils tag without opening any alert dialog.
 */
package com.beltara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchLogsThePlayerIn() {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no launcher activity is declared, so the next
        // line would then fail with a NullPointerException instead of an assertion message.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start and resume, so onCreate's init, agreement and login all
        // finish before the checks.
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        assertTrue(MiUtilsTest.logs().contains("登录成功！"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
