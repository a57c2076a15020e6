/*
 * SDL-based game activity that loads and starts FMOD audio and hands itself to the system and
 * community helper singletons. It forwards a launch command line and back gestures to native code.
 * It also mirrors its Android lifecycle callbacks into a LifecycleRegistry so it can act as a
 * LifecycleOwner. FMOD starts in onCreate and is closed in onDestroy.
 */
package com.garlatec.green.archive;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.garlatec.VuCommunityHelper;
import com.garlatec.VuSysHelper;

import org.fmod.FMOD;
import org.libsdl.app.SDLActivity;

public class MainActivity extends SDLActivity implements LifecycleOwner {

    /**
     * Each lifecycle callback below forwards its event here after calling the superclass, so
     * observers see states in the activity's own order.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

	/**
     * {@inheritDoc}
     */
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Back button and Gestures are handled by the OnBackInvokedDispatcher on Android 13+
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    () -> {
                        // With this callback registered, back events go to native code rather than
                        // to the default back handling.
                        nativeOnBackPressed();
                    }
            );
        }

        // A load failure is only logged, so startup continues into FMOD.init even when the native
        // libraries are absent.
        try
        {
            System.loadLibrary("fmod");
            System.loadLibrary("fmodstudio");
        }
        catch (UnsatisfiedLinkError e)
        {
            Log.e("MainActivity", "Failed to load FMOD libs");
        }

        FMOD.init(this);

        // Both helpers keep this activity; VuSysHelper also reads the version name from it here.
        VuSysHelper.getInstance().initialize(this);
		VuCommunityHelper.getInstance().initialize(this);

        // Pass along any command line
        Bundle extras = getIntent().getExtras();
        // Only an extra keyed CmdLine is forwarded; launches without extras pass nothing to native
        // code.
        if (extras != null && extras.containsKey("CmdLine")) {
            nativeSetCmdLine(extras.getString("CmdLine"));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // enable rendering into the cutout area
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

    }

    @Override
    protected void onResume() 
    {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() 
    {
        super.onPause();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void onStart() 
    {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    protected void onStop() 
    {
        super.onStop();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    protected void onDestroy() 
    {
        // FMOD is shut down before the superclass teardown, reversing the order used in onCreate.
        FMOD.close();
        super.onDestroy();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);

    }

    public static native void nativeSetCmdLine(String cmdLine);

    public static native void nativeOnBackPressed();
}
