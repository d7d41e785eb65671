// Stand-in for the OneSignal push SDK's notification open result (called members only): holds the
// opened notification.
package com.onesignal;

public class xa {
    /** The opened notification. */
    public va a;

    public xa(va notification) {
        this.a = notification;
    }
}
