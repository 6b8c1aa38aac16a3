// Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, not served): with() only logs the kits it
// is given. Sends nothing over the network.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        Log.i("Fabric", "with " + Arrays.toString(kits));
        return new Fabric();
    }
}
