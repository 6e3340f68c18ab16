package org.cocos2dx.lua;

import com.dorrivan.integrate.sdk.MainActivity;

/**
 * Stand-in for the game engine's main activity (see README): the demo game screen stands in for
 * the game.
 */
public class AppActivity extends MainActivity {
}
