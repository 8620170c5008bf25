package cn.zenbedex.android.core.device;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.hardware.usb.UsbManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Debug;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.zenbedex.android.core.device2.EmulatorCheck;
import cn.zenbedex.android.core.device2.FileHelper;
import cn.zenbedex.android.core.device2.RootEvidenceCollector;
import cn.zenbedex.android.core.device2.StringUtils;
import cn.zenbedex.android.core.device2.SystemUtils;
import cn.zenbedex.android.core.json.ProbeTarget;
import cn.zenbedex.android.core.model.WifiInfoData;
import cn.zenbedex.android.env.RuntimeEnvironment;

import com.belvonix.common.GAIDClient;

import java.io.File;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/** The device reads behind DeviceCollector's read statics: the SDK's own helpers where one does the read, else the Android API. */
class DeviceNative
{
    static String readOsVersion()
    {
        return Build.VERSION.RELEASE;
    }

    static String readPackageName(Context context)
    {
        return context.getPackageName();
    }

    static String readAppVersion(Context context)
    {
        return NetworkUtils.getAppVersionInfo(context);
    }

    static String readSimOperator(Context context, TelephonyManager manager)
    {
        return manager.getSimOperator();
    }

    static String readWifiMac(Context context, WifiManager manager)
    {
        return SystemUtils.getMacAddress();
    }

    static String readAndroidId(Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    static String readNetworkType(Context context, ConnectivityManager manager, WifiManager wifi)
    {
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info == null ? null : info.getTypeName();
    }

    static WifiInfoData readWifiInfo(Context context, WifiManager manager)
    {
        WifiInfo info = manager.getConnectionInfo();
        WifiInfoData data = new WifiInfoData();
        data.ssid = info.getSSID();
        data.bssid = info.getBSSID();
        return data;
    }

    static String readScreenInfo(Context context)
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    static String readLanguage(Context context)
    {
        return context.getResources().getConfiguration().getLocales().get(0).toString();
    }

    static String readProxyInfo(Context context, ConnectivityManager manager)
    {
        return String.valueOf(manager.getDefaultProxy());
    }

    static String readBrand()
    {
        return Build.BRAND;
    }

    static Boolean readDebugFlag()
    {
        return Debug.isDebuggerConnected();
    }

    static String readTimeZone(Context context)
    {
        return TimeZone.getDefault().getID();
    }

    static String readStorageInfo(Context context)
    {
        return String.valueOf(context.getFilesDir().getTotalSpace());
    }

    static String readModel()
    {
        return Build.MODEL;
    }

    static int readBatteryLevel(Context context)
    {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    static String readCpuInfo()
    {
        return FileHelper.readFileText("/proc/cpuinfo");
    }

    static String readMemoryInfo()
    {
        return (String) FileHelper.readMatchingLines("/proc/meminfo", Collections.singletonList("MemTotal"), ":").get("MemTotal");
    }

    static int readBrightness(Context context)
    {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
    }

    static String readKernelVersion()
    {
        return System.getProperty("os.version");
    }

    static String readBootTime()
    {
        return String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime());
    }

    static String readUptime() throws Throwable
    {
        return FileHelper.readFileText("/proc/uptime");
    }

    static String readSerial()
    {
        return Build.SERIAL;
    }

    static String readFingerprint()
    {
        return Build.FINGERPRINT;
    }

    static String readHardware()
    {
        return Build.HARDWARE;
    }

    static String readBoard()
    {
        return Build.BOARD;
    }

    static String readInstallerName(Context context)
    {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    static Integer readCpuCount()
    {
        return Runtime.getRuntime().availableProcessors();
    }

    static String readInputMethods(Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
    }

    static String readAccessibilityServices(Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
    }

    static String readSensorList(Context context, SensorManager manager, WindowManager window)
    {
        List names = new ArrayList();
        for (Sensor sensor : manager.getSensorList(Sensor.TYPE_ALL))
            names.add(sensor.getName());
        return names.toString();
    }

    static String readAbiList()
    {
        return TextUtils.join(",", Build.SUPPORTED_ABIS);
    }

    static String readMemoryState(Context context, ActivityManager manager)
    {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.availMem + "/" + info.totalMem + (info.lowMemory ? " low" : "");
    }

    static String readMountInfo()
    {
        return FileHelper.readFileText("/proc/mounts");
    }

    static String readLocation(Context context, LocationManager manager)
    {
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location == null ? null : location.getLatitude() + "," + location.getLongitude();
    }

    static String readAccounts(Context context)
    {
        List types = new ArrayList();
        for (Account account : AccountManager.get(context).getAccounts())
            types.add(account.type);
        return types.toString();
    }

    static String readFontList()
    {
        String[] fonts = new File("/system/fonts").list();
        return fonts == null ? null : String.valueOf(fonts.length);
    }

    static Boolean readAdbEnabled(Context context)
    {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    static String readUsbState(Context context)
    {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        return manager.getDeviceList().keySet().toString();
    }

    static String readSystemProperties()
    {
        return SystemUtils.runCommand("getprop");
    }

    static String readRootState()
    {
        return RootEvidenceCollector.collectRootEvidence(RuntimeEnvironment.getInstance().context);
    }

    static String readEmulatorState()
    {
        return String.valueOf(EmulatorCheck.isEmulator());
    }

    static String readHookState()
    {
        ProbeTarget.collectNativeMethods();
        ProbeTarget.collectNativeFrames();
        return ProbeTarget.hookLog;
    }

    static String readFileSystems()
    {
        return FileHelper.readFileText("/proc/filesystems");
    }

    static String readBluetoothInfo(Context context)
    {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : String.valueOf(adapter.getState());
    }

    static String readThreadInfo()
    {
        return String.valueOf(Thread.activeCount());
    }

    static Integer readWifiSignal(Context context, WifiManager manager)
    {
        return manager.getConnectionInfo().getRssi();
    }

    static String readCameraInfo(Context context)
    {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try
        {
            return TextUtils.join(",", manager.getCameraIdList());
        }
        catch (Exception e)
        {
            return null;
        }
    }

    static String readAudioInfo(Context context)
    {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return manager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
    }

    static String readInstallTime(Context context)
    {
        PackageInfo info = SystemUtils.findPackageInfo(context.getPackageManager(), context.getPackageName());
        return info == null ? null : String.valueOf(info.firstInstallTime);
    }

    static String readPermissions(Context context)
    {
        try
        {
            String[] permissions = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            return permissions == null ? null : TextUtils.join(",", permissions);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return null;
        }
    }

    static String readNfcState(Context context)
    {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter == null ? null : String.valueOf(adapter.isEnabled());
    }

    static String readConnectionInfo(Context context, WifiManager manager, ConnectivityManager connectivity,
            TelephonyManager telephony)
    {
        return StringUtils.intToIp(manager.getConnectionInfo().getIpAddress());
    }

    static String readVpnState(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return String.valueOf(capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
    }

    static Integer readVolume(Context context)
    {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return manager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    static String readNetworkInterfaces()
    {
        List names = new ArrayList();
        try
        {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces()))
                names.add(networkInterface.getName());
        }
        catch (Exception e)
        {
            return null;
        }
        return names.toString();
    }

    static String readCellInfo(Context context, TelephonyManager manager)
    {
        return String.valueOf(manager.getAllCellInfo());
    }

    static String readSimState(Context context, TelephonyManager manager)
    {
        return String.valueOf(manager.getSimState());
    }

    static String readDeveloperOptions(Context context)
    {
        return Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED);
    }

    static boolean isCharging(Context context)
    {
        return ((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE)).isCharging();
    }

    static String readEnvironmentVariables()
    {
        return System.getenv().keySet().toString();
    }

    static String readBuildTags()
    {
        return Build.TAGS;
    }

    static Integer readLocationProviderCount(Context context, LocationManager manager)
    {
        return manager.getAllProviders().size();
    }

    static String readLauncher(Context context)
    {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        return context.getPackageManager().resolveActivity(home, 0).activityInfo.packageName;
    }

    static String readAdvertisingId(Context context)
    {
        return GAIDClient.getAdvertisingTrackingId(context);
    }

    static String readWallpaperInfo(Context context)
    {
        return String.valueOf(WallpaperManager.getInstance(context).getWallpaperInfo());
    }

    static String readTracerPid()
    {
        return (String) FileHelper.readMatchingLines("/proc/self/status", Collections.singletonList("TracerPid"), ":").get("TracerPid");
    }

    static String readEnvironment(RuntimeEnvironment environment)
    {
        return environment.environment;
    }
}
