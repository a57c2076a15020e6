package com.garlatec.green.archive;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does, for the README's start command; a plain test run skips it. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        String cmdLine = System.getProperty("CmdLine");
        if (cmdLine != null) {
            intent.putExtra("CmdLine", cmdLine);
        }
        Robolectric.buildActivity(MainActivity.class, intent).setup().pause().stop().destroy();
    }
}
