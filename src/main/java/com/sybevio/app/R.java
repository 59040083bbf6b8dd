package com.sybevio.app;

public final class R {

	private R() {

	}

	public static final class string {
		private string() {

		}

		public static final int just_now = 2130968578;

		public static final int minutes_ago = 2130968579;

		public static final int hours_ago = 2130968577;
	}

}
