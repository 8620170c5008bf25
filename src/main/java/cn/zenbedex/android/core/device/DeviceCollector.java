package cn.zenbedex.android.core.device;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.WindowManager;

import cn.zenbedex.android.core.InitState;
import cn.zenbedex.android.core.NativeData;
import cn.zenbedex.android.core.strings.DefaultConfig;
import cn.zenbedex.android.core.model.FieldValue;
import cn.zenbedex.android.core.json.ProbeData;
import cn.zenbedex.android.core.model.ValueCache;
import cn.zenbedex.android.core.model.WifiInfoData;
import cn.zenbedex.android.core.util.AppInfoUtils;
import cn.zenbedex.android.core.util.PayloadEncoder;
import cn.zenbedex.android.core.util.ProcessUtils;
import cn.zenbedex.android.env.RuntimeEnvironment;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceCollector
{
    private static DeviceCollector instance;
    private ProbeData reporter = null;
    private Context context = null;
    private TelephonyManager telephonyManager = null;
    private WifiManager wifiManager = null;
    private ActivityManager activityManager = null;
    private WindowManager windowManager = null;
    private ConnectivityManager connectivityManager = null;
    private SensorManager sensorManager = null;
    private LocationManager locationManager = null;
    private SensorListener identity = null;

    private DeviceCollector(Context context)
    {
        this.context = context;
        reporter = new ProbeData();
        identity = new SensorListener();
        try
        {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (DefaultConfig.extendedCollection)
                sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        catch (Exception e)
        {
            CollectorError.addError(CollectorError.TYPE.ERROR_GETSERVICE_NULL, decodeString("", 50));
        }
    }

    public static DeviceCollector getInstance(Context context)
    {
        if (instance == null)
        {
            synchronized (DeviceCollector.class)
            {
                if (instance == null)
                    instance = new DeviceCollector(context);
            }
        }
        return instance;
    }

    public synchronized int collectAll()
    {
        int result = 0;
        if (reporter != null)
        {
            long start = System.currentTimeMillis();
            int flags = reporter.setTiming(TimingProbe.collect())
                    | reporter.setApp(AppProbe.collect(context))
                    | reporter.setPackage(PackageProbe.collect(context))
                    | reporter.setBuild(BuildProbe.collect());
            RuntimeEnvironment environment = RuntimeEnvironment.getInstance();
            environment.load(context);
            reporter.setDisplay(DisplayProbe.collect(context));
            reporter.setLocale(LocaleProbe.collect(context));
            reporter.setKernel(KernelProbe.collect());
            reporter.setStorage(StorageProbe.collect(context));
            reporter.setBattery(BatteryProbe.collect(context));
            reporter.setWifi(WifiProbe.collect(context, wifiManager));
            reporter.setCpu(CpuProbe.collect());
            reporter.setMemory(MemoryProbe.collect());
            reporter.setUptime(UptimeProbe.collect());
            reporter.setTelephony(TelephonyProbe.collect(context, telephonyManager));
            reporter.setSettings(SettingsProbe.collect(context));
            reporter.setNetwork(NetworkProbe.collect(context, connectivityManager, wifiManager));
            reporter.setWifiScan(WifiScanProbe.collect(context, wifiManager));
            reporter.setInputMethod(InputMethodProbe.collect(context));
            reporter.setAccessibility(AccessibilityProbe.collect(context));
            reporter.setProxy(ProxyProbe.collect(context, connectivityManager));
            reporter.setTimeZone(TimeZoneProbe.collect());
            reporter.setFont(FontProbe.collect());
            reporter.setAccount(AccountProbe.collect(context));
            reporter.setAbi(AbiProbe.collect());
            reporter.setBrightness(BrightnessProbe.collect(context));
            if (DefaultConfig.collectAppList)
                reporter.setInstalledApps(InstalledAppsProbe.collect(context));
            reporter.setConnection(ConnectionProbe.collect(context, wifiManager, connectivityManager, telephonyManager));
            if (DefaultConfig.collectRunningProcesses)
                reporter.setRunningProcess(RunningProcessProbe.collect(context, activityManager));
            reporter.setUsb(UsbProbe.collect(context));
            reporter.setDeveloperOptions(DeveloperOptionsProbe.collect(context));
            reporter.setRoot(RootProbe.collect());
            reporter.setEmulator(EmulatorProbe.collect());
            reporter.setDebug(DebugProbe.collect(context));
            reporter.setSignature(SignatureProbe.collect(context));
            reporter.setSensor(SensorProbe.collect(context, sensorManager, windowManager));
            reporter.setHook(HookProbe.collect());
            reporter.setActivityMemory(ActivityMemoryProbe.collect(context, activityManager));
            reporter.setMount(MountProbe.collect());
            reporter.setProperty(PropertyProbe.collect());
            reporter.setBluetooth(BluetoothProbe.collect(context));
            reporter.setFileSystem(FileSystemProbe.collect());
            reporter.setCamera(CameraProbe.collect(context));
            reporter.setAudio(AudioProbe.collect(context));
            reporter.setSerial(SerialProbe.collect());
            reporter.setInstallSource(InstallSourceProbe.collect(context));
            reporter.setNativeLibrary(NativeLibraryProbe.collect());
            reporter.setPath(PathProbe.collect());
            reporter.setVirtualApp(VirtualAppProbe.collect());
            reporter.setLocation(LocationProbe.collect(context, locationManager));
            reporter.setEnvironmentVariable(EnvironmentVariableProbe.collect());
            reporter.setThread(ThreadProbe.collect());
            reporter.setPermission(PermissionProbe.collect(context));
            reporter.setNetworkInterface(NetworkInterfaceProbe.collect());
            reporter.setWifiConfig(WifiConfigProbe.collect(context, wifiManager));
            reporter.setVpn(VpnProbe.collect(context));
            reporter.setAdvertisingId(AdvertisingIdProbe.collect(context));
            reporter.setAndroidId(AndroidIdProbe.collect(context));
            if (DefaultConfig.extendedCollection)
            {
                reporter.setGravity(GravityProbe.collect());
                reporter.setGyroscope(GyroscopeProbe.collect());
                reporter.setMagnetic(MagneticProbe.collect());
                reporter.setLight(LightProbe.collect());
                reporter.setMotion(MotionProbe.collect());
            }
            if (!DefaultConfig.customTag)
                reporter.setTag(TagProbe.collect(context));
            if (DefaultConfig.fullSimCollection)
                reporter.setSim(SimProbe.collect(context, telephonyManager));
            else
                reporter.setSimLite(SimLiteProbe.collect(context, telephonyManager));
            reporter.setCarrier(CarrierProbe.collect());
            reporter.setBoot(BootProbe.collect(context));
            reporter.setNfc(NfcProbe.collect(context));
            reporter.setVolume(VolumeProbe.collect(context));
            reporter.setInputDevice(InputDeviceProbe.collect());
            reporter.setCharging(ChargingProbe.collect(context));
            reporter.setGps(GpsProbe.collect(context, locationManager));
            reporter.setDeviceId(DeviceIdProbe.collect(context));
            reporter.setTracer(TracerProbe.collect());
            reporter.setLauncher(LauncherProbe.collect(context));
            reporter.setSystemLoad(SystemLoadProbe.collect());
            reporter.setEnvironment(EnvironmentProbe.collect(environment));

            long end = System.currentTimeMillis();
            reporter.setTiming(buildElapsedValue(start, end));
            reporter.setSdkVersion(SdkVersionProbe.collect());
            result = flags | 0xe9;
        }
        return result;
    }

    private FieldValue buildElapsedValue(long start, long end)
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put(decodeString("", 31), end - start);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        FieldValue value = new FieldValue();
        value.value = object.toString();
        value.collected = true;
        return value;
    }

    public byte[] getRawPayload()
    {
        ValueCache.prepare();
        try
        {
            return encodePayload(reporter, PayloadEncoder.FORMAT_RAW, Integer.MAX_VALUE);
        }
        catch (Throwable e)
        {
            JSONObject error = CollectorError.catchErr(e);
            CollectorError.addError(CollectorError.TYPE.ERROR_TRANSFORM, error);
            return null;
        }
    }

    public String getEncodedPayload(int limit)
    {
        ValueCache.prepare();
        try
        {
            byte[] bytes = encodePayload(reporter, PayloadEncoder.FORMAT_TEXT, limit);
            if (bytes == null)
                return "";
            return new String(bytes, decodeString("", 98));
        }
        catch (Throwable e)
        {
            JSONObject error = CollectorError.catchErr(e);
            CollectorError.addError(CollectorError.TYPE.ERROR_TRANSFORM, error);
            return null;
        }
    }

    private byte[] encodePayload(ProbeData data, String format, int limit) throws Throwable
    {
        NativeData.payload = PayloadEncoder.encode(data, format, limit);
        byte[] bytes = null;
        try
        {
            bytes = LogUtil.Logdata();
        }
        catch (Throwable e)
        {
            // no payload is returned when the encoded data cannot be read back
        }
        if (bytes == null)
            return null;
        if (format.equals(PayloadEncoder.FORMAT_RAW))
            return bytes;
        return Base64.encode(bytes, 0);
    }

    static String readOsVersion()
    {
        return DeviceNative.readOsVersion();
    }

    static String readSystemInfo(Context context)
    {
        return SystemInfoReader.read(context);
    }

    static String readPackageName(Context context)
    {
        return DeviceNative.readPackageName(context);
    }

    static String readAppVersion(Context context)
    {
        return DeviceNative.readAppVersion(context);
    }

    static String readSimOperator(Context context, TelephonyManager manager)
    {
        return DeviceNative.readSimOperator(context, manager);
    }

    static String readWifiMac(Context context, WifiManager manager)
    {
        return DeviceNative.readWifiMac(context, manager);
    }

    static String readAndroidId(Context context)
    {
        return DeviceNative.readAndroidId(context);
    }

    static String readNetworkType(Context context, ConnectivityManager manager, WifiManager wifi)
    {
        return DeviceNative.readNetworkType(context, manager, wifi);
    }

    static WifiInfoData readWifiInfo(Context context, WifiManager manager)
    {
        return DeviceNative.readWifiInfo(context, manager);
    }

    static String readScreenInfo(Context context)
    {
        return DeviceNative.readScreenInfo(context);
    }

    static String readLanguage(Context context)
    {
        return DeviceNative.readLanguage(context);
    }

    static String readProxyInfo(Context context, ConnectivityManager manager)
    {
        return DeviceNative.readProxyInfo(context, manager);
    }

    static String readBrand()
    {
        return DeviceNative.readBrand();
    }

    static Boolean readDebugFlag()
    {
        return DeviceNative.readDebugFlag();
    }

    static String readTimeZone(Context context)
    {
        return DeviceNative.readTimeZone(context);
    }

    static String readStorageInfo(Context context)
    {
        return DeviceNative.readStorageInfo(context);
    }

    static Map readProcessMap(Context context)
    {
        return ProcessUtils.readProcessMap(context);
    }

    static String readModel()
    {
        return DeviceNative.readModel();
    }

    static int readBatteryLevel(Context context)
    {
        return DeviceNative.readBatteryLevel(context);
    }

    static String readSignature(Context context)
    {
        return AppInfoUtils.read(context);
    }

    static String readCpuInfo()
    {
        return DeviceNative.readCpuInfo();
    }

    static String readMemoryInfo()
    {
        return DeviceNative.readMemoryInfo();
    }

    static String readProcessList(Context context, ActivityManager manager)
    {
        return new StringBuilder(ProcessUtils.readProcessList(context, manager)).toString();
    }

    static int readBrightness(Context context)
    {
        return DeviceNative.readBrightness(context);
    }

    static String readKernelVersion()
    {
        return DeviceNative.readKernelVersion();
    }

    static String readBootTime()
    {
        return DeviceNative.readBootTime();
    }

    static String readUptime() throws Throwable
    {
        return DeviceNative.readUptime();
    }

    static String readSerial()
    {
        return DeviceNative.readSerial();
    }

    static String readFingerprint()
    {
        return DeviceNative.readFingerprint();
    }

    static String readHardware()
    {
        return DeviceNative.readHardware();
    }

    static String readBoard()
    {
        return DeviceNative.readBoard();
    }

    static String readInstallerName(Context context)
    {
        return DeviceNative.readInstallerName(context);
    }

    static Integer readCpuCount()
    {
        return DeviceNative.readCpuCount();
    }

    static String readInputMethods(Context context)
    {
        return DeviceNative.readInputMethods(context);
    }

    static String readAccessibilityServices(Context context)
    {
        return DeviceNative.readAccessibilityServices(context);
    }

    static String readSensorList(Context context, SensorManager manager, WindowManager window)
    {
        return DeviceNative.readSensorList(context, manager, window);
    }

    static String readAbiList()
    {
        return DeviceNative.readAbiList();
    }

    static String readMemoryState(Context context, ActivityManager manager)
    {
        return DeviceNative.readMemoryState(context, manager);
    }

    static String readMountInfo()
    {
        return DeviceNative.readMountInfo();
    }

    static String readLocation(Context context, LocationManager manager)
    {
        return DeviceNative.readLocation(context, manager);
    }

    static String readAccounts(Context context)
    {
        return DeviceNative.readAccounts(context);
    }

    static String readFontList()
    {
        return DeviceNative.readFontList();
    }

    static Boolean readAdbEnabled(Context context)
    {
        return DeviceNative.readAdbEnabled(context);
    }

    static String readGravity()
    {
        return SensorListener.readGravity();
    }

    static String readGyroscope()
    {
        return SensorListener.readGyroscope();
    }

    static String readUsbState(Context context)
    {
        return DeviceNative.readUsbState(context);
    }

    static String readMagnetic()
    {
        return SensorListener.readMagnetic();
    }

    static String readLight()
    {
        return SensorListener.readLight();
    }

    static String readSystemProperties()
    {
        return DeviceNative.readSystemProperties();
    }

    static Long readElapsedSinceInit()
    {
        long elapsed = System.currentTimeMillis() - InitState.startTime;
        return elapsed < 0L ? 1L : elapsed;
    }

    static String readRootState()
    {
        return DeviceNative.readRootState();
    }

    static String readEmulatorState()
    {
        return DeviceNative.readEmulatorState();
    }

    static String readHookState()
    {
        return DeviceNative.readHookState();
    }

    static String readFileSystems()
    {
        return DeviceNative.readFileSystems();
    }

    static String readBluetoothInfo(Context context)
    {
        return DeviceNative.readBluetoothInfo(context);
    }

    static String readThreadInfo()
    {
        return DeviceNative.readThreadInfo();
    }

    static Integer readWifiSignal(Context context, WifiManager manager)
    {
        return DeviceNative.readWifiSignal(context, manager);
    }

    static String readCameraInfo(Context context)
    {
        return DeviceNative.readCameraInfo(context);
    }

    static String readAudioInfo(Context context)
    {
        return DeviceNative.readAudioInfo(context);
    }

    static String readInstallTime(Context context)
    {
        return DeviceNative.readInstallTime(context);
    }

    static String readPermissions(Context context)
    {
        return DeviceNative.readPermissions(context);
    }

    static String readNfcState(Context context)
    {
        return DeviceNative.readNfcState(context);
    }

    static String readConnectionInfo(Context context, WifiManager manager, ConnectivityManager connectivity,
            TelephonyManager telephony)
    {
        return DeviceNative.readConnectionInfo(context, manager, connectivity, telephony);
    }

    static String readVpnState(Context context)
    {
        return DeviceNative.readVpnState(context);
    }

    static Integer readVolume(Context context)
    {
        return DeviceNative.readVolume(context);
    }

    static String readNetworkInterfaces()
    {
        return DeviceNative.readNetworkInterfaces();
    }

    static String readCellInfo(Context context, TelephonyManager manager)
    {
        return DeviceNative.readCellInfo(context, manager);
    }

    static String readSimState(Context context, TelephonyManager manager)
    {
        return DeviceNative.readSimState(context, manager);
    }

    static String readDeveloperOptions(Context context)
    {
        return DeviceNative.readDeveloperOptions(context);
    }

    static boolean isCharging(Context context)
    {
        return DeviceNative.isCharging(context);
    }

    static String readEnvironmentVariables()
    {
        return DeviceNative.readEnvironmentVariables();
    }

    static String readBuildTags()
    {
        return DeviceNative.readBuildTags();
    }

    static Integer readLocationProviderCount(Context context, LocationManager manager)
    {
        return DeviceNative.readLocationProviderCount(context, manager);
    }

    public void updateTag(String tag)
    {
        ProbeData data = this.reporter;
        if (data != null)
            data.setTag(TagProbe.collect(tag));
    }

    static String readLauncher(Context context)
    {
        return DeviceNative.readLauncher(context);
    }

    static String readAdvertisingId(Context context)
    {
        return DeviceNative.readAdvertisingId(context);
    }

    static String readWallpaperInfo(Context context)
    {
        return DeviceNative.readWallpaperInfo(context);
    }

    static String readTracerPid()
    {
        return DeviceNative.readTracerPid();
    }

    static String readEnvironment(RuntimeEnvironment environment)
    {
        return DeviceNative.readEnvironment(environment);
    }

    /**
     * Decodes a hex encoded string whose bytes are chained with XOR, keyed by the given seed.
     */
    public static String decodeString(String encoded, int seed)
    {
        try
        {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++)
            {
                int offset = index * 2;
                int high = "".indexOf(chars[offset]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[offset + 1]) | high);
            }
            byte key = (byte) (seed ^ 0x7d);
            bytes[0] ^= 0x28;
            byte previous = bytes[0];
            int index = 1;
            while (index < length)
            {
                byte current = bytes[index];
                bytes[index] = (byte) (previous ^ bytes[index] ^ key);
                index++;
                previous = current;
            }
            return new String(bytes, "utf-8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }
}
