package com.anythink.nativead.loader;

import android.content.Context;

import com.anythink.core.common.i;
import com.anythink.nativead.api.ATNativeNetworkListener;

/** One native load request: the context it loads in and the listener it reports to. */
class NativeLoadParams extends i {
    Context context;
    ATNativeNetworkListener listener;
}
