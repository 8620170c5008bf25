package com.anythink.nativead.loader;

import android.content.Context;

import com.anythink.core.common.i_2;
import com.anythink.nativead.api.ATNativeNetworkListener;

/** One native load request: the context it loads in and the listener it reports to. */
class NativeLoadParams extends i_2 {
    Context context;
    ATNativeNetworkListener listener;
}
