/*
 * Launches MainActivity under Robolectric, with the platform telephony services configured through
 * their shadows, and holds the helpers the other tests share. standInPhone must run before launch,
 * because the activity reads telephony while it is being set up. For a dual phone it also gives
 * slot 1 a device id and a ready state, adds an active subscription in slot 1, and registers a
 * TelephonyManager for that subscription holding SIM-2's values. phone() returns the same shadow
 * standInPhone writes to, so a test can change slot states afterwards.
 */
package com.pelvatia.knowyoursim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric is the app's host and its telephony shadows stand in for the phone.
 * Run it with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	/**
	 * Sets up the stand-in phone: SIM-1 on the phone's TelephonyManager and, when dual, a second
	 * slot whose subscription's TelephonyManager holds SIM-2. Returns SIM-2's shadow, or null.
	 */
	static ShadowTelephonyManager standInPhone(boolean dual) {
		Application app = RuntimeEnvironment.getApplication();
		ShadowTelephonyManager sim1 = phone();
		sim1.setDeviceId(0, "356938035643809");
		// The slot-less setter makes a getDeviceId() call without an index return the same id as
		// slot 0.
		sim1.setDeviceId("356938035643809");
		sim1.setSimState(0, TelephonyManager.SIM_STATE_READY);
		setSim(sim1, "Airtel", "8991000900000000001", "404450000000001", false,
				TelephonyManager.PHONE_TYPE_GSM, TelephonyManager.DATA_CONNECTED, "40445",
				TelephonyManager.NETWORK_TYPE_LTE, "+919800000001");
		// Returning here leaves slot 1 without a device id, so TelephonyInfo.isDualSIM is false.
		if (!dual) {
			return null;
		}
		sim1.setDeviceId(1, "356938035643817");
		sim1.setSimState(1, TelephonyManager.SIM_STATE_READY);
		// Subscription id 2 sits at slot index 1, which
		// getActiveSubscriptionInfoForSimSlotIndex(1) looks up. The id must match the one
		// registered two lines below.
		shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
				SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo());
		TelephonyManager telephonySIM2 = new TelephonyManager(app, 2);
		// With this registration, createForSubscriptionId(2) on the phone's manager returns
		// telephonySIM2.
		sim1.setTelephonyManagerForSubscriptionId(2, telephonySIM2);
		ShadowTelephonyManager sim2 = shadowOf(telephonySIM2);
		// SIM-2 differs from SIM-1 in every field, including roaming, phone type and data state,
		// so a test can tell which manager a shown value came from.
		setSim(sim2, "Jio", "8991000900000000002", "405860000000002", true,
				TelephonyManager.PHONE_TYPE_CDMA, TelephonyManager.DATA_SUSPENDED, "405860",
				TelephonyManager.NETWORK_TYPE_HSPA, "+919800000002");
		return sim2;
	}

	private static void setSim(ShadowTelephonyManager sim, String operatorName, String serial,
			String imsi, boolean roaming, int phoneType, int dataState, String operator,
			int networkType, String number) {
		sim.setNetworkOperatorName(operatorName);
		sim.setSimSerialNumber(serial);
		sim.setSubscriberId(imsi);
		sim.setNetworkCountryIso("in");
		sim.setIsNetworkRoaming(roaming);
		sim.setPhoneType(phoneType);
		sim.setDataState(dataState);
		sim.setNetworkOperator(operator);
		sim.setNetworkType(networkType);
		// The SIM operator reuses the network operator code, which is why the tests expect the
		// same code in both views.
		sim.setSimOperator(operator);
		sim.setLine1Number(number);
	}

	/** The stand-in phone's own TelephonyManager, SIM-1's. */
	static ShadowTelephonyManager phone() {
		return shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
	}

	/**
	 * Position 0 holds the spinner's prompt entry, and each item is cast to String.
	 */
	static List<String> entries(MainActivity activity) {
		Spinner spinner = activity.findViewById(R.id.spinner1);
		List<String> entries = new ArrayList<String>();
		for (int i = 0; i < spinner.getCount(); i++) {
			entries.add((String) spinner.getItemAtPosition(i));
		}
		return entries;
	}

	/** Starts MainActivity as the launcher does. */
	static MainActivity launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() takes the activity through create, start and resume, so the spinner and any
		// launch toasts exist once this returns.
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	@Test
	public void start() {
		standInPhone(true);
		System.out.println("Spinner: " + entries(launch()));
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
	}
}
