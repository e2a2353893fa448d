// Stand-in for the drawer-behavior layout library (com.infideap.drawerbehavior): a plain
// DrawerLayout that keeps the per-drawer effect settings MainPage writes. The effects themselves
// are rendering and are not rebuilt, so the settings are stored and change nothing on screen.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;

public class AdvanceDrawerLayout extends DrawerLayout {

    /** Effect settings per drawer, keyed by the drawer's absolute gravity (see absoluteGravity). */
    public final HashMap<Integer, DrawerSetting> drawerSettings = new HashMap<>();

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The absolute gravity (LEFT or RIGHT) of one such as START, in this layout's direction. */
    public int absoluteGravity(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
    }

    /**
     * One drawer's effect settings, as MainPage sets them: the parallax value (0.9), the shadow
     * (35), the depth (20), and b and d which both the parallax and the depth blocks set to 0.
     */
    public class DrawerSetting {
        public float parallax;
        public int b;
        public float depth;
        public float d;
        public float shadow;
    }
}
