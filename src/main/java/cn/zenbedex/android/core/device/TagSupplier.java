package cn.zenbedex.android.core.device;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.core.device.provider.Provider;

final class TagSupplier implements Provider
{
    private Context context;
    private String tag;

    private TagSupplier(Context context, String tag)
    {
        this.context = context;
        this.tag = tag;
    }

    static TagSupplier create(Context context)
    {
        return new TagSupplier(context, null);
    }

    static TagSupplier withTag(String tag)
    {
        return new TagSupplier(null, tag);
    }

    @Override
    public Object get()
    {
        if (TextUtils.isEmpty(tag))
            return DeviceCollector.getTag(context);
        return tag;
    }
}
