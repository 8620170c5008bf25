package cn.zenbedex.android.core.device;

import android.content.Context;

class CollectTask implements Runnable {

    final EventReporter reporter;
    final Context context;

    CollectTask(EventReporter reporter, Context context) {
        this.reporter = reporter;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            EventReporter.reportInit(context, reporter.url);
            EventReporter.reportCollect(context, reporter.url);
        } catch (Exception e) {
        }
    }
}
