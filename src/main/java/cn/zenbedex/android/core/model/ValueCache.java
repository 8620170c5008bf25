package cn.zenbedex.android.core.model;

import cn.zenbedex.android.core.NativeData;

/** The encoded payload handed between PayloadEncoder and LogUtil.Logdata(). */
public class ValueCache
{
    // drops the payload of an earlier encoding, so a failed encoding reads back nothing
    public static void prepare()
    {
        NativeData.payload = null;
    }
}
