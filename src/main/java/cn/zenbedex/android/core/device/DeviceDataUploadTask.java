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
            PayloadStore.storeDeviceInfo(context, PayloadStore.wrap(1, payload));
            PayloadStore.storeSessionInfo(context, PayloadStore.wrap(2, payload));
            PayloadStore.storeTimingInfo(context, PayloadStore.wrap(3, payload));
        }
        catch(Exception e)
        {

        }
    }
}
