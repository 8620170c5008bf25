package cn.zenbedex.android.core.json;

import java.io.Serializable;

public class Record implements Serializable {
	public Object value = null;
	public String label = "";
	public boolean flag = false;
}
