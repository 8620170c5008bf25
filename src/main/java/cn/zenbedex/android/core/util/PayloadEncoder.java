package cn.zenbedex.android.core.util;

import cn.zenbedex.android.core.annotation.Alias;
import cn.zenbedex.android.core.json.ProbeData;
import cn.zenbedex.android.core.json.Record;

import java.lang.reflect.Field;

import org.json.JSONObject;

/** Encodes ProbeData's @Alias fields as one JSON object: each alias with its record's value, flag and label. */
public class PayloadEncoder
{
    // the form the caller makes of the encoded bytes: raw, or Base64 text; the JSON is the same
    public static final String FORMAT_RAW = "raw";
    public static final String FORMAT_TEXT = "text";

    // records that were never read are left out; fields stop being added where the next would pass the limit
    public static String encode(ProbeData data, String format, int limit) throws Exception
    {
        JSONObject object = new JSONObject();
        int length = 2;
        for (Field field : ProbeData.class.getDeclaredFields())
        {
            Alias alias = field.getAnnotation(Alias.class);
            if (alias == null)
                continue;
            field.setAccessible(true);
            Record record = (Record) field.get(data);
            if (record == null)
                continue;
            JSONObject entry = new JSONObject();
            entry.put("value", JSONObject.wrap(record.value));
            entry.put("flag", record.flag);
            entry.put("label", record.label);
            int size = JSONObject.quote(alias.value()).length() + 1 + entry.toString().length() + (object.length() > 0 ? 1 : 0);
            if ((long) length + size > limit)
                break;
            object.put(alias.value(), entry);
            length += size;
        }
        return object.toString();
    }
}
