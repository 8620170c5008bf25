package cn.zenbedex.android.core.device;

import android.content.Context;

class DeviceIdSaveTask implements Runnable
{
    private String id;
    private Context context;

    DeviceIdSaveTask(Context context, String id)
    {
        this.id = id;
        this.context = context;
    }

    @Override
    public void run()
    {
        try
        {
            DeviceIdManager.savePrefId(context, DeviceIdManager.decryptPart(1, id));
            DeviceIdManager.saveFileId(context, DeviceIdManager.decryptPart(2, id));
            DeviceIdManager.saveExternalId(context, DeviceIdManager.decryptPart(3, id));
        }
        catch(Exception e)
        {

        }
    }
}
