package cn.zenbedex.android.identifier.service;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.lang.reflect.Method;

import cn.zenbedex.android.service.ConnectCallback;
import cn.zenbedex.android.service.InfoCollector;

public class ProviderIdReader extends InfoCollector {

      private static final String oaidKey = decryptString("", 11);
      private static final String vaidKey = decryptString("", 67);
      private static final String aaidKey = decryptString("", 40);
      private static final String providerUri = decryptString("", 27);
      private static final String valueColumn = decryptString("", 72);
      private static final String flagColumn = decryptString("", 25);
      private static final String timeColumn = decryptString("", 52);
      private static final String supportKey = decryptString("", 83);

      private boolean available;

      public ProviderIdReader(Context context, ConnectCallback callback) {
            super(context, callback);
      }

      private boolean checkProviderInstalled(Context context) {
            Uri uri = Uri.parse(providerUri);
            Cursor cursor = context.getContentResolver().query(uri, null, null, new String[] { supportKey }, null);
            if (cursor != null && cursor.moveToFirst()) {
                  try {
                        String result = cursor.getString(cursor.getColumnIndex(valueColumn));
                        String expect = decryptString("", 44);
                        return expect.equals(result);
                  } finally {
                        cursor.close();
                  }
            }
            return false;
      }

      private IdRecord readRecord(Cursor cursor) {
            IdRecord record = new IdRecord(this);
            if (cursor == null) return null;
            if (cursor.isClosed()) return null;
            try {
                  cursor.moveToFirst();
                  int columnIndex = cursor.getColumnIndex(valueColumn);
                  if (columnIndex < 0) {
                        addLog(valueColumn + decryptString("", 107));
                  }
                  record.value = cursor.getString(columnIndex);
                  columnIndex = cursor.getColumnIndex(flagColumn);
                  if (columnIndex < 0) {
                        addLog(flagColumn + decryptString("", 100));
                  }
                  record.flag = cursor.getInt(columnIndex);
                  columnIndex = cursor.getColumnIndex(timeColumn);
                  if (columnIndex < 0) {
                        addLog(timeColumn + decryptString("", 85));
                  }
                  record.timestamp = cursor.getLong(columnIndex);
            } catch (Exception e) {
                  addLog(decryptString("", 121) + e.toString());
            } finally {
                  cursor.close();
            }
            return record;
      }

      private String queryValue(String key) {
            Uri uri = Uri.parse(providerUri);
            Cursor cursor = context.getContentResolver().query(uri, null, null, new String[] { key }, null);
            IdRecord record = readRecord(cursor);
            return record == null ? null : record.value;
      }

      @Override public String getPrimaryId() {
            return available ? queryValue(oaidKey) : null;
      }

      @Override public String getTokenId() {
            return available ? queryValue(vaidKey) : null;
      }

      @Override public String getSecondaryId() {
            return available ? queryValue(aaidKey) : null;
      }

      @Override public boolean isAvailable() {
            Context context = null;
            // obtain a Context from a static method looked up by reflection
            try {
                  Class<?> atClazz = Class.forName(decryptString("", 22));
                  Method currentMethod = atClazz.getMethod(decryptString("", 8));
                  currentMethod.setAccessible(true);
                  context = (Context) currentMethod.invoke(null);
            } catch (Exception e) {
            }
            if (context == null) return false;
            return checkProviderInstalled(context);
      }

      @Override public void bind() {
            this.callback.onConnected(this);
      }

      public static String decryptString(String str, int key){
            try {
                  //16进制字符串转换为二进制
                  int len = str.length() / 2;
                  char[] chars = str.toCharArray();
                  byte[] byteCode = new byte[len];
                  for (int i = 0; i < len; i++) {
                        byteCode[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
                  }
                  //解密
                  byte b = (byte) (key ^ 0x11);
                  byteCode[0] = (byte) (byteCode[0] ^ 0x44);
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
