/*
 * Message type carried by the log queue; it has no fields, and its text form is the literal "0
 * null null".
 */
package com.talvelor.log;

public final class LogMessage {

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(0).append(" ").append((String) null).append(" ").append((String) null); 
		return sb.toString();
	}
}
