// Stand-in for the Xiaomi game-center SDK, a sign-in service that is not rebuilt here. Init keeps
// the app info, onUserAgreed records the player's agreement and miLogin answers at once on the
// caller's thread: -102 before Init or the agreement, else the code in the system property
// mi.login.code (default 0, logged in), which stands for what the player does on the login screen.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.Application;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.Collections;

public class MiCommplatform {
    private static final int LOGIN_FAILED = -102;
    private static boolean needCheckPayment;
    private static MiCommplatform instance;

    private final MiAppInfo appInfo;
    private boolean agreed;

    private MiCommplatform(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static void setNeedCheckPayment(boolean need) {
        needCheckPayment = need;
    }

    public static void Init(Application application, MiAppInfo appInfo, OnInitProcessListener listener) {
        instance = new MiCommplatform(appInfo);
        listener.finishInitProcess(Collections.<String>emptyList(), 0);
        listener.onMiSplashEnd();
    }

    public static MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform(null);
        }
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        agreed = true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = appInfo == null || !agreed ? LOGIN_FAILED : Integer.getInteger("mi.login.code", 0);
        listener.finishLoginProcess(code, code == 0 ? new MiAccountInfo() : null);
    }
}
