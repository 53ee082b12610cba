/*
 * Stand-in for the push library's common service, whose Android SDK no registry here serves: a
 * plain Android Service that the host can create and bind, and that does no pushing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
