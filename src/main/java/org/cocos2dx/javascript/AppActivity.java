/*
 * After the engine's setup sets the content view, inits ExitHelper and builds the TopOn that
 * places the ads on this activity.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.zenbevio.nr.ExitHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    // The game's JS reaches the ads through this instance.
    public static TopOn topOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitHelper.init(this);
        topOn = new TopOn(this);
    }
}
