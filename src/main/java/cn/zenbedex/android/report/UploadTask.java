package cn.zenbedex.android.report;

import cn.zenbedex.android.service.InfoSource;

class UploadTask implements Runnable {
    final ReportManager manager;
    final InfoSource infoSource;

    UploadTask(ReportManager manager, InfoSource infoSource) {
        this.manager = manager;
        this.infoSource = infoSource;
    }

    @Override
    public void run() {
        infoSource.bind();
    }

}
