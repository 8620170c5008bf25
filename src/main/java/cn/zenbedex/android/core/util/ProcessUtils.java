package cn.zenbedex.android.core.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The app processes running on the device. */
public class ProcessUtils
{
    public static Map readProcessMap(Context context)
    {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Map processes = new HashMap();
        for (ActivityManager.RunningAppProcessInfo info : running(manager))
            processes.put(info.processName, info.pid);
        return processes;
    }

    public static String readProcessList(Context context, ActivityManager manager)
    {
        StringBuilder builder = new StringBuilder();
        for (ActivityManager.RunningAppProcessInfo info : running(manager))
            builder.append(builder.length() == 0 ? "" : ",").append(info.processName);
        return builder.toString();
    }

    private static List<ActivityManager.RunningAppProcessInfo> running(ActivityManager manager)
    {
        List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();
        return list == null ? new ArrayList<ActivityManager.RunningAppProcessInfo>() : list;
    }
}
