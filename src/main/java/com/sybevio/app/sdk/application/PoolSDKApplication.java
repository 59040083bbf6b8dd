/*
 * Runs the base application's startup, then passes this application to PoolUtils.getOaid.
 */
package com.sybevio.app.sdk.application;

import com.sybevio.app.sdk.framework.PoolUtils;

public class PoolSDKApplication extends PoolBaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        PoolUtils.getOaid(this);
    }
}
