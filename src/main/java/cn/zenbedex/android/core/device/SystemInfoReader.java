package cn.zenbedex.android.core.device;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Reads the system settings the fingerprint reports: the screen timeout, then the System and Global settings below. */
class SystemInfoReader
{
    private static final String[] SYSTEM_KEYS = {Settings.System.TIME_12_24, Settings.System.SCREEN_BRIGHTNESS_MODE,
            Settings.System.SOUND_EFFECTS_ENABLED, Settings.System.HAPTIC_FEEDBACK_ENABLED,
            Settings.System.ACCELEROMETER_ROTATION, Settings.System.FONT_SCALE};
    private static final String[] GLOBAL_KEYS = {Settings.Global.AUTO_TIME, Settings.Global.AUTO_TIME_ZONE,
            Settings.Global.AIRPLANE_MODE_ON, Settings.Global.DATA_ROAMING, Settings.Global.DEVICE_PROVISIONED};

    static String read(Context context)
    {
        ContentResolver resolver = context.getContentResolver();
        List values = new ArrayList();
        values.add(Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
        for (String key : SYSTEM_KEYS)
            values.add(Settings.System.getString(resolver, key));
        for (String key : GLOBAL_KEYS)
            values.add(Settings.Global.getString(resolver, key));
        return TextUtils.join(DeviceCollector.SEPARATOR, values);
    }
}
