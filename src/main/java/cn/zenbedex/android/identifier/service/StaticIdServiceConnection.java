package cn.zenbedex.android.identifier.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import aidl.shared.identifier.SharedIdInterface;
import aidl.shared.identifier.SharedIdInterfaceStub;
import cn.zenbedex.android.service.ConnectCallback;
import cn.zenbedex.android.service.ServiceBinder;

public class StaticIdServiceConnection extends ServiceBinder {

      private static SharedIdInterface sharedConnection;

      public StaticIdServiceConnection(Context context, ConnectCallback callback) {
            super(context, callback);
      }

      @Override protected Intent createIntent() {
            Intent intent = new Intent();
            intent.setClassName(decode2("", 59), decode2("", 52));
            return intent;
      }

      @Override protected void onServiceBound(ComponentName name, IBinder iBinder) {
            sharedConnection = SharedIdInterfaceStub.asInterface(iBinder);
            this.callback.onConnected(this);
      }

      @Override public String getPrimaryId() {
            if (sharedConnection == null) return null;
            try {
                  return sharedConnection.getPrimaryId();
            } catch (Exception e) {
                  e.printStackTrace();
            }
            return null;
      }

      @Override public String getExtraInfo() {
            return readExtraInfo();
      }

      @Override public boolean isAvailable() {
            if (sharedConnection == null) {
                  return false;
            } else {
                  try {
                        return sharedConnection.isAvailable();
                  } catch (Exception e) {
                        return false;
                  }
            }
      }

      private String readExtraInfo() {
            String key = decode2("", 24);
            return runCommand(key);
      }

      @Override public String getTokenId() {
            if (sharedConnection != null) {
                  try {
                        String packageName = context.getPackageName();
                        return sharedConnection.getTokenId(packageName);
                  } catch (Exception e) {
                        e.printStackTrace();
                  }
            }
            return null;
      }

      @Override public String getSecondaryId() {
            if (sharedConnection != null) {
                  try {
                        String packageName = context.getPackageName();
                        return sharedConnection.getSecondaryId(packageName);
                  } catch (Exception e) {
                        e.printStackTrace();
                  }
            }
            return null;
      }
      public static String decode2(String str, int key){
            try {
                  //16进制字符串转换为二进制
                  int len = str.length() / 2;
                  char[] chars = str.toCharArray();
                  byte[] byteCode = new byte[len];
                  for (int i = 0; i < len; i++) {
                        byteCode[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
                  }
                  //解密
                  byte b = (byte) (key ^ 0x4d);
                  byteCode[0] = (byte) (byteCode[0] ^ 0x6b);
                  byte b1 = byteCode[0];
                  byte b2;
                  for (int i = 1; i < len; i ++) {
                        b2 = byteCode[i];
                        byteCode[i] = (byte) (b1 ^ byteCode[i] ^ b);
                        b1 = b2;
                  }
                  return new String(byteCode,"");
            } catch (Exception e){
                  e.printStackTrace();
            }
            return "";
      }
}
