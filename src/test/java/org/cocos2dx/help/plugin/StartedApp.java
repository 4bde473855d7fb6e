/*
 * Subclasses call start() themselves, so a test can set an SDK switch such as noFill first; the
 * other helpers run the main looper and read back log lines, the reward count, the layout's
 * children and a banner's gravity.
 */
package org.cocos2dx.help.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubRewardedAds;
import com.vungle.warren.Vungle;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Each test starts AppActivity as Android does, in what a new app process has: the wrappers' and the
 * ad SDK stand-ins' static state back at its defaults.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedApp {
    /**
     * Every class whose statics a test can change must be listed here, or values from one test
     * carry into the next, since the classes stay loaded between tests.
     */
    private static final Class<?>[] STATIC_STATE = {Admod.class, FacebookM.class, Ironsource.class, Mopub.class,
            VungleM.class, DreamPub.class, MobileAds.class, AudienceNetworkAds.class, IronSource.class, MoPub.class,
            MoPubRewardedAds.class, Vungle.class};

    ActivityController<AppActivity> controller;
    AppActivity activity;

    @Before
    public void newProcess() throws IllegalAccessException {
        for (Class<?> type : STATIC_STATE) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // String fields are left alone, so constants such as tags keep their values, and
                // so does any non-final static string.
                if (!Modifier.isStatic(modifiers) || field.isSynthetic() || field.getType() == String.class) continue;
                field.setAccessible(true);
                Object value = field.get(null);
                // Collections are emptied in place, which covers final ones too; any other
                // non-final field gets its type's default, read from a fresh one-element array: an
                // int field gets 0, a boolean false, an object null. Final fields that are not
                // collections keep their values.
                if (value instanceof Collection) ((Collection<?>) value).clear();
                else if (!Modifier.isFinal(modifiers)) field.set(null, Array.get(Array.newInstance(field.getType(), 1), 0));
            }
        }
    }

    void start() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a shown full-screen ad play to its end. */
    static void play() {
        // Three seconds reaches the posted end of a full-screen ad's play time, so its end
        // callback runs; the idle() after it runs what that callback posted, such as the next
        // load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idle();
    }

    static long logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(start)).count();
    }

    int paid() {
        // Reads the count AppActivity.buyItemOk keeps under offerwall300, which is 0 until
        // something is granted.
        return activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).getInt("offerwall300", 0);
    }

    List<View> children() {
        FrameLayout layout = activity.getFrameLayout();
        List<View> children = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) children.add(layout.getChildAt(i));
        return children;
    }

    static int gravity(View view) {
        return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
    }
}
