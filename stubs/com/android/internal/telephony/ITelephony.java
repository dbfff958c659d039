// Stand-in for the platform's hidden telephony service interface; endCall() ends the current call.
package com.android.internal.telephony;

public interface ITelephony {
    /**
     * Returns void here; the platform's endCall returns a boolean.
     */
    void endCall();
}
