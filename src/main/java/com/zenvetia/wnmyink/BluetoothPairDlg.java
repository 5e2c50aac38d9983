/*
 * A no-title, non-cancelable dialog checks the Bluetooth state of Global.myInkService and, once
 * the service reports a connection, runs the step chosen by MyInkAction: confirm and delete stored
 * notes, open OnlineMode, or show the download popup. newInstance stores its settings in static
 * fields, so the most recently created dialog's settings are the ones applied. After the first
 * layout pass, checkBluetoothPairPart1 either acts at once, reports failure, or resets the service
 * and starts a FindBTTask that is given m_FindBTFinishHandler. That handler closes the dialog, or
 * sets needCloseDlg so closeDlg can close it later, and then dispatches on the action. Failures
 * show a toast and, when enabled, a BluetoothDescriptionDlg.
 */
package com.zenvetia.wnmyink;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenvetia.wnedit.OnlineMode;
import com.zenvetia.wnmenu.MyInkDownloadQueryPopupWindow;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

public class BluetoothPairDlg extends DialogFragment {

	/**
	 * Which step runs once a connection is confirmed; NONE reaches only the default branches,
	 * which just dismiss or report a pairing failure.
	 */
	public enum MyInkAction {
		DOWNLOAD, ONLINE_MODE, DEL, NONE
	};

	/**
	 * False from newInstance until onDismiss, so getCanCreate tells a caller whether a pairing
	 * dialog is still pending.
	 */
	private static boolean m_CanCreate = true;

	public static boolean getCanCreate() {
		return m_CanCreate;
	}

	/**
	 * The most recently created instance, the one closeDlg dismisses.
	 */
	private static BluetoothPairDlg m_BluetoothPairDlg = null;

	public static Handler m_MessageHandler = null;
	/**
	 * Reassigned by init each time a view is created, so it always targets the newest instance.
	 */
	public static Handler m_FindBTFinishHandler = null;

	private static boolean m_isNeedShowBTDesc = false;
	/**
	 * -1 means no index; goOnlineMode passes the index as "insert_index" only when it differs from
	 * -1.
	 */
	private static int m_InsertIndex = -1;

	// If the dialog can't be dismissed in some situation, closeDlg() closes
	// it later.
	public static boolean needCloseDlg = false;

	// anchor view for the download query popup
	public static LinearLayout parent = null;

	private static MyInkAction m_MyInkAction = MyInkAction.NONE;

	/**
	 * Sets the shared static state and disables cancel, so Back or an outside touch cannot close
	 * the dialog while pairing runs.
	 */
	public static BluetoothPairDlg newInstance(MyInkAction myInkAction,
			Handler aMessageHandler, boolean isNeedShowBTDesc) {
		m_InsertIndex = -1;
		m_isNeedShowBTDesc = isNeedShowBTDesc;
		m_MyInkAction = myInkAction;
		m_MessageHandler = aMessageHandler;
		m_BluetoothPairDlg = new BluetoothPairDlg();
		m_BluetoothPairDlg.setCancelable(false);
		m_CanCreate = false;
		needCloseDlg = false;
		return m_BluetoothPairDlg;
	}

	/**
	 * Same as the overload above, but keeps an insert index for goOnlineMode.
	 */
	public static BluetoothPairDlg newInstance(MyInkAction myInkAction,
			Handler aMessageHandler, boolean isNeedShowBTDesc, int InsertIndex) {
		m_InsertIndex = InsertIndex;
		m_isNeedShowBTDesc = isNeedShowBTDesc;
		m_MyInkAction = myInkAction;
		m_MessageHandler = aMessageHandler;
		m_BluetoothPairDlg = new BluetoothPairDlg();
		m_BluetoothPairDlg.setCancelable(false);
		m_CanCreate = false;
		return m_BluetoothPairDlg;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Reopens creation however the dialog closes, whether through dismiss, closeDlg or the
		// handler.
		m_CanCreate = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LodingDialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bluetooth_pair_dialog, container,
				false);
		// Builds the finish handler and defers the pairing check until layout.
		init(view);
		return view;
	}

	/**
	 * Acts only when the flag is set and clears it first; a dismiss that throws
	 * IllegalArgumentException sets it again so a later call retries, while a dialog that is not
	 * showing leaves it cleared.
	 */
	public static void closeDlg() {
		if (needCloseDlg) {
			needCloseDlg = false;
			if (m_BluetoothPairDlg != null
					&& m_BluetoothPairDlg.getDialog() != null
					&& m_BluetoothPairDlg.getDialog().isShowing()) {
				try {
					m_BluetoothPairDlg.dismiss();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					needCloseDlg = true;
				}
			}
		}
	}

	private void init(final View view) {
		m_FindBTFinishHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// A dialog detached meanwhile, e.g. by a rotation, leaves the result to its new instance.
				if (!isAdded())
					return;
				// Dismissing is attempted only while the dialog is showing and resumed; otherwise
				// needCloseDlg is set, which also stops showBluetoothDescDialog from opening a
				// help dialog below.
				if (getDialog() != null && getDialog().isShowing()
						&& isResumed()) {
					try {
						dismiss();
					} catch (IllegalArgumentException e) {
						needCloseDlg = true;
					}
				} else {
					needCloseDlg = true;
				}
				// Each branch re-checks the connection, because the search may have ended without
				// connecting.
				switch (m_MyInkAction) {
				case DEL:
					if (Global.myInkService != null) {
						if (Global.myInkService.isConnected()) {
							showDelMyinkdataAlertDialog();
						} else {
							showToastMsg(getString(R.string.bt_msg_bt_pair_fail));
							showBluetoothDescDialog();
						}
					}

					break;
				case ONLINE_MODE:
					if (Global.myInkService != null) {
						if (Global.myInkService.isConnected()) {
							goOnlineMode();
						} else {
							showToastMsg(getString(R.string.bt_msg_bt_pair_fail));
							showBluetoothDescDialog();
						}
					} else {
						showToastMsg(getString(R.string.bt_msg_bt_pair_fail));
						showBluetoothDescDialog();
					}

					break;
				case DOWNLOAD:
					if (Global.myInkService != null) {
						if (Global.myInkService.isConnected()) {
							showDownloadQueryDialog();
						} else {
							showToastMsg(getString(R.string.bt_msg_bt_pair_fail));
							showBluetoothDescDialog();
						}
					} else {
						showToastMsg(getString(R.string.bt_msg_bt_pair_fail));
						showBluetoothDescDialog();
					}

					break;

				default:
					showToastMsg(getString(R.string.bt_msg_bt_pair_fail));
					showBluetoothDescDialog();

					break;
				}
				super.handleMessage(msg);
			}
		};
		final ViewTreeObserver vto = view.getViewTreeObserver();
		// The check waits for the first global layout so the dialog is on screen first, and the
		// listener removes itself so the check runs once per view.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				@SuppressWarnings("deprecation")
				final ViewTreeObserver vto = view.getViewTreeObserver();
				vto.removeGlobalOnLayoutListener(this);
				checkBluetoothPairPart1();
			}
		});

	}

	private void goOnlineMode() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), OnlineMode.class);
		if (m_InsertIndex != -1) {
			Bundle bundle = new Bundle();
			bundle.putInt("insert_index", m_InsertIndex);
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	/**
	 * Cancel does nothing; OK deletes the notes and turns Bluetooth off only when deleteNotes
	 * returns SUCCESS.
	 */
	private void showDelMyinkdataAlertDialog() {
		AlertDialog.Builder MyAlertDialog = new AlertDialog.Builder(
				getActivity());
		MyAlertDialog.setTitle("WorldNote");
		MyAlertDialog.setMessage(getString(R.string.myink_del_myink_data_query));
		MyAlertDialog.setNegativeButton(getString(R.string.general_cancel),
				null);
		MyAlertDialog.setPositiveButton(getString(R.string.general_ok),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						if (Global.myInkService != null) {
							if (Global.myInkService.deleteNotes() == Err.MyInk.SUCCESS) {
								Global.myInkService.turnOffBT();
							}
						}
					}
				});
		MyAlertDialog.show();

	}

	private void checkBluetoothPairPart1() {
		// With no service the check fails as a failed pairing does.
		if (Global.myInkService != null) {
			Err.Bluetooh bSuccess;
			bSuccess = Global.myInkService.bluetoothIsEnabled();
			switch (bSuccess) {
			case BLUETOOH_ENABLED: {
				// When already connected, the dialog is dismissed before the action so its UI
				// replaces the pairing dialog.
				if (Global.myInkService.isConnected()) {
					switch (m_MyInkAction) {
					case DEL:
						dismiss();
						showDelMyinkdataAlertDialog();
						break;
					case ONLINE_MODE:
						dismiss();
						goOnlineMode();
						break;
					case DOWNLOAD:
						dismiss();
						showDownloadQueryDialog();
						break;
					default:
						dismiss();
						break;
					}

				} else {
					// The service is reset before searching; the dialog stays open until
					// m_FindBTFinishHandler handles the result.
					Global.myInkService.reset();
					FindBTTask aFindBTTask = new FindBTTask(
							m_FindBTFinishHandler);
					aFindBTTask.execute(null, null, null);
				}
				break;
			}
			// No Bluetooth hardware gives its own toast and skips the help dialog, since pairing
			// cannot help.
			case NO_BLUETOOH: {
				showToastMsg(getString(R.string.bt_msg_no_bluetooth));
				dismiss();
				break;
			}
			default: {
				showToastMsg(getString(R.string.bt_msg_bt_pair_fail));
				dismiss();
				showBluetoothDescDialog();
				break;
			}

			}
		} else {
			showToastMsg(getString(R.string.bt_msg_bt_pair_fail));
			dismiss();
			showBluetoothDescDialog();
		}
	}

	private void showToastMsg(String aMsg) {
		Toast.makeText(getActivity(), aMsg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Replaces any dialog tagged "BluetoothDescDialog" and pushes the transaction on the back
	 * stack, so Back removes the help dialog.
	 */
	public void showBluetoothDescDialog() {
		if (m_isNeedShowBTDesc && !needCloseDlg) {
			// DialogFragment.show() will take care of adding the fragment
			// in a transaction. We also want to remove any currently showing
			// dialog, so make our own transaction and take care of that here.
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			Fragment prev = getFragmentManager().findFragmentByTag(
					"BluetoothDescDialog");
			if (prev != null) {
				ft.remove(prev);
			}

			// Create and show the dialog.
			ft.addToBackStack(null);
			DialogFragment newFragment = BluetoothDescriptionDlg.newInstance(
					m_MyInkAction, null);
			newFragment.show(ft, "BluetoothDescDialog");
		}

	}

	public void showDownloadQueryDialog() {
			// After a rotation the anchor still belongs to the destroyed screen; this screen's own
			// download tool takes its place.
			if (parent == null || parent.getWindowToken() == null)
				parent = (LinearLayout) getActivity().findViewById(R.id.ll_download_myink);
			// The popup reads its anchor from this static field, so the field must be set before
			// the popup is built.
			MyInkDownloadQueryPopupWindow.parent = parent;
			MyInkDownloadQueryPopupWindow myInkDownloadQueryPopupWindow = new MyInkDownloadQueryPopupWindow(
					getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			myInkDownloadQueryPopupWindow.setFocusable(true);
			myInkDownloadQueryPopupWindow.setOutsideTouchable(true);

			View aMenuView = myInkDownloadQueryPopupWindow.getContentView();
			// The unspecified measure gives the content width before showing; with a 300px popup
			// and a 200px anchor, the x offset is -150 + 100 = -50, lining up both centers.
			aMenuView.measure(View.MeasureSpec.UNSPECIFIED,
					View.MeasureSpec.UNSPECIFIED);

			myInkDownloadQueryPopupWindow
					.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.popwinbackground_up));

			// center the popup horizontally under the anchor view
			myInkDownloadQueryPopupWindow
					.showAsDropDown(
							parent,
							-(aMenuView.getMeasuredWidth() / 2)
									+ (parent.getWidth() / 2), 0);

	}

}
