package cn.zenbedex.android.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class BindConnection implements ServiceConnection {
    final ServiceBinder owner;

    BindConnection(ServiceBinder binder) {
        this.owner = binder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            owner.onServiceBound(name, service);
        } catch (Throwable throwable) {
            if (owner.callback != null) {
                owner.notifyCallback();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
