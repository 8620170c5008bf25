package cn.zenbedex.android.core.device;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.core.device2.PrefsHelper;

import java.util.UUID;

public class DeviceIdStore
{
    private static final String idKey     = "uuid";
    private static final String timeKey   = "created";
    private static final DeviceIdStore instance = new DeviceIdStore();
    private String                     uuid;
    private String                     deviceId;

    private DeviceIdStore()
    {
        uuid = null;
        deviceId = null;
    }

    public static DeviceIdStore getInstance()
    {
        return instance;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public void init(Context context, String longSeed)
    {
        if(TextUtils.isEmpty(uuid))
        {
            uuid = loadStoredUuid(context);
            if(TextUtils.isEmpty(uuid))
            {
                uuid = UUID.randomUUID().toString();
                storeUuid(context, uuid);
            }
        }
        StringBuilder deviceIdBuilder = new StringBuilder(longSeed);
        deviceIdBuilder.append(decode("", 111));
        deviceIdBuilder.append(uuid);
        deviceId = deviceIdBuilder.toString();
    }

    // A stored uuid older than seven days is discarded
    private static String loadStoredUuid(Context context)
    {
        String storedUuid = (String)PrefsHelper.readDefault(context, idKey, (Object)"");
        if(TextUtils.isEmpty(storedUuid)) return null;
        long created = (Long)PrefsHelper.readDefault(context, timeKey, Long.valueOf(0L));
        if(System.currentTimeMillis() - created > 604800000L)
        {
            PrefsHelper.saveString(context, idKey, "");
            PrefsHelper.saveLong(context, timeKey, 0L);
            return null;
        } else
        {
            return storedUuid;
        }
    }

    private static void storeUuid(Context context, String newUuid)
    {
        PrefsHelper.saveString(context, idKey, newUuid);
        PrefsHelper.saveLong(context, timeKey, System.currentTimeMillis());
    }

    public static String decode(String hexString, int flag)
    {
        try
        {
            String chars = "";
            int byteLen = hexString.length() / 2;
            char hexChars[] = hexString.toCharArray();
            byte decoded[] = new byte[byteLen];
            for(int i = 0; i < byteLen; i++)
            {
                int pos = i * 2;
                decoded[i] = (byte)((chars.indexOf(hexChars[pos]) << 4) | chars.indexOf(hexChars[pos + 1]));
            }

            byte xorKey = (byte)(59 ^ flag);
            decoded[0] = (byte)(decoded[0] ^ 0x62);
            byte lastByte = decoded[0];
            for(int i = 1; i < byteLen; i++)
            {
                byte nextByte = decoded[i];
                decoded[i] = (byte)(lastByte ^ decoded[i] ^ xorKey);
                lastByte = nextByte;
            }

            return new String(decoded, "");
        }

        catch(Exception e)
        {
            e.printStackTrace();

        }
        return "";
    }
}
