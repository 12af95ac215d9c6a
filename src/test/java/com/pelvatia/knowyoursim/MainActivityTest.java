/*
 * Checks MainActivity against the telephony configured by LaunchApp's helpers. The tests cover the
 * spinner entries and toasts at launch, the twelve value views after a spinner choice, the four
 * options-menu actions, and the fallbacks. Those fallbacks apply when a slot is not ready, slot 1
 * has no subscription, phone state is refused, or SIM-2 values are missing. Every test sets
 * telephony first and launches afterwards, because the activity reads it during setup. Robolectric
 * resets the shadows between tests, which is why each test repeats standInPhone.
 */
package com.pelvatia.knowyoursim;

import static com.pelvatia.knowyoursim.LaunchApp.entries;
import static com.pelvatia.knowyoursim.LaunchApp.launch;
import static com.pelvatia.knowyoursim.LaunchApp.phone;
import static com.pelvatia.knowyoursim.LaunchApp.standInPhone;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The order matters, because tests index the returned list. For example, 0 is the operator
	 * name, 4 is the country and 7 to 11 are the last five views. The last view, tvSimStateValue,
	 * is expected to show the line number.
	 */
	private static final int[] VALUE_VIEWS = { R.id.tv_opNameValue, R.id.tvIMEIValue,
			R.id.tvSSNValue, R.id.tvIMSIValue, R.id.tvCountryISOValue, R.id.tvNetRomValue,
			R.id.tvOperatorTypeValue, R.id.tvDataStateValue, R.id.tvNetworkOperatorValue,
			R.id.tvNetworkTypeValue, R.id.tvSimOperatorValue, R.id.tvSimStateValue };

	/**
	 * One entry for each of the twelve value views.
	 */
	private static final List<String> ABSENT = Collections.nCopies(12, "SIM ABSENT");

	/** Chooses a spinner entry as the user would and returns the twelve values shown. */
	private static List<String> choose(MainActivity activity, int position) {
		((Spinner) activity.findViewById(R.id.spinner1)).setSelection(position);
		// The selection callback runs on the main looper, so the views only hold the new values
		// after it is idled.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> texts = new ArrayList<String>();
		for (int id : VALUE_VIEWS) {
			texts.add(((TextView) activity.findViewById(id)).getText().toString());
		}
		return texts;
	}

	/** The inner intent of the chooser that the activity started last. */
	private static Intent chosen(MainActivity activity, String title) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// The action, the title and the inner ACTION_SEND are all asserted, so a plain send
		// without a chooser fails here.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		return intent;
	}

	@Test
	public void launchListsBothSimsAndTheMenu() {
		standInPhone(true);
		MainActivity activity = launch();
		assertEquals(Arrays.asList("Select Your SIM", "SIM-1", "SIM-2"), entries(activity));
		// A dual phone with a slot-1 subscription is expected to launch without any toast.
		assertEquals(0, ShadowToast.shownToastCount());
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		// Four items: exit (action_settings), about_us, feedback and share.
		assertEquals(4, menu.size());
	}

	@Test
	public void choosingSim1ShowsTheLivePhoneValues() {
		standInPhone(true);
		// The raw values arrive already mapped: the country in upper case, roaming false as NO,
		// the phone type, data state and network type as words.
		assertEquals(Arrays.asList("Airtel", "356938035643809", "8991000900000000001",
				"404450000000001", "IN", "NO", "GSM", "Data Connected", "40445", "LTE", "40445",
				"+919800000001"), choose(launch(), 1));
	}

	@Test
	public void choosingSim2ShowsTheSnapshotOfSlotTwo() {
		standInPhone(true);
		// The device id comes from TelephonyInfo's slot-1 snapshot, while the other values come
		// from SIM-2's subscription manager.
		assertEquals(Arrays.asList("Jio", "356938035643817", "8991000900000000002",
				"405860000000002", "IN", "YES", "CDMA", "Data Suspended", "405860", "HSPA",
				"405860", "+919800000002"), choose(launch(), 2));
	}

	@Test
	public void exitThanksTheUserThenFinishesAfterTwoSeconds() throws InterruptedException {
		standInPhone(true);
		MainActivity activity = launch();
		shadowOf(activity).clickMenuItem(R.id.action_settings);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Know Your SIM", shadowOf(dialog).getTitle());
		assertEquals("Thank You for Using this application.\n", shadowOf(dialog).getMessage());
		assertFalse(activity.isFinishing());
		// Waits in wall-clock time, at most 100 × 100 ms = 10 s, and stops as soon as finishing is
		// seen. Idling the main looper afterwards runs any work posted there before the checks.
		for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
			Thread.sleep(100);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aboutUsShowsTheAboutText() {
		standInPhone(true);
		MainActivity activity = launch();
		shadowOf(activity).clickMenuItem(R.id.about_us);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Know Your SIM", dialog.getTitle());
		// Only the start of the message is compared.
		assertTrue(dialog.getMessage().toString().startsWith("Copyright @ Know Your SIM 2014 "
				+ "\nA simple application which helps you to know your SIM information."));
	}

	@Test
	public void feedbackOffersAMailToSupport() {
		standInPhone(true);
		MainActivity activity = launch();
		shadowOf(activity).clickMenuItem(R.id.feedback);
		Intent mail = chosen(activity, "Send Email");
		assertEquals("text/html", mail.getType());
		assertArrayEquals(new String[] { "support@apps.example" },
				mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void shareSendsTheSimShownLast() {
		standInPhone(true);
		MainActivity activity = launch();
		// Choosing SIM-2 first and SIM-1 last checks that the share text follows the latest choice
		// rather than the first.
		choose(activity, 2);
		choose(activity, 1);
		shadowOf(activity).clickMenuItem(R.id.share);
		Intent share = chosen(activity, "Send Email");
		assertEquals("text/plain", share.getType());
		assertEquals("SIM -1 Info\nOperator Name:Airtel\nIMEI: 356938035643809"
				+ "\nSIM Serial No.: 8991000900000000001\nIMSI No.: 404450000000001"
				+ "\nCountry ISO.: IN\nNetwork Rooming: NO\nPhone Type: GSM"
				+ "\nData State: Data Connected\nNetwork Operator: 40445\nNetwork Type: LTE"
				+ "\nSIM Operator: 40445\nPhone Number: +919800000001\n",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void printsTheTelephonyManagerMethods() {
		// No telephony setup is needed, since the method only reflects on the TelephonyManager
		// class and writes its listing to the static result.
		MainActivity.printTelephonyManagerMethodNamesForThisDevice(RuntimeEnvironment.getApplication());
		assertTrue(MainActivity.result.contains("\n\npublic java.lang.String android.telephony"
				+ ".TelephonyManager.getLine1Number() declared by class android.telephony.TelephonyManager"));
	}

	@Test
	public void placeholderFragmentInflatesFragmentMain() {
		FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
		// onCreateView is called directly, without a fragment manager. The returned view is
		// expected to be a FrameLayout that is not added to the container.
		View view = new MainActivity.PlaceholderFragment().onCreateView(
				LayoutInflater.from(RuntimeEnvironment.getApplication()), container, null);
		assertTrue(view instanceof FrameLayout);
		assertEquals(0, container.getChildCount());
	}

	@Test
	public void singleSimPhoneListsSim1AloneAndStillReadsIt() {
		standInPhone(false);
		MainActivity activity = launch();
		assertEquals(Arrays.asList("Select Your SIM", "SIM-1"), entries(activity));
		// The single-SIM toast is expected, and choosing SIM-1 still fills the views.
		assertEquals("For your mobile this app Support Single SIM", ShadowToast.getTextOfLatestToast());
		assertEquals("Airtel", choose(activity, 1).get(0));
	}

	@Test
	public void sim1NotReadyShowsSimAbsent() {
		// On a dual-SIM phone TelephonyInfo's slot-0 state decides; on a single-SIM phone, the live state.
		standInPhone(true);
		ShadowTelephonyManager phone = phone();
		phone.setSimState(0, TelephonyManager.SIM_STATE_ABSENT);
		assertEquals(ABSENT, choose(launch(), 1));
		// Clearing slot 1's id turns the phone single-SIM, so the live slot-0 state, still absent,
		// decides the second launch.
		phone.setDeviceId(1, null);
		assertEquals(ABSENT, choose(launch(), 1));
	}

	@Test
	public void sim2NotReadyShowsSimAbsent() {
		standInPhone(true);
		// PIN_REQUIRED is not SIM_STATE_READY, so slot 2 counts as not ready.
		phone().setSimState(1, TelephonyManager.SIM_STATE_PIN_REQUIRED);
		assertEquals(ABSENT, choose(launch(), 2));
	}

	@Test
	public void secondSlotWithoutSubscriptionIsNotSupported() {
		standInPhone(true);
		// Passing no infos empties the active list, so getInstanceOthers throws. The activity is
		// expected to toast, still list SIM-2, and show ABSENT for it.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(SubscriptionManager.class))
				.setActiveSubscriptionInfos();
		MainActivity activity = launch();
		assertEquals("Second Slot Not Supporting", ShadowToast.getTextOfLatestToast());
		assertEquals(3, entries(activity).size());
		assertEquals(ABSENT, choose(activity, 2));
	}

	@Test
	public void refusedPhoneStateFallsBackToSingleSim() {
		standInPhone(true);
		phone().setReadPhoneStatePermission(false);
		MainActivity activity = launch();
		// The refusal makes the device-id reads throw. Two toasts differing only in the case of
		// "app" are both expected, and showedToast checks presence, not order.
		assertTrue(ShadowToast.showedToast("For your mobile this App Support Single SIM"));
		assertTrue(ShadowToast.showedToast("For your mobile this app Support Single SIM"));
		assertEquals(Arrays.asList("Select Your SIM", "SIM-1"), entries(activity));
	}

	@Test
	public void missingSim2ValuesShowFallbacks() {
		ShadowTelephonyManager sim2 = standInPhone(true);
		sim2.setNetworkOperatorName(null);
		sim2.setNetworkCountryIso(null);
		sim2.setDataState(TelephonyManager.DATA_UNKNOWN);
		sim2.setNetworkOperator(null);
		sim2.setNetworkType(TelephonyManager.NETWORK_TYPE_UNKNOWN);
		sim2.setSimOperator(null);
		sim2.setLine1Number(null);
		List<String> shown = choose(launch(), 2);
		assertEquals("Not Available", shown.get(0));
		assertEquals("Not Available", shown.get(4));
		// Null strings fall back to Not Available, while DATA_UNKNOWN and NETWORK_TYPE_UNKNOWN
		// fall back to Unknown. Indices 1 to 3, 5 and 6 keep SIM-2's values, since they were not
		// cleared.
		assertEquals(Arrays.asList("Unknown", "Not Available", "Unknown", "Not Available",
				"Not Available"), shown.subList(7, 12));
	}
}
