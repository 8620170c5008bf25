package cn.zenbedex.android.core.device.provider;

public interface Provider {
    Object get() throws Throwable;
}
