package cn.zenbedex.android.core.device;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import cn.zenbedex.android.core.device2.PermissionUtils;
import cn.zenbedex.android.core.device2.StringUtils;
import cn.zenbedex.android.core.device2.SystemUtils;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.utils.BoxUtil;

import dalvik.system.BaseDexClassLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utils for network
 */
public class NetworkUtils
{
    /**
     * Get mac address
     *
     * @param remoteIp Ip address
     * @return Mac address
     */
    static String getMacByHost(String remoteIp)
    {
        String remoteMacInfo = "";
        try
        {
            InetAddress remoteIpInetAddress = InetAddress.getByName(remoteIp);
            NetworkInterface remoteNetworkInterface = NetworkInterface.getByInetAddress(remoteIpInetAddress);

            if (remoteNetworkInterface != null)
            {
                byte[] macAddressBytes = remoteNetworkInterface.getHardwareAddress();
                remoteMacInfo = StringUtils.bytesToHex(macAddressBytes);
            }
        }
        catch (Exception e)
        {
            remoteMacInfo = "";
        }
        return remoteMacInfo;
    }

    /**
     * Get DNS server string
     *
     * @param context Context
     * @return DNS server string
     */
    static String getDnsServers(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager)
    {
        StringBuilder sb = new StringBuilder();
        if (PermissionUtils.isAtLeastSdk(Build.VERSION_CODES.LOLLIPOP) && PermissionUtils.hasPermission(context, ""))
        {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null)
            {
                final Network[] networks = connectivityManager.getAllNetworks();
                for (Network network : networks)
                {
                    final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    if (networkInfo == null)
                    {
                        continue;
                    }
                    if (networkInfo.getType() == activeNetwork.getType())
                    {
                        final LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                        if (linkProperties == null)
                        {
                            continue;
                        }
                        final List<InetAddress> dnsServers = linkProperties.getDnsServers();
                        for (InetAddress address : dnsServers)
                        {
                            if (sb.length() > 0)
                            {
                                sb.append(NetworkUtils.decryptString("", 40));
                            }
                            sb.append(address.getHostAddress());
                        }
                    }
                }
            }
        }
        else if (PermissionUtils.hasPermission(context, "")
                && wifiManager.isWifiEnabled())
        {
            DhcpInfo wifiDhcpInfo = wifiManager.getDhcpInfo();
            sb.append(StringUtils.intToIp(wifiDhcpInfo.dns1));
            sb.append(NetworkUtils.decryptString("", 125));
            sb.append(StringUtils.intToIp(wifiDhcpInfo.dns2));
        }
        else
        {
            sb.append(SystemUtils.runCommand(NetworkUtils.decryptString("", 73)));
            sb.append(NetworkUtils.decryptString("", 116));
            sb.append(SystemUtils.runCommand(NetworkUtils.decryptString("", 38)));
        }
        return sb.toString();
    }

    /**
     * Get info which related to network interface
     *
     * @param context Context
     * @param mark    Retriveing flag
     * @return Network interface related info
     */
    static Map getNetworkInterfaceInfo(Context context, String... mark)
    {
        Map<String, Object> networkInfo = new HashMap<String, Object>();
        if (!PermissionUtils.hasPermission(context, ""))
        {
            return networkInfo;
        }
        List<String> interfaceNames = new ArrayList<String>();
        try
        {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            String ipAddresses = "";
            String lastAddr = "";
            for (NetworkInterface mInterface : interfaces)
            {
                String interfaceName = mInterface.getName();
                interfaceNames.add(interfaceName);
                lastAddr = "";
                for (InetAddress mAddress : Collections.list(mInterface.getInetAddresses()))
                {
                    if (!mAddress.isLoopbackAddress())
                    {
                        lastAddr = mAddress.getHostAddress();
                        if (StringUtils.matchesPattern(lastAddr))
                        {
                            ipAddresses += lastAddr + NetworkUtils.decryptString("", 90);
                        }
                    }
                }
                // the interface name constant also serves as the key for its address
                if (DeviceInfo.PRIMARY_INTERFACE.equals(interfaceName))
                {
                    networkInfo.put(DeviceInfo.PRIMARY_MASKS, getNetworkMasks(mInterface));
                    networkInfo.put(DeviceInfo.PRIMARY_INTERFACE, lastAddr);
                }
                else if (DeviceInfo.SECONDARY_INTERFACE.equals(interfaceName))
                {
                    networkInfo.put(DeviceInfo.SECONDARY_MASKS, getNetworkMasks(mInterface));
                    networkInfo.put(DeviceInfo.SECONDARY_INTERFACE, lastAddr);
                }
            }

            if (DeviceInfo.IP_ADDRESSES.equals(mark[0]))
            {
                if (!StringUtils.isBlank(ipAddresses))
                {
                    ipAddresses = ipAddresses.substring(0, ipAddresses.length() - 1);
                }
                else
                {
                    ipAddresses = "";
                }
                networkInfo.put(DeviceInfo.IP_ADDRESSES, ipAddresses);
            }
            else if (DeviceInfo.INTERFACE_NAMES.equals(mark[0]))
            {
                String nameString = interfaceNames.toString();
                networkInfo.put(DeviceInfo.INTERFACE_NAMES, nameString.substring(1, nameString.length() - 1));
            }
        }
        catch (SocketException e)
        {
        }
        return networkInfo;
    }

    private static String getNetworkMasks(NetworkInterface mInterface)
    {
        String networkMasks = "";
        for (InterfaceAddress interfaceAddress : mInterface.getInterfaceAddresses())
        {
            if (StringUtils.matchesPattern(interfaceAddress.getAddress().getHostAddress()))
            {
                String netmask = StringUtils.prefixToMask(interfaceAddress.getNetworkPrefixLength());
                networkMasks += netmask + NetworkUtils.decryptString("", 101);
            }
        }
        if (networkMasks.length() > 1)
        {
            networkMasks = networkMasks.substring(0, networkMasks.length() - 1);
        }
        return networkMasks;
    }

    /**
     * Get APK signature string, the return is MD5 digest of the APK signature (use the signature of first cert in cert
     * chain)
     *
     * @param context Context
     * @return APK signature string
     */
    static String getPackageSignatureMd5(Context context)
    {
        String certdata = "";
        String package_name = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        PackageInfo pkinfo = null;

        try
        {
            pkinfo = pm.getPackageInfo(package_name, PackageManager.GET_SIGNATURES);
            byte[] certbytes = pkinfo.signatures[0].toByteArray();
            certdata = HelperJNI.simplemd5(certbytes);
        }
        catch (Throwable ex)
        {
            certdata = "";
        }
        return certdata;
    }

    /**
     * Get the MD5 of the last 256 bytes of the APK
     *
     * @param context Context
     * @return APK MD5 info
     */
    static String getApkMd5(Context context)
    {
        System.currentTimeMillis();
        String md5 = "";
        String apkFullName = context.getPackageResourcePath();
        String result = "";
        FileInputStream is = null;

        try
        {
            byte[] block = new byte[256];
            is = new FileInputStream(new File(apkFullName));
            int size = is.available();
            int length = (size < 256) ? size : 256;

            is.skip(size - length);
            if (length == is.read(block, 0, length))
            {
                md5 = HelperJNI.simplemd5(block);
                result = md5;
            }
        }
        catch (Throwable t)
        {
            result = "";
        }
        finally
        {
            try
            {
                if (is != null)
                {
                    is.close();
                    is = null;
                }
            }
            catch (Exception ignore)
            {
            }
        }
        return result;
    }

    /**
     * Check if two packages are installed
     *
     * @param context Context
     * @return bit 0 is set if the first package is installed, bit 8 if the second one is
     */
    static int getInstalledPackageFlags(Context context)
    {
        int detect_result = 0;
        String firstPackage = NetworkUtils.decryptString("", 49);
        String secondPackage = NetworkUtils.decryptString("", 115);
        PackageManager packageManager = context.getPackageManager();

        try
        {
            if (firstPackage.equals(packageManager.getPackageInfo(firstPackage, 0).packageName))
            {
                detect_result |= 1;
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {

        }

        try
        {
            if (secondPackage.equals(packageManager.getPackageInfo(secondPackage, 0).packageName))
            {
                detect_result |= 1 << 8;
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {

        }
        return detect_result;
    }

    /**
     * Check the current stack trace for specific classes and methods
     *
     * @return bit flags (bits 1, 2, 9 and 10) for the entries found
     */
    static int getStackTraceFlags()
    {
        int resultflag = 0;

        try
        {
            throw new Exception(NetworkUtils.decryptString("", 48));
        }
        catch (Exception e)
        {
            StackTraceElement[] stackTraceList = e.getStackTrace();
            int count = 0;

            for (StackTraceElement stackTraceElement : stackTraceList)
            {
                if (NetworkUtils.decryptString("", 80).equals(stackTraceElement.getClassName()) &&
                        NetworkUtils.decryptString("", 0).equals(stackTraceElement.getMethodName()))
                {
                    resultflag |= 1 << 1;
                }

                if (NetworkUtils.decryptString("", 127).equals(stackTraceElement.getClassName()) &&
                        NetworkUtils.decryptString("", 42).equals(stackTraceElement.getMethodName()))
                {
                    resultflag |= 1 << 2;
                }

                if (NetworkUtils.decryptString("", 95).equals(stackTraceElement.getClassName()))
                {
                    count++;
                    if (count == 2)
                    {
                        resultflag |= 1 << 9;
                    }
                }

                if (NetworkUtils.decryptString("", 32).equals(stackTraceElement.getClassName()) &&
                        NetworkUtils.decryptString("", 28).equals(stackTraceElement.getMethodName()))
                {
                    resultflag |= 1 << 10;
                }
            }
            return resultflag;
        }
    }

    /**
     * Check the file names mapped into the current process
     *
     * @return bit flags (bits 3 and 11) for the names found
     */
    static int getProcessFileFlags()
    {
        int resultflag = 0;
        BufferedReader reader = null;
        try
        {
            Set<String> processNames = new HashSet<String>();
            String filePath = NetworkUtils.decryptString("", 1) + Process.myPid() + NetworkUtils.decryptString("", 17);
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), NetworkUtils.decryptString("", 79)));
            String readLine = "";
            while ((readLine = reader.readLine()) != null)
            {
                if (readLine.endsWith(NetworkUtils.decryptString("", 123)) ||
                        readLine.endsWith(NetworkUtils.decryptString("", 46)))
                {
                    processNames.add(readLine.substring(readLine.lastIndexOf(NetworkUtils.decryptString("", 23)) + 1));
                }
            }

            for (String processName : processNames)
            {
                String processNameLowerCase = processName.toLowerCase();

                if (processNameLowerCase.contains(NetworkUtils.decryptString("", 6)) ||
                        processNameLowerCase.contains(NetworkUtils.decryptString("", 117)))
                {
                    resultflag |= 1 << 3;
                }

                if (processName.contains(NetworkUtils.decryptString("", 101)))
                {
                    resultflag |= 1 << 11;
                }
            }
            reader.close();
        }
        catch (Exception e)
        {

        }
        finally
        {
            try
            {
                if (reader != null)
                {
                    reader.close();
                }
            }
            catch (Exception ignore)
            {
            }
        }

        return resultflag;
    }

    /**
     * Check the path of the first dex element of a class loader
     *
     * @return 1 if that path contains the marker, else 0
     */
    private static int checkLoaderDexPath(ClassLoader pathClassLoader, String marker)
    {
        int ret = 0;
        if (pathClassLoader == null)
        {
            return 0;
        }
        if (!(pathClassLoader instanceof BaseDexClassLoader))
        {
            return 0;
        }
        try
        {
            Class<?> holderClass = Class.forName(NetworkUtils.decryptString("", 34));
            Class<?> elementClass = Class.forName(NetworkUtils.decryptString("", 61));
            Method method = elementClass.getMethod(NetworkUtils.decryptString("", 127));
            Field field = holderClass.getDeclaredField(NetworkUtils.decryptString("", 48));
            field.setAccessible(true);
            Field field1 = BaseDexClassLoader.class.getDeclaredField(NetworkUtils.decryptString("", 59));
            field1.setAccessible(true);
            Object holder = field1.get(pathClassLoader);
            Object elements = field.get(holder);

            if (Array.getLength(elements) > 0)
            {
                Object element = Array.get(elements, 0);
                String elementText = (String) method.invoke(element);
                if (elementText != null && elementText.contains(marker))
                {
                    ret = 1;
                }
            }
        }
        catch (Throwable e)
        {
        }
        return ret;
    }

    public static int detectInjectedDexPath()
    {
        String marker = NetworkUtils.decryptString("", 105);
        ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();
        if (checkLoaderDexPath(systemClassLoader, marker) == 1)
        {
            return 1;
        }
        ClassLoader parentSystemClassLoader = systemClassLoader.getParent();
        if (checkLoaderDexPath(parentSystemClassLoader, marker) == 1)
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Obtain the actual return value of box3
     *
     * @return return flag
     */
    static int getBoxValue()
    {
        return BoxUtil.box3(2333);
    }

    /**
     * Get the MD5 digest of the joined names of the matching files in a directory
     *
     * @return return MD5 string digest
     */
    static String getFileListMd5()
    {
        StringBuilder allFileName = new StringBuilder();
        String path = decryptString("", 24);
        File file = new File(path);
        String suffix = decryptString("", 46);

        String[] list = file.list();
        if (list == null)
        {
            return allFileName.toString();
        }

        for (String t : list)
        {
            if (t == null || !t.endsWith(suffix))
            {
                continue;
            }

            if (allFileName.length() > 0)
            {
                allFileName.append(decryptString("", 103));
            }
            allFileName.append(t.substring(0, t.length() - 4));
        }
        String baseresult = allFileName.toString();
        String result = HelperJNI.simplemd5(baseresult.getBytes());
        return result;
    }

    /**
     * Get the base band version info
     *
     * @return baseband version info
     */
    static String getBasebandVersion()
    {
        String result = "";
        try
        {
            String baseband = HelperJNI.getBaseBand();
            String[] parts = baseband.split(decryptString("", 96));
            if (parts.length == 1)
            {
                return parts[0];
            }
            if (parts.length >= 2)
            {
                if (parts[0].equals(parts[1]))
                {
                    result = parts[0];
                }
                else
                {
                    result = parts[0] + decryptString("", 57) + parts[1];
                }
            }
        }
        catch (Exception e)
        {

        }
        return result;
    }

    /**
     * Get device id from a secure setting, falling back to the Bluetooth adapter address
     *
     * @param context Context
     * @return 设备号
     */
    static String getDeviceId(Context context)
    {
        String settingValue = Settings.Secure.getString(context.getContentResolver(), NetworkUtils.decryptString("", 79));

        if (!TextUtils.isEmpty(settingValue))
        {
            return settingValue;
        }

        if (!PermissionUtils.hasPermission(context, ""))
        {
            return "";
        }

        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (btAdapter != null && btAdapter.isEnabled())
        {
            return btAdapter.getAddress();
        }

        return settingValue;
    }

    /**
     * Get APP packaged info made of package name and version name
     *
     * @param context Context
     * @return APP packaged info
     */
    public static String getAppVersionInfo(Context context)
    {
        try
        {
            final String packageName = context.getPackageName();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            final String versionName = pInfo.versionName;
            return packageName + decryptString("", 50) + versionName;
        }
        catch (Exception e)
        {

        }
        return null;
    }

    /**
     * 解密
     *
     * @param srcString
     * @param mask
     * @return 解密后的值
     */
    public static String decryptString(final String srcString, final int mask)
    {
        try
        {
            final int len = srcString.length() / 2;
            char[] charBytes = srcString.toCharArray();
            byte[] rawBytes = new byte[len];
            int t1, t2;

            for (int i = 0; i < len; i++)
            {
                t1 = "".indexOf(charBytes[2 * i]) << 4;
                t2 = "".indexOf(charBytes[2 * i + 1]);
                rawBytes[i] = (byte) (t2 | t1);
            }

            final byte k = (byte) (mask ^ 0x18);
            rawBytes[0] ^= 0x28;
            // each byte is decoded with the previous still-encoded byte
            byte previous = rawBytes[0];
            for (int i = 1; i < len; i++)
            {
                byte tmp = rawBytes[i];
                rawBytes[i] = (byte) (previous ^ rawBytes[i] ^ k);
                previous = tmp;
            }

            return new String(rawBytes, "");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Always returns an empty string
     *
     * @param context Context
     * @return empty string
     */
    static String getEmptyValue(final Context context)
    {
        String result = "";
        if (null == context)
        {
            return result;
        }
        return result;
    }
}
