package cn.zenbedex.android.core.network;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class DomainHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        boolean valid = false;
        if (!TextUtils.isEmpty(hostname)) {
            if ((hostname.endsWith(ReportEncoder.decryptString("", 111))) ||
                    (hostname.endsWith(ReportEncoder.decryptString("", 92)))) {
                String peer = session.getPeerHost();
                if ((peer.endsWith(ReportEncoder.decryptString("", 59))) ||
                        (peer.endsWith(ReportEncoder.decryptString("", 104)))) {
                    valid = HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            }
        }
        return valid;
    }
}
