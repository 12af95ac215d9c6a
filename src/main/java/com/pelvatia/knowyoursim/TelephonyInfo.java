/*
 * Snapshots both SIM slots' device ids and ready states from the phone's default TelephonyManager
 * when created. After that, SIM-2's operator, network and subscriber values are read live on every
 * call from a TelephonyManager scoped to slot 1's active subscription. getInstanceOthers builds on
 * getInstance, so it throws whatever getInstance throws, plus an IllegalStateException when slot 1
 * has no active subscription. Numeric platform values come back as decimal strings.
 */
package com.pelvatia.knowyoursim;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

/**
 * Reads the phone's two SIM slots (0 and 1). getInstance reads each slot's device id and SIM
 * state; getInstanceOthers also gives SIM-2's values, from the TelephonyManager of the
 * subscription in slot 1. Both throw when the phone refuses to be read.
 */
public class TelephonyInfo {

	/**
	 * These are set once in getInstance and never refreshed, unlike the SIM-2 getters, which query
	 * telephonySIM2 on each call.
	 */
	private String imeiSIM1, imeiSIM2;
	private boolean isSIM1Ready, isSIM2Ready;
	/**
	 * Null unless the instance came from getInstanceOthers, and every SIM-2 getter below
	 * dereferences it.
	 */
	private TelephonyManager telephonySIM2;

	public static TelephonyInfo getInstance(Context context) {
		TelephonyManager telephony = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		TelephonyInfo telephonyInfo = new TelephonyInfo();
		telephonyInfo.imeiSIM1 = telephony.getDeviceId(0);
		telephonyInfo.imeiSIM2 = telephony.getDeviceId(1);
		// Only SIM_STATE_READY counts, so an absent SIM, a PIN-locked SIM or any other state gives
		// false.
		telephonyInfo.isSIM1Ready = telephony.getSimState(0) == TelephonyManager.SIM_STATE_READY;
		telephonyInfo.isSIM2Ready = telephony.getSimState(1) == TelephonyManager.SIM_STATE_READY;
		return telephonyInfo;
	}

	public static TelephonyInfo getInstanceOthers(Context context) {
		TelephonyInfo telephonyInfo = getInstance(context);

		// A null result means slot index 1 has no active subscription, and that case becomes the
		// IllegalStateException below.
		SubscriptionInfo subscriptionSIM2 = SubscriptionManager.from(context)
				.getActiveSubscriptionInfoForSimSlotIndex(1);
		if (subscriptionSIM2 == null) {
			throw new IllegalStateException("No subscription in the second slot");
		}
		// createForSubscriptionId returns a manager bound to that subscription, so the getters
		// below report SIM-2 and not the default SIM.
		telephonyInfo.telephonySIM2 = context.getSystemService(TelephonyManager.class)
				.createForSubscriptionId(subscriptionSIM2.getSubscriptionId());
		return telephonyInfo;
	}

	public String getImeiSIM1() {
		return imeiSIM1;
	}

	public String getImeiSIM2() {
		return imeiSIM2;
	}

	public boolean isSIM1Ready() {
		return isSIM1Ready;
	}

	public boolean isSIM2Ready() {
		return isSIM2Ready;
	}

	/** The phone has a second slot when slot 1 gives a device id. */
	public boolean isDualSIM() {
		return imeiSIM2 != null;
	}

	public String getOperatorSIM2() {
		return telephonySIM2.getNetworkOperatorName();
	}

	/** "1" is GSM, "2" is CDMA. */
	public String getPhoneTypeSIM2() {
		return String.valueOf(telephonySIM2.getPhoneType());
	}

	public String getImsiSIM2() {
		return telephonySIM2.getSubscriberId();
	}

	public String getSimSerialSIM2() {
		return telephonySIM2.getSimSerialNumber();
	}

	public String getcountryISOSIM2() {
		return telephonySIM2.getNetworkCountryIso();
	}

	/** "true" or "false". */
	public String getnetworkRomSIM2() {
		return String.valueOf(telephonySIM2.isNetworkRoaming());
	}

	public String getDataStateSIM2() {
		return String.valueOf(telephonySIM2.getDataState());
	}

	public String getnetworkOperatorSIM2() {
		return telephonySIM2.getNetworkOperator();
	}

	public String getnetworkTypeSIM2() {
		return String.valueOf(telephonySIM2.getNetworkType());
	}

	public String getsimOperatorSIM2() {
		return telephonySIM2.getSimOperator();
	}

	public String getlineNumSIM2() {
		return telephonySIM2.getLine1Number();
	}
}
