/*
 * When run, executes a fresh SplashActivity2LoadTask created for the kept activity.
 */
package com.renlerel.lovedp;

class SecondSplashTaskRunnable implements Runnable {
    final SplashActivity2 activity;

    SecondSplashTaskRunnable(SplashActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The inner-class form ties each new task to this activity.
        activity.new SplashActivity2LoadTask().execute();
    }
}
