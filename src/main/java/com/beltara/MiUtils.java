/*
 * Connects the app to the Xiaomi MiCommplatform game SDK: init registers the app id and key,
 * onUserAgress passes on the user's agreement, and login starts sign-in. Any login result other
 * than 0 goes to exit, whose dialog either quits the process or calls login again. The user
 * therefore stays in this loop until a login returns 0 or they choose to quit.
 */
package com.beltara;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MiUtils {
    private static String TAG = "MiUtils";

    public static void init(Application application) {
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");
        MiCommplatform.setNeedCheckPayment(false);
        // Both init callbacks only log, so nothing in this class waits for initialisation to
        // finish.
        MiCommplatform.Init(application, appInfo, new OnInitProcessListener() {
            public void finishInitProcess(List<String> loginMethod, int gameConfig) {
                Log.e(MiUtils.TAG, "finishInitProcess");
            }

            public void onMiSplashEnd() {
                Log.e(MiUtils.TAG, "onMiSplashEnd");
            }
        });
    }

    public static void onUserAgress(Activity activity) {
        MiCommplatform.getInstance().onUserAgreed(activity);
    }

    private static void exit(final Activity activity) {
        // The dialog is built inside runOnUiThread, so it always runs on the activity's UI thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // A non-cancellable dialog cannot be dismissed with back or an outside tap, so the
                // user must pick quit or log in.
                builder.setCancelable(false);
                builder.setMessage("请先登录小米账号！");
                builder.setTitle("提示");
                builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // System.exit(0) ends the whole process, not just this activity.
                        System.exit(0);
                    }
                });
                builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Starts a new login, and a further failure shows this dialog again.
                        MiUtils.login(activity);
                    }
                });
                builder.create().show();
            }
        });
    }

    public static void login(final Activity activity) {
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                // Only code 0 returns without the dialog. For example, code -12 logs the cancel
                // message and then calls exit, the same path as -102, -18006 and any unlisted
                // code.
                switch (code) {
                    case -102:
                        Log.e(MiUtils.TAG, "登录失败！");
                        MiUtils.exit(activity);
                        return;
                    case -18006:
                        Log.e(MiUtils.TAG, "登录进行中！");
                        MiUtils.exit(activity);
                        return;
                    case -12:
                        Log.e(MiUtils.TAG, "登录取消！");
                        MiUtils.exit(activity);
                        return;
                    case 0:
                        Log.e(MiUtils.TAG, "登录成功！");
                        return;
                    default:
                        Log.e(MiUtils.TAG, "登录失败！");
                        MiUtils.exit(activity);
                        return;
                }
            }
        });
    }
}
