/*
 * Robolectric tests of MiUtils that observe it through its messages under log tag MiUtils and
 * through ShadowAlertDialog. Each test gets a fresh activity and a new init. The login result code
 * comes from the JVM-wide system property mi.login.code, which tearDown clears after every test.
 */
package com.beltara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MiUtilsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An init that reaches MiCommplatform.Init replaces the SDK's static instance, so an
        // agreement from an earlier test doesn't carry over.
        MiUtils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Leaving -12 set would make every later test's login report cancellation instead of
        // success.
        System.clearProperty("mi.login.code");
    }

    /**
     * Returns the MiUtils-tagged messages in logging order; MainActivityTest uses it too.
     */
    static List<String> logs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MiUtils")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void initReportsBothCallbacks() {
        // Exact match: init must log nothing else under the tag, and the two callbacks must appear
        // in this order.
        assertEquals(List.of("finishInitProcess", "onMiSplashEnd"), logs());
    }

    @Test
    public void loginAfterAgreementSucceedsWithoutDialog() {
        MiUtils.onUserAgress(activity);
        MiUtils.login(activity);
        assertTrue(logs().contains("登录成功！"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void loginWithoutAgreementOpensDialogWhoseLoginButtonRetries() {
        // Without onUserAgress, miLogin answers -102, so login logs failure and shows a dialog
        // that cannot be cancelled.
        MiUtils.login(activity);
        assertTrue(logs().contains("登录失败！"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("请先登录小米账号！", shadowOf(dialog).getMessage().toString());
        assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        // The agreement is given before the click so that the retry from the login button gets
        // code 0 instead of -102 again.
        MiUtils.onUserAgress(activity);
        assertEquals("登录", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button click dismisses the dialog through a posted message, so the main looper must
        // be idled before isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(logs().contains("登录成功！"));
    }

    @Test
    public void cancelledLoginOpensDialog() {
        // With the agreement given, miLogin passes this -12 straight through, and MiUtils treats
        // it as a cancelled login that still opens the dialog.
        System.setProperty("mi.login.code", "-12");
        MiUtils.onUserAgress(activity);
        MiUtils.login(activity);
        assertTrue(logs().contains("登录取消！"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
