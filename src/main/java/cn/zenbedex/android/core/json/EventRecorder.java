package cn.zenbedex.android.core.json;

import org.json.JSONArray;

/**
 * 事件记录器。
 */
public class EventRecorder extends Describable {

    private JSONArray records;
    private int type;

    public EventRecorder() {
        records = new JSONArray();
    }

    public void record(int type, int... params) {

        if (params[0] == Integer.MAX_VALUE) {
            return;
        }
        this.type = type;

        // shorter parameter lists are padded with -1 and zeros; without a last value it is Integer.MIN_VALUE
        if(type == 0 && params.length == 6){
            JsonPart part = new GsmCellRecord(this, params[0], params[1],
                    params[2], params[3], params[4], params[5]);
            records.put(part.toJson());

        }else if (type == 0 && params.length == 3) {
            JsonPart part = new GsmCellRecord(this, -1, params[0],
                    params[1], 0, 0, params[2]);
            records.put(part.toJson());

        } else if (type == 1 && params.length == 6) {
            JsonPart part = new CdmaCellRecord(this, params[0], params[1],
                    params[2], params[3], params[4], params[5]);
            records.put(part.toJson());

        } else if (type == 2 && params.length == 6) {
            JsonPart part = new LteCellRecord(this, params[0], params[1],
                    params[2], params[3], params[4], params[5]);
            records.put(part.toJson());

        } else if (type == 2 && params.length == 3) {
            JsonPart part = new LteCellRecord(this, -1, params[0],
                    params[1], 0, 0, params[2]);
            records.put(part.toJson());

        } else if (type == 3 && params.length == 6) {
            JsonPart part = new WcdmaCellRecord(this, params[0], params[1],
                    params[2], params[3], params[4], params[5]);
            records.put(part.toJson());

        } else if (type == 3 && params.length == 3) {
            JsonPart part = new WcdmaCellRecord(this, -1, params[0],
                    params[1], 0, 0, params[2]);
            records.put(part.toJson());

        }else if(type == 0 && params.length == 5){
            JsonPart part = new GsmCellRecord(this, params[0], params[1],
                    params[2], params[3], params[4], Integer.MIN_VALUE);
            records.put(part.toJson());

        }else if (type == 0 && params.length == 2) {
            JsonPart part = new GsmCellRecord(this, -1, params[0], params[1],
                    0, 0, Integer.MIN_VALUE);
            records.put(part.toJson());

        } else if (type == 1 && params.length == 5) {
            JsonPart part = new CdmaCellRecord(this, params[0],
                    params[1], params[2], params[3], params[4], Integer.MIN_VALUE);
            records.put(part.toJson());

        } else if (type == 2 && params.length == 5) {
            JsonPart part = new LteCellRecord(this, params[0],
                    params[1], params[2], params[3], params[4], Integer.MIN_VALUE);
            records.put(part.toJson());

        } else if (type == 2 && params.length == 2) {
            JsonPart part = new LteCellRecord(this, -1,
                    params[0], params[1], 0, 0, Integer.MIN_VALUE);
            records.put(part.toJson());

        } else if (type == 3 && params.length == 5) {
            JsonPart part = new WcdmaCellRecord(this, params[0],
                    params[1], params[2], params[3], params[4], Integer.MIN_VALUE);
            records.put(part.toJson());

        } else if (type == 3 && params.length == 2) {
            JsonPart part = new WcdmaCellRecord(this, -1,
                    params[0], params[1], 0, 0, Integer.MIN_VALUE);
            records.put(part.toJson());
        }
    }


    @Override
    public String describe() {
        return records.toString();
    }

    public static String decodeString(String s, int seed) {
        try {
            int length = s.length() / 2;
            char[] stringChar = s.toCharArray();
            byte array[] = new byte[length];
            for (int i = 0; i < length; i++) {
                array[i] = (byte) (("".indexOf(stringChar[i * 2]) << 4) | ("".indexOf(stringChar[i * 2 + 1])));
            }
            byte ikey = (byte) (seed ^ 104);
            array[0] = (byte) (array[0] ^ 103);
            byte shdow = array[0];
            for (int i = 1; i < length; i++) {
                byte temp = array[i];
                array[i] = (byte) (shdow ^ array[i] ^ (byte) ikey);
                shdow = temp;
            }

            return new String(array, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


}
