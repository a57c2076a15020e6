// Stand-in for the game's native library, which implements MainActivity's native methods and is
// not rebuilt here: each call is only logged under the tag "Native".
package com.garlatec.stubs;

import android.util.Log;

import com.garlatec.green.archive.MainActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(MainActivity.class)
public class ShadowMainActivity extends ShadowActivity {
    @Implementation
    protected static void nativeSetCmdLine(String cmdLine) {
        Log.i("Native", "nativeSetCmdLine " + cmdLine);
    }

    @Implementation
    protected static void nativeOnBackPressed() {
        Log.i("Native", "nativeOnBackPressed");
    }
}
