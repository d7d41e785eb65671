// Stand-in for the OneSignal push SDK's notification (called members only): holds its payload.
package com.onesignal;

public class va {
    /** The payload. */
    public ya d;

    public va(ya payload) {
        this.d = payload;
    }
}
