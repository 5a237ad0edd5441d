/*
 * Static log helpers; log forwards to logTagged under a fixed tag, and the bodies shown write
 * nothing.
 */
package com.alralor.trivaa.helper;

public class Logger
{
	public static void log(String message) {
		logTagged("MY_LOG", message);
	}

	public static void logDetail(String message) {
	}

	public static void logTagged(String tag, String message) {
	}
}
