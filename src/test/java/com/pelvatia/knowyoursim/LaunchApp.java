package com.pelvatia.knowyoursim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.widget.Spinner;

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
		ShadowTelephonyManager sim1 = shadowOf(app.getSystemService(TelephonyManager.class));
		sim1.setDeviceId(0, "356938035643809");
		sim1.setSimState(0, TelephonyManager.SIM_STATE_READY);
		sim1.setNetworkOperatorName("Airtel");
		sim1.setDeviceId("356938035643809");
		sim1.setSimSerialNumber("8991000900000000001");
		sim1.setSubscriberId("404450000000001");
		sim1.setNetworkCountryIso("in");
		sim1.setIsNetworkRoaming(false);
		sim1.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		sim1.setDataState(TelephonyManager.DATA_CONNECTED);
		sim1.setNetworkOperator("40445");
		sim1.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		sim1.setSimOperator("40445");
		sim1.setLine1Number("+919800000001");
		if (!dual) {
			return null;
		}
		sim1.setDeviceId(1, "356938035643817");
		sim1.setSimState(1, TelephonyManager.SIM_STATE_READY);
		shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
				SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo());
		TelephonyManager telephonySIM2 = new TelephonyManager(app, 2);
		sim1.setTelephonyManagerForSubscriptionId(2, telephonySIM2);
		ShadowTelephonyManager sim2 = shadowOf(telephonySIM2);
		sim2.setNetworkOperatorName("Jio");
		sim2.setSimSerialNumber("8991000900000000002");
		sim2.setSubscriberId("405860000000002");
		sim2.setNetworkCountryIso("in");
		sim2.setIsNetworkRoaming(true);
		sim2.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
		sim2.setDataState(TelephonyManager.DATA_SUSPENDED);
		sim2.setNetworkOperator("405860");
		sim2.setNetworkType(TelephonyManager.NETWORK_TYPE_HSPA);
		sim2.setSimOperator("405860");
		sim2.setLine1Number("+919800000002");
		return sim2;
	}

	/** Starts MainActivity as the launcher does. */
	static MainActivity launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	@Test
	public void start() {
		standInPhone(true);
		Spinner spinner = (Spinner) launch().findViewById(R.id.spinner1);
		for (int i = 0; i < spinner.getCount(); i++) {
			System.out.println("Spinner: " + spinner.getItemAtPosition(i));
		}
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
	}
}
