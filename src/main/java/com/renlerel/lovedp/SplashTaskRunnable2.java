package com.renlerel.lovedp;

class SplashTaskRunnable2 implements Runnable {
    final SplashActivity2 activity;

    SplashTaskRunnable2(SplashActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.new SplashActivity2LoadTask().execute();
    }
}
