package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnvironmentCollector {
    private static final String prefixTwo = decodeString("", 7);
    private String[] lookupKeys = new String[] {decodeString("", 7), decodeString("", 15), decodeString("", 78), decodeString("", 50), decodeString("", 118)};
    private static final String targetPackage = decodeString("", 121);
    private static final String prefixOne = decodeString("", 81);
    private Context appContext;
    private static final EnvironmentCollector INSTANCE = new EnvironmentCollector();



    private EnvironmentCollector() {

    }



    public static EnvironmentCollector getInstance() {
        return INSTANCE;
    }



    public String collectEnvironment(Context context) {

        appContext = context.getApplicationContext();
        String toReturn = null;
        try {
            JSONObject mountsInfo = scanMountPaths();
            JSONObject packagesInfo = null;
            if (cn.zenbedex.android.core.RootConfig.packageCheckEnabled) {
                packagesInfo = checkInstalledPackages(appContext);
            }
            String shootedFlag = HelperJNI.shooted();
            JSONObject shootedInfo = new JSONObject();
            JSONObject hooksInfo = probeReflectiveHooks();
            JSONObject fdLinkInfo = null;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                fdLinkInfo = checkFdLink(appContext.getApplicationInfo().dataDir);
            }
            shootedInfo.put(decodeString("", 85), shootedFlag);
            if (mountsInfo == null && packagesInfo == null && shootedFlag == null && hooksInfo == null && fdLinkInfo == null) {
                return null;
            }
            JSONArray jsonArrays = new JSONArray();
            if (mountsInfo != null) {
                jsonArrays.put(mountsInfo);
            }
            if (packagesInfo != null) {
                jsonArrays.put(packagesInfo);
            }
            if (shootedFlag != null) {
                jsonArrays.put(shootedInfo);
            }
            if (hooksInfo != null) {
                jsonArrays.put(hooksInfo);
            }
            if (fdLinkInfo != null) {
                jsonArrays.put(fdLinkInfo);
            }
            toReturn = jsonArrays.toString();
        } catch (Exception ignore) {
        }
        return toReturn;
    }



    private JSONObject probeReflectiveHooks() {

        Class<?> targetClass;
        Class<?> instanceClass = null;
        Object instance = null;
        try {
            targetClass = Class.forName(decodeString("", 66));
            instance = targetClass.getDeclaredMethod(decodeString("", 47)).invoke(targetClass);
            instanceClass = (instance != null) ? instance.getClass() : null;
        } catch (Exception ignore1) {
            instanceClass = null;
        }

        Class<?> nestedClass = null;
        Object instance1;
        if (instanceClass != null) {
            try {
                instance1 = instanceClass.getDeclaredMethod(decodeString("", 88)).invoke(instance);
                nestedClass = (instance1 != null) ? instance1.getClass() : null;
            } catch (Exception ignore) {
                nestedClass = null;
            }
        }

        if (nestedClass != null || instanceClass != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                if (instanceClass != null) {
                    jsonObject.put(decodeString("", 117), instanceClass.getName());
                }
                if (nestedClass != null) {
                    jsonObject.put(decodeString("", 100), nestedClass.getName());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        } else {
            return null;
        }
    }

    private JSONObject checkInstalledPackages(Context context) {

        if(context == null){

            return null;

        }

        try {

            context.getPackageName();

            PackageManager pm = context.getPackageManager();

            List<PackageInfo> packages = pm.getInstalledPackages(0);

            boolean hasPackage = false;
            boolean hasTargetPackage = false;

            String finalDetailPackageName = null;

            for (PackageInfo packageInfo : packages) {

                if (packageInfo.packageName.equals(targetPackage)) {
                    hasTargetPackage = true;
                }

                if (packageInfo.packageName.startsWith(prefixOne) || packageInfo.packageName.startsWith(prefixTwo)) {

                    finalDetailPackageName = packageInfo.packageName;
                    hasPackage = true;

                }

            }

            if (hasPackage && !hasTargetPackage) {

                JSONObject jsonObject = new JSONObject();

                if (finalDetailPackageName != null) {
                    jsonObject.put(decodeString("", 113), finalDetailPackageName);
                } else {
                    jsonObject.put(decodeString("", 103), decodeString("", 122));
                }

                return jsonObject;
            }

        } catch (Exception e) {
            return null;
        }

        return null;
    }



    /**
     * 检测命令输出中匹配且实际存在的路径是否多于1个
     */
    private static JSONObject scanMountPaths() {

        JSONObject jsonObject = new JSONObject();

        String rvs = readSystemVersion();



        if (rvs == null || rvs.length() == 0) {

            return null;

        }

        String mts = runShell(decodeString("", 21));

        if (mts == null || mts.isEmpty()) {
            return null;
        }

        String[] rs = mts.split(decodeString("", 101));

        if (rs == null || rs.length <= 0) {

            return null;

        }

        int indicator = 0;

        for (int i = 0; i < rs.length; i++) {

            String line = rs[i];

            if (line.contains(rvs)) {

                line = line.substring(line.lastIndexOf(decodeString("", 47)) <= 0 ? 0 : line.lastIndexOf(decodeString("", 47)) + 1, rs[i].length());

                line = String.format(decodeString("", 88), line, Locale.CHINA);

                File file = new File(line);

                if (file.exists()) {

                    try {
                        jsonObject.put(decodeString("", 112), rvs);
                        jsonObject.put(decodeString("", 121) + i, file.getAbsolutePath());
                        jsonObject.put(decodeString("", 125) + i + decodeString("", 69), rs[i]);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    indicator++;
                }

            }

        }

        return indicator > 1 ? jsonObject : null;

    }



    private static String runShell(String command) {

        Process process = null;
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;

        try {

            process = Runtime.getRuntime().exec(decodeString("", 52));
            bos = new BufferedOutputStream(process.getOutputStream());
            bis = new BufferedInputStream(process.getInputStream());

            bos.write(command.getBytes());
            bos.write('\n');
            bos.flush();
            bos.close();

            String output = readStream(bis);
            process.waitFor();
            return output;

        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception ignore) {
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (process != null) {
                process.destroy();
            }
        }

        return null;
    }



    private static String readStream(BufferedInputStream bis) {

        if(bis == null){
            return "";
        }

        byte[] buffer = new byte[512];

        StringBuilder stringBuilder = new StringBuilder();

        try {

            int len;
            do {
                len = bis.read(buffer);
                if (len > 0) {
                    stringBuilder.append(new String(buffer, 0, len));
                }
            } while (len != -1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }



    private static String readSystemVersion() {

        String parsingLine = runShell(decodeString("", 28));

        if (parsingLine == null || parsingLine.length() == 0) {
            return null;
        }

        int idx = parsingLine.lastIndexOf(decodeString("", 31));

        int end = parsingLine.lastIndexOf(decodeString("", 64));

        if (idx < 0) {
            return null;
        }

        String toConvert = parsingLine.substring(idx + 4, end > 0 ? end : parsingLine.length());

        try {
            String os = toConvert.replaceAll(decodeString("", 56), "");

            if (isDigitsOnly(os)) {
                int cr = Integer.valueOf(os);
                return String.format(decodeString("", 49), cr - 10000);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return null;
    }



    private static boolean isDigitsOnly(String str) {

        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }


    private JSONObject checkFdLink(String str) {

        JSONObject jsonObject = new JSONObject();
        String randomFilePath = null;
        FileOutputStream fos = null;

        try {

            String randomFileName = decodeString("", 63);
            randomFilePath = str + File.separator + randomFileName;
            fos = new FileOutputStream(randomFilePath);

            FileDescriptor fd = fos.getFD();

            Field field = fd.getClass().getDeclaredField(decodeString("", 22));
            field.setAccessible(true);
            int fdId = (int) field.get(fd);
            Path fdPath = Paths.get(String.format(decodeString("", 48), fdId));
            String linkPath = Files.readSymbolicLink(fdPath).toString();
            int idx = linkPath.lastIndexOf(File.separator);
            if (!linkPath.substring(idx).equals(File.separator + randomFileName)) {
                jsonObject.put(decodeString("", 99), decodeString("", 0) + File.separator + randomFileName + decodeString("", 119) + linkPath.substring(linkPath.lastIndexOf(File.separator)));
                return jsonObject;
            }
            linkPath = linkPath.replace(randomFileName, decodeString("", 45));
            if (new File(linkPath).canRead()) {
                jsonObject.put(decodeString("", 49), decodeString("", 68));
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                jsonObject.put(decodeString("", 66), e.getMessage());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                new File(randomFilePath).delete();
            }
        }

        return jsonObject;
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

            byte mask = (byte) (flags ^ 58);

            data[0] = (byte) (data[0] ^ 66);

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
