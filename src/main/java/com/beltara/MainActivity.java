/*
 * On creation, initializes MiUtils with the application, records the player's agreement, then logs
 * in; the agreement must come first, or login fails and opens a dialog.
 */
package com.beltara;

import android.app.Activity;
import android.os.Bundle;

// The app's start: in the game the engine's scripts called MiUtils; here this launcher does.
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MiUtils.init(getApplication());
        MiUtils.onUserAgress(this);
        MiUtils.login(this);
    }
}
