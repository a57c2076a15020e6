// Stand-in for the FMOD sound engine's Java class, which no registry serves; FMOD is not rebuilt
// here, so nothing is played.
package org.fmod;

import android.content.Context;

public class FMOD {
    public static void init(Context context) {
    }

    public static void close() {
    }
}
