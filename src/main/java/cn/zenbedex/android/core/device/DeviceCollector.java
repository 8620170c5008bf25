package cn.zenbedex.android.core.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.WindowManager;

import cn.zenbedex.android.core.InitState;
import cn.zenbedex.android.core.NativeData;
import cn.zenbedex.android.core.device2.FileHelper;
import cn.zenbedex.android.core.strings.DefaultConfig;
import cn.zenbedex.android.core.json.ProbeData;
import cn.zenbedex.android.core.json.Record;
import cn.zenbedex.android.core.model.ValueCache;
import cn.zenbedex.android.core.model.WifiInfoData;
import cn.zenbedex.android.core.util.AppInfoUtils;
import cn.zenbedex.android.core.util.PayloadEncoder;
import cn.zenbedex.android.core.util.ProcessUtils;
import cn.zenbedex.android.env.RuntimeEnvironment;
import cn.zenbedex.android.report.ReportManager;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceCollector
{
    private static volatile DeviceCollector instance;
    private ProbeData reporter = null;
    private Context context = null;
    private TelephonyManager telephonyManager = null;
    private WifiManager wifiManager = null;
    private ActivityManager activityManager = null;
    private WindowManager windowManager = null;
    private ConnectivityManager connectivityManager = null;
    private SensorManager sensorManager = null;
    private LocationManager locationManager = null;
    private SensorListener sensorListener = null;

    private DeviceCollector(Context context)
    {
        this.context = context;
        reporter = new ProbeData();
        sensorListener = new SensorListener();
        try
        {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (DefaultConfig.sensorsEnabled)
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
            int flags = reporter.readTiming(TimingSupplier.getInstance())
                    | reporter.readAppInfo(AppInfoSupplier.create(context))
                    | reporter.readPackageInfo(PackageInfoSupplier.create(context))
                    | reporter.readBuildInfo(BuildInfoSupplier.create(context));
            RuntimeEnvironment environment = RuntimeEnvironment.getInstance();
            environment.load(context);
            reporter.readDisplayInfo(DisplayInfoProvider.create(context));
            reporter.readLocale(LocaleSupplier.create(context));
            reporter.readOsInfo(OsInfoProvider.create(context));
            reporter.readStorageInfo(StorageInfoSupplier.create(context));
            reporter.readBattery(BatterySupplier.create(context));
            reporter.readWifiInfo(WifiSupplier.create(context, wifiManager));
            reporter.readHardwareInfo(HardwareInfoProvider.create(context));
            reporter.readMemorySize(MemorySizeSupplier.getInstance());
            reporter.readUptime(UptimeSupplier.create());
            reporter.readTelephonyInfo(TelephonyInfoSupplier.create(context, telephonyManager));
            reporter.readSystemSettings(SystemSettingsSupplier.create(context));
            reporter.readNetworkInfo(NetworkInfoSupplier.create(context, connectivityManager, wifiManager));
            reporter.readWifiSignal(WifiSignalSupplier.create(context, wifiManager));
            reporter.readInputMethods(InputMethodSupplier.create(context));
            reporter.readAccessibility(AccessibilitySupplier.create(context));
            reporter.readProxy(ProxySupplier.create(context, connectivityManager));
            reporter.readTimeZone(TimeZoneSupplier.create(context));
            reporter.readFonts(FontSupplier.getInstance());
            reporter.readAccounts(AccountSupplier.create(context));
            reporter.readAbi(AbiSupplier.getInstance());
            reporter.readBrightness(BrightnessSupplier.create(context));
            if (DefaultConfig.collectAppList)
                reporter.readInstalledApps(InstalledAppsSupplier.create(context));
            reporter.readConnectivityInfo(ConnectivityInfoSupplier.create(context, wifiManager, connectivityManager, telephonyManager));
            if (DefaultConfig.collectRunningProcesses)
                reporter.readProcessInfo(ProcessInfoSupplier.create(context, activityManager));
            reporter.readUsbState(UsbStateProvider.create(context));
            reporter.readDeveloperOptions(DeveloperOptionsSupplier.getInstance());
            reporter.readRoot(RootSupplier.getInstance());
            reporter.readEmulator(EmulatorSupplier.getInstance());
            reporter.readDebugger(DebuggerSupplier.getInstance());
            reporter.readSignature(SignatureSupplier.create(context));
            reporter.readSensors(SensorSupplier.create(context, sensorManager, windowManager));
            reporter.readHooks(HookSupplier.getInstance());
            reporter.readMemoryInfo(MemoryInfoSupplier.create(context));
            reporter.readMounts(MountSupplier.getInstance());
            reporter.readRomInfo(RomInfoSupplier.getInstance());
            reporter.readBluetooth(BluetoothSupplier.create(context));
            reporter.readFileSystems(FileSystemSupplier.getInstance());
            reporter.readCamera(CameraSupplier.create(context));
            reporter.readAudio(AudioSupplier.getInstance());
            reporter.readSerialNumber(SerialNumberProvider.getInstance());
            reporter.readInstallSource(InstallSourceSupplier.create(context));
            reporter.readNativeLibraries(NativeLibrarySupplier.getInstance());
            reporter.readPath(PathSupplier.getInstance());
            reporter.readVirtualApp(VirtualAppSupplier.getInstance());
            reporter.readLocation(LocationSupplier.create(context, locationManager));
            reporter.readEnvironmentVariables(EnvironmentVariableSupplier.getInstance());
            reporter.readRuntimeInfo(RuntimeInfoSupplier.getInstance());
            reporter.readPermissions(PermissionSupplier.create(context));
            reporter.readNetworkInterfaces(NetworkInterfacesProvider.create(context));
            reporter.readWifiMac(WifiInfoProvider.create(context, wifiManager));
            reporter.readVpnState(VpnStateProvider.getInstance());
            reporter.readAdvertisingId(AdvertisingIdSupplier.create(context));
            reporter.readAndroidId(AndroidIdSupplier.create(context));
            if (DefaultConfig.sensorsEnabled)
            {
                reporter.readGravity(GravitySupplier.getInstance());
                reporter.readGyroscope(GyroscopeSupplier.getInstance());
                reporter.readMagnetic(MagneticSupplier.getInstance());
                reporter.readLight(LightSupplier.getInstance());
                reporter.readAccelerometer(AccelerometerSupplier.create(context));
            }
            if (!DefaultConfig.customTag)
                reporter.readTag(TagSupplier.create(context));
            if (DefaultConfig.fullSimCollection)
                reporter.readSim(SimSupplier.create(context, telephonyManager));
            else
                reporter.readSimLite(SimLiteSupplier.create(context, telephonyManager));
            reporter.readCarrierInfo(CarrierInfoProvider.create(context));
            reporter.readBootTime(BootSupplier.getInstance());
            reporter.readNfc(NfcSupplier.create(context));
            reporter.readVolume(VolumeSupplier.create(context));
            reporter.readInputDevices(InputDeviceProvider.getInstance());
            reporter.readCharging(ChargingSupplier.getInstance());
            reporter.readGps(GpsSupplier.create(context, locationManager));
            reporter.readSessionId(SessionIdSupplier.create(context));
            reporter.readTracer(TracerSupplier.getInstance());
            reporter.readLauncher(LauncherSupplier.create(context));
            reporter.readLoadAverage(LoadAverageSupplier.getInstance());
            reporter.readEnvironment(EnvironmentSupplier.create(environment));

            long end = System.currentTimeMillis();
            reporter.setElapsed(buildElapsedValue(start, end));
            reporter.readAndroidVersion(AndroidVersionProvider.getInstance());
            result = flags | 0xe9;
        }
        return result;
    }

    private Record buildElapsedValue(long start, long end)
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
        Record value = new Record();
        value.value = object.toString();
        value.flag = true;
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
            return new String(bytes, "UTF-8");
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
            CollectorError.addError(CollectorError.TYPE.ERROR_TRANSFORM, CollectorError.catchErr(e));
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
        return ProcessUtils.readProcessList(context, manager);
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
        return SensorListener.getGravityData();
    }

    static String readGyroscope()
    {
        return SensorListener.getGyroData();
    }

    static String readUsbState(Context context)
    {
        return DeviceNative.readUsbState(context);
    }

    static String readMagnetic()
    {
        return SensorListener.getMagneticData();
    }

    static String readLight()
    {
        return SensorListener.getLightData();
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
            data.readTag(TagSupplier.withTag(tag));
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

    public void setSessionId(String sessionId)
    {
        reporter.readSessionId(SessionIdSupplier.withSessionId(sessionId));
    }

    static final String SEPARATOR = ";";

    private static String join(Object... parts)
    {
        return TextUtils.join(SEPARATOR, parts);
    }

    static Object getAppInfo(Context context)
    {
        return join(readPackageName(context), readAppVersion(context));
    }

    static Object getPackageInfo(Context context)
    {
        return NetworkUtils.getApkMd5(context);
    }

    static Object getBuildInfo(Context context)
    {
        return join(readModel(), Build.VERSION.SDK_INT, readFingerprint());
    }

    static Object getDisplayInfo(Context context)
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return join(readScreenInfo(context), metrics.density, metrics.xdpi, metrics.ydpi, metrics.widthPixels,
                metrics.heightPixels);
    }

    static Object getLocaleInfo(Context context)
    {
        return readLanguage(context);
    }

    static Object getLocaleInfo()
    {
        return getLocaleInfo(instance.context);
    }

    static Object getOsInfo(Context context)
    {
        return join(readKernelVersion(), System.getProperty("os.name"), System.getProperty("os.arch"),
                System.getProperty("java.vm.name"), System.getProperty("java.vm.version"), Build.VERSION.SECURITY_PATCH,
                Build.VERSION.CODENAME);
    }

    static Object getStorageInfo(Context context)
    {
        File dir = context.getFilesDir();
        return join(readStorageInfo(context), dir.getFreeSpace(), dir.getUsableSpace());
    }

    static Object getBatteryInfo(Context context)
    {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return join(readBatteryLevel(context), battery.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY),
                battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1));
    }

    static Object getBatteryInfo()
    {
        return getBatteryInfo(instance.context);
    }

    static Object getWifiInfo(Context context, WifiManager manager)
    {
        WifiInfoData data = readWifiInfo(context, manager);
        return join(data.ssid, data.bssid);
    }

    static Object getMacAddress(Context context, WifiManager manager)
    {
        return readWifiMac(context, manager);
    }

    static Object getHardwareInfo(Context context)
    {
        return join(readCpuInfo(), readCpuCount());
    }

    static Object getMemorySize()
    {
        return join(readMemoryInfo(), Runtime.getRuntime().maxMemory());
    }

    static Object getMemoryInfo(Context context)
    {
        return readMemoryState(context, (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
    }

    static Object getUptime()
    {
        return join(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime());
    }

    static Object getTelephonyInfo(Context context, TelephonyManager manager)
    {
        return TelephonyInfo.collectTelephonyInfo(context, manager);
    }

    static Object getSystemSettings(Context context)
    {
        return readSystemInfo(context);
    }

    static Object getNetworkInfo(Context context, ConnectivityManager manager, WifiManager wifi)
    {
        return join(readNetworkType(context, manager, wifi), NetworkUtils.getDnsServers(context, manager, wifi));
    }

    static Object getNetworkInfo()
    {
        return getNetworkInfo(instance.context, instance.connectivityManager, instance.wifiManager);
    }

    static Object getProxyInfo(Context context, ConnectivityManager manager)
    {
        return readProxyInfo(context, manager);
    }

    static Object getNetworkInterfaces(Context context)
    {
        return readNetworkInterfaces();
    }

    static Object getAccessibilityServices(Context context)
    {
        return readAccessibilityServices(context);
    }

    static Object getTimeZoneInfo(Context context)
    {
        TimeZone zone = TimeZone.getDefault();
        return join(zone.getRawOffset(), readTimeZone(context), zone.getDisplayName());
    }

    static Object getInstalledApps(Context context)
    {
        List names = new ArrayList();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0))
            names.add(info.packageName);
        return names;
    }

    static Object getConnectivityInfo(Context context, WifiManager wifi, ConnectivityManager connectivity,
            TelephonyManager telephony)
    {
        return readConnectionInfo(context, wifi, connectivity, telephony);
    }

    static Object getProcessInfo(Context context, ActivityManager manager)
    {
        return readProcessList(context, manager);
    }

    static Object getUsbState(Context context)
    {
        return readUsbState(context);
    }

    static Object getUsbState()
    {
        return getUsbState(instance.context);
    }

    static Object getSettingsInfo()
    {
        return join(readDeveloperOptions(instance.context), readAdbEnabled(instance.context));
    }

    static Object getDebugFlag()
    {
        return readDebugFlag();
    }

    static Object getSensorData(Context context, SensorManager manager, WindowManager window)
    {
        return readSensorList(context, manager, window);
    }

    static Object getRomInfo()
    {
        return join(readBrand(), readBoard(), readHardware(), readBuildTags(), Build.DEVICE, Build.PRODUCT,
                Build.MANUFACTURER, Build.DISPLAY, Build.HOST, Build.ID, Build.TYPE, Build.USER,
                Build.VERSION.INCREMENTAL);
    }

    static Object getAudioInfo()
    {
        AudioManager manager = (AudioManager) instance.context.getSystemService(Context.AUDIO_SERVICE);
        return join(readAudioInfo(instance.context), manager.isMusicActive(), manager.getRingerMode());
    }

    static Object getSerialNumber()
    {
        return readSerial();
    }

    static Object getInstallSource(Context context)
    {
        return join(readInstallerName(context), readInstallTime(context));
    }

    static Object getNativeLibraries()
    {
        return System.getProperty("java.library.path");
    }

    static Object getPathInfo()
    {
        return System.getenv("PATH");
    }

    static Object getVirtualAppInfo()
    {
        return NetworkUtils.getBoxValue();
    }

    static Object getRuntimeInfo()
    {
        return readThreadInfo();
    }

    static Object getVpnState()
    {
        return readVpnState(instance.context);
    }

    static Object getAccelerometerData(Context context)
    {
        return SensorListener.getAccelData();
    }

    static Object getTag(Context context)
    {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    static Object getSimInfo(Context context, TelephonyManager manager)
    {
        return join(readSimState(context, manager), readCellInfo(context, manager));
    }

    static Object getSimLite(Context context, TelephonyManager manager)
    {
        return TelephonyInfo.getSimSerialCombined(context, manager);
    }

    static Object getCarrierInfo(Context context)
    {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return join(readSimOperator(context, manager), manager.getNetworkOperatorName(), manager.getNetworkCountryIso());
    }

    static Object getInputDevices() throws Throwable
    {
        List names = new ArrayList();
        for (int id : InputDevice.getDeviceIds())
            names.add(InputDevice.getDevice(id).getName());
        return names;
    }

    static Object getPowerInfo()
    {
        return isCharging(instance.context);
    }

    static Object getDeviceIdentifier(Context context)
    {
        return DeviceId.getDeviceId(context);
    }

    static Object getDeviceCode()
    {
        return DeviceIdManager.generateId(instance.context);
    }

    static Object getDeviceId()
    {
        return DeviceIdManager.getDeviceId();
    }

    static Object getLoadAverage()
    {
        return FileHelper.readFileText("/proc/loadavg");
    }

    static Object getAndroidVersion()
    {
        return readOsVersion();
    }

    static Object getAndroidVersion(Context context)
    {
        return getAndroidVersion();
    }

    static Object getLocationInfo(Context context, LocationManager manager)
    {
        return readLocation(context, manager);
    }

    static Object reportData(ReportManager manager)
    {
        return manager.getQueue().toJson();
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
