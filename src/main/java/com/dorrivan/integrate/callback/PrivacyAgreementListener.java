/*
 * Called by AgreementPromptDialog after the agreement has been stored.
 */
package com.dorrivan.integrate.callback;

public interface PrivacyAgreementListener {
    void onAgreePrivacy();
}
