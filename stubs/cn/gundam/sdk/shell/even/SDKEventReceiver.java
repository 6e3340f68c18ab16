package cn.gundam.sdk.shell.even;

/**
 * Stand-in for the UC game SDK (see README): base of the objects whose @Subscribe methods receive
 * the SDK's events.
 */
public abstract class SDKEventReceiver {
}
