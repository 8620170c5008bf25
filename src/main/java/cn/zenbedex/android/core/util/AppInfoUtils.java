package cn.zenbedex.android.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import cn.zenbedex.android.core.device2.StringUtils;

import java.security.MessageDigest;

/** The app's signing certificate. */
public class AppInfoUtils
{
    // the SHA-1 of the first signing certificate, in hex; null when it cannot be read
    public static String read(Context context)
    {
        try
        {
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES).signatures;
            return StringUtils.bytesToHex(MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray()));
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
