package cn.zenbedex.android.env;

import android.content.Context;

import cn.zenbedex.android.core.device2.EnvironmentCollector;

/** The app's runtime environment, loaded once per collection: the context and EnvironmentCollector's findings. */
public class RuntimeEnvironment
{
    private static final RuntimeEnvironment instance = new RuntimeEnvironment();
    public Context context;
    public String environment;

    public static RuntimeEnvironment getInstance()
    {
        return instance;
    }

    public void load(Context context)
    {
        this.context = context;
        this.environment = EnvironmentCollector.getInstance().collectEnvironment(context);
    }
}
