package cn.zenbedex.android.report;

import cn.zenbedex.android.service.ConnectCallback;
import cn.zenbedex.android.service.InfoSource;

class ReportListener implements ConnectCallback {
    final ReportManager manager;

    ReportListener(ReportManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConnected(InfoSource source) {
        manager.report(source);
    }

}
