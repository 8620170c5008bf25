package cn.zenbedex.android.core.device;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import cn.zenbedex.android.core.json.EventRecorder;
import cn.zenbedex.android.core.strings.DefaultConfig;
import cn.zenbedex.android.core.device2.PermissionUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TelephonyInfo {


    private static final String dualSimManagerClassName = decryptString("", 18);

    private static final String serviceManagerClassName = decryptString("", 117);

    static final String[] lookupStrings = {
            decryptString("", 65), decryptString("", 104), decryptString("", 11), decryptString("", 0), decryptString("", 119),
            decryptString("", 10), decryptString("", 116), decryptString("", 84), decryptString("", 92), decryptString("", 0),
            decryptString("", 77), decryptString("", 84), decryptString("", 125), decryptString("", 21), decryptString("", 24),
            decryptString("", 98), decryptString("", 108), decryptString("", 82), decryptString("", 89)
    };

    public static final String[] infoKeys = {
            decryptString("", 119), "subscriberId", decryptString("", 123), "deviceId", "voiceMailNumber", "simSerialNum",
            "isoCountryCode", "operatorName", "operator", "carrierName", "phoneType",
            "typeName", "output", decryptString("", 66), decryptString("", 77)
    };

    public static SimInfo querySimInfo(int simId, Context ctx) {
        SimInfo simInfo = null;
        Uri uri = Uri.parse(decryptString("", 60));
        ContentResolver cr = ctx.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = cr.query(uri, new String[]{decryptString("", 80), decryptString("", 123), decryptString("", 115), decryptString("", 117), decryptString("", 102), decryptString("", 51)},
                    decryptString("", 88), new String[]{String.valueOf(simId)}, null);
            if (null != cursor && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(decryptString("", 26)));
                String iccId = cursor.getString(cursor.getColumnIndex(decryptString("", 112)));
                String displayName = cursor.getString(cursor.getColumnIndex(decryptString("", 73)));
                int mcc = cursor.getInt(cursor.getColumnIndex(decryptString("", 122)));
                int mnc = cursor.getInt(cursor.getColumnIndex(decryptString("", 102)));
                String operator = Integer.toString(mcc) + String.format(decryptString("", 85), mnc);
                if (id > 0) {
                    simInfo = new SimInfo(id, iccId, displayName, operator);
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return simInfo;
    }

    public static Map collectTelephonyInfo(Context context, TelephonyManager telephonyManager) {

        //检测双卡手机，取得双卡信息
        Map telephonyInfo = new HashMap();

        int dualSimType = 0;

        Class<?> telClass = null;

        try {
            /**
             * 第一种双卡信息获取方式：双卡手机特有的类获取
             */
            telClass = Class.forName(dualSimManagerClassName);
            Constructor telCtor = telClass.getConstructor(Context.class);
            Object telInstance = telCtor.newInstance(context);
            telephonyInfo = collectViaReflection(context, telephonyManager, telInstance, telClass);
            if (telephonyInfo.size() > 0) {
                dualSimType = 1;
            }
        } catch (Exception e) {}

        if (dualSimType == 0 && PermissionUtils.isAtLeastSdk(23)) {
            if (telephonyManager.getPhoneCount() == 2) {
                /**
                 * 第二种双卡信息获取方式：系统Android6.0新增API，PhoneCount=2
                 */
                telephonyInfo = collectViaReflection(context, telephonyManager, telephonyManager, telephonyManager.getClass());
                if (telephonyInfo.size() > 0) {
                    dualSimType = 2;
                }
            }
        }
        if (dualSimType == 0) {
            /**
             * 第三种方法通过Android系统内部API获取双卡信息
             */
            try {
                telClass = Class.forName(serviceManagerClassName);
                Object iTelephony = context.getSystemService(decryptString("", 77));
                if (null == iTelephony) {
                    iTelephony = invokeMethod(null, telClass, decryptString("", 71));
                }
                telephonyInfo = collectViaReflection(context, telephonyManager, iTelephony, telClass);
                if (null != iTelephony && telephonyInfo.size() > 0) {
                    dualSimType = 3;
                }
            } catch (ClassNotFoundException e) {}
        }
        if (dualSimType == 0) {

            /**
             * 获取单卡信息
             */
            telephonyInfo = collectFallbackInfo(context, telephonyManager);

        }
        return telephonyInfo;
    }

    public static Map collectFallbackInfo(Context context, TelephonyManager telephonyManager) {
        Map telephonyInfo = new HashMap();

        SimInfo simInfo = querySimInfo(0, context);
        String output = "";

        boolean hasPhonePermission = PermissionUtils.hasPermission(context, "android.permission.READ_PHONE_STATE");

        if (hasPhonePermission) {
            try {
                String subscriberId = telephonyManager.getSubscriberId();
                telephonyInfo.put(infoKeys[1], subscriberId);
            } catch (Exception e) {}

            try {
                if (DefaultConfig.imeiEnabled) {
                    String deviceId = telephonyManager.getDeviceId();
                    telephonyInfo.put(infoKeys[3], deviceId);
                } else {
                    telephonyInfo.put(infoKeys[3], "");
                }
            } catch (Exception e) {}

            String voiceMailNumber = telephonyManager.getVoiceMailNumber();
            telephonyInfo.put(infoKeys[4], voiceMailNumber);

            try {
                String simSerialNum = null != simInfo ? simInfo.getIccId() : telephonyManager.getSimSerialNumber();
                telephonyInfo.put(infoKeys[5], simSerialNum);
            } catch (Exception e) {}
        }
        String isoCountryCode = telephonyManager.getNetworkCountryIso();
        telephonyInfo.put(infoKeys[6], isoCountryCode);

        String operatorName = null;
        String operator = null;
        if (null != simInfo) {
            operatorName = simInfo.getCarrierName();
            operator = simInfo.getOperator();
        } else {
            operatorName = telephonyManager.getNetworkOperatorName();
            operator = telephonyManager.getNetworkOperator();
        }
        telephonyInfo.put(infoKeys[7], operatorName);
        telephonyInfo.put(infoKeys[8], operator);

        String carrierName = (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) ? telephonyManager.getSimOperatorName() : "";
        telephonyInfo.put(infoKeys[9], carrierName);


        int phoneType = telephonyManager.getPhoneType();
        telephonyInfo.put(infoKeys[10], "" + phoneType);

        String typeName = String.valueOf(telephonyManager.getNetworkType());
        telephonyInfo.put(infoKeys[11], typeName);


        if (!DefaultConfig.cellScanDisabled) {
            if (PermissionUtils.hasAnyPermission(context, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                EventRecorder recorder = new EventRecorder();

                try {
                    if (PermissionUtils.isBelowSdk(17)) {

                        CellLocation cellLocation = telephonyManager.getCellLocation();
                        fillCellLocation(cellLocation, recorder);
                    } else {

                        List cellInfoList = telephonyManager.getAllCellInfo();
                        if (null != cellInfoList) {
                            fillAllCellInfo(cellInfoList, recorder);
                        }
                    }

                } catch (Throwable th) {
                }

                output = recorder.describe();
            }
        }
        telephonyInfo.put(infoKeys[12], output);

        return telephonyInfo;
    }

    static Map collectViaReflection(Context context, TelephonyManager telephonyManager, Object iTelephony, Class<?> telClass) {
        Map telephonyInfo = new HashMap();
        // On API 23+ the permission-gated values are read from the TelephonyManager itself
        Object targetInstance = iTelephony;
        Class<?> targetClass = telClass;
        if (telClass.getName().equals(dualSimManagerClassName) && PermissionUtils.isAtLeastSdk(23)) {
            targetClass = telephonyManager.getClass();
            targetInstance = telephonyManager;
        }


        SimInfo simInfo1 = querySimInfo(0, context);
        SimInfo simInfo2 = querySimInfo(1, context);

        int simId1 = null != simInfo1 ? simInfo1.getSubId() : 0;
        int simId2 = null != simInfo2 ? simInfo2.getSubId() : 1;

        boolean hasPhonePermission = PermissionUtils.hasPermission(context, "android.permission.READ_PHONE_STATE");

        if (hasPhonePermission) {
            try {
                String subscriberId1 = invokeMethodAsString(targetInstance, targetClass, infoKeys[1], new Class[]{int.class}, simId1);
                String subscriberId2 = invokeMethodAsString(targetInstance, targetClass, infoKeys[1], new Class[]{int.class}, simId2);
                if (decryptString("", 36).equals(subscriberId1) && decryptString("", 47).equals(subscriberId2)) {
                    subscriberId1 = telephonyManager.getSubscriberId();
                }

                telephonyInfo.put(infoKeys[1], joinValues(subscriberId1, subscriberId2));
            } catch (Exception e) {}


            try {
                if (DefaultConfig.imeiEnabled) {
                    String deviceId1 = invokeMethodAsString(targetInstance, targetClass, infoKeys[3], new Class[]{int.class}, 0);
                    String deviceId2 = invokeMethodAsString(targetInstance, targetClass, infoKeys[3], new Class[]{int.class}, 1);
                    if (decryptString("", 18).equals(deviceId1) && decryptString("", 45).equals(deviceId2)) {
                        deviceId1 = telephonyManager.getDeviceId();
                    }

                    telephonyInfo.put(infoKeys[3], joinValues(deviceId1, deviceId2));
                } else {
                    telephonyInfo.put(infoKeys[3], "");
                }
            } catch (Exception e) {}

            String voiceMailNumber1 = null;
            String voiceMailNumber2 = null;

            if (Build.VERSION.SDK_INT < 27) {
                voiceMailNumber1 = invokeMethodAsString(targetInstance, targetClass, infoKeys[4], new Class[]{int.class}, simId1);
                voiceMailNumber2 = invokeMethodAsString(targetInstance, targetClass, infoKeys[4], new Class[]{int.class}, simId2);
                if (decryptString("", 105).equals(voiceMailNumber1) && decryptString("", 126).equals(voiceMailNumber2)) {
                    voiceMailNumber1 = telephonyManager.getVoiceMailNumber();
                }
                telephonyInfo.put(infoKeys[4], joinValues(voiceMailNumber1, voiceMailNumber2));
            } else {
                telephonyInfo.put(infoKeys[4], decryptString("", 115));
            }

            try {
                String simSerialNum1 = decryptString("", 69);
                String simSerialNum2 = decryptString("", 84);
                simSerialNum1 = (null != simInfo1) ? simInfo1.getIccId() : invokeMethodAsString(targetInstance, targetClass, infoKeys[5], new Class[]{int.class}, simId1);
                simSerialNum2 = (null != simInfo2) ? simInfo2.getIccId() : simSerialNum2;
                if (decryptString("", 79).equals(simSerialNum1) && decryptString("", 1).equals(simSerialNum2)) {
                    simSerialNum1 = telephonyManager.getSimSerialNumber();
                }

                telephonyInfo.put(infoKeys[5], joinValues(simSerialNum1, simSerialNum2));
            } catch (Exception e) {}
        }

        String isoCountryCode = invokeMethodAsString(iTelephony, telClass, infoKeys[6], new Class[]{int.class}, simId1);
        if (decryptString("", 75).equals(isoCountryCode)) {
            isoCountryCode = telephonyManager.getNetworkCountryIso();
        }

        String isoCountryCode2 = invokeMethodAsString(iTelephony, telClass, infoKeys[6], new Class[]{int.class}, simId2);
        telephonyInfo.put(infoKeys[6], joinValues(isoCountryCode, isoCountryCode2));

        decryptString("", 111);
        String operatorName1 = null;
        String operatorName2 = null;

        operatorName1 = (null != simInfo1) ? simInfo1.getCarrierName() : invokeMethodAsString(iTelephony, telClass, infoKeys[7], new Class[]{int.class}, simId1);
        if (decryptString("", 61).equals(operatorName1)) {
            operatorName1 = telephonyManager.getNetworkOperatorName();
        }
        operatorName2 = (null != simInfo2) ? simInfo2.getCarrierName() : "";
        telephonyInfo.put(infoKeys[7], joinValues(operatorName1, operatorName2));

        decryptString("", 108);
        String operator1 = null;
        String operator2 = null;

        operator1 = (null != simInfo1) ? simInfo1.getOperator() : invokeMethodAsString(iTelephony, telClass, infoKeys[8], new Class[]{int.class}, simId1);
        if (decryptString("", 106).equals(operator1)) {
            operator1 = telephonyManager.getNetworkOperator();
        }
        operator2 = (null != simInfo2) ? simInfo2.getOperator() : "";
        telephonyInfo.put(infoKeys[8], joinValues(operator1, operator2));

        String carrierName1 = invokeMethodAsString(iTelephony, telClass, infoKeys[9], new Class[]{int.class}, 0);
        if (decryptString("", 1).equals(carrierName1)) {
            carrierName1 = telephonyManager.getSimOperatorName();
        }

        String carrierName2 = invokeMethodAsString(iTelephony, telClass, infoKeys[9], new Class[]{int.class}, 1);
        telephonyInfo.put(infoKeys[9], joinValues(carrierName1, carrierName2));

        String phoneType1 = invokeMethodAsString(iTelephony, telClass, infoKeys[10], new Class[]{int.class}, simId1);
        if (decryptString("", 55).equals(phoneType1)) {
            phoneType1 = "" + telephonyManager.getPhoneType();
        }
        String phoneType2 = invokeMethodAsString(iTelephony, telClass, infoKeys[10], new Class[]{int.class}, simId2);
        telephonyInfo.put(infoKeys[10], joinValues(phoneType1, phoneType2));

        String typeName1 = invokeMethodAsString(iTelephony, telClass, infoKeys[11], new Class[]{int.class}, simId1);
        if (decryptString("", 27).equals(typeName1)) {
            typeName1 = "" + telephonyManager.getNetworkType();
        }
        String typeName2 = invokeMethodAsString(iTelephony, telClass, infoKeys[11], new Class[]{int.class}, simId2);
        telephonyInfo.put(infoKeys[11], joinValues(typeName1, typeName2));


        String cellText1 = "";
        String cellText2 = "";
        if (!DefaultConfig.cellScanDisabled) {
            if (PermissionUtils.hasAnyPermission(context, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                EventRecorder recorder1 = new EventRecorder();
                EventRecorder recorder2 = new EventRecorder();

                Object cellInfoList1 = null;
                Object cellInfoList2 = null;
                try {
                    Object cellLocation1 = invokeMethodRaw(iTelephony, telClass, infoKeys[12], new Class[]{int.class}, simId1);
                    Object cellLocation2 = invokeMethodRaw(iTelephony, telClass, infoKeys[12], new Class[]{int.class}, simId2);
                    fillCellLocation((CellLocation) cellLocation1, recorder1);
                    fillCellLocation((CellLocation) cellLocation2, recorder2);
                } catch (Throwable th) {
                }
                try {
                    cellInfoList1 = invokeMethodRaw(iTelephony, telClass, infoKeys[13], new Class[]{int.class}, simId1);
                    cellInfoList2 = invokeMethodRaw(iTelephony, telClass, infoKeys[13], new Class[]{int.class}, simId2);
                    fillNeighboringCells((List) cellInfoList1, recorder1);
                    fillNeighboringCells((List) cellInfoList2, recorder2);
                } catch (Throwable th) {
                }
                try {
                    cellInfoList1 = invokeMethodRaw(iTelephony, telClass, infoKeys[14], new Class[]{int.class}, simId1);
                    cellInfoList2 = invokeMethodRaw(iTelephony, telClass, infoKeys[14], new Class[]{int.class}, simId2);
                    fillAllCellInfo((List) cellInfoList1, recorder1);
                    fillAllCellInfo((List) cellInfoList2, recorder2);
                } catch (Throwable th) {
                }

                cellText1 = recorder1.describe();
                cellText2 = recorder2.describe();
                if ((decryptString("", 39).equals(cellText1)) && (decryptString("", 2).equals(cellText2))) {
                    try {
                        List cellInfoList = telephonyManager.getAllCellInfo();
                        if (null != cellInfoList) {
                            fillAllCellInfo(cellInfoList, recorder1);
                            cellText1 = recorder1.describe();
                        }
                    } catch (Throwable th) {
                    }
                }
                if ((decryptString("", 78).equals(cellText1)) && (decryptString("", 5).equals(cellText2))
                        && PermissionUtils.isBelowSdk(26)) {


                    CellLocation cellLocation = telephonyManager.getCellLocation();
                    fillCellLocation(cellLocation, recorder1);
                    cellText1 = recorder1.describe();
                }
            }

        }

        telephonyInfo.put(infoKeys[12], joinValues(cellText1, cellText2));

        return telephonyInfo;
    }

    private static Object invokeMethod(Object instance, Class<?> targetClass, String method) {

        try {
            Method m = targetClass.getDeclaredMethod(method);
            return m.invoke(instance);

        } catch (Throwable e) {
            return null;
        }
    }

    private static String invokeMethodAsString(Object instance, Class<?> targetClass, String method, Class[] argsClass, Object... args) {


        String output;

        try {
            Method m = targetClass.getDeclaredMethod(method, argsClass);
            Object obj = m.invoke(instance, args);
            if (obj == null) {
                output = decryptString("", 77);
            } else {
                if (obj.toString().isEmpty()) {
                    output = "";
                } else {
                    output = obj.toString();
                }
            }
        } catch (Throwable e) {
            output = decryptString("", 94);
        }
        return output;
    }

    private static Object invokeMethodRaw(Object instance, Class<?> targetClass, String method, Class[] argsClass, Object... args) {
        Object obj = null;
        try {
            Method m = targetClass.getDeclaredMethod(method, argsClass);
            obj = m.invoke(instance, args);
        } catch (Throwable e) {}
        return obj;
    }

    private static String joinValues(String info1, String info2) {
        String info1trim = "";
        String info2trim = "";
        if (null == info1 || (info1.equals(""))) {
            info1trim = decryptString("", 109);
        } else {
            info1trim = info1;
        }
        if (null == info2 || (info2.equals(""))) {
            info2trim = decryptString("", 3);
        } else {
            info2trim = info2;
        }

        return info1trim + decryptString("", 26) + info2trim;
    }


    private static void fillCellLocation(CellLocation cellLocation, EventRecorder recorder) {

        if (null != cellLocation) {
            if (cellLocation instanceof GsmCellLocation) {
                GsmCellLocation gsmCell = (GsmCellLocation) cellLocation;
                recorder.record(0, gsmCell.getLac(), gsmCell.getCid());
            } else if (cellLocation instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaCell = (CdmaCellLocation) cellLocation;
                recorder.record(1, cdmaCell.getNetworkId(), cdmaCell.getSystemId(), cdmaCell.getBaseStationId(), cdmaCell.getBaseStationLatitude(), cdmaCell.getBaseStationLongitude());
            }

        }
    }

    private static void fillNeighboringCells(List neibCellInfoList, EventRecorder recorder) {
        if (null != neibCellInfoList) {
            for (NeighboringCellInfo cell : (List<NeighboringCellInfo>) neibCellInfoList) {
                recorder.record(0, cell.getLac(), cell.getCid(), cell.getRssi());
            }
        }
    }

    private static void fillAllCellInfo(List cellInfoList, EventRecorder recorder) {
        if (null == cellInfoList) {
            return;
        }
        CellIdentityGsm cellIdentityGsm = null;
        CellIdentityCdma cellIdentityCdma = null;
        CellIdentityLte cellIdentityLte = null;
        CellIdentityWcdma cellIdentityWcdma = null;
        CellSignalStrengthGsm cellSignalStrengthGsm = null;
        CellSignalStrengthCdma cellSignalStrengthCdma = null;
        CellSignalStrengthLte cellSignalStrengthLte = null;
        CellSignalStrengthWcdma cellSignalStrengthWcdma = null;
        for (Object cellInfo : cellInfoList) {
            if (cellInfo instanceof CellInfoGsm) {
                CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                cellIdentityGsm = cellInfoGsm.getCellIdentity();
                cellSignalStrengthGsm = cellInfoGsm.getCellSignalStrength();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    recorder.record(0, cellIdentityGsm.getMnc(), cellIdentityGsm.getLac(), cellIdentityGsm.getCid(), cellIdentityGsm.getArfcn(), cellIdentityGsm.getBsic(), cellSignalStrengthGsm.getDbm());
                } else {
                    recorder.record(0, cellIdentityGsm.getMnc(), cellIdentityGsm.getLac(), cellIdentityGsm.getCid(), 0, 0, cellSignalStrengthGsm.getDbm());
                }
            } else if (cellInfo instanceof CellInfoCdma) {
                CellInfoCdma cellInfoCdma = (CellInfoCdma) cellInfo;
                cellIdentityCdma = cellInfoCdma.getCellIdentity();
                cellSignalStrengthCdma = cellInfoCdma.getCellSignalStrength();
                recorder.record(1, cellIdentityCdma.getNetworkId(), cellIdentityCdma.getSystemId(), cellIdentityCdma.getBasestationId(), cellIdentityCdma.getLatitude(), cellIdentityCdma.getLongitude(), cellSignalStrengthCdma.getCdmaDbm());
            } else if (cellInfo instanceof CellInfoLte) {
                CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                if (cellInfoLte.isRegistered()) {
                    cellIdentityLte = cellInfoLte.getCellIdentity();
                    cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        recorder.record(2, cellIdentityLte.getMnc(), cellIdentityLte.getTac(), cellIdentityLte.getCi(), cellIdentityLte.getEarfcn(), cellIdentityLte.getPci(), cellSignalStrengthLte.getDbm());
                    } else {
                        recorder.record(2, cellIdentityLte.getMnc(), cellIdentityLte.getTac(), cellIdentityLte.getCi(), 0, 0, cellSignalStrengthLte.getDbm());
                    }
                }
            } else if (PermissionUtils.isAtLeastSdk(18) && cellInfo instanceof CellInfoWcdma) {
                CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
                cellIdentityWcdma = cellInfoWcdma.getCellIdentity();
                cellSignalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    recorder.record(3, cellIdentityWcdma.getMnc(), cellIdentityWcdma.getLac(), cellIdentityWcdma.getCid(), cellIdentityWcdma.getUarfcn(), cellIdentityWcdma.getPsc(), cellSignalStrengthWcdma.getDbm());
                } else {
                    recorder.record(3, cellIdentityWcdma.getMnc(), cellIdentityWcdma.getLac(), cellIdentityWcdma.getCid(), 0, 0, cellSignalStrengthWcdma.getDbm());
                }
            }
        }
    }

    public static String getSimSerialCombined(Context context, TelephonyManager telephonyManager) {

        String output = "";
        Class<?> telClass = telephonyManager.getClass();
        if (!PermissionUtils.isAtLeastSdk(23)) {
            return output;
        }

        try {
            if (telClass.getName().equals(dualSimManagerClassName) && PermissionUtils.isAtLeastSdk(23)) {
                telClass = telephonyManager.getClass();
            }

            SimInfo simInfo1 = TelephonyInfo.querySimInfo(0, context);
            SimInfo simInfo2 = TelephonyInfo.querySimInfo(1, context);

            int simId1 = null != simInfo1 ? simInfo1.getSubId() : 0;
            int simId2 = null != simInfo2 ? simInfo2.getSubId() : 1;

            String simSerialNum1 = decryptString("", 8);
            String simSerialNum2 = decryptString("", 118);
            simSerialNum1 = (null != simInfo1) ? simInfo1.getIccId() : TelephonyInfo.invokeMethodAsString(telephonyManager, telClass, infoKeys[5], new Class[]{int.class}, simId1);
            simSerialNum2 = (null != simInfo2) ? simInfo2.getIccId() : simSerialNum2;
            if (decryptString("", 83).equals(simSerialNum1) && decryptString("", 103).equals(simSerialNum2)) {
                simSerialNum1 = telephonyManager.getSimSerialNumber();
            }

            output = TelephonyInfo.joinValues(simSerialNum1, simSerialNum2);
        } catch (Throwable th) {
        }


        return output;
    }

    // Decodes a hex string using a key-dependent chained XOR.
    public static String decryptString(String str, int key) {
        String dString = "";
        try {
            int len = str.length() / 2;
            char[] buffer = str.toCharArray();
            byte[] b = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                b[i] = (byte) (("".indexOf(buffer[pos]) << 4) | "".indexOf(buffer[pos + 1]));
            }
            byte xor = (byte) (key ^ 28);
            b[0] = (byte) (b[0] ^ 100);
            byte before = b[0];
            for (int i = 1; i < b.length; i++) {
                byte after = b[i];
                b[i] = (byte) ((before ^ b[i]) ^ xor);
                before = after;
            }
            dString = new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dString;
    }
}
