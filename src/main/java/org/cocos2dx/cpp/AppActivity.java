package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import org.cocos2dx.help.plugin.DreamPub;

/**
 * The game's activity. The cocos2d-x engine and its GL view are not part of this build: the content
 * is a plain FrameLayout, which the ad wrappers add their banners to.
 */
public class AppActivity extends Activity {
    // cocos2d-x's UserDefault reads the game's values from this file.
    private static final String PREFS = "Cocos2dxPrefsFile";
    private static AppActivity instance;
    private FrameLayout frameLayout;
    private DreamPub dreamPub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        frameLayout = new FrameLayout(this);
        setContentView(frameLayout);
        dreamPub = new DreamPub(this);
    }

    @Override
    protected void onDestroy() {
        dreamPub.onDestroy();
        super.onDestroy();
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    /**
     * Grants one more of the item to the player: every rewarded ad ends here.
     */
    public static void buyItemOk(String item) {
        SharedPreferences prefs = instance.getSharedPreferences(PREFS, MODE_PRIVATE);
        prefs.edit().putInt(item, prefs.getInt(item, 0) + 1).apply();
    }
}
