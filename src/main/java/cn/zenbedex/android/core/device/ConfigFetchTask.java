package cn.zenbedex.android.core.device;

import android.content.Context;

class ConfigFetchTask implements Runnable
{
    final ConfigManager owner;
    final Context context;

    ConfigFetchTask(ConfigManager owner, Context context)
    {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run()
    {
        try {
            ConfigManager.runInBackground(context, owner.url);
        }
        catch (Exception e)
        {

        }
    }
}
