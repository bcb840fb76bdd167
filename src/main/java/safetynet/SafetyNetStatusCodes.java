/*
 * Names SafetyNet status codes in the 12000 range as int constants, each with the value in its
 * name, on top of o9.h_2. These are compile-time constants, so Java copies their values into any
 * class that uses them, and a changed value here reaches a caller only after that caller is
 * recompiled.
 */
package safetynet;

public final class SafetyNetStatusCodes extends o9.h_2 {
	public static final int STATUS_12000 = 12000;
	public static final int STATUS_12001 = 12001;
	public static final int STATUS_12002 = 12002;
	public static final int STATUS_12003 = 12003;
	public static final int STATUS_12004 = 12004;
	public static final int STATUS_12005 = 12005;
	public static final int STATUS_12006 = 12006;
	public static final int STATUS_12007 = 12007;
	public static final int STATUS_12008 = 12008;
	public static final int STATUS_12009 = 12009;

	public static final int STATUS_12010 = 12010;
	public static final int STATUS_12011 = 12011;
	public static final int STATUS_12012 = 12012;
	public static final int STATUS_12013 = 12013;
	public static final int STATUS_12014 = 12014;
	public static final int STATUS_12015 = 12015;
	public static final int STATUS_12017 = 12017;
	public static final int STATUS_12018 = 12018;
}
