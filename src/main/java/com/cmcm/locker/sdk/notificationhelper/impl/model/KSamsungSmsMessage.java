/*
 * Message class for SMS notifications from this package that also attaches the sender's contact
 * photo. Each rebuild takes the title as the sender and looks it up in the contacts provider,
 * first as a phone number, then as an exact display name. A hit is turned into a Bitmap and set on
 * the message. A miss, or any failure, leaves the bitmap as it was.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import com.cmcm.locker.sdk.notificationhelper.impl.util.Commons;
import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.io.InputStream;
import java.util.List;

public final class KSamsungSmsMessage extends KNotificationMessageClassBase {

	public static final String BRAND_NAME = "samsung";

	public static final String PACKAGE_NAME = "com.android.mms";

	public KSamsungSmsMessage() {
		// Type 2 is the same type KSonySmsMessage uses.
		super(2);
	}

	/**
	 * The passed list is not read; only the title decides the photo.
	 */
	@Override
	protected final void rebuild(List messages) {
		// The sender in the title gets the photo of the matching contact, if there is one.
		Bitmap bitmap = getContactPhoto(getTitle());
		if (bitmap != null) {
			setBitmap(bitmap);
		}
	}

	/**
	 * Photo of the contact whose phone number or display name is the given sender; null when
	 * there is none or the contacts cannot be read.
	 */
	public static Bitmap getContactPhoto(String sender) {
		Context context = Commons.getBaseContext();
		if (context == null || StringUtils.isBlank(sender)) {
			return null;
		}
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = null;
		try {
			// -1 means no contact found yet. It is checked before each later step.
			long contactId = -1;
			cursor = resolver.query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
					Uri.encode(sender)), new String[] { ContactsContract.PhoneLookup._ID }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				contactId = cursor.getLong(0);
			}
			// The first cursor is closed before the variable is reused, or it would never be
			// closed.
			if (cursor != null) {
				cursor.close();
			}
			// Only when the phone lookup found nothing is the sender tried as a display name, e.g.
			// a title that is a name rather than a number.
			if (contactId == -1) {
				cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
						new String[] { ContactsContract.Contacts._ID },
						ContactsContract.Contacts.DISPLAY_NAME + " = ?", new String[] { sender }, null);
				if (cursor != null && cursor.moveToFirst()) {
					contactId = cursor.getLong(0);
				}
			}
			if (contactId == -1) {
				return null;
			}
			InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(resolver,
					ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId));
			// A contact without a photo gives a null stream, so there is nothing to decode.
			if (input == null) {
				return null;
			}
			try {
				return BitmapFactory.decodeStream(input);
			} finally {
				input.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// After a first-query hit the variable still holds the closed first cursor, so
			// isClosed keeps it from being closed twice.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}
}
