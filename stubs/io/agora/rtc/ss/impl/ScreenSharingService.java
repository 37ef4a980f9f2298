// Part of the Agora screen-sharing stand-in: the service that runs while the screen is shared (the app
// looks for it among running services); it holds no media.
package io.agora.rtc.ss.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ScreenSharingService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
