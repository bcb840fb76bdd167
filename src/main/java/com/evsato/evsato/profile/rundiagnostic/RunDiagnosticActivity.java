/*
 * Scans for nearby Bluetooth door locks, lists only those the door lock registry knows, and lets
 * the user tap a row to test whether a session to that lock connects. onCreate drops any current
 * session, builds the list, and starts a scan only once fine location permission is held. When
 * permission is missing, a guide dialog, then the system request, then a separate permission
 * screen each hand control back to checkPermissionAndScan. Scan batches are filtered, sorted and
 * appended to deviceList, which the adapter shares. Connection callbacks rewrite the tapped row's
 * record in place, then refresh the adapter and close the connecting dialog on the main thread.
 */
package com.evsato.evsato.profile.rundiagnostic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.deviceregister.BleLocationPermissionActivity;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import adapter.LockListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

import app.ui.enums.ToastIcon;

import app.ui.util.InfoToast;

import app.doorlock.DoorLockManager;

import app.ui.dialog.ConnectingBluetoothDialog;
import app.ui.dialog.LocationPermissionGuideDialog;

import app.doorlock3.BleScanner;
import app.doorlock3.DoorLockCallback;
import app.doorlock3.ScanListener;

import device.model.DeviceInfo;
import device.model.LockStatus;

import command.CommandType;

import scan.ScanData;

import ble.BluetoothUtil;

import app.wifi.TextRecord;

public class RunDiagnosticActivity extends BaseActivity {

	public final String TAG32 = RunDiagnosticActivity.class.getSimpleName();

	public RecyclerView recyclerView;
	public LockListAdapter adapter;

	/**
	 * The adapter holds this same list instance, so records appended here or changed by the
	 * callbacks appear only after notifyDataSetChanged is called.
	 */
	public ArrayList<TextRecord> deviceList =  new ArrayList<>();
	/**
	 * Stays null until the first row tap; each connectLock call replaces it, and onPause dismisses
	 * whichever instance is current.
	 */
	public ConnectingBluetoothDialog connectingDialog = null;

	/**
	 * Checked in onRequestPermissionsResult; the permission screen uses the separate request code
	 * 100.
	 */
	public final int REQUEST_LOCATION_PERMISSION = 300;
	public LocationPermissionGuideDialog locationGuideDialog;

	public final void initViews() {
		final ImageView backbtn = findViewById(R.id.img_back);
		backbtn.setOnClickListener(this::onBackClick);

		// BLE 기기 목록
		recyclerView = findViewById(R.id.list_view_lock);
		// The adapter gets deviceList itself, and onLockItemClick as its row click handler, which
		// reads the row's record back from the view tag.
		adapter = new LockListAdapter(RunDiagnosticActivity.this, deviceList, this::onLockItemClick);
		recyclerView.setAdapter(adapter);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(mLayoutManager);

		final TextView screenShoot = findViewById(R.id.tv_take_screenshot);
		screenShoot.setOnClickListener(RunDiagnosticActivity::onScreenshotClick);

	}

	private void onBackClick(View v) {
		finish();
	}

	public static void onScreenshotClick(View v) {
	}

	/**
	 * Orders records by title in reverse natural String order, because compare(a, b) returns
	 * b.title.compareTo(a.title); for titles "Front" and "Back" this gives a negative result, so
	 * "Front" sorts first.
	 */
	public static class NameDescendingComparator implements Comparator<TextRecord> {
		@Override
		public int compare(TextRecord rssi, TextRecord t1) {
			return t1.getTitle().compareTo(rssi.getTitle());
		}
	}

	private void onLockItemClick(View v) {
		// The cast expects the clicked view's tag to hold its TextRecord; a tag of any other type
		// throws ClassCastException.
		final TextRecord device = (TextRecord) v.getTag();
		connectLock(device);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_run_diagnostic);
		// Disconnects the shared session manager before this screen binds locks through it one at
		// a time.
		BaseApplication.getSessionManager().disconnect();

		initViews();

		setTransparentStatusBar();

		// Scanning starts here only if permission is already held; otherwise the guide dialog
		// opens and scanning waits for the permission flow to call checkPermissionAndScan.
		if (checkLocationPermission3()) {
			startScan();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_LOCATION_PERMISSION) {
			boolean isGranted = false;
			// Only the first result is read because requestLocationPermission asks for
			// ACCESS_FINE_LOCATION alone; an empty array, as from a cancelled request, counts as
			// denied.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
				isGranted = true;
			}

			if (isGranted) {
				checkPermissionAndScan();
			}
			else {
				// On denial, opens the separate permission screen, whose result returns to
				// onActivityResult under request code 100.
				startLocationPermissionActivity();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (connectingDialog != null) {
			connectingDialog.dismissDialog();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 100 matches startLocationPermissionActivity; any result other than RESULT_OK does
		// nothing, so no scan starts.
		if (requestCode == 100) {
			if (resultCode == RESULT_OK) {
				checkPermissionAndScan();
				if (locationGuideDialog != null) {
					locationGuideDialog.dismiss();
				}
			}
		}
	}

	public final void startLocationPermissionActivity() {
		Intent intent = new Intent(this, BleLocationPermissionActivity.class);
		startActivityForResult(intent, 100);
	}

	public final void requestLocationPermission() {
		// Below API 23 nothing is requested; checkLocationPermission3 returns true on those
		// versions, so the guide dialog that leads here never opens there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
			return;
		}
	}

	public final void connectLock(final TextRecord uiRecord) {
		// The dialog is shown before the Bluetooth check, so the Bluetooth-off path has to dismiss
		// it again before returning.
		connectingDialog = ConnectingBluetoothDialog.newInstanceWithTitle(getString(R.string.family_invite_connecting_lock));
		connectingDialog.show(getSupportFragmentManager(),"connectingViaBluetoothDialogFragment");



		if(!BluetoothUtil.isBluetoothEnabled()) {
			showMessage(ToastIcon.WARRING, getString(R.string.control_toast_ble_off_msg));
			connectingDialog.dismissDialog();
			return;
		}


		// The summary field carries the MAC set in addScanResults, and rows are built only for
		// MACs that isKnownLock accepted.
		final DeviceInfo device = DoorLockManager.findDoorLockByMac(uiRecord.getSummary());

		BaseApplication.getSessionManager().bindDoorLock(
				device,
				new DoorLockCallback() {

					@Override
					public void onDoorLockEvent(String deviceId, DoorLockEvent event) {

					}

					@Override
					public void onCommandResult(String deviceId, CommandResult result) {

					}

					@Override
					public void onFailure(String deviceId, CommandType commandType, int errorCode, Object data) {

					}

					@Override
					public void onDataReceived(String deviceId, LockStatus status) {

					}

					@SuppressLint("NotifyDataSetChanged")
					@Override
					public void onStatusChanged(String lockMac, DoorLockStatus status) {
						// Compares the reported MAC exactly as given, unlike
						// onConnectionStateChange, which strips colons first.
						if (lockMac.equals(device.getBleMac())) {
							// 0 is ignored, 1 and 2 count as success, any other status as failure
							switch (status.getConnectionStatus()) {
								case 0:
								break;

								case 1:
								case 2:
									uiRecord.setSubtitle("Success");
									uiRecord.setCode("");
									// Firmware text goes into the url field and becomes an empty
									// string when the status has none.
									uiRecord.setUrl(status.getFw() != null ? status.getFw() : "");
									// Adapter refresh and dialog dismissal are posted through
									// runOnUiThread so they run on the main thread, whichever
									// thread delivers this callback.
									RunDiagnosticActivity.this.runOnUiThread(()->dismissAfterSuccess());
								break;

								default:
									uiRecord.setSubtitle("Fail");
									uiRecord.setCode(status.getErrorMsg());
									uiRecord.setUrl(status.getFw() != null ? status.getFw() : "");
									RunDiagnosticActivity.this.runOnUiThread(()->dismissAfterError());
								break;
							}

						}

					}

					@SuppressLint("NotifyDataSetChanged")
					@Override
					public void onConnectionStateChange(String lockMac, EConnectionState state) {
						// Removes colons from the reported address before comparing, so a
						// colon-separated MAC matches a getBleMac value stored without them.
						if (lockMac.replace(":","").equals(device.getBleMac())) {

							// The four transitional states leave the record and dialog untouched;
							// the three states in the next group count as success, and any other
							// state is a failure that stores the state's name as the code.
							switch (state) {
								case CONNECTED:
								case CONNECTING:
								case DISCONNECTED:
								case EKEY_VERIFY:
								break;

								case ALREADY_CONNECTED:
								case REGISTRATION_MODE:
								case CONTROL_MODE:
									uiRecord.setSubtitle("Success");
									uiRecord.setCode("");

									RunDiagnosticActivity.this.runOnUiThread(()->dismissAfterConnect());
								break;

								default:
									uiRecord.setSubtitle("Fail");
									uiRecord.setCode(state.toString());

									RunDiagnosticActivity.this.runOnUiThread(()->dismissAfterFailure());
								break;
							}

						}

					}

					// The four dismiss helpers act the same way: they refresh the whole list,
					// because only the content of an existing record changed, and then close the
					// connecting dialog.
					private void dismissAfterSuccess() {
						RunDiagnosticActivity.this.adapter.notifyDataSetChanged();

						connectingDialog.dismissDialog();
					}

					private void dismissAfterFailure() {
						RunDiagnosticActivity.this.adapter.notifyDataSetChanged();

						connectingDialog.dismissDialog();
					}

					private void dismissAfterConnect() {
						RunDiagnosticActivity.this.adapter.notifyDataSetChanged();

						connectingDialog.dismissDialog();
					}

					private void dismissAfterError() {
						RunDiagnosticActivity.this.adapter.notifyDataSetChanged();

						connectingDialog.dismissDialog();
					}


				}
		);

	}


	public final String getLockNameByMac(String bleMac) {
		final DeviceInfo deviceInfo = DoorLockManager.findDoorLockByMac(bleMac);
		// Returns the lock's model, or an empty string when the MAC is unknown; addScanResults
		// stores this in the record's note.
		return deviceInfo != null ? deviceInfo.getModel() : "";
	}

	public final String getLockAliasByMac(String bleMac, String defaultAlias) {
		final DeviceInfo deviceInfo = DoorLockManager.findDoorLockByMac(bleMac);
		// Prefers the stored name of a registered lock and falls back to the name seen in the
		// scan.
		return deviceInfo != null ? deviceInfo.getName() : defaultAlias;
	}

	public final void updateEmptyView() {
		final ConstraintLayout noLockView = (ConstraintLayout) findViewById(R.id.no_find_lock_layout);

		// Runs when a scan stops, so the placeholder shows only if no known lock turned up in any
		// batch.
		if(deviceList.size() == 0) {
			noLockView.setVisibility(View.VISIBLE);
		}
		else {
			noLockView.setVisibility(View.GONE);
		}
	}

	public final boolean isKnownLock(String bleMac) {
		final DeviceInfo deviceInfo = DoorLockManager.findDoorLockByMac(bleMac);
		return deviceInfo != null;
	}

	/**
	 * 위치권한 미가입 사용자 가이드창
	 */
	public final boolean checkLocationPermission3() {
		// 6.0 버전(API 23) 이상에서는 런타임에 권한 체크가 추가되었음
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			boolean locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
			if (!locationPermission) {
				// The guide's button leads through onPermissionGuideClick to
				// requestLocationPermission; returning false makes callers skip the scan.
				locationGuideDialog = LocationPermissionGuideDialog.newInstance(this::onPermissionGuideClick);
				locationGuideDialog.show(getSupportFragmentManager(), "locationPermissionGuide");
				return false;
			}
		}

		return true;
	}

	@SuppressLint("NotifyDataSetChanged")
	public final void addScanResults(List<ScanData> scanDatas) {

		ArrayList<TextRecord> tempList = new ArrayList<>();

		// Unknown MACs are dropped. Each known lock becomes a record with subtitle "None" until a
		// connection attempt sets "Success" or "Fail", with its MAC in summary for connectLock to
		// use.
		for (ScanData scanResult : scanDatas) {

			if(isKnownLock(scanResult.getMac())) {
				String alias = getLockAliasByMac(scanResult.getMac(), scanResult.getName());
				String rssi = getLockNameByMac(scanResult.getMac());
				TextRecord uiRecord = new TextRecord();
				uiRecord.setTitle(alias);
				uiRecord.setSubtitle("None");
				uiRecord.setCode("errorMsg");
				uiRecord.setSummary(scanResult.getMac());
				uiRecord.setPath(scanResult.getName());
				uiRecord.setUrl("");
				uiRecord.setPath(scanResult.getName());
				uiRecord.setNote(rssi);

				tempList.add(uiRecord);
			}

		}

		// Sorting covers only this batch; it is appended after rows already present, so order
		// across batches is not merged.
		Collections.sort(tempList, new NameDescendingComparator());

		deviceList.addAll(tempList);
		adapter.notifyDataSetChanged();
	}

	public final void startScan() {

		// Every batch passed to onDevicesFound goes through addScanResults, and the stop callback
		// closes the progress dialog opened at start.
		BleScanner.getInstance(this).startScanAll(true, 10000, new ScanListener() {
			@Override
			public void onScanStarted() {
				showProgressDialog();
			}

			@Override
			public void onDevicesFound(List<ScanData> scanResults) {
				addScanResults(scanResults);
			}

			@Override
			public void onScanStopped() {
				dismissProgressDialog();
				updateEmptyView();
			}
		});

	}



	private void onPermissionGuideClick(View v) {
		requestLocationPermission();
	}

	public final void checkPermissionAndScan() {
		if (checkLocationPermission3()) {
			startScan();
		}
	}

	public void showMessage(ToastIcon icon, String message) {
		// Looks up the coordinator view first, then posts the snackbar to the main thread.
		View coordinatorLayoutView = findViewById(R.id.layout_coordinator);

		runOnUiThread(()-> {
			this.showMessageBar(coordinatorLayoutView, icon, message);
		});

	}

	private void showMessageBar(View view, ToastIcon icon, String message) {
		InfoToast.showSnackbar(this, view, icon, message);
	}

	public final void takeScreenshot() {

		View rootView = getWindow().getDecorView().getRootView();
		rootView.setDrawingCacheEnabled(true);
		Bitmap imageBitmap = Bitmap.createBitmap(rootView.getDrawingCache());
		rootView.setDrawingCacheEnabled(false);

	}


}
