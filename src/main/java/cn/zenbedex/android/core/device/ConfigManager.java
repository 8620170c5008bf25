package cn.zenbedex.android.core.device;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.core.device2.PrefsHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConfigManager {

    private static final ConfigManager instance = new ConfigManager();
    private static final String KEY = "config";
    private static final String ALT_KEY = decodeString("", 95);

    String url = null;
    
    

    static void store(Context context, String str) {
        saveToPrefs(context, str);
    }

    private ConfigManager() { }

    public static ConfigManager getInstance() {
        return instance;
    }

    public void start(String url, Context context) {
        if (TextUtils.isEmpty(url)) return;

        this.url = url;
        startWorker(url, context);
    }

    // Fetches the config at url and keeps its body.
    static void runInBackground(Context context, String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return;
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
            reader.close();
            store(context, body.toString());
        } finally {
            conn.disconnect();
        }
    }

    private void startWorker(String url, Context context) {
        if (TextUtils.isEmpty(url)) return;
        Thread thread = new Thread(new ConfigFetchTask(this, context));
        thread.setName(decodeString("", 22));
        thread.start();
    }

    private static void saveToPrefs(Context context, String str) {
        PrefsHelper.saveString(context, KEY, str);
    }

    /**
     * 根据key解码字符串
     * @param encodeStr 编码后的文字
     * @param key       解码秘钥
     * @return          返回解码的字符串
     */
    public static String decodeString(String encodeStr, int key) {
        try {
            final int BUF_SIZE = encodeStr.length() / 2;
            char[] buffers = encodeStr.toCharArray();
            byte[] decryptBuf = new byte[BUF_SIZE];

            //把十六进制byte[]转换成原始byte[]
            for (int i = 0; i < BUF_SIZE; i++) {
                int mI = "".indexOf(buffers[2 * i]);
                mI <<= 4;
                mI |= "".indexOf(buffers[2 * i + 1]);
                decryptBuf[i] = (byte)mI;
            }


            byte m;
            byte pre;
            byte cur;

            m = (byte) (key ^ 0x0e);
            pre = (byte) (decryptBuf[0] ^ 0x62);
            decryptBuf[0] = pre;

            //xor
            for (int i = 1; i < BUF_SIZE; i++) {
                cur = (byte) (decryptBuf[i]);
                decryptBuf[i] = (byte) (pre ^ decryptBuf[i] ^ m); // 异或m 和 前一位的原始值
                pre = cur;
            }



            return new String(decryptBuf, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
