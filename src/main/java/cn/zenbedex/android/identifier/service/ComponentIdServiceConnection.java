package cn.zenbedex.android.identifier.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import aidl.component.identifier.binder.ComponentIdInterface;
import aidl.component.identifier.binder.ComponentIdInterfaceStub;
import cn.zenbedex.android.service.ConnectCallback;
import cn.zenbedex.android.service.ServiceBinder;

public class ComponentIdServiceConnection extends ServiceBinder {

      private static final String bindAction = decode2("", 61);
      private ComponentIdInterface idService;

      public ComponentIdServiceConnection(Context context, ConnectCallback callback) {
            super(context, callback);
      }

      @Override protected Intent createIntent() {
            Intent bindIntent = new Intent(decode2("", 121));
            bindIntent.setComponent(new ComponentName(decode2("", 78), decode2("", 64)));
            return bindIntent;
      }

      @Override protected void onServiceBound(ComponentName name, IBinder iBinder) {
            idService = ComponentIdInterfaceStub.asInterface(iBinder);
            this.callback.onConnected(this);
      }

      @Override public String getPrimaryId() {
            if (idService != null) {
                  try {
                        return idService.getPrimaryId();
                  } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                  }
            } else {
                  return null;
            }
      }

      @Override public String getTokenId() {
            if (idService != null) {
                  try {
                        return idService.getTokenId();
                  } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                  }
            } else {
                  return null;
            }
      }

      @Override public String getSecondaryId() {
            if (idService != null) {
                  try {
                        return idService.getSecondaryId();
                  } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                  }
            } else {
                  return null;
            }
      }

      @Override public boolean isAvailable() {
            if (idService != null) {
                  try {
                        return idService.isAvailable();
                  } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                  }
            } else {
                  return false;
            }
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
                  byte b = (byte) (key ^ 0x62);
                  byteCode[0] = (byte) (byteCode[0] ^ 0x1d);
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
