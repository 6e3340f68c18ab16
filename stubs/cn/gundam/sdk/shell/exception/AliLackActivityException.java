package cn.gundam.sdk.shell.exception;

/**
 * Stand-in for the UC game SDK (see README).
 */
public class AliLackActivityException extends Exception {
}
