/*
 * Reads SIM and network details and shows those of the slot picked in a spinner in a fixed set of
 * TextViews. Slot 1 is read live from TelephonyManager each time it is picked. Slot 2 is read once
 * in onCreate through TelephonyInfo into fields. Each successful pick also rebuilds the static
 * shareinfo text, which the Share menu item sends through a chooser. The options menu also opens
 * an about dialog, a feedback email chooser, and a thank-you dialog that closes the activity after
 * about two seconds.
 */
package com.pelvatia.knowyoursim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;

/**
 * Owns one screen; all SIM values live in instance fields shared between onCreate and the spinner
 * listener.
 */
public class MainActivity extends Activity {
	/**
	 * Value views filled by the spinner listener; tvSimStateValue shows the phone number.
	 */
	TextView tvDataStateValue, tvNetworkOperatorValue, tvNetworkTypeValue,
			tvSimOperatorValue, tvSimStateValue, tvopNameValue, tvIMEIValue,
			tvIMSIValue, tvnetwrkRomValue, tvphoneTypeValue,
			tvcountryIsoValue, tvSSNValue,tvResult;
	Button getInfo;
	
	String imeiSIM1, imeiSIM2;
	String imsiSIM1, imsiSIM2;
	String simSerialSIM1, simSerialSIM2;
	/**
	 * isSIM1Ready starts true, so without a TelephonyInfo result slot 1 is gated only by the live
	 * SIM state; isSIM2Ready defaults to false, so slot 2 shows SIM ABSENT unless the dual-SIM
	 * block sets it.
	 */
	boolean isSIM1Ready = true, isSIM2Ready;
	String dataStateSIM1, lineNumSIM2;
	String netwrkOperatorSIM1, netwrkOperatorSIM2;
	String netwrkTypeSIM1, netwrkTypeSIM2;
	String simOperatorSIM1, simOperatorSIM2;
	String countryISOSIM1, countryISOSIM2;
	String netromSIM1, netromSIM2;
	String phoneTypeSIM1, phoneTypeSIM2;
	Spinner simSlotsSpin;
	ArrayAdapter<String> slots;
	TelephonyManager telephony;
	String operatorNameSIM1, operatorNameSIM2;
	/**
	 * result collects the text built by printTelephonyManagerMethodNamesForThisDevice.
	 */
	static String result = " ";
	/**
	 * Static, so it keeps the last slot's text; it is a single space until a slot is shown, and
	 * Share sends whatever it holds.
	 */
	static String shareinfo = " ";
	String lineNumSIM1;
	String dataStateSIM2;
	/**
	 * Number of "SIM-n" entries added after the prompt: 1 by default, 2 when dual SIM is detected.
	 */
	int nslots = 1;
	/**
	 * Alias of this, usable inside the anonymous listener and thread for toasts and dialogs.
	 */
	final Context context = this;

	boolean isDualSIM = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		
		// Used only for the slot 1 readings in the spinner listener.
		telephony = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);

		tvopNameValue = findViewById(R.id.tv_opNameValue);
		tvIMEIValue = findViewById(R.id.tvIMEIValue);
		tvSSNValue = findViewById(R.id.tvSSNValue);
		tvIMSIValue = findViewById(R.id.tvIMSIValue);
		tvphoneTypeValue = findViewById(R.id.tvOperatorTypeValue);
		tvnetwrkRomValue = findViewById(R.id.tvNetRomValue);
		tvcountryIsoValue = findViewById(R.id.tvCountryISOValue);

		tvDataStateValue = findViewById(R.id.tvDataStateValue);
		tvNetworkOperatorValue = findViewById(R.id.tvNetworkOperatorValue);
		tvNetworkTypeValue = findViewById(R.id.tvNetworkTypeValue);
		tvSimOperatorValue = findViewById(R.id.tvSimOperatorValue);
		tvSimStateValue = findViewById(R.id.tvSimStateValue);

		simSlotsSpin = findViewById(R.id.spinner1);
		// Left empty here; the prompt and slot entries are added once dual-SIM detection has run.
		slots = new ArrayAdapter<String>(this, R.layout.spinner_xml);
		

		// An exception from getInstance or isDualSIM leaves isDualSIM false, so after this toast
		// the else branch below shows the same message again.
		try {
			TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);

			isDualSIM = telephonyInfo.isDualSIM();

		} catch (Exception e) {
			Toast.makeText(context, "For your mobile this App Support Single SIM", Toast.LENGTH_LONG).show();
		}

		if (isDualSIM) {

			// Slot 2 values are read only here and are not refreshed when SIM-2 is picked later.
			// An exception partway through leaves every later field null or at its default,
			// including isSIM2Ready if it comes before that read.
			try {
				TelephonyInfo telephonyInfo = TelephonyInfo
						.getInstanceOthers(this);

				imeiSIM1 = telephonyInfo.getImeiSIM1();
				imeiSIM2 = telephonyInfo.getImeiSIM2();

				operatorNameSIM2 = telephonyInfo.getOperatorSIM2();
				phoneTypeSIM2 = telephonyInfo.getPhoneTypeSIM2();
				imsiSIM2 = telephonyInfo.getImsiSIM2();
				simSerialSIM2 = telephonyInfo.getSimSerialSIM2();
				// A null ISO becomes "Not Available"; otherwise it is upper-cased, e.g. "in"
				// becomes "IN".
				if (telephonyInfo.getcountryISOSIM2() != null)
				{
					
					countryISOSIM2 = telephonyInfo.getcountryISOSIM2()
							.toUpperCase();
				}
				else
				{
					
					countryISOSIM2 = "Not Available";
				}
				netromSIM2 = telephonyInfo.getnetworkRomSIM2();
				isSIM1Ready = telephonyInfo.isSIM1Ready();
				isSIM2Ready = telephonyInfo.isSIM2Ready();

				
				// The data state arrives as a string of the TelephonyManager integer, e.g. "2"
				// parses to DATA_CONNECTED and shows "Data Connected". A non-numeric string throws
				// NumberFormatException, caught below, which skips every field after this one.
				String dataStateTemp = telephonyInfo.getDataStateSIM2();
				if(dataStateTemp != null)
				{
					switch (Integer.parseInt(dataStateTemp)) {
					case TelephonyManager.DATA_CONNECTED:
						dataStateSIM2 = "Data Connected";
						break;
					case TelephonyManager.DATA_CONNECTING:
						dataStateSIM2 = "Data Connecting";
						break;
					case TelephonyManager.DATA_SUSPENDED:
						dataStateSIM2 = "Data Suspended";
						break;
					case TelephonyManager.DATA_DISCONNECTED:
						dataStateSIM2 = "Data Disconnected";
						break;
					default:
						dataStateSIM2 = "Unknown";
						break;
					}
				}
				else
				{
					dataStateSIM2 = "Unknown";
				}

				netwrkOperatorSIM2 = telephonyInfo.getnetworkOperatorSIM2();
				
				// Parsed like the data state, e.g. "13" is NETWORK_TYPE_LTE and gives "LTE". Null
				// or an unlisted number gives "Unknown".
				String networkTypeTemp = telephonyInfo.getnetworkTypeSIM2(); 
				if(networkTypeTemp != null)
				{
					switch (Integer.parseInt(networkTypeTemp)) {
					case TelephonyManager.NETWORK_TYPE_1xRTT:
						netwrkTypeSIM2 = "1 RTT";
						break;
					case TelephonyManager.NETWORK_TYPE_CDMA:
						netwrkTypeSIM2 = "CDMA";
						break;
					case TelephonyManager.NETWORK_TYPE_EDGE:
						netwrkTypeSIM2 = "EDGE";
						break;
					case TelephonyManager.NETWORK_TYPE_EHRPD:
						netwrkTypeSIM2 = "EHRPD";
						break;
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
						netwrkTypeSIM2 = "EVDO_0";
						break;
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
						netwrkTypeSIM2 = "EVDO revision A";
						break;
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
						netwrkTypeSIM2 = "EVDO Revision B";
						break;
					case TelephonyManager.NETWORK_TYPE_GPRS:
						netwrkTypeSIM2 = "GPRS";
						break;
					case TelephonyManager.NETWORK_TYPE_HSDPA:
						netwrkTypeSIM2 = "HSDPA";
						break;
					case TelephonyManager.NETWORK_TYPE_HSPA:
						netwrkTypeSIM2 = "HSPA";
						break;
					case TelephonyManager.NETWORK_TYPE_HSPAP:
						netwrkTypeSIM2 = "HSPAP";
						break;
					case TelephonyManager.NETWORK_TYPE_HSUPA:
						netwrkTypeSIM2 = "HSUPA";
						break;
					case TelephonyManager.NETWORK_TYPE_IDEN:
						netwrkTypeSIM2 = "iDEN";
						break;
					case TelephonyManager.NETWORK_TYPE_LTE:
						netwrkTypeSIM2 = "LTE";
						break;
					case TelephonyManager.NETWORK_TYPE_UMTS:
						netwrkTypeSIM2 = "UMTS";
						break;
					case TelephonyManager.NETWORK_TYPE_UNKNOWN:
						netwrkTypeSIM2 = "Unknown";
						break;
					default:
						netwrkTypeSIM2 = "Unknown";
						break;
					}
				}
				else
				{
					netwrkTypeSIM2 = "Unknown";
				}
				   
				simOperatorSIM2 = telephonyInfo.getsimOperatorSIM2();
				lineNumSIM2 = telephonyInfo.getlineNumSIM2();

			} catch (Exception e) {
				Toast.makeText(context, "Second Slot Not Supporting", Toast.LENGTH_LONG).show();
			}

		} else {
			Toast.makeText(context, "For your mobile " +
					"this app Support Single SIM", Toast.LENGTH_LONG).show();
		}

		if (isDualSIM) {
			nslots = 2;
		}

		// The prompt takes position 0, so a spinner position equals its slot number: "SIM-1" is 1
		// and "SIM-2" is 2.
		slots.add("Select Your SIM");
		for (int i = 1; i <= nslots; i++) {

			slots.add("SIM-" + i);
		}
		
		simSlotsSpin.setAdapter(slots);
		

		simSlotsSpin
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					// position 0 is the "Select Your SIM" prompt
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {

						// Position 0 matches neither branch, so picking the prompt leaves the
						// views and shareinfo unchanged.
						if (position == 1) {

							// Two gates: the isSIM1Ready flag and the current SIM state from
							// TelephonyManager; failing either fills every view with SIM ABSENT.
							if (isSIM1Ready) {
								if(telephony.getSimState() == TelephonyManager.SIM_STATE_READY)
								{
								operatorNameSIM1 = telephony.getNetworkOperatorName();
								imeiSIM1 = telephony.getDeviceId();
								simSerialSIM1 = telephony.getSimSerialNumber();
								imsiSIM1 = telephony.getSubscriberId();
								countryISOSIM1 = telephony.getNetworkCountryIso()
										.toUpperCase();

								// The roaming boolean is shown as YES or NO.
								if (telephony.isNetworkRoaming()) {
									netromSIM1 = "YES";
								} else {
									netromSIM1 = "NO";
								}

								// Only GSM and CDMA set phoneTypeSIM1; any other phone type leaves
								// the value from an earlier pick, or null.
								if(telephony.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM)
								{
									phoneTypeSIM1 = "GSM";
								}
								else if(telephony.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA)
								{
									phoneTypeSIM1 = "CDMA";
								}
								
								

								// An unlisted data state shows "Unknown".
								switch (telephony.getDataState()) {
								case TelephonyManager.DATA_CONNECTED:
									dataStateSIM1 = "Data Connected";
									break;
								case TelephonyManager.DATA_CONNECTING:
									dataStateSIM1 = "Data Connecting";
									break;
								case TelephonyManager.DATA_DISCONNECTED:
									dataStateSIM1 = "Data Disconnected";
									break;
								case TelephonyManager.DATA_SUSPENDED:
									dataStateSIM1 = "Data Suspended";
									break;
								default:
									dataStateSIM1 = "Unknown";
									break;
								}

								netwrkOperatorSIM1 = telephony
										.getNetworkOperator();

								
								// A network type not listed shows "Unknown".
								switch(telephony.getNetworkType())
								{
									case TelephonyManager.NETWORK_TYPE_1xRTT:
										netwrkTypeSIM1 = "1 RTT";
										break;
									case TelephonyManager.NETWORK_TYPE_CDMA:
										netwrkTypeSIM1 = "CDMA";
										break;
									case TelephonyManager.NETWORK_TYPE_EDGE:
										netwrkTypeSIM1 = "EDGE";
										break;
									case TelephonyManager.NETWORK_TYPE_EHRPD:
										netwrkTypeSIM1 = "EHRPD";
										break;
									case TelephonyManager.NETWORK_TYPE_EVDO_0:
										netwrkTypeSIM1 = "EVDO_0";
										break;
									case TelephonyManager.NETWORK_TYPE_EVDO_A:
										netwrkTypeSIM1 = "EVDO revision A";
										break;
									case TelephonyManager.NETWORK_TYPE_EVDO_B:
										netwrkTypeSIM1 = "EVDO Revision B";
										break;
									case TelephonyManager.NETWORK_TYPE_GPRS:
										netwrkTypeSIM1 = "GPRS";
										break;
									case TelephonyManager.NETWORK_TYPE_HSDPA:
										netwrkTypeSIM1 = "HSDPA";
										break;
									case TelephonyManager.NETWORK_TYPE_HSPA:
										netwrkTypeSIM1 = "HSPA";
										break;
									case TelephonyManager.NETWORK_TYPE_HSPAP:
										netwrkTypeSIM1 = "HSPAP";
										break;
									case TelephonyManager.NETWORK_TYPE_HSUPA:
										netwrkTypeSIM1 = "HSUPA";
										break;
									case TelephonyManager.NETWORK_TYPE_IDEN:
										netwrkTypeSIM1 = "iDEN";
										break;
									case TelephonyManager.NETWORK_TYPE_LTE:
										netwrkTypeSIM1 = "LTE";
										break;
									case TelephonyManager.NETWORK_TYPE_UMTS:
										netwrkTypeSIM1 = "UMTS";
										break;
									case TelephonyManager.NETWORK_TYPE_UNKNOWN:
										netwrkTypeSIM1 = "Unknown";
										break;
									default:
										netwrkTypeSIM1 = "Unknown";
										break;
								}
								simOperatorSIM1 = telephony.getSimOperator();
								lineNumSIM1 = telephony.getLine1Number();

								// String concatenation turns any null value into the text "null"
								// in the shared report.
								shareinfo = "SIM -1 Info"
										+ "\nOperator Name:" + operatorNameSIM1
										+ "\nIMEI: " + imeiSIM1
										+ "\nSIM Serial No.: " + simSerialSIM1
										+ "\nIMSI No.: " + imsiSIM1
										+ "\nCountry ISO.: " + countryISOSIM1
										+ "\nNetwork Rooming: " + netromSIM1
										+ "\nPhone Type: " + phoneTypeSIM1
										+ "\nData State: " + dataStateSIM1
										+ "\nNetwork Operator: "
										+ netwrkOperatorSIM1
										+ "\nNetwork Type: " + netwrkTypeSIM1
										+ "\nSIM Operator: " + simOperatorSIM1
										+ "\nPhone Number: " + lineNumSIM1
										+ "\n";

								tvopNameValue.setText(operatorNameSIM1);
								tvIMEIValue.setText(imeiSIM1);
								tvSSNValue.setText(simSerialSIM1);
								tvIMSIValue.setText(imsiSIM1);
								tvcountryIsoValue
										.setText(countryISOSIM1);
								tvnetwrkRomValue.setText(netromSIM1);
								tvphoneTypeValue.setText(phoneTypeSIM1);
								tvDataStateValue.setText(dataStateSIM1);

								tvNetworkOperatorValue
										.setText(netwrkOperatorSIM1);
								tvNetworkTypeValue.setText(netwrkTypeSIM1);
								tvSimOperatorValue.setText(simOperatorSIM1);

								// A null or empty line number shows "Not Available".
								if (lineNumSIM1 != null && !lineNumSIM1.isEmpty()) {
									tvSimStateValue.setText(lineNumSIM1);

								} else {

									tvSimStateValue.setText("Not Available");
								}

								}
								else
								{
									// shareinfo is not rebuilt on this path, so Share still sends
									// the text from the last successful pick.
									tvopNameValue.setText("SIM ABSENT");
									tvIMEIValue.setText("SIM ABSENT");
									tvSSNValue.setText("SIM ABSENT");
									tvIMSIValue.setText("SIM ABSENT");
									tvphoneTypeValue.setText("SIM ABSENT");
									tvcountryIsoValue
									.setText("SIM ABSENT");
									tvnetwrkRomValue.setText("SIM ABSENT");
									tvDataStateValue.setText("SIM ABSENT");

									tvNetworkOperatorValue
											.setText("SIM ABSENT");
									tvNetworkTypeValue.setText("SIM ABSENT");
									tvSimOperatorValue.setText("SIM ABSENT");
									tvSimStateValue.setText("SIM ABSENT");
								}

							} else {

								// Same SIM ABSENT fill as above, reached when TelephonyInfo
								// reported slot 1 not ready.
								tvopNameValue.setText("SIM ABSENT");

								tvIMEIValue.setText("SIM ABSENT");
								tvSSNValue.setText("SIM ABSENT");
								tvIMSIValue.setText("SIM ABSENT");
								tvphoneTypeValue.setText("SIM ABSENT");
								tvcountryIsoValue
								.setText("SIM ABSENT");
								tvnetwrkRomValue.setText("SIM ABSENT");
								tvDataStateValue.setText("SIM ABSENT");

								tvNetworkOperatorValue
										.setText("SIM ABSENT");
								tvNetworkTypeValue.setText("SIM ABSENT");
								tvSimOperatorValue.setText("SIM ABSENT");
								tvSimStateValue.setText("SIM ABSENT");

							}

						}

						if (position == 2) {

							if (isSIM2Ready) {

								

								// Uses the raw slot 2 values, so roaming shows as "true"/"false"
								// and phone type as "1"/"2" in the shared text, while the views
								// below show mapped labels.
								shareinfo = "SIM -2 Info"
										+ "\nOperator Name:" + operatorNameSIM2
										+ "\nIMEI: " + imeiSIM2
										+ "\nSIM Serial No.: " + simSerialSIM2
										+ "\nIMSI No.: " + imsiSIM2
										+ "\nCountry ISO.: " + countryISOSIM2
										+ "\nNetwork Rooming: " + netromSIM2
										+ "\nPhone Type: " + phoneTypeSIM2
										+ "\nData State: " + dataStateSIM2
										+ "\nNetwork Operator: "
										+ netwrkOperatorSIM2
										+ "\nNetwork Type: " + netwrkTypeSIM2
										+ "\nSIM Operator: " + simOperatorSIM2
										+ "\nPhone Number: " + lineNumSIM2
										+ "\n";

								// Each slot 2 view falls back to "Not Available" or "Unknown" when
								// its field is null.
								if (operatorNameSIM2 != null) {
									
									tvopNameValue.setText(operatorNameSIM2);
								} else {
									
									tvopNameValue.setText("Not Available");
								}

								if (imeiSIM2 != null) {
									tvIMEIValue.setText(imeiSIM2);
								} else {
									tvIMEIValue.setText("Not Available");
								}

								if (simSerialSIM2 != null) {
									tvSSNValue.setText(simSerialSIM2);
								} else {
									tvSSNValue.setText("Not Available");
								}

								if (imsiSIM2 != null) {
									tvIMSIValue.setText(imsiSIM2);
								} else {
									tvIMSIValue.setText("Not Available");
								}

								if (countryISOSIM2 != null) {
									tvcountryIsoValue
											.setText(countryISOSIM2);
								} else {
									tvcountryIsoValue
											.setText("Not Available");
								}
								
								// "true" shows YES, any other non-null string shows NO, and null
								// shows Unknown.
								if (netromSIM2 != null) {
									if(netromSIM2.contentEquals("true"))
									{
										tvnetwrkRomValue.setText("YES");
									}
									else  {
										tvnetwrkRomValue.setText("NO");
									}
								}
								else
								{
									tvnetwrkRomValue.setText("Unknown");
								}

								// "1" shows GSM and "2" shows CDMA, matching PHONE_TYPE_GSM and
								// PHONE_TYPE_CDMA; any other value leaves the view's previous
								// text.
								if (phoneTypeSIM2 != null) {
									if(phoneTypeSIM2.contentEquals("1"))
									{
										tvphoneTypeValue.setText("GSM");
									}
									else if (phoneTypeSIM2.contentEquals("2")) {
										tvphoneTypeValue.setText("CDMA");
									}
								}
								else
								{
									tvphoneTypeValue.setText("Unknown");
								}
							
								// dataStateSIM2 is null only if onCreate threw before the data
								// state was read.
								if (dataStateSIM2 != null) {

									tvDataStateValue.setText(dataStateSIM2);
								} else {

									tvDataStateValue.setText("Unknown");
								}

								if (netwrkOperatorSIM2 != null) {
									tvNetworkOperatorValue
											.setText(netwrkOperatorSIM2);
								} else {

									tvNetworkOperatorValue
											.setText("Not Available");
								}

								if (netwrkTypeSIM2 != null) {
									tvNetworkTypeValue.setText(netwrkTypeSIM2);
								} else {

									tvNetworkTypeValue
											.setText("Not Available");
								}

								// An empty operator string is treated the same as null.
								if (simOperatorSIM2 != null) {
									if (!simOperatorSIM2.isEmpty()) {
										tvSimOperatorValue
												.setText(simOperatorSIM2);

									} else {

										tvSimOperatorValue
												.setText("Not Available");
									}
								} else {

									tvSimOperatorValue
											.setText("Not Available");
								}

								if (lineNumSIM2 != null) {
									if (!lineNumSIM2.isEmpty()) {
										tvSimStateValue.setText(lineNumSIM2);

									} else {

										tvSimStateValue
												.setText("Not Available");
									}
								} else {

									tvSimStateValue
											.setText("Not Available");

								}

							}

							else {

								// Reached when slot 2 was not reported ready, or when detection
								// failed before that flag was read.
								tvopNameValue.setText("SIM ABSENT");
								tvIMEIValue.setText("SIM ABSENT");
								tvSSNValue.setText("SIM ABSENT");
								tvIMSIValue.setText("SIM ABSENT");
								tvphoneTypeValue.setText("SIM ABSENT");
								tvcountryIsoValue
								.setText("SIM ABSENT");
								tvnetwrkRomValue.setText("SIM ABSENT");
								tvDataStateValue.setText("SIM ABSENT");

								tvNetworkOperatorValue
										.setText("SIM ABSENT");
								tvNetworkTypeValue.setText("SIM ABSENT");
								tvSimOperatorValue.setText("SIM ABSENT");
								tvSimStateValue.setText("SIM ABSENT");
							}

						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

	}

	/**
	 * Lists every public method of the runtime TelephonyManager class, inherited ones included,
	 * each with its declaring class. It prints each to standard output and appends it to the
	 * static result, separated by blank lines. Each call appends again, so result grows across
	 * calls.
	 */
	public static void printTelephonyManagerMethodNamesForThisDevice(
			Context context) {
		TelephonyManager telephonyManager = ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE));
		Class<?> telephonyManagerClass;
		Method[] methods;
		try {
			// Looks the class up by the name of the instance's own class, so the listing covers
			// that runtime class rather than the declared type.
			telephonyManagerClass = Class.forName(telephonyManager
					.getClass().getName());
			methods = telephonyManagerClass.getMethods();// here you get all the
															// method of
															// telephonyManager
			for (int idx = 0; idx < methods.length; idx++) {
				System.out.println("\n" + methods[idx] + " declared by "
						+ methods[idx].getDeclaringClass());
				result = result + "\n\n" + methods[idx] + " declared by "
						+ methods[idx].getDeclaringClass();

			}
		} catch (ClassNotFoundException e) {
			// On failure only the stack trace is printed and result keeps what it already held.
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each handled item returns true; any other id goes to the superclass.
		int id = item.getItemId();
		// The settings item opens the thank-you dialog, which closes the activity.
		if (id == R.id.action_settings) {
			Thanking_You();
			return true;
		}
		else if (id == R.id.about_us) {
			About_Us();
			return true;
		}
		
		else if (id == R.id.feedback)
		{
			Feedback();
			return true;
		}
		else if (id == R.id.share)
		{
			Share();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Shows a cancelable dialog with a title and message only; with no buttons it is dismissed
	 * with back.
	 */
	public void About_Us()
	{
		String msg="Copyright @ Know Your SIM 2014 " +
				"\nA simple application which helps" +
				" you to know your SIM information.\n"+
				"\t\t\t\t\tThis application is developed and maintained by Example Devs.\n"+
				"\t\t\t\t\tIt supports Single and Dual SIM both." +
				"If you have any query or complaint kindly contact us at support@apps.example ";
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle("Know Your SIM");
		alertDialogBuilder
			.setMessage(msg)
			.setCancelable(true);
 
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
	}
	
/**
 * Shows a cancelable dialog, then a background thread waits about two seconds before dismissing it
 * and finishing the activity.
 */
public void Thanking_You()
	{
		String msg="Thank You for Using this application.\n";
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle("Know Your SIM");
		alertDialogBuilder
			.setMessage(msg)
			.setCancelable(true);
 
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
			Thread welcomeThread = new Thread() {
				 
	            int wait = 0;
	 
	            @Override
	            public void run() {
	                try {
	                    super.run();
	                    // Twenty sleeps of 100 ms bring wait to 2000 and end the loop.
	                    while (wait < 2000)// here Dialog show for 2 seconds
	                    {
	                        sleep(100);
	                        wait += 100;
	                    }
	                } catch (Exception e) {
	 
	                } finally {
	 
	                	// In finally, so an interrupted sleep still dismisses the dialog and
	                	// closes the activity early.
	                	alertDialog.dismiss();
	                    finish();
	                }
	            }
	        };
	        welcomeThread.start();
	}
	/**
	 * Sends an ACTION_SEND intent with one recipient and a fixed subject; the chooser lists apps
	 * that accept a text/html send.
	 */
	public void Feedback()
	{
		 
	    String[] emails = {"support@apps.example"};
	    Intent emailIntent = new Intent(Intent.ACTION_SEND);
	    emailIntent.setType("text/html");
	    emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
	    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
	    startActivity(Intent.createChooser(emailIntent, "Send Email"));
	}
	
	public void Share()
	{
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
		// Sends the static shareinfo as plain text, i.e. the report from the last successful slot
		// pick, or a single space if none.
		sendIntent.putExtra(Intent.EXTRA_TEXT, shareinfo);
		
	    startActivity(Intent.createChooser(sendIntent, "Send Email"));
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			// attachToRoot is false because the fragment's container adds the returned view
			// itself.
			View rootView = inflater.inflate(R.layout.fragment_main, container,
					false);

			return rootView;
		}
	}

}
