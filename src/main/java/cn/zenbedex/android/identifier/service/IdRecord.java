package cn.zenbedex.android.identifier.service;

class IdRecord {
      String value;
      int flag;
      long timestamp;
      /* package */ final ProviderIdReader owner;

      IdRecord(ProviderIdReader reader) {
            owner = reader;
      }
}
