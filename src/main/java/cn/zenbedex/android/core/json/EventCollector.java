package cn.zenbedex.android.core.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public class EventCollector extends Describable {

	private List entries = new ArrayList();

	public boolean addEntry(String tag, String label, int number) {
		return entries.add(new ReportEntry(this, tag, label, number));
	}

	@Override
	public String describe() {
		JSONArray result = new JSONArray();
		for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
			ReportEntry item = (ReportEntry) iterator.next();
			result.put(item.describe());
		}
		return result.toString();
	}

	// Decodes a hex string whose bytes are XOR-chained with the given key.
	public static String decodeString(String encoded, int key) {
		try {
			int length = encoded.length() / 2;
			char[] chars = encoded.toCharArray();
			byte[] data = new byte[length];
			for (int i = 0; i < length; i++) {
				data[i] = (byte) (("".indexOf(chars[2 * i]) << 4) | "".indexOf(chars[2 * i + 1]));
			}
			byte mask = (byte) ((key) ^ 23);
			data[0] ^= 0x71;
			byte previous = data[0];
			for (int i = 1; i < length; i++) {
				byte next = data[i];
				data[i] ^= previous ^ mask;
				previous = next;
			}
			return new String(data, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
