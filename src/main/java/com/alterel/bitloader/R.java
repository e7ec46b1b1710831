package com.alterel.bitloader;

public final class R {
	/**
	 * Resource ids; these values must match the app's generated resources or the wrong drawable is
	 * shown.
	 */
	public static final class drawable {
	    public static final int icon_view_background = 2130837711;
	    public static final int junk_tag_photo_scolled_empty = 2130837714;
	    public static final int broken_file_icon;

	    static {
	        broken_file_icon = 2130837580;
	    }
	}
}
