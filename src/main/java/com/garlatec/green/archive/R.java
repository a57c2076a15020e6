package com.garlatec.green.archive;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
	private R() {}

	public static final class layout {
		private layout() {}
		public static int main =  0x7f0b001d;
	}
	public static final class mipmap {
		private mipmap() {}
		public static int banner =  0x7f0c0000;
		public static int icon =  0x7f0c0001;
		public static int icon_background =  0x7f0c0002;
		public static int icon_foreground =  0x7f0c0003;
	}
	public static final class string {
		private string() {}
		public static int app_id =  0x7f0d001c;
		public static int app_name =  0x7f0d001d;
	}
}
