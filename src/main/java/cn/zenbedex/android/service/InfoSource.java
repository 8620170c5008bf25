package cn.zenbedex.android.service;

public interface InfoSource {
    String getTokenId();

    String getPrimaryId();

    String getSecondaryId();

    String getExtraInfo();

    boolean isAvailable();

    String getLog();

    void bind();
}
