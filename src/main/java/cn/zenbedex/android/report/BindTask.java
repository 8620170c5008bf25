package cn.zenbedex.android.report;

import cn.zenbedex.android.service.InfoSource;

class BindTask implements Runnable {
    final ReportManager manager;
    final InfoSource infoSource;

    BindTask(ReportManager manager, InfoSource infoSource) {
        this.manager = manager;
        this.infoSource = infoSource;
    }

    @Override
    public void run() {
        infoSource.bind();
    }

}
