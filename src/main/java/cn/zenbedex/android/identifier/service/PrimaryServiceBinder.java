package cn.zenbedex.android.identifier.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import aidl.device.identifier.binder.DeviceIdInterface;
import aidl.device.identifier.binder.DeviceIdInterfaceStub;
import cn.zenbedex.android.service.ConnectCallback;
import cn.zenbedex.android.service.ServiceBinder;

public class PrimaryServiceBinder extends ServiceBinder {

      private DeviceIdInterface service;

      public PrimaryServiceBinder(Context context, ConnectCallback callback) {
            super(context, callback);
      }

      @Override protected Intent createIntent() {
            Intent intent = new Intent();
            intent.setClassName(decode2("", 13), decode2("", 76));
            return intent;
      }

      @Override protected void onServiceBound(ComponentName componentName, IBinder iBinder) {
            service = DeviceIdInterfaceStub.asInterface(iBinder);
            this.callback.onConnected(this);
      }

      @Override public String getPrimaryId() {
            if (service != null) {
                  try {
                        return service.getPrimaryId();
                  } catch (Exception e) {
                        addLog(decode2("", 63));
                        return null;
                  }
            } else {
                  return null;
            }
      }

      @Override public String getTokenId() {
            if (service != null) {
                  String packageName = context.getPackageName();
                  try {
                        return service.getTokenId(packageName);
                  } catch (Exception e) {
                        addLog(decode2("", 81));
                        return null;
                  }
            } else {
                  return null;
            }
      }

      @Override public String getSecondaryId() {
            if (service != null) {
                  String packageName = context.getPackageName();
                  try {
                        return service.getSecondaryId(packageName);
                  } catch (Exception e) {
                        addLog(decode2("", 114));
                        return null;
                  }
            } else {
                  return null;
            }
      }

      @Override public boolean isAvailable() {
            return service != null;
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
                  byte b = (byte) (key ^ 0x51);
                  byteCode[0] = (byte) (byteCode[0] ^ 0x40);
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
