package com.drarivik.krcmd.download.util;

import android.util.Base64;

import java.nio.charset.Charset;

public class Base64Util {
	public static String encode(String text) {
		return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
	}
}
