/*
 * Drives MainActivity under Robolectric and checks its lifecycle states, its window cutout mode,
 * and VuSysHelper's version, toast and error dialog. MainActivity's native methods are replaced by
 * a shadow that logs each call under the tag "Native". nativeCalls reads that log back, so a test
 * can check which native calls happened and with which arguments. Every test starts the activity
 * through launch.
 */
package com.garlatec.green.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;

import com.garlatec.VuSysHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() takes the new activity through create, start and resume, so the returned controller
     * holds a resumed activity.
     */
    private static ActivityController<MainActivity> launch(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static List<String> nativeCalls() {
        // Keeps only each log line's message, in logging order, so tests can compare exact lists
        // of native calls.
        return ShadowLog.getLogsForTag("Native").stream().map(log -> log.msg).toList();
    }

    @Test
    public void launchResumesWithCutoutAndVersion() {
        MainActivity activity = launch(null).get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertEquals("1.0", VuSysHelper.getInstance().getVersion());
    }

    @Test
    public void lifecycleFollowsPauseStopDestroy() {
        ActivityController<MainActivity> controller = launch(null);
        Lifecycle lifecycle = controller.get().getLifecycle();
        controller.pause();
        assertEquals(Lifecycle.State.STARTED, lifecycle.getCurrentState());
        controller.stop();
        assertEquals(Lifecycle.State.CREATED, lifecycle.getCurrentState());
        controller.destroy();
        assertEquals(Lifecycle.State.DESTROYED, lifecycle.getCurrentState());
    }

    @Test
    public void showToastShowsText() {
        launch(null);
        VuSysHelper.getInstance().showToast("Saved");
        // Idling runs any work that showToast queued on the main looper before the latest toast is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void handleErrorDialogClosesOnlyThroughOk() {
        MainActivity activity = launch(null).get();
        VuSysHelper.getInstance().handleError("Disk full");
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Disk full", shadowOf(dialog).getMessage());
        // Back must leave the dialog showing. Only the positive button closes it, and that also
        // finishes the activity.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cmdLineExtraReachesNativeSide() {
        launch(new Intent().putExtra("CmdLine", "-level 3"));
        // The extra's value arrives unchanged; the log adds only the method name and a space
        // before it.
        assertEquals(List.of("nativeSetCmdLine -level 3"), nativeCalls());
    }

    @Test
    public void noCmdLineExtraMakesNoNativeCall() {
        launch(null);
        // A missing intent and an intent without the CmdLine extra must both leave the log empty,
        // even across two launches in one test.
        launch(new Intent().putExtra("Other", "x"));
        assertEquals(List.of(), nativeCalls());
    }

    @Test
    public void backOnAndroid13ReachesNativeSide() {
        // This flag opts the app into the OnBackInvokedDispatcher path, so back arrives through a
        // registered callback instead of onBackPressed.
        RuntimeEnvironment.getApplication().getApplicationInfo().privateFlagsExt |=
                ApplicationInfo.PRIVATE_FLAG_EXT_ENABLE_ON_BACK_INVOKED_CALLBACK;
        MainActivity activity = launch(null).get();
        // Invoking the top registered callback stands in for a back gesture. The activity's
        // callback must forward it to nativeOnBackPressed exactly once.
        activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher()
                .getTopCallback().onBackInvoked();
        assertEquals(List.of("nativeOnBackPressed"), nativeCalls());
    }
}
