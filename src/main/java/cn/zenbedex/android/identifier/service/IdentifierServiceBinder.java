package cn.zenbedex.android.identifier.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import cn.zenbedex.android.service.ConnectCallback;
import cn.zenbedex.android.service.ServiceBinder;
import cn.zenbedex.android.identifier.service.IdAidlInterface;
import cn.zenbedex.android.identifier.service.IdAidlInterfaceStub;

public class IdentifierServiceBinder extends ServiceBinder {
    private static final String LOG_TAG = decodeText("", 42);
    private IdAidlInterface service;
    
    private static final char[] hexArrayUpper = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    private static final char[] hexArrayLower = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private IdAidlInterface getService() {
        return this.service;
    }

    public IdentifierServiceBinder(Context context, ConnectCallback callback) {
        super(context, callback);
    }

    @Override
    protected Intent createIntent() {
        Intent intent = new Intent(decodeText("", 78));
        intent.setPackage(decodeText("", 52));
        return intent;
    }

    @Override
    protected void onServiceBound(ComponentName name, IBinder service) {
        this.service = IdAidlInterfaceStub.asInterface(service);
        this.callback.onConnected(this);
    }

    @Override
    public String getPrimaryId() {
        String result = null;
        IdAidlInterface service = this.getService();
        if (service != null) {
            try {
                String oaid = service.getOaid();
                service.release();
                result = oaid;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    @Override
    public String getExtraInfo() {
        return readExtraInfo();
    }


    @Override
    public boolean isAvailable() {
        String primaryId = this.getPrimaryId();
        return !TextUtils.isEmpty(primaryId);
    }

    @Override
    public String getTokenId() {
        return null;
    }

    @Override
    public String getSecondaryId() {
        return null;
    }

    private String readExtraInfo() {
        String command = decodeText("", 37);
        return this.runCommand(command);
    }

    public static String decodeText(String o, int i){
        try {
            int len = o.length() / 2;
            char[] chars = o.toCharArray();
            byte[] bytes = new byte[len];
            for(int j = 0; j < len; j++){
                bytes[j] = (byte) ((("").indexOf(chars[(2 * j)]) << 4) | ("").indexOf(chars[((2 * j) + 1)]));
            }
            byte b = (byte) (i ^ 80);
            bytes[0] = (byte) (bytes[0] ^ 106);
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
