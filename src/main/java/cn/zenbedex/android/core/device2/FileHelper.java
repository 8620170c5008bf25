package cn.zenbedex.android.core.device2;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileHelper {

    public static Map readMatchingLines(String path, List keys, String separator) {

        Map map = new HashMap();

        if (path != null && keys != null) {

            File targetFile = new File(path);

            if (targetFile.exists()) {

                BufferedReader bufferedReader = null;

                try {

                    bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));

                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        if (!StringUtils.isBlank(separator)) {
                            List keyValue = StringUtils.split(line, separator);
                            if (!keyValue.isEmpty()) {
                                String key = ((String) keyValue.get(0)).trim();
                                if (key.length() != 0 && keys.contains(key) && keyValue.size() > 1) {
                                    map.put(key, ((String) keyValue.get(1)).trim());
                                }
                            }
                        } else {
                            for (String key : (List<String>) keys) {
                                if (line.contains(key)) {
                                    map.put(key, line);
                                }
                            }
                        }
                    }
                    bufferedReader.close();

                } catch (Exception e) {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException ignore) {
                        }
                    }

                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e) {
                        }
                    }
                }

            }

        }

        return map;
    }



    public static String readFileText(String filePath) {

        File f1 = new File(filePath);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        if (f1.exists() && f1.canRead()) {

            InputStream is = null;

            try {

                is = new FileInputStream(f1);

                byte[] buffer = new byte[1024];

                int length;

                while ((length = is.read(buffer)) != -1) {

                    baos.write(buffer, 0, length);

                }

                byte[] data = baos.toByteArray();

                is.close();

                baos.close();

                if (data == null || data.length == 0) {

                    return new String("");

                } else {

                    String result = new String(data, "UTF-8").replaceAll(decodeString("", 49), "");

                    result = result.replaceAll(decodeString("", 86), "");

                    return result;

                }

            } catch (Exception e) {
                return null;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
            }

        } else {
            return null;
        }

    }



    public static String decodeString(String hexInput, int flags) {

        try {

            int len = hexInput.length() / 2;

            final char[] chars = hexInput.toCharArray();

            final byte[] data = new byte[len];

            for (int i = 0; i < len; i++) {
                final int pos = i * 2;
                data[i] = (byte) (("".indexOf(chars[pos]) << 4) | "".indexOf(chars[pos + 1]));
            }

            byte mask = (byte) (flags ^ 55);

            data[0] = (byte) (data[0] ^ 33);

            byte prev = data[0];

            for (int i = 1; i < len; i++) {

                byte cur = data[i];

                data[i] = (byte) (prev ^ data[i] ^ mask);

                prev = cur;

            }

            return new String(data, "");

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }
}
