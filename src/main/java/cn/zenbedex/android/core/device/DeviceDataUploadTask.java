package cn.zenbedex.android.core.device;

import android.content.Context;

class DeviceDataUploadTask implements Runnable
{
    private String payload;
    private Context context;

    DeviceDataUploadTask(Context context, String payload)
    {
        this.payload = payload;
        this.context = context;
    }

    @Override
    public void run()
    {
        try
        {
            DeviceIdManager.savePrefId(context, DeviceIdManager.decryptPart(1, payload));
            DeviceIdManager.saveFileId(context, DeviceIdManager.decryptPart(2, payload));
            DeviceIdManager.saveExternalId(context, DeviceIdManager.decryptPart(3, payload));
        }
        catch(Exception e)
        {

        }
    }
}
