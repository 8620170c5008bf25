package cn.zenbedex.android.identifier.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import java.security.MessageDigest;

import cn.zenbedex.android.service.ConnectCallback;
import cn.zenbedex.android.service.ServiceBinder;

public class PackageSignatureClient extends ServiceBinder {
    private static ProviderIdService idService;
    private static String packageName;
    private static String signatureHash;

    static {
        packageName = "";
    }

    public PackageSignatureClient(Context context, ConnectCallback callback) {
        super(context, callback);
    }

    @Override
    protected Intent createIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(OpenIdConstants.PROVIDER_PACKAGE, OpenIdConstants.PROVIDER_CLASS));
        intent.setAction(OpenIdConstants.PROVIDER_ACTION);
        return intent;
    }

    @Override
    protected void onServiceBound(ComponentName name, IBinder service) {
        idService = ProviderIdServiceStub.asInterface(service);
        this.callback.onConnected(this);
    }

    @Override
    public String getPrimaryId() {
        return this.lookup(this.context, OpenIdConstants.PRIMARY_KEY);
    }

    @Override
    public String getTokenId() {
        return this.lookup(this.context, OpenIdConstants.TOKEN_KEY);
    }

    @Override
    public String getSecondaryId() {
        return this.lookup(this.context, OpenIdConstants.SECONDARY_KEY);
    }

    @Override
    public String getExtraInfo() {
        return readExtraInfo();
    }

    private String readExtraInfo() {
        return this.runCommand(OpenIdConstants.EXTRA_INFO_KEY);
    }

    @Override
    public boolean isAvailable() {
        PackageInfo info = null;

        try {
            PackageManager manager = this.context.getPackageManager();
            info = manager.getPackageInfo(OpenIdConstants.PROVIDER_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return info != null && info.getLongVersionCode() >= 1L;
        } else {
            return info != null && info.versionCode >= 1;
        }
    }

    static String readSignedValue(Context context, String key) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                packageName = context.getPackageName();
            }

            if (TextUtils.isEmpty(signatureHash)) {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                Signature[] signatures = packageInfo.signatures;
                if (signatures != null && signatures.length > 0) {
                    // Hex digest of the first signing certificate
                    Signature signature = packageInfo.signatures[0];
                    String algorithm = decodeText("", 35);
                    MessageDigest digest = MessageDigest.getInstance(algorithm);
                    byte[] bytes = signature.toByteArray();
                    byte[] result = digest.digest(bytes);
                    StringBuilder builder = new StringBuilder();
                    int count = result.length;
                    for (int index = 0; index < count; ++index) {
                        byte value = result[index];
                        int intValue = value & 255 | 256;
                        String hex = Integer.toHexString(intValue);
                        builder.append(hex.substring(1, 3));
                    }
                    signatureHash = builder.toString();
                }
            }
            String value = idService.queryWithSignature(packageName, signatureHash, key);
            return TextUtils.isEmpty(value) ? null : value;
        } catch (Exception exception) {
            Log.e(decodeText("", 10), decodeText("", 107), exception);
            return null;
        }
    }

    String lookup(Context context, String key) {
        return idService == null ? null : readSignedValue(context, key);
    }

    public static String decodeText(String o, int i){
        try {
            int len = o.length() / 2;
            char[] chars = o.toCharArray();
            byte[] bytes = new byte[len];
            for(int j = 0; j < len; j++){
                bytes[j] = (byte) ((("").indexOf(chars[(2 * j)]) << 4) | ("").indexOf(chars[((2 * j) + 1)]));
            }
            byte b = (byte) (i ^ 81);
            bytes[0] = (byte) (bytes[0] ^ 57);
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
}
