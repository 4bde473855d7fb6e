// Stand-in for the Vungle SDK's banner view.
package com.vungle.warren;

import android.content.Context;
import android.widget.FrameLayout;

public class VungleBanner extends FrameLayout {
    VungleBanner(Context context) {
        super(context);
    }
}
