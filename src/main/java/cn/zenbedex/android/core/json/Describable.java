package cn.zenbedex.android.core.json;

public abstract class Describable {
	public abstract String describe();
}
