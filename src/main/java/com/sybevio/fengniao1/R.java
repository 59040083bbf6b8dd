package com.sybevio.fengniao1;

public final class R {
	public static final class string {
		public static final int app_name = 0x7f040000;
		public static final int hours_ago = 0x7f040001;
		public static final int just_now = 0x7f040002;
		public static final int minutes_ago = 0x7f040003;
	}

	public static final class layout {
		public static final int public_sdk_self_test = 0x7f030000;
	}

	public static final class id {
		public static final int pb_bt_entergame = 0x7f020000;
		public static final int pb_bt_login = 0x7f020001;
		public static final int pb_bt_logout = 0x7f020002;
		public static final int pb_bt_openbbs = 0x7f020003;
		public static final int pb_bt_openchannel = 0x7f020004;
		public static final int pb_bt_pay = 0x7f020005;
		public static final int pb_bt_subrole = 0x7f020006;
		public static final int pb_bt_switchacc = 0x7f020007;
		public static final int pb_bt_verifyname = 0x7f020008;
		public static final int pool_query_products_id = 0x7f020009;
		public static final int tx_msg = 0x7f02000a;
		public static final int tx_sdk_msg = 0x7f02000b;
	}

	public static final class drawable {
		public static final int public_sdk_float_icon = 0x7f010000;
		public static final int public_sdk_self_ic_launcher = 0x7f010001;
	}
}
