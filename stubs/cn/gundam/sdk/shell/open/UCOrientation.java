package cn.gundam.sdk.shell.open;

/**
 * Stand-in for the UC game SDK (see README).
 */
public enum UCOrientation {
    LANDSCAPE, PORTRAIT
}
