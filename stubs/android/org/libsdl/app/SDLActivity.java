// Stand-in for SDL's Java activity, which no registry serves; SDL itself is not rebuilt here.
// It holds none of SDL's rendering, input or native loading: MainActivity calls only Activity's
// own lifecycle methods through it.
package org.libsdl.app;

import android.app.Activity;

public class SDLActivity extends Activity {
}
