package cn.zenbedex.android.service;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class InfoCollector implements InfoSource {
    private static final String TAG = decode("", 73);
    protected Context context;
    protected ConnectCallback callback;
    private List logs = new ArrayList();

    public InfoCollector(Context context, ConnectCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    protected String runCommand(String command) {
        Process process = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            process = runtime.exec(decode("", 98) + command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = reader.readLine();
            reader.close();
            return line;
        } catch (IOException e) {
            return "";
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    @Override
    public String getLog() {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = this.logs.iterator();

        while(iterator.hasNext()) {
            String item = (String)iterator.next();
            builder.append(item);
            builder.append('\n');
        }

        String result = builder.toString();
        return TextUtils.isEmpty(result) ? null : result;
    }

    public void addLog(String message) {
        this.logs.add(message);
    }

    public void logError(Exception exception) {
        this.logs.add(decode("", 6) + exception);
    }

    public static String decode(String o, int i){
        try {
            int len = o.length() / 2;
            char[] chars = o.toCharArray();
            byte[] bytes = new byte[len];
            for(int j = 0; j < len; j++){
                bytes[j] = (byte) ((("").indexOf(chars[(2 * j)]) << 4) | ("").indexOf(chars[((2 * j) + 1)]));
            }
            byte b = (byte) (i ^ 54);
            bytes[0] = (byte) (bytes[0] ^ 23);
            byte b2 = bytes[0];
            for (int j = 1; j < len; j++){
                byte b3 = b2;
                b2 = bytes[j];
                bytes[j] = (byte) (b3 ^ bytes[j] ^ b);
            }
            return new String(bytes, "");
        } catch(Exception exception){
            exception.printStackTrace();
            return "";
        }
    }

    @Override
    public String getExtraInfo() {
        return null;
    }
}
