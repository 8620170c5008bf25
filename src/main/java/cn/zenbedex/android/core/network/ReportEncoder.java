package cn.zenbedex.android.core.network;

import android.text.TextUtils;

import cn.zenbedex.android.core.device.EventReporter;
import cn.zenbedex.android.shell.utils.BoxUtil;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * 发送请求类
 */
public class ReportEncoder {
    final static HostnameVerifier domainVerifier = new DomainHostnameVerifier();


    private static void configure(HttpURLConnection conn, String contentType) {
        conn.setRequestProperty("Content-Type", contentType);
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        conn.setDoOutput(true);
    }

    /**
     * post 发送信息
     */
    private static String postBytes(URL serverUrl, byte[] body, String contentType, int authType) throws Exception {
        String responseStr;
        HttpURLConnection conn;
        HttpsURLConnection connS;
        if (serverUrl.getProtocol().toLowerCase().equals("https")) {
            connS = (HttpsURLConnection) serverUrl.openConnection(Proxy.NO_PROXY);
            if (authType == 1) {
                trustAll(connS);
            } else if (authType == 2) {
                connS.setHostnameVerifier(domainVerifier);
            }
            conn = connS;
            configure(conn, contentType);
            BoxUtil.getdata(conn, body);
        } else {
            conn = (HttpURLConnection) serverUrl.openConnection(Proxy.NO_PROXY);
            configure(conn, contentType);
            BoxUtil.getdata(conn, body);
        }
        conn.setRequestMethod("POST");
        OutputStream out = conn.getOutputStream();
        out.write(body);
        out.flush();
        int responseCode = conn.getResponseCode();
        if (responseCode != java.net.HttpURLConnection.HTTP_OK) {
            responseStr = decryptString("", 103) + responseCode;
            LogUtil.err(responseStr);
            return responseStr;
        }
        try {
            Map map = conn.getHeaderFields();
            if (null != map) {
                List list = (List) map.get("Set-Cookie");
                if ((null != list) && (list.size() > 0)) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        String cookieStr = (String) list.get(i);
                        if (cookieStr.contains("buid")) {
                            String[] cookieArr = cookieStr.split(";");
                            int Len = cookieArr.length;
                            for (int j = 0; j < Len; j++) {
                                String buuid = cookieArr[j];
                                if (buuid.startsWith("buid=")) {
                                    buuid = buuid.substring(5, buuid.length());
                                    if (!TextUtils.isEmpty(buuid)) {
                                        EventReporter.getInstance().setBuuid(buuid);
                                        break;
                                    }
                                }
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {}

        InputStream in = conn.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder builder = new StringBuilder();
        while (true) {
            String temp = reader.readLine();
            if (temp == null) {
                break;
            }
            builder.append(temp);
        }
        in.close();
        out.close();
        responseStr = builder.toString();
        return responseStr;
    }


    public static String postForm(String baseUrl, Map args, byte[] data, int authType) throws Exception {
        StringBuilder urlAppend = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) args.entrySet()) {
            if (null == entry.getValue()) {
                continue;
            }
            urlAppend.append((String) entry.getKey()).append("=").append(URLEncoder.encode((String) entry.getValue(), "UTF-8")).append("&");
        }
        if (!args.isEmpty()) {
            urlAppend.deleteCharAt(urlAppend.length() - 1);
        }
        String url = baseUrl + "?" + urlAppend.toString();
        URL u = new URL(url);

        return postBytes(u, data, decryptString("", 122), authType);
    }

    public static String buildUrl(String baseUrl, Map args) throws Exception {
        StringBuilder urlAppend = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) args.entrySet()) {
            if (null == entry.getValue()) {
                continue;
            }
            urlAppend.append((String) entry.getKey()).append("=").append(URLEncoder.encode((String) entry.getValue(), "UTF-8")).append("&");
        }
        if (!args.isEmpty()) {
            urlAppend.deleteCharAt(urlAppend.length() - 1);
        }
        String url = baseUrl + "?" + urlAppend.toString();

        return url;
    }

    public static void trustAll(HttpsURLConnection connection) {
        SSLSocketFactory socketFactory = null;
        try {
            CertTrustManager trustManager = new CertTrustManager();
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{trustManager}, null);
            socketFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        if (null == socketFactory) {
            throw new IllegalArgumentException(decryptString("", 98));
        }
        connection.setSSLSocketFactory(socketFactory);
        connection.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
    }

    public static String decryptString(String hex, int key) {
        String decryptData = "";
        try {
            int keyValue = 0x48;
            int i = hex.length() / 2;
            char[] charArray = hex.toCharArray();
            byte[] bArray = new byte[i];
            int n = 0;
            int l = 0;
            while (n < i) {
                l = n * 2;
                int first = "".indexOf(charArray[l]) << 4;
                bArray[n] = (byte) (first | "".indexOf(charArray[l + 1]));
                n++;
            }
            byte newKey = (byte) (key ^ keyValue);
            bArray[0] ^= 85;
            byte oldKey = bArray[0];
            for (int j = 1; j < i; j++) {
                byte k = bArray[j];
                bArray[j] = (byte) (oldKey ^ bArray[j] ^ newKey);
                oldKey = k;
            }
            decryptData = new String(bArray, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptData;
    }

}
