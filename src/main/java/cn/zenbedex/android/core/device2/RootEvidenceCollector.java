package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONObject;

/**
 * 证据采集器 - 根据若干文件的存在情况与修改时间收集证据
 */
public class RootEvidenceCollector {

    private static final String primaryRootPath = decodeString("", 24);
    private static final String fallbackRootPath = decodeString("", 0x79);
    private static final String devStatePathA = decodeString("", 0x3f);
    private static final String devStatePathB = decodeString("", 0x4e);
    private static final String suBinaryPathA = decodeString("", 0x2a);
    private static final String suBinaryPathB = decodeString("", 0x03);
    private static final String scanFilePath = decodeString("", 0x25);

    /**
     * 采集文件相关证据
     * @param context 上下文
     * @return JSON格式的证据数据
     */
    public static String collectRootEvidence(Context context) {
        JSONObject evidenceJson = new JSONObject();

        if ("".equals(Environment.getExternalStorageState())
                && PermissionUtils.hasPermission(context, "")) {
            try {
                File rootFileA = new File(fallbackRootPath);
                File rootFileB = new File(primaryRootPath);
                if (rootFileA.exists() || rootFileB.exists()) {
                    JSONObject detailJson = new JSONObject();
                    detailJson.put(decodeString("", 0x1a), 1);
                    evidenceJson.put(decodeString("", 0x02), detailJson);
                }

                File devFileA = new File(devStatePathA);
                File devFileB = new File(devStatePathB);
                long devTimestampA = devFileA.exists() ? devFileA.lastModified() : 0L;
                long devTimestampB = devFileB.exists() ? devFileB.lastModified() : 0L;
                if (devTimestampA > 0L || devTimestampB > 0L) {
                    JSONObject detailJson = new JSONObject();
                    detailJson.put(decodeString("", 0x1c), 1);
                    detailJson.put(decodeString("", 0x75),
                            devTimestampA + decodeString("", 0x38) + devTimestampB);
                    evidenceJson.put(decodeString("", 0x3c), detailJson);
                }

                File suFileA = new File(
                        Environment.getExternalStorageDirectory().getAbsolutePath()
                                + decodeString("", 0x4b));
                File suFileB = new File(suBinaryPathA);
                File suFileC = new File(suBinaryPathB);
                long suTimestampA = suFileB.exists() ? suFileB.lastModified() : 0L;
                long suTimestampB = suFileC.exists() ? suFileC.lastModified() : 0L;
                if (suFileA.exists() || suTimestampA > 0L || suTimestampB > 0L) {
                    JSONObject detailJson = new JSONObject();
                    JSONObject subDetail = new JSONObject();
                    if (suFileA.exists()) {
                        subDetail.put(decodeString("", 0x14), 1);
                    }
                    if (suTimestampA > 0L || suTimestampB > 0L) {
                        subDetail.put(decodeString("", 0x04),
                                suTimestampA + decodeString("", 0x3f) + suTimestampB);
                    }
                    detailJson.put(decodeString("", 0x5e), subDetail);
                    evidenceJson.put(decodeString("", 0x35), detailJson);
                }

                File suScanFile = new File(scanFilePath);
                boolean suScanFileExists = suScanFile.exists();
                boolean suCommandResult = false;
                BufferedReader reader = null;
                // 逐行读取文件，任一行包含指定片段即记为命中
                try {
                    reader = new BufferedReader(new FileReader(decodeString("",
                            0x07)));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.contains(decodeString("", 0x70))) {
                            suCommandResult = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                if (suScanFileExists || suCommandResult) {
                    JSONObject detailJson = new JSONObject();
                    JSONObject subDetail = new JSONObject();
                    if (suScanFileExists) {
                        subDetail.put(decodeString("", 0x04), 1);
                    }
                    if (suCommandResult) {
                        subDetail.put(decodeString("", 0x20), 1);
                    }
                    detailJson.put(decodeString("", 0x0f), subDetail);
                    evidenceJson.put(decodeString("", 0x62), detailJson);
                }
            } catch (Exception e) {
            }
        }

        return evidenceJson.toString();
    }


    public static String decodeString(String encoded, int key) {
        String defaultResult = "";
        try {
            byte[] buf = new byte[encoded.length() / 2];
            char[] chars = encoded.toCharArray();

            for (int i = 0; i < buf.length; i++) {
                buf[i] = (byte) (("".indexOf(chars[i * 2]) << 4)
                        | "".indexOf(chars[i * 2 + 1]));
            }

            byte keyByte = (byte) (key ^ 0x13);
            buf[0] = (byte) (buf[0] ^ 10);
            byte prevByte = buf[0];

            for (int i = 1; i < buf.length; i++) {
                byte currByte = buf[i];
                buf[i] = (byte) (buf[i] ^ prevByte ^ keyByte);
                prevByte = currByte;
            }

            return new String(buf, "");
        } catch (Exception e) {
            e.printStackTrace();
            return defaultResult;
        }
    }
}
