package cn.zenbedex.android.core.json;

import cn.zenbedex.android.core.device.provider.Provider;

import cn.zenbedex.android.core.annotation.Alias;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ProbeData implements Serializable {

    private Record copyAsInt(Record p1) {
        Record record = new Record();
        record.label = p1.label;
        record.flag = p1.flag;

        try {
            record.value = Integer.parseInt((String) p1.value);
        } catch (Throwable ignored) {
            record.value = -1;
        }

        return record;
    }

    private Record copyAsLong(Record p1) {
        Record record = new Record();
        record.label = p1.label;
        record.flag = p1.flag;

        try {
            record.value = Long.parseLong((String) p1.value);
        } catch (Throwable e) {
            record.value = -1L;
        }

        return record;
    }

    @Alias(value = "T24")
    Record reading1;

    @Alias(value = "T68")
    Record reading2;

    @Alias(value = "T100")
    Record reading3;

    @Alias(value = "T90")
    Record reading4;

    @Alias(value = "T74")
    Record reading5;

    @Alias(value = "T2")
    Record reading6;

    @Alias(value = "T91")
    Record reading7;

    @Alias(value = "T79")
    Record reading8;

    @Alias(value = "T40")
    Record reading9;

    @Alias(value = "T71")
    Record reading10;

    @Alias(value = "T72")
    Record reading11;

    @Alias(value = "T51")
    Record reading12;

    @Alias(value = "T43")
    Record reading13;

    @Alias(value = "T60")
    Record reading14;

    @Alias(value = "T10")
    Record reading15;

    @Alias(value = "T102")
    Record reading16;

    @Alias(value = "T213")
    Record reading17;

    @Alias(value = "T37")
    Record reading18;

    @Alias(value = "T93")
    Record reading19;

    @Alias(value = "T64")
    Record reading20;

    @Alias(value = "T67")
    Record reading21;

    @Alias(value = "T138")
    Record reading22;

    @Alias(value = "T36")
    Record reading23;

    @Alias(value = "T33")
    Record reading24;

    @Alias(value = "T76")
    Record reading25;

    @Alias(value = "T212")
    Record reading26;

    @Alias(value = "T86")
    Record reading27;

    @Alias(value = "T146")
    Record reading28;

    @Alias(value = "T1")
    Record reading29;

    @Alias(value = "T110")
    Record reading30;

    @Alias(value = "T11")
    Record reading31;

    @Alias(value = "T104")
    Record reading32;

    @Alias(value = "T0")
    Record reading33;

    @Alias(value = "T22")
    Record reading34;

    @Alias(value = "T3")
    Record reading35;

    @Alias(value = "T34")
    Record reading36;

    @Alias(value = "T54")
    Record reading37;

    @Alias(value = "T8")
    Record reading38;

    @Alias(value = "T103")
    Record reading39;

    @Alias(value = "T19")
    Record reading40;

    @Alias(value = "T201")
    Record reading41;

    @Alias(value = "T16")
    Record reading42;

    @Alias(value = "T92")
    Record reading43;

    @Alias(value = "T6")
    Record reading44;

    @Alias(value = "T28")
    Record reading45;

    @Alias(value = "T7")
    Record reading46;

    @Alias(value = "T132")
    Record reading47;

    @Alias(value = "T126")
    Record reading48;

    @Alias(value = "T118")
    Record reading49;

    @Alias(value = "T13")
    Record reading50;

    @Alias(value = "T9")
    Record reading51;

    @Alias(value = "T101")
    Record reading52;

    @Alias(value = "T38")
    Record reading53;

    @Alias(value = "T41")
    Record reading54;

    @Alias(value = "T88")
    Record reading55;

    @Alias(value = "T61")
    Record reading56;

    @Alias(value = "T55")
    Record reading57;

    @Alias(value = "T17")
    Record reading58;

    @Alias(value = "T66")
    Record reading59;

    @Alias(value = "T105")
    Record reading60;

    @Alias(value = "T113")
    Record reading61;

    @Alias(value = "T21")
    Record reading62;

    @Alias(value = "T75")
    Record reading63;

    @Alias(value = "T82")
    Record reading64;

    @Alias(value = "T58")
    Record reading65;

    @Alias(value = "T144")
    Record reading66;

    @Alias(value = "T121")
    Record reading67;

    @Alias(value = "T42")
    Record reading68;

    @Alias(value = "T120")
    Record reading69;

    @Alias(value = "T53")
    Record reading70;

    @Alias(value = "T56")
    Record reading71;

    @Alias(value = "T31")
    Record reading72;

    @Alias(value = "T112")
    Record reading73;

    @Alias(value = "T26")
    Record reading74;

    @Alias(value = "T25")
    Record reading75;

    @Alias(value = "T96")
    Record reading76;

    @Alias(value = "T48")
    Record reading77;

    @Alias(value = "T111")
    Record reading78;

    @Alias(value = "T30")
    Record reading79;

    @Alias(value = "T65")
    Record reading80;

    @Alias(value = "T106")
    Record reading81;

    @Alias(value = "T87")
    Record reading82;

    @Alias(value = "T73")
    Record reading83;

    @Alias(value = "T145")
    Record reading84;

    @Alias(value = "T23")
    Record reading85;

    @Alias(value = "T18")
    Record reading86;

    @Alias(value = "T78")
    Record reading87;

    @Alias(value = "T45")
    Record reading88;

    @Alias(value = "T29")
    Record reading89;

    @Alias(value = "T211")
    Record reading90;

    @Alias(value = "T15")
    Record reading91;

    @Alias(value = "T207")
    Record reading92;

    @Alias(value = "T127")
    Record reading93;

    @Alias(value = "T77")
    Record reading94;

    @Alias(value = "T49")
    Record reading95;

    @Alias(value = "T97")
    Record reading96;

    @Alias(value = "T52")
    Record reading97;

    @Alias(value = "T57")
    Record reading98;

    @Alias(value = "T4")
    Record reading99;

    @Alias(value = "T129")
    Record reading100;

    @Alias(value = "T98")
    Record reading101;

    @Alias(value = "T69")
    Record reading102;

    @Alias(value = "T27")
    Record reading103;

    @Alias(value = "T80")
    Record reading104;

    @Alias(value = "T134")
    Record reading105;

    @Alias(value = "T14")
    Record reading106;

    @Alias(value = "T62")
    Record reading107;

    @Alias(value = "T44")
    Record reading108;

    @Alias(value = "T84")
    Record reading109;

    @Alias(value = "T35")
    Record reading110;

    @Alias(value = "T39")
    Record reading111;

    @Alias(value = "T46")
    Record reading112;

    @Alias(value = "T114")
    Record reading113;

    @Alias(value = "T206")
    Record reading114;

    @Alias(value = "T70")
    Record reading115;

    @Alias(value = "T20")
    Record reading116;

    @Alias(value = "T123")
    Record reading117;

    @Alias(value = "T801")
    Record reading118;

    @Alias(value = "T107")
    Record reading119;

    @Alias(value = "T202")
    Record reading120;

    @Alias(value = "T200")
    Record reading121;

    @Alias(value = "T47")
    Record reading122;

    @Alias(value = "T32")
    Record reading123;

    @Alias(value = "T85")
    Record reading124;

    @Alias(value = "T5")
    Record reading125;

    @Alias(value = "T63")
    Record reading126;

    @Alias(value = "T108")
    Record reading127;

    @Alias(value = "T50")
    Record reading128;

    @Alias(value = "T128")
    Record reading129;

    @Alias(value = "T12")
    Record reading130;

    @Alias(value = "T83")
    Record reading131;

    @Alias(value = "T135")
    Record reading132;

    @Alias(value = "T800")
    Record reading133;

    private Record readProbe(Provider supplier) {
        Record record = new Record();
        try {
            record.value = supplier.get();
            record.flag = true;
        } catch (Throwable th) {
            record.flag = false;
            record.label = CollectorError.catchErr(th).toString();
        }

        return record;
    }

    private Map readSplit(Provider supplier, int number) {
        Map hashMap = new HashMap();
        for (int i = 0; i < number; i++) {
            Record tmp = new Record();
            tmp.flag = false;
            hashMap.put(i, tmp);
        }

        try {
            String str = (String) supplier.get();
            String[] split = str.split(";", -2);
            if (split.length != number) {
                return hashMap;
            }
            for (int i = 0; i < number; i++) {
                Record record = (Record) hashMap.get(i);
                record.value = split[i];
                record.flag = true;
                hashMap.put(i, record);
            }
        } catch (Throwable th) {
            int i = 0;
            while (i < number) {
                Record record = (Record) hashMap.get(i);
                record.flag = false;
                record.label = CollectorError.catchErr(th).toString();
                hashMap.put(i, record);
                i++;
            }
        }
        return hashMap;
    }

    public int readAppInfo(Provider supplier) {
        Map split = readSplit(supplier, 2);
        reading33 = (Record) split.get(0);
        reading29 = (Record) split.get(1);
        return 0;
    }

    public int readTiming(Provider supplier) {
        reading6 = readProbe(supplier);
        return 0;
    }

    public int readBuildInfo(Provider supplier) {
        Map split = readSplit(supplier, 3);
        reading35 = (Record) split.get(0);
        reading131 = copyAsInt((Record) split.get(1));
        reading129 = (Record) split.get(2);
        return 0;
    }

    public void readSystemSettings(Provider supplier) {
        Map split = readSplit(supplier, 12);
        reading99 = copyAsInt((Record) split.get(0));
        reading125 = (Record) split.get(1);
        reading44 = (Record) split.get(2);
        reading46 = (Record) split.get(3);
        reading38 = (Record) split.get(4);
        reading51 = (Record) split.get(5);
        reading15 = (Record) split.get(6);
        reading31 = (Record) split.get(7);
        reading130 = (Record) split.get(8);
        reading50 = (Record) split.get(9);
        reading106 = (Record) split.get(10);
        reading30 = (Record) split.get(11);
    }

    public void readRomInfo(Provider supplier) {
        Map split = readSplit(supplier, 13);
        reading91 = (Record) split.get(0);
        reading42 = (Record) split.get(1);
        reading58 = (Record) split.get(2);
        reading86 = (Record) split.get(3);
        reading40 = (Record) split.get(4);
        reading116 = (Record) split.get(5);
        reading62 = (Record) split.get(6);
        reading34 = (Record) split.get(7);
        reading85 = (Record) split.get(8);
        reading1 = (Record) split.get(9);
        reading75 = (Record) split.get(10);
        reading74 = (Record) split.get(11);
        reading103 = (Record) split.get(12);
    }

    public void readDisplayInfo(Provider supplier) {
        Map hashMap = readSplit(supplier, 6);
        reading45 = (Record) hashMap.get(0);
        reading89 = (Record) hashMap.get(1);
        reading79 = (Record) hashMap.get(2);
        reading72 = (Record) hashMap.get(3);
        reading123 = copyAsInt((Record) hashMap.get(4));
        reading24 = copyAsInt((Record) hashMap.get(5));
    }

    public void readLocale(Provider supplier) {
        reading36 = readProbe(supplier);
    }

    public void readAndroidVersion(Provider supplier) {
        reading110 = readProbe(supplier);
    }

    public void readBrightness(Provider supplier) {
        reading23 = readProbe(supplier);
    }

    public void readDeveloperOptions(Provider supplier) {
        Map split = readSplit(supplier, 2);
        reading18 = (Record) split.get(0);
        reading53 = (Record) split.get(1);
    }

    public void readTelephonyInfo(Provider supplier) {
        reading111 = readProbe(supplier);
    }

    public void readHardwareInfo(Provider supplier) {
        Map hashMap = readSplit(supplier, 2);
        reading9 = (Record) hashMap.get(0);
        reading54 = (Record) hashMap.get(1);
    }

    public void readStorageInfo(Provider supplier) {
        Map split = readSplit(supplier, 3);
        reading68 = copyAsLong((Record) split.get(0));
        reading13 = copyAsLong((Record) split.get(1));
        reading108 = copyAsLong((Record) split.get(2));
    }

    public void readNetworkInterfaces(Provider supplier) {
        reading88 = readProbe(supplier);
    }

    public void readEnvironment(Provider supplier) {
        reading112 = readProbe(supplier);
    }

    public void readCharging(Provider supplier) {
        reading122 = readProbe(supplier);
    }

    public void readAdvertisingId(Provider supplier) {
        reading95 = readProbe(supplier);
    }

    public void readLauncher(Provider supplier) {
        reading128 = readProbe(supplier);
    }

    public void readSessionId(Provider supplier) {
        reading12 = readProbe(supplier);
        HelperJNI.exprot(11, -1);
    }

    public void readRoot(Provider supplier) {
        reading37 = readProbe(supplier);
    }

    public void readBluetooth(Provider supplier) {
        reading57 = readProbe(supplier);
    }

    public void readGravity(Provider supplier) {
        reading97 = readProbe(supplier);
    }

    public void readMounts(Provider supplier) {
        reading55 = readProbe(supplier);
    }

    public void readNativeLibraries(Provider supplier) {
        reading70 = readProbe(supplier);
    }

    public void readCarrierInfo(Provider supplier) {
        Map split = readSplit(supplier, 3);
        reading98 = (Record) split.get(0);
        reading71 = (Record) split.get(1);
        reading65 = (Record) split.get(2);
    }

    public void readAccessibility(Provider supplier) {
        reading14 = readProbe(supplier);
    }

    public void readAudio(Provider supplier) {
        Map split = readSplit(supplier, 3);
        reading56 = (Record) split.get(0);
        reading107 = (Record) split.get(1);
        reading126 = copyAsInt((Record) split.get(2));
    }

    public void readBattery(Provider supplier) {
        Map split = readSplit(supplier, 3);
        reading80 = copyAsInt((Record) split.get(0));
        reading20 = (Record) split.get(1);
        reading59 = copyAsInt((Record) split.get(2));
    }

    public void readOsInfo(Provider supplier) {
        Map split = readSplit(supplier, 7);
        reading21 = (Record) split.get(0);
        reading2 = (Record) split.get(1);
        reading102 = (Record) split.get(2);
        reading115 = (Record) split.get(3);
        reading10 = (Record) split.get(4);
        reading8 = (Record) split.get(5);
        reading104 = (Record) split.get(6);
    }

    public void readTimeZone(Provider supplier) {
        Map split = readSplit(supplier, 3);
        reading11 = copyAsLong((Record) split.get(0));
        reading83 = (Record) split.get(1);
        reading5 = (Record) split.get(2);
    }

    public void readUptime(Provider supplier) {
        Map split = readSplit(supplier, 2);
        reading63 = copyAsLong((Record) split.get(0));
        reading25 = copyAsLong((Record) split.get(1));
    }

    public void readMemorySize(Provider supplier) {
        Map hashMap = readSplit(supplier, 2);
        reading94 = copyAsLong((Record) hashMap.get(0));
        reading87 = copyAsLong((Record) hashMap.get(1));
    }

    public void readCamera(Provider supplier) {
        reading64 = readProbe(supplier);
    }

    public int readPackageInfo(Provider supplier) {
        reading4 = readProbe(supplier);
        return 0;
    }

    public void readWifiSignal(Provider supplier) {
        reading3 = readProbe(supplier);
    }

    public void readInputMethods(Provider supplier) {
        reading7 = readProbe(supplier);
    }

    public void readProxy(Provider supplier) {
        reading16 = readProbe(supplier);
    }

    public void readFonts(Provider supplier) {
        reading17 = readProbe(supplier);
    }

    public void readAccounts(Provider supplier) {
        reading19 = readProbe(supplier);
    }

    public void readAbi(Provider supplier) {
        reading22 = readProbe(supplier);
    }

    public void readInstalledApps(Provider supplier) {
        reading26 = readProbe(supplier);
    }

    public void readConnectivityInfo(Provider supplier) {
        reading27 = readProbe(supplier);
    }

    public void readProcessInfo(Provider supplier) {
        reading28 = readProbe(supplier);
    }

    public void readUsbState(Provider supplier) {
        reading32 = readProbe(supplier);
    }

    public void readEmulator(Provider supplier) {
        reading39 = readProbe(supplier);
    }

    public void readWifiInfo(Provider supplier) {
        Map split = readSplit(supplier, 2);
        reading41 = (Record) split.get(0);
        reading120 = (Record) split.get(1);
    }

    public void readDebugger(Provider supplier) {
        reading43 = readProbe(supplier);
    }

    public void readSignature(Provider supplier) {
        reading47 = readProbe(supplier);
    }

    public void readSensors(Provider supplier) {
        reading48 = readProbe(supplier);
    }

    public void readHooks(Provider supplier) {
        reading49 = readProbe(supplier);
    }

    public void readMemoryInfo(Provider supplier) {
        reading52 = readProbe(supplier);
    }

    public void readFileSystems(Provider supplier) {
        reading60 = readProbe(supplier);
    }

    public void readSerialNumber(Provider supplier) {
        reading66 = readProbe(supplier);
    }

    public void readInstallSource(Provider supplier) {
        Map split = readSplit(supplier, 2);
        reading69 = (Record) split.get(0);
        reading67 = (Record) split.get(1);
    }

    public void readSim(Provider supplier) {
        Map split = readSplit(supplier, 2);
        reading73 = (Record) split.get(0);
        reading61 = (Record) split.get(1);
    }

    public void readPath(Provider supplier) {
        reading76 = readProbe(supplier);
    }

    public void readVirtualApp(Provider supplier) {
        reading77 = readProbe(supplier);
    }

    public void readLocation(Provider supplier) {
        reading78 = readProbe(supplier);
    }

    public void readEnvironmentVariables(Provider supplier) {
        reading81 = readProbe(supplier);
    }

    public int readRuntimeInfo(Provider supplier) {
        reading82 = readProbe(supplier);
        return 0;
    }

    public void readPermissions(Provider supplier) {
        reading84 = readProbe(supplier);
    }

    public void readNetworkInfo(Provider supplier) {
        Map split = readSplit(supplier, 2);
        reading90 = (Record) split.get(0);
        reading66 = (Record) split.get(1);
    }

    public void readWifiMac(Provider supplier) {
        reading92 = readProbe(supplier);
    }

    public void readVpnState(Provider supplier) {
        reading93 = readProbe(supplier);
    }

    public void readAndroidId(Provider supplier) {
        reading96 = readProbe(supplier);
    }

    public void readGyroscope(Provider supplier) {
        reading100 = readProbe(supplier);
    }

    public void readMagnetic(Provider supplier) {
        reading101 = readProbe(supplier);
    }

    public void readLight(Provider supplier) {
        reading105 = readProbe(supplier);
    }

    public void readAccelerometer(Provider supplier) {
        reading109 = readProbe(supplier);
    }

    public void readTag(Provider supplier) {
        reading113 = readProbe(supplier);
    }

    public void readSimLite(Provider supplier) {
        reading114 = readProbe(supplier);
    }

    public void readBootTime(Provider supplier) {
        reading117 = readProbe(supplier);
    }

    public void readNfc(Provider supplier) {
        reading118 = readProbe(supplier);
    }

    public void readVolume(Provider supplier) {
        reading119 = readProbe(supplier);
    }

    public int readInputDevices(Provider supplier) {
        reading121 = readProbe(supplier);
        return 0;
    }

    public void readGps(Provider supplier) {
        reading124 = readProbe(supplier);
    }

    public void readTracer(Provider supplier) {
        reading127 = readProbe(supplier);
    }

    public void readLoadAverage(Provider supplier) {
        reading132 = readProbe(supplier);
    }

    public void setElapsed(Record record) {
        reading133 = record;
    }

    // Decodes a hex-encoded, XOR-chained string.
    public static String decodeString(String data, int key) {
        try {
            int length = data.length() / 2;
            char chars[] = data.toCharArray();
            byte bytes[] = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ((("".indexOf(chars[i * 2]) << 4)) | ("".indexOf(chars[i * 2 + 1])));
            }
            return new String(decode(bytes, (byte) (key ^ 0x27)), "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static byte[] decode(byte[] data, byte key) {
        byte pre = (byte) (0x53 ^ data[0]);
        byte tmp;
        data[0] = pre;
        for (int i = 1; i < data.length; i++) {
            tmp = data[i];
            data[i] = (byte) (pre ^ data[i] ^ key);
            pre = tmp;
        }
        return data;
    }

}
