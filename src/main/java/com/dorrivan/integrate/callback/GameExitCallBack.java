/*
 * The two possible outcomes of an exit request: the game exited or the exit was cancelled.
 */
package com.dorrivan.integrate.callback;

public interface GameExitCallBack {
    void didExit();

    void cancelExit();
}
