/*
 * Outcome of DYBSDK.startPay; SDKHelper relays success and failure through it.
 */
package com.dorrivan.integrate.callback;

public interface GameNewPayCallBack {
    void paySuccess();

    void payFail();

    void payCancel();

    void payTransactionId(String transactionId);
}
