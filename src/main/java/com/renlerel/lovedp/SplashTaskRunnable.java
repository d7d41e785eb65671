/*
 * The delayed step posted by SplashCallback: it starts a new SplashActivityLoadTask on the splash
 * activity that the callback holds.
 */
package com.renlerel.lovedp;

class SplashTaskRunnable implements Runnable {
    final SplashCallback splashCallback;

    SplashTaskRunnable(SplashCallback splashCallback) {
        this.splashCallback = splashCallback;
    }

    @Override
    public void run() {
        splashCallback.activity.new SplashActivityLoadTask().execute();
    }
}
