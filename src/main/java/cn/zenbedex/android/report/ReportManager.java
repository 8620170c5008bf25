package cn.zenbedex.android.report;

import android.content.Context;

import cn.zenbedex.android.service.InfoSource;
import cn.zenbedex.android.report.collector.identifier.AppIdReader;
import cn.zenbedex.android.identifier.service.ComponentIdServiceConnection;
import cn.zenbedex.android.report.collector.identifier.ExtraIdReader;
import cn.zenbedex.android.identifier.service.IdentifierServiceBinder;
import cn.zenbedex.android.identifier.service.PackageSignatureClient;
import cn.zenbedex.android.identifier.service.ProviderIdReader;
import cn.zenbedex.android.identifier.service.PrimaryServiceBinder;
import cn.zenbedex.android.identifier.service.StaticIdServiceConnection;
import cn.zenbedex.android.report.collector.identifier.SystemIdReader;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class ReportManager {

    private static final String TAG = decode("", 91);

    /**
     * 队列，待上传的数据
     */
    private ReportQueue queue;
    /**
     * 开始采集的时间
     */
    private long startTime;
    /**
     * 采集器共用一个线程池
     */
    private static ScheduledThreadPoolExecutor executor;

    /**
     * 每个采集器获取到数据后的完成回调
     *
     * @param source
     */
    void report(InfoSource source) {
        long thisTime = System.currentTimeMillis();
        synchronized (ReportManager.class) {
            try {
                if (source.isAvailable() || source.getExtraInfo() != null)
                    queue.add(ReportItem.ofCollector(source, thisTime - startTime));
            } catch (Exception e) {
                ReportItem item = ReportItem.ofText(stackTraceToString(e), thisTime - startTime);
                queue.add(item);
            }
        }
    }

    private static ReportManager instance;

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null)
                    instance = new ReportManager();
            }
        }
        return instance;
    }

    private ReportManager() {
    }

    private static void execute(Runnable task) {
        if (executor == null)
            executor = new ScheduledThreadPoolExecutor(Runtime.getRuntime().availableProcessors());
        executor.submit(task);
    }

    private String stackTraceToString(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    private void initTasks(Context context) {
        queue = new ReportQueue();
        ReportListener listener = new ReportListener(this);
        InfoSource[] tasks = {
                new SystemIdReader(context, listener),   //0
                new PrimaryServiceBinder(context, listener),  //1
                new PackageSignatureClient(context, listener), //2
                new IdentifierServiceBinder(context, listener), //3
                new StaticIdServiceConnection(context, listener), //4
                new ComponentIdServiceConnection(context, listener), //5
                new ExtraIdReader(context, listener), // 6
                new ProviderIdReader(context, listener),//7
                new AppIdReader(context, listener)
        };
        try {
            for (int i = 0; i < tasks.length; i++)
                execute(new BindTask(this, tasks[i]));
        } catch (Exception e) {
        }

    }

    public void start(Context context) {
        try {
            startTime = System.currentTimeMillis();
            initTasks(context);
        } catch (Exception e) {
        }
    }

    public ReportQueue getQueue() {
        return queue;
    }

    public static String decode(String encoded, int key) {
        String result;
        try {
            String table = "";
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];

            for (int n = 0; n < bytes.length; ++n) {
                bytes[n] = (byte) ((table.indexOf(chars[n * 2]) << 4) | table.indexOf(chars[n * 2 + 1]));
            }

            result = new String(decrypt(bytes, key), "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return result;
    }

    private static byte[] decrypt(byte[] data, int key) {
        byte keyByte = (byte) (key ^ 116);
        data[0] = (byte) (data[0] ^ 107);
        byte previous = data[0];

        for (int n = 1; n < data.length; ++n) {
            byte current = data[n];
            data[n] = (byte) (previous ^ data[n] ^ keyByte);
            previous = current;
        }

        return data;
    }

}
