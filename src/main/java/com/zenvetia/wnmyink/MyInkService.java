/*
 * Runs as a bound Android service that connects over Bluetooth RFCOMM to a paired pen device and
 * exchanges short byte commands with it. Each public operation starts a background reader thread
 * (runRecvByte runs recvBytes), sets m_CurrentCommond, writes a command, and blocks in waitDevice
 * until the matching parse method on the reader thread sets m_CanNext. The parse methods report
 * through m_DataSuccess and fields such as m_NoteCount and m_NoteSize. Live pen data and page
 * upload chunks go to m_RecvStrokeHandler, and a finished upload is decoded, filtered and shifted
 * by byteToRawStroke, rawStrokeToBGInk and offsetStrokes into m_Page. findBT and a broadcast
 * receiver for ACL disconnects report the connection state through m_ConnectMessageHandler.
 */
package com.zenvetia.wnmyink;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.zenvetia.wnbaseobject.WNBGInk;
import com.zenvetia.wnbaseobject.WNPage;
import com.zenvetia.wnbaseobject.WNPoint;
import com.zenvetia.wnbaseobject.WNStroke;
import com.zenvetia.wnutility.ConstVarDefine;
import com.zenvetia.wnutility.Err;
import com.zenvetia.worldnote.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

public class MyInkService extends Service {
	// Bluetooth
	private static BluetoothAdapter mBluetoothAdapter = null;

	private final int REQUEST_ENABLE_BT = 1;

	/**
	 * Static, so the socket and the two streams below are shared by every instance; findBT reuses
	 * the socket if it is still connected instead of opening a second one.
	 */
	private static BluetoothSocket mBluetoothSocket = null;
	/**
	 * Service record UUID passed to createInsecureRfcommSocketToServiceRecord in findBT.
	 */
	private static final UUID MY_UUID = UUID
			.fromString("00001101-0000-1000-8000-00805F9B34FB");
	/**
	 * Set only from a connected socket in findBT and nulled in closeBlueToothSocket; most public
	 * command methods do nothing when it is null.
	 */
	private static OutputStream mOutputStream = null;
	private static InputStream mInputStream = null;

	private Context m_Context = null;
	/**
	 * True only after findBT has a connected socket with both streams; cleared by reset and by the
	 * disconnect receiver, and ANDed with the socket state in isConnected.
	 */
	private boolean m_IsFindMyInk = false;
	/**
	 * Address of the matched paired device; mReceiver ignores disconnect broadcasts about any
	 * other address.
	 */
	private String m_MyinkAddress = null;
	private Handler m_ConnectMessageHandler = null;
	/**
	 * Holds the message of the most recent exception caught by the reader thread or a command
	 * method; each catch overwrites it.
	 */
	public static String ExceptionString = "";

	/**
	 * Decides how recvBytes frames incoming bytes and which parse method gets a completed packet;
	 * each command method sets it just before writing its command.
	 */
	private enum Commond {
		WakeUP_DevReady, Commond_Mode, Pre_XY_Mode, XY_Mode, Memory_Status, Note_Information, Uplad_Note, Delete_Notes, Version, Device_ID, Turn_Off_BT, NONE
	};

	/**
	 * Filled by parseVersion from byte 11 of the version reply, values 0 to 3; any other value
	 * keeps the previous mode.
	 */
	private enum Mode {
		RAW, XY, TABLETE, MOBILE
	};

	private enum MyInkAcion {
		NONE
	};

	/**
	 * Marks the device as not found and closes the socket and streams, which also unregisters the
	 * disconnect receiver.
	 */
	public void reset() {
		m_IsFindMyInk = false;
		closeBlueToothSocket();
	}

	/**
	 * Caches the default adapter in the static field and maps its state: no adapter gives
	 * NO_BLUETOOH, enabled gives BLUETOOH_ENABLED, disabled gives BLUETOOH_UNENABLED, and any
	 * exception gives ERROR.
	 */
	public Err.Bluetooh bluetoothIsEnabled() {
		Err.Bluetooh bRet = Err.Bluetooh.NO_BLUETOOH;

		try {
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (mBluetoothAdapter == null) {
				bRet = Err.Bluetooh.NO_BLUETOOH;
			} else {
				if (mBluetoothAdapter.isEnabled()) {
					bRet = Err.Bluetooh.BLUETOOH_ENABLED;

				} else {
					bRet = Err.Bluetooh.BLUETOOH_UNENABLED;
				}
			}
		} catch (Exception e) {
			bRet = Err.Bluetooh.ERROR;
		}

		return bRet;
	}

	@SuppressWarnings("unused")
	private boolean myinkInList() {
		boolean bIsExist = false;
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter == null) {
			bIsExist = false;
		} else {
			if (mBluetoothAdapter.isEnabled()) {
				Set<BluetoothDevice> pairedDevices = mBluetoothAdapter
						.getBondedDevices();

				if (pairedDevices.size() > 0) {
					for (BluetoothDevice mDevice : pairedDevices) {
						if (mDevice.getName().equals("MyInk")) {
							bIsExist = true;
						}
					}
				}
			}
			try {
				mBluetoothAdapter.cancelDiscovery();
			} catch (Exception e) {
			}
		}
		return bIsExist;
	}

	/**
	 * For each bonded device with the expected name, records its address, registers the disconnect
	 * receiver, and then either reuses the open socket or creates and connects a new insecure
	 * RFCOMM socket. The connect handler always gets myink_connect or myink_disconnect, except
	 * when there is no adapter.
	 */
	public void findBT() {
		m_IsFindMyInk = false;
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter != null) {
			if (mBluetoothAdapter.isEnabled()) {
				Set<BluetoothDevice> pairedDevices = mBluetoothAdapter
						.getBondedDevices();

				if (pairedDevices.size() > 0) {

					for (BluetoothDevice mDevice : pairedDevices) {
						if (mDevice.getName().equals("MyInk")) {

							try {
								m_MyinkAddress = mDevice.getAddress();
								mBluetoothAdapter.cancelDiscovery();
								btRegisterReceiver(true);
								// A socket left from an earlier call is reused only while it is
								// still connected; otherwise it is closed and replaced below.
								if (mBluetoothSocket != null) {
									if (mBluetoothSocket.isConnected()) {
										mOutputStream = mBluetoothSocket
												.getOutputStream();
										mInputStream = mBluetoothSocket
												.getInputStream();
										RunMyInkIsDisconnectHandler(R.id.myink_connect);
										m_IsFindMyInk = true;
										return;
									} else {
										int i = 0;
										try {
											mBluetoothSocket.close();
										} catch (Exception e) {
											i++;
										}
									}
								}
								mBluetoothSocket = null;
								// connect() blocks until the link is up or throws; a failure
								// leaves m_IsFindMyInk false, and the loop goes on to any further
								// device with the same name.
								mBluetoothSocket = mDevice
										.createInsecureRfcommSocketToServiceRecord(MY_UUID);
								mBluetoothSocket.connect();
								if (mBluetoothSocket.isConnected()) {
									mOutputStream = mBluetoothSocket
											.getOutputStream();
									mInputStream = mBluetoothSocket
											.getInputStream();
									m_IsFindMyInk = true;
								}
							} catch (IOException e) {
								String eStr = e.getMessage();
								m_IsFindMyInk = false;
							} catch (Exception e) {
								String eStr = e.getMessage();
								m_IsFindMyInk = false;
							}
						}
					}
				}
			}
			if (m_IsFindMyInk) {

				RunMyInkIsDisconnectHandler(R.id.myink_connect);
			} else {
				RunMyInkIsDisconnectHandler(R.id.myink_disconnect);
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	/**
	 * START_STICKY asks the system to recreate the service after it is killed; the intent and
	 * flags are not used.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return Service.START_STICKY;
	}

	@Override
	public void onDestroy() {
		closeBlueToothSocket();
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return mBinder;
	}

	/**
	 * Returned from onBind, so a bound client can call getService and use the public command
	 * methods directly.
	 */
	public class ServiceBinder extends Binder {
		public MyInkService getService() {
			return MyInkService.this;
		}
	}

	private WNPage m_Page = null;

	/**
	 * Null until a page upload completes and byteToRawStroke succeeds; each such upload replaces
	 * it with a new page.
	 */
	public WNPage getWNPage() {
		return m_Page;
	}

	// ////////////////////////////////////////////////////// private value area
	private final IBinder mBinder = new ServiceBinder();
	/**
	 * Loop flag for recvBytes: stopRecvByte sets it to true, and a new reader resets it to false
	 * when it starts. Written from both the caller thread and the reader thread.
	 */
	public boolean stopWorker = false;
	/**
	 * Handshake between threads: a parse method on the reader thread sets it to true, and
	 * waitDevice on the caller thread consumes it back to false.
	 */
	private boolean m_CanNext = false;
	/**
	 * Result of the last parsed reply; waitDevice forces it to false on timeout, and callers read
	 * it after the wait.
	 */
	private boolean m_DataSuccess = false;
	/**
	 * -1 means the last note-count query did not complete.
	 */
	private int m_NoteCount = 0;
	/**
	 * Total note size from the note-information reply; parseUpladNote compares the running
	 * m_RecvSize against it to detect the end of an upload.
	 */
	private int m_NoteSize = 0;
	/**
	 * Stroke payload gathered across upload packets, decoded four bytes per point by
	 * byteToRawStroke.
	 */
	private ArrayList<Byte> m_PageByte = new ArrayList<Byte>();
	/**
	 * True while the next upload packet is the first one, whose payload starts after a 15-byte
	 * header.
	 */
	private boolean m_IsNoteHead = true;
	/**
	 * Last accepted upload packet; an identical packet arriving next is dropped as a repeat.
	 */
	private byte[] m_PrevPacketBytes = null;

	private Commond m_CurrentCommond = Commond.Memory_Status;
	/**
	 * Reassembly buffer for replies split across several reads; a frame that would exceed its 1000
	 * bytes is abandoned.
	 */
	private byte[] m_BufferBytes = new byte[1000];
	private int m_CurrentBufferByteIndex = 0;
	private boolean m_IsCompletePackage = false;
	private boolean m_IsFirstPackage = true;
	/**
	 * Expected length of a framed reply: the value of the first byte plus one for the checksum
	 * byte.
	 */
	private int m_PackageLen = 0;

	private Handler m_ReadOnePageFinishHandler = null;
	private Handler m_RecvStrokeHandler = null;
	private Handler m_ClearPaintHandler = null;

	private Thread m_recvWorkerThread = null;

	/**
	 * waitDevice poll counter in 100 ms steps; reset after each wait.
	 */
	private int m_WatiTime = 0;
	/**
	 * Consecutive idle 250 ms polls in recvBytes; 12 in a row end the reader.
	 */
	private int m_TimeOutCount = 0;
	private int m_ProductID = 0;
	private String m_FirmwareVersion = null;
	private Mode m_Mode = Mode.MOBILE;
	
	private ArrayList<Byte> m_XYModeBuffer = new ArrayList<Byte>();
	/**
	 * Upload bytes counted so far, adding packet length minus two for each accepted packet.
	 */
	private int m_RecvSize = 0;

	// ////////////////////////////////////////////////////// public setting area
	public void setReadOnePageFinishHandler(Handler ReadOnePageFinishHandler) {
		m_ReadOnePageFinishHandler = ReadOnePageFinishHandler;
	}

	public void setRecvStrokeHandler(Handler RecvStrokeHandler) {
		m_RecvStrokeHandler = RecvStrokeHandler;
	}

	public void setClearPaintHandler(Handler ClearPaintHandler) {
		m_ClearPaintHandler = ClearPaintHandler;
	}

	public void clearPaint() {
		if (m_ClearPaintHandler != null) {
			Message aMsg = new Message();
			m_ClearPaintHandler.sendMessage(aMsg);
		}
	}

	// ////////////////////////////////////////////////////// protected method
	// area
	protected void recvBytes() {
		// Reader loop on m_recvWorkerThread: polls available(), reads whatever is there, assembles
		// a packet according to m_CurrentCommond, and hands complete packets to the matching parse
		// method. It loops until stopWorker is set.
		stopWorker = false;
		while (!stopWorker) {
			try {
				// Polling available() instead of blocking in read lets the loop notice stopWorker
				// and count idle time.
				int iBytesAvailable = mInputStream.available();

				if (iBytesAvailable > 0) {
					m_TimeOutCount = 0;

					byte[] bPacketBytes = new byte[iBytesAvailable];

					mInputStream.read(bPacketBytes);

					// Pre-XY, XY and wake-up replies are taken whole as each read arrives; every
					// other command is framed by its length byte.
					switch (m_CurrentCommond) {
					case Pre_XY_Mode:
					case XY_Mode:
						m_IsCompletePackage = true;
						break;
					case WakeUP_DevReady:
						m_IsCompletePackage = true;
						break;
					default: // multiple packages to one
						if (m_IsFirstPackage) {
							// Example: a first byte of 6 gives m_PackageLen 7; a 7-byte read is
							// complete at once, while a 3-byte read is buffered and later reads
							// are appended until exactly 7 bytes are held.
							m_PackageLen = (int) (bPacketBytes[0]) + 1; // plus
																		// check
																		// sum
																		// byte
							if (bPacketBytes.length == m_PackageLen) {
								m_IsCompletePackage = true;
							} else {
								m_IsCompletePackage = false;
								// A first read larger than the buffer is discarded;
								// m_IsFirstPackage stays true, so the next read starts a new
								// frame.
								if (iBytesAvailable > m_BufferBytes.length) {
									break;
								}
								m_IsFirstPackage = false;
								m_CurrentBufferByteIndex = 0;
								for (int i = 0; i < iBytesAvailable; i++) {
									m_BufferBytes[m_CurrentBufferByteIndex + i] = bPacketBytes[i];
								}
								m_CurrentBufferByteIndex += iBytesAvailable;
							}
						} else {
							// Overflowing the buffer abandons the partial frame and waits for a
							// new first read.
							if (m_CurrentBufferByteIndex + iBytesAvailable > m_BufferBytes.length) {
								m_IsFirstPackage = true;
								m_CurrentBufferByteIndex = 0;
								break;
							}
							for (int i = 0; i < iBytesAvailable; i++) {
								m_BufferBytes[m_CurrentBufferByteIndex + i] = bPacketBytes[i];
							}
							m_CurrentBufferByteIndex += iBytesAvailable;
							// Overshooting the expected length also abandons the frame; an exact
							// match copies the buffered bytes into bPacketBytes for parsing.
							if (m_CurrentBufferByteIndex > m_PackageLen) {
								m_IsFirstPackage = true;
								m_CurrentBufferByteIndex = 0;
							} else if (m_CurrentBufferByteIndex == m_PackageLen) {
								m_IsCompletePackage = true;
								bPacketBytes = new byte[m_PackageLen];
								for (int i = 0; i < m_PackageLen; i++) {
									bPacketBytes[i] = m_BufferBytes[i];
								}
							}
						}
						break;
					}

					if (m_IsCompletePackage) {
						// Resets framing so the next read begins a new reply.
						m_IsFirstPackage = true;

						// Dispatches on the command current when the bytes arrived; Device_ID,
						// Turn_Off_BT and NONE have no parser, so their bytes are dropped.
						switch (m_CurrentCommond) {
						case Pre_XY_Mode:
							parsePreXYMode(bPacketBytes);
							break;
						case XY_Mode:
							parseXYMode(bPacketBytes);
							break;
						case WakeUP_DevReady:
							parseWakeUP(bPacketBytes);
							break;
						case Memory_Status:
							parseMemoryStatus(bPacketBytes);
							break;
						case Commond_Mode:
							parseCommandMode(bPacketBytes);
							break;
						case Note_Information:
							parseNoteInformation(bPacketBytes);
							break;
						case Uplad_Note:
							parseUpladNote(bPacketBytes);
							break;
						case Delete_Notes:
							parseDeleteNotes(bPacketBytes);
							break;
						case Version:
							parseVersion(bPacketBytes);
							break;
						default:
							break;
						}
					}
				} else {
					// In XY mode an empty poll loops straight back without sleeping or counting
					// toward the timeout, so an idle pen never ends the reader.
					if (m_CurrentCommond == Commond.XY_Mode) {
						continue;
					}
					try {
						Thread.sleep(250);
						m_TimeOutCount++;

						// 12 idle polls of 250 ms, about 3 s, stop the reader; the page-finish
						// handler then gets myink_download_fail, except during Delete_Notes.
						if (m_TimeOutCount == 12) {

							m_TimeOutCount = 0;
							stopRecvByte();
							if (m_ReadOnePageFinishHandler != null) {
								if (m_CurrentCommond != Commond.Delete_Notes) {
									Message aMsg = new Message();
									aMsg.what = R.id.myink_download_fail;
									m_ReadOnePageFinishHandler
											.sendMessage(aMsg);
								}
							}
						}
					} catch (Exception e) {
						String eStr = e.getMessage();
						ExceptionString = eStr;
					}
				}
			} catch (IOException ex) {
				// A stream failure ends the loop; other exceptions end it only once mInputStream
				// is null, for example after closeBlueToothSocket. An OutOfMemoryError lets the
				// loop continue.
				String eStr = ex.getMessage();
				ExceptionString = eStr;
				stopRecvByte();
			} catch (OutOfMemoryError m) {
				String eStr = m.getMessage();
				ExceptionString = eStr;
			} catch (Exception e) {
				String eStr = e.getMessage();
				ExceptionString = eStr;
				if (mInputStream == null) {
					stopRecvByte();
				}
			}
		}

	}

	/**
	 * Starts a fresh reader thread. An existing one is told to stop and waited for by checking
	 * isAlive every 500 ms, so the caller blocks until the old loop exits. m_CanNext is cleared so
	 * that a stale reply cannot satisfy the next wait. Returns true once the new thread has
	 * started.
	 */
	private boolean runRecvByte() {
		boolean bRet = false;

		try {
			if (m_recvWorkerThread != null) {
				stopRecvByte();
				while (m_recvWorkerThread.isAlive()) {
					try {
						Thread.sleep(500);
					} catch (Exception e) {
					}
				}
				m_recvWorkerThread = null;
			}
			m_CanNext = false;
			m_recvWorkerThread = new Thread(new Runnable() {
				public void run() {
					recvBytes();
				}
			});

			if (m_recvWorkerThread != null) {
				m_recvWorkerThread.start();
				bRet = true;
			}

		} catch (Exception e) {
			String eStr = e.getMessage();
			ExceptionString = eStr;
		}

		return bRet;
	}

	/**
	 * Sends the single wake byte and waits; true only if parseWakeUP saw exactly one byte equal to
	 * 0xFC. Every command sequence calls this first, so the reader thread must already be running,
	 * or the wait times out.
	 */
	private boolean WakeUP() {
		boolean bRet = false;

		try {
			m_CurrentCommond = Commond.WakeUP_DevReady;
			byte bCommond = (byte) 0xFF;
			mOutputStream.write(bCommond);

			waitDevice();
			if (m_DataSuccess) {
				bRet = true;
			}
		} catch (IOException ex) {
			String eStr = ex.getMessage();
			ExceptionString = eStr;
		} catch (OutOfMemoryError m) {
			String eStr = m.getMessage();
			ExceptionString = eStr;
		} catch (Exception e) {
			String eStr = e.getMessage();
			ExceptionString = eStr;
		}
		return bRet;
	}

	private void parseWakeUP(byte[] bPacketBytes) {
		m_DataSuccess = false;
		if (bPacketBytes.length == 1) {
			if (bPacketBytes[0] == (byte) 0xFC) {
				m_DataSuccess = true;
			}
		}
		// Releases waitDevice even on a bad reply; the caller then decides by m_DataSuccess. The
		// other parse methods end the same way.
		m_CanNext = true;
	}

	/**
	 * Wakes the device, then sends {0xA0, 0x01}; success needs a four-byte reply carrying 0xA0 and
	 * 0x01 at indexes 1 and 2. Needs a running reader thread.
	 */
	public boolean setCommandMode() {
		boolean bRet = false;
		if (mOutputStream != null) {
			try {
				if (WakeUP()) {
					m_CurrentCommond = Commond.Commond_Mode;
					byte[] bCommond = { (byte) 0xA0, 0x01 };
					mOutputStream.write(bCommond);

					waitDevice();
					if (m_DataSuccess) {
						bRet = true;
					}
				}
			} catch (IOException ex) {
				String eStr = ex.getMessage();
				ExceptionString = eStr;
			} catch (OutOfMemoryError m) {
				String eStr = m.getMessage();
				ExceptionString = eStr;
			} catch (Exception e) {
				String eStr = e.getMessage();
				ExceptionString = eStr;
			}
		}

		return bRet;
	}

	@SuppressWarnings("unused")
	private void parseCommandMode(byte[] bPacketBytes) {
		m_DataSuccess = false;
		// Only the length and the two echoed bytes are checked here; there is no checksum test.
		if (bPacketBytes.length == 4) {
			if (bPacketBytes[1] == (byte) 0xA0) {
				if (bPacketBytes[2] == 0x01) {
					m_DataSuccess = true;
				}
			}
		}
		m_CanNext = true;
	}

	/**
	 * Starts the reader, enters command mode, wakes the device again, sends 0xB5 and waits, then
	 * stops the reader. Returns -1 if any step fails or the reply is invalid; otherwise returns
	 * the count parsed by parseMemoryStatus.
	 */
	public int getNoteCount() {
		m_NoteCount = -1;
		m_DataSuccess = false;
		if (runRecvByte() == false) {
			return m_NoteCount;
		}
		if (setCommandMode() == false) {
			return m_NoteCount;
		}
		if (mOutputStream != null) {
			try {
				if (WakeUP()) {
					m_CurrentCommond = Commond.Memory_Status;
					byte bCommond = (byte) 0xB5;
					mOutputStream.write(bCommond);
					waitDevice();
				}
			} catch (IOException ex) {
				String eStr = ex.getMessage();
				ExceptionString = eStr;
			} catch (OutOfMemoryError m) {
				String eStr = m.getMessage();
				ExceptionString = eStr;
			} catch (Exception e) {
				String eStr = e.getMessage();
				ExceptionString = eStr;
			}
		}
		stopRecvByte();
		return m_NoteCount;
	}

	private void parseMemoryStatus(byte[] bPacketBytes) {
		m_DataSuccess = false;

		if (bPacketBytes.length == 8) {
			if (calCheckSumSuccess(bPacketBytes) == true) {
				m_NoteCount = 0;
				// Little-endian 16-bit count from bytes 1 and 2: bytes 0x05 and 0x01 give 5 + 1 *
				// 256 = 261.
				m_NoteCount = (int) ((bPacketBytes[1] & 0xff)
						+ (bPacketBytes[2] & 0xff) * 256);

				m_DataSuccess = true;
			}
		} else {
			m_CanNext = true;
		}
		m_CanNext = true;
	}

	/**
	 * True only when the packet matches m_PrevPacketBytes in length and in every byte; false while
	 * no previous packet is stored.
	 */
	private boolean duplicatePackage(byte[] bPacketBytes) {
		boolean bRet = false;
		if (m_PrevPacketBytes != null) {
			int iSrcLen = bPacketBytes.length;
			int iCompLen = m_PrevPacketBytes.length;
			if (iSrcLen == iCompLen) {
				for (int i = 0; i < iSrcLen; i++) {
					if (bPacketBytes[i] != m_PrevPacketBytes[i]) {
						return bRet;
					}
				}
				bRet = true;
			}
		}
		return bRet;
	}

	/**
	 * The XOR of every byte between the first and the last must equal the last byte; byte 0 is
	 * left out. Example: {4, 0x10, 0x22, 0x32} passes because 0x10 ^ 0x22 = 0x32. An empty array
	 * throws an index exception, which recvBytes catches.
	 */
	private boolean calCheckSumSuccess(byte[] bPacketBytes) {
		int iLen = bPacketBytes.length;

		byte bCSValue = (byte) 0x00;
		byte bTarValue = bPacketBytes[iLen - 1];

		for (int i = 1; i < iLen - 1; i++) {
			bCSValue = (byte) (bCSValue ^ bPacketBytes[i]);
		}
		if (bCSValue == bTarValue) {
			return true;
		}
		return false;
	}

	/**
	 * Writes 0xB8 followed by a status byte. parseUpladNote sends 0 after each good packet that
	 * does not finish the note, and 2 after a checksum failure.
	 */
	private void sendUploadErrorMassage(byte aErrorMessage) {
		try {
			byte[] bCommond = { (byte) 0xB8, aErrorMessage };
			mOutputStream.write(bCommond);
		} catch (IOException ex) {
			String eStr = ex.getMessage();
			ExceptionString = eStr;
		} catch (OutOfMemoryError m) {
			String eStr = m.getMessage();
			ExceptionString = eStr;
		} catch (Exception e) {
			String eStr = e.getMessage();
			ExceptionString = eStr;
		}
	}

	/**
	 * Starts the reader, wakes the device and sends {0xA0, 0x00}. On a good reply it switches
	 * m_CurrentCommond to XY_Mode and leaves the reader running, so pen data flows to
	 * m_RecvStrokeHandler. Otherwise it stops the reader and returns false.
	 */
	public boolean setXYMode() {
		boolean bRet = false;
		if (mOutputStream != null) {
			try {
				if (runRecvByte() == false) {
					stopRecvByte();
					return bRet;
				}
				if (WakeUP()) {
					m_CurrentCommond = Commond.Pre_XY_Mode;
					byte[] bCommond = { (byte) 0xA0, 0x00 };
					mOutputStream.write(bCommond);

					waitDevice();
					if (m_DataSuccess) {
						m_CurrentCommond = Commond.XY_Mode;
						return true;
					}
				}
				stopRecvByte();
			} catch (IOException ex) {
				String eStr = ex.getMessage();
				ExceptionString = eStr;
			} catch (OutOfMemoryError m) {
				String eStr = m.getMessage();
				ExceptionString = eStr;
			} catch (Exception e) {
				String eStr = e.getMessage();
				ExceptionString = eStr;
			}
		}
		return false;
	}

	private void parsePreXYMode(byte[] bPacketBytes) {
		m_DataSuccess = false;
		if (bPacketBytes.length == 4) {
			if (bPacketBytes[1] == (byte) 0xA0) {
				if (bPacketBytes[2] == 0x00) {
					m_DataSuccess = true;
				}
			}
		}
		m_CanNext = true;
	}

	/**
	 * Only restarts the reader; m_CurrentCommond is unchanged, so streaming resumes only if
	 * XY_Mode is still current.
	 */
	public boolean startXYMode() {
		if (mOutputStream != null) {
			return runRecvByte();
		}
		return false;
	}

	/**
	 * Returns the device to command mode before stopping the reader, because setCommandMode needs
	 * the running reader to receive its replies.
	 */
	public void stopXYMode() {
		setCommandMode();
		stopRecvByte();
	}

	/**
	 * Forwards each read unchanged under the key strokebytes; this mode applies no framing or
	 * checksum.
	 */
	private void parseXYMode(byte[] bPacketBytes) {
		if (m_RecvStrokeHandler != null) {
			Message aMsg = new Message();
			Bundle bundle = new Bundle();
			bundle.putByteArray("strokebytes", bPacketBytes);
			aMsg.setData(bundle);

			m_RecvStrokeHandler.sendMessage(aMsg);
		}
	}

	/**
	 * Only sets the flag; the reader exits at its next loop check, after any 250 ms sleep in
	 * progress.
	 */
	private void stopRecvByte() {
		stopWorker = true;
	}

	/**
	 * Starts uploading note Index: starts the reader, enters command mode, reads the note
	 * information (which fills m_NoteSize), wakes the device, then writes 0xB7 with the index.
	 * SUCCESS means only that the request was written; the packets are handled later on the reader
	 * thread, and the result arrives on m_ReadOnePageFinishHandler.
	 */
	public Err.MyInk getPage(int Index) {
		System.gc();

		Err.MyInk aSuccess = Err.MyInk.ERROR;

		if (mOutputStream != null) {
			try {
				if (runRecvByte() == false) {
					return aSuccess;
				}
				if (setCommandMode() == false) {
					stopRecvByte();
					return aSuccess;
				}

				aSuccess = getNoteInformation(Index);
				if (aSuccess != Err.MyInk.SUCCESS) {
					Log.d("getNoteInformation", "fail");
					stopRecvByte();
					return aSuccess;
				}

				if (WakeUP()) {
					m_IsNoteHead = true;
					m_CurrentCommond = Commond.Uplad_Note;
					byte[] bCommond = { (byte) 0xB7, (byte) Index, 0x00 };
					mOutputStream.write(bCommond);

				} else {
					return Err.MyInk.ERROR;
				}

				return Err.MyInk.SUCCESS;
			} catch (IOException ex) {
				String eStr = ex.getMessage();
				ExceptionString = eStr;
			} catch (OutOfMemoryError m) {
				String eStr = m.getMessage();
				ExceptionString = eStr;
			} catch (Exception e) {
				String eStr = e.getMessage();
				ExceptionString = eStr;
			}
		}
		return Err.MyInk.ERROR;
	}

	/**
	 * Handles one upload packet. A repeat of the previous packet is ignored, packets over 64 bytes
	 * are ignored, and a checksum failure is answered with status 2 without storing anything.
	 */
	private void parseUpladNote(byte[] bPacketBytes) {

		if (duplicatePackage(bPacketBytes)) {
			return;
		}
		byte[] aStrokebytes = null;
		int iLen = bPacketBytes.length;

		if (iLen > 64) {
			return;
		}

		if (calCheckSumSuccess(bPacketBytes) == false) {
			sendUploadErrorMassage((byte) 2);
			Log.d("CheckSum", "Err");
			return;
		}
		m_PrevPacketBytes = null;
		m_PrevPacketBytes = bPacketBytes;

		if (m_IsNoteHead) {
			if (m_PageByte.size() > 0) {
				m_PageByte.clear();
			}
			m_IsNoteHead = false;

			// The first packet's payload runs from index 15 up to the byte before the checksum; a
			// 64-byte head packet gives bytes 15 to 62, which is 48 payload bytes.
			iLen -= 1;
			m_RecvSize = 0;
			for (int i = 15; i < iLen; i++) {

				m_PageByte.add(bPacketBytes[i]);

			}
			int iCount = m_PageByte.size();
			aStrokebytes = new byte[iCount];
			for (int i = 0; i < iCount; i++) {
				aStrokebytes[i] = m_PageByte.get(i);
			}
		} else {

			// Later packets drop only byte 0 and the checksum byte, so a 64-byte packet adds 62
			// payload bytes.
			iLen -= 1;
			for (int i = 1; i < iLen; i++) {
				m_PageByte.add(bPacketBytes[i]);
			}
			int iIndex = 0;
			aStrokebytes = new byte[bPacketBytes.length - 2];
			for (int i = 1; i < iLen; i++) {
				aStrokebytes[iIndex] = bPacketBytes[i];
				iIndex++;
			}
		}
		if (m_RecvStrokeHandler != null) {
			Message aMsg = new Message();
			Bundle bundle = new Bundle();
			bundle.putByteArray("strokebytes", aStrokebytes);
			aMsg.setData(bundle);

			m_RecvStrokeHandler.sendMessage(aMsg);
		}
		m_RecvSize += bPacketBytes.length - 2;

		// Once the counted size reaches the note size, the reader stops. An exact match with a
		// consistent payload is decoded into m_Page and reported as page_action_finish; an
		// overshoot, mismatch or decode failure is reported as myink_download_fail. Below the
		// size, status 0 is sent.
		if (m_RecvSize >= m_NoteSize) {
			stopRecvByte();
			if (m_ReadOnePageFinishHandler != null) {
				if (m_RecvSize == m_NoteSize) {
					// The head packet adds L - 2 to m_RecvSize but only L - 16 payload bytes, so a
					// complete upload holds 14 fewer payload bytes than m_NoteSize. For example, a
					// note size of 62 from one 64-byte head packet gives 48 + 14 = 62.
					if (m_PageByte.size() + 14 == m_NoteSize) {
						if (byteToRawStroke() == Err.MyInk.SUCCESS) {
							m_ReadOnePageFinishHandler
									.sendEmptyMessage(R.id.page_action_finish);
						} else {
							m_ReadOnePageFinishHandler
									.sendEmptyMessage(R.id.myink_download_fail);
						}
					} else {
						m_ReadOnePageFinishHandler
								.sendEmptyMessage(R.id.myink_download_fail);
					}
				} else {
					m_ReadOnePageFinishHandler
							.sendEmptyMessage(R.id.myink_download_fail);
				}
			}
		} else {
			sendUploadErrorMassage((byte) 0);
		}
	}

	/**
	 * Wakes the device, sends 0xB6 with the note index, and waits; SUCCESS means
	 * parseNoteInformation accepted a 7-byte reply. With no output stream it returns whatever
	 * m_DataSuccess the previous command left.
	 */
	public Err.MyInk getNoteInformation(int Index) {
		if (mOutputStream != null) {
			try {
				if (WakeUP()) {
					m_CurrentCommond = Commond.Note_Information;
					byte[] bCommond = { (byte) 0xB6, (byte) Index, 0x00 };
					mOutputStream.write(bCommond);

					waitDevice();
				}
			} catch (IOException ex) {
				String eStr = ex.getMessage();
				ExceptionString = eStr;
				return Err.MyInk.ERROR;
			} catch (OutOfMemoryError m) {
				String eStr = m.getMessage();
				ExceptionString = eStr;
				return Err.MyInk.ERROR;
			} catch (Exception e) {
				String eStr = e.getMessage();
				ExceptionString = eStr;
				return Err.MyInk.ERROR;
			}
		}
		return m_DataSuccess ? Err.MyInk.SUCCESS : Err.MyInk.ERROR;
	}

	private void parseNoteInformation(byte[] bPacketBytes) {
		m_DataSuccess = false;

		if (bPacketBytes.length == 7) {
			if (calCheckSumSuccess(bPacketBytes) == true) {
				m_NoteSize = 0;
				// Bytes 1 to 4 form a little-endian 32-bit size: 0x40, 0x01, 0x00, 0x00 give 64 +
				// 256 = 320.
				for (int i = 0; i < 4; i++) {
					m_NoteSize += (bPacketBytes[i + 1] & 0xff)
							* (int) Math.pow(256, i);
				}

				m_DataSuccess = true;
			}
		}
		m_CanNext = true;
	}

	// ////////clear page
	public Err.MyInk deleteNotes() {
		Err.MyInk aSuccess = Err.MyInk.ERROR;
		m_DataSuccess = false;
		if (mOutputStream != null) {
			try {
				runRecvByte();

				if (setCommandMode() && WakeUP()) {
					m_CurrentCommond = Commond.Delete_Notes;
					m_DataSuccess = false;
					byte bCommond = (byte) 0xB0;
					mOutputStream.write(bCommond);

					waitDevice();
				}

			} catch (OutOfMemoryError m) {
				aSuccess = Err.MyInk.ERROR;
			} catch (Exception e) {
				aSuccess = Err.MyInk.ERROR;
			}

			stopRecvByte();
		}
		if (m_DataSuccess) {
			return Err.MyInk.SUCCESS;
		} else {
			return Err.MyInk.ERROR;
		}
	}

	private void parseDeleteNotes(byte[] bPacketBytes) {
		m_DataSuccess = false;

		if (bPacketBytes.length == 4) {
			if (calCheckSumSuccess(bPacketBytes) == true) {
				if (bPacketBytes[2] == 0) {
					m_DataSuccess = true;
				} else {
					m_DataSuccess = false;
				}
			}
		}

		m_CanNext = true;
	}

	/**
	 * Same pattern without command mode: wake, send 0x95, wait for a 13-byte reply, then stop the
	 * reader.
	 */
	public Err.MyInk getVersion() {
		Err.MyInk aSuccess = Err.MyInk.ERROR;
		m_DataSuccess = false;
		if (mOutputStream != null) {
			try {
				runRecvByte();

				if (WakeUP()) {
					m_CurrentCommond = Commond.Version;
					m_DataSuccess = false;
					byte bCommond = (byte) 0x95;
					mOutputStream.write(bCommond);

					waitDevice();
				}

			} catch (IOException ex) {
				String eStr = ex.getMessage();
				ExceptionString = eStr;
				aSuccess = Err.MyInk.ERROR;
			} catch (OutOfMemoryError m) {
				String eStr = m.getMessage();
				ExceptionString = eStr;
				aSuccess = Err.MyInk.ERROR;
			} catch (Exception e) {
				String eStr = e.getMessage();
				ExceptionString = eStr;
				aSuccess = Err.MyInk.ERROR;
			}
			stopRecvByte();
		}
		if (m_DataSuccess) {
			return Err.MyInk.SUCCESS;
		} else {
			return Err.MyInk.ERROR;
		}
	}

	private void parseVersion(byte[] bPacketBytes) {

		m_DataSuccess = false;

		if (bPacketBytes.length == 13) {
			if (calCheckSumSuccess(bPacketBytes)) {
				m_ProductID = 0;
				// Product id is byte 3; the version string joins bytes 6, 7, 4 and 5 with dots, so
				// the values 2, 1, 0 and 9 give 2.1.0.9.
				m_ProductID = (int) (bPacketBytes[3] & 0xff);
				m_FirmwareVersion = String.valueOf((int) (bPacketBytes[6] & 0xff)) + '.';

				m_FirmwareVersion += String.valueOf((int) (bPacketBytes[7] & 0xff)) + '.';
				m_FirmwareVersion += String.valueOf((int) (bPacketBytes[4] & 0xff)) + '.';
				m_FirmwareVersion += String.valueOf((int) (bPacketBytes[5] & 0xff));
				int iMode = (int) ((bPacketBytes[11]) & 0xff);
				switch (iMode) {
				case 0:
					m_Mode = Mode.RAW;
					break;
				case 1:
					m_Mode = Mode.XY;
					break;
				case 2:
					m_Mode = Mode.TABLETE;
					break;
				case 3:
					m_Mode = Mode.MOBILE;
					break;
				}
			}
		}
		m_CanNext = true;
	}

	/**
	 * Sends 0xB2 after command mode and a wake without waiting for a reply, then stops the reader
	 * and always closes the socket. Returns ERROR only if an exception was thrown; with no stream
	 * it still returns SUCCESS.
	 */
	public Err.MyInk turnOffBT() {
		Err.MyInk aSuccess = Err.MyInk.SUCCESS;

		if (mOutputStream != null) {
			try {
				runRecvByte();

				if (setCommandMode() && WakeUP()) {
					m_CurrentCommond = Commond.Turn_Off_BT;
					byte bCommond = (byte) 0xB2;
					mOutputStream.write(bCommond);
				}

			} catch (OutOfMemoryError m) {
				aSuccess = Err.MyInk.ERROR;
			} catch (Exception e) {
				aSuccess = Err.MyInk.ERROR;
			}

			stopRecvByte();
		}
		closeBlueToothSocket();

		return aSuccess;
	}

	/**
	 * Polls m_CanNext every 100 ms; after more than 30 polls, about 3.1 s, it gives up and sets
	 * m_DataSuccess to false. When a reply arrives it consumes m_CanNext, so the next wait needs a
	 * fresh reply.
	 */
	private void waitDevice() {
		while (m_CanNext == false) {
			try {
				Thread.sleep(100);
			} catch (Exception e) {
			}
			m_WatiTime++;
			if (m_WatiTime > 30) {
				m_DataSuccess = false;
				m_WatiTime = 0;
				return;
			}
		}
		m_CanNext = false;
		m_WatiTime = 0;
	}

	// //////
	private Err.MyInk byteToRawStroke() {
		// Decodes m_PageByte into strokes, four bytes per point, split at end markers; any failure
		// or an empty payload gives ERROR. A payload whose length is not a multiple of four runs
		// past the end, and the resulting exception also gives ERROR.
		Err.MyInk aSuccess = Err.MyInk.SUCCESS;

		ArrayList<WNStroke> aStrokes = new ArrayList<WNStroke>();

		try {
			WNStroke aStroke;

			int iCount = m_PageByte.size();
			int iIndex = 0;
			if (iCount > 0) {

				final byte[] bXYBuffer = new byte[4];
				aStroke = new WNStroke();
				for (int i = 0; i < iCount; i += 4) {
					for (int j = 0; j < 4; j++) {
						bXYBuffer[j] = m_PageByte.get(iIndex);
						iIndex++;
					}

					// Little-endian signed 16-bit values, since the high byte keeps its sign:
					// 0x10, 0x27 give 10000 and 0x00, 0x80 give -32768.
					int iX = (int) (bXYBuffer[1] << 8) + (int) (bXYBuffer[0] & 0xff);
					int iY = (int) (bXYBuffer[3] << 8) + (int) (bXYBuffer[2] & 0xff);

					// (0, -32768) marks the end of a stroke
					if (iX == 0 && iY == -32768) {
						// One-point strokes are dropped at the marker, and trailing points with no
						// closing marker are never added.
						if (aStroke.size() > 1) {
							aStrokes.add(aStroke);
							aStroke = new WNStroke();
						} else {
							aStroke.clear();
						}

						continue;
					}
					WNPoint aPoint = new WNPoint(iX, iY);
					aStroke.add(aPoint);
				}
			} else {
				aSuccess = Err.MyInk.ERROR;
			}

		} catch (Exception e) {
			aSuccess = Err.MyInk.ERROR;
		} catch (OutOfMemoryError e) {
			aSuccess = Err.MyInk.ERROR;
		}

		// m_Page is replaced before conversion, so it holds a page without converted strokes if
		// rawStrokeToBGInk fails.
		if (aSuccess == Err.MyInk.SUCCESS) {
			m_Page = new WNPage();
			aSuccess = rawStrokeToBGInk(aStrokes, m_Page.bgInk);
		}

		return aSuccess;
	}

	/**
	 * Returns ERROR for null arguments or no strokes. Otherwise it copies strokes into
	 * aBGInk.rawStrokes, keeping only points with y of 0 or more and x within plus or minus 6000,
	 * and drops strokes left with fewer than two points. It tracks the bounding box of the kept
	 * points, then sets rawSize and shifts the strokes with offsetStrokes.
	 */
	private Err.MyInk rawStrokeToBGInk(ArrayList<WNStroke> aStrokes,
			WNBGInk aBGInk) {
		Err.MyInk aSuccess = Err.MyInk.ERROR;

		if (aStrokes == null || aBGInk == null) {
			return aSuccess;
		}
		if (aStrokes.size() == 0) {
			return aSuccess;
		}

		aSuccess = Err.MyInk.SUCCESS;

		final int X_BOUND = 6000;
		final int NEG_X_BOUND = -6000;

		// default page frame on the x axis
		final int MAX = 5000;
		final int MIN = -5000;

		try {
			WNPoint aSrcPoint, aDestPoint;
			WNStroke aSrcStroke, aDestStroke;

			int iStrokeCount = aStrokes.size();

			ArrayList<WNPoint> aPointBuffer = new ArrayList<WNPoint>();
			int i, j;

			int iLeft = Integer.MAX_VALUE;
			int iTop = Integer.MAX_VALUE;
			int iRight = Integer.MIN_VALUE;
			int iBottom = Integer.MIN_VALUE;

			for (i = 0; i < iStrokeCount; i++) {
				aSrcStroke = aStrokes.get(i);

				int iPointCount = aSrcStroke.size();
				if (aPointBuffer.size() > 0) {
					aPointBuffer.clear();
				}
				for (j = 0; j < iPointCount; j++) {
					aSrcPoint = aSrcStroke.get(j);
					int iX, iY;
					iX = aSrcPoint.x;
					iY = aSrcPoint.y;

					// skip points with negative y
					if (iY < 0 || !(iX >= NEG_X_BOUND && iX <= X_BOUND)) {
						continue;
					}

					aDestPoint = new WNPoint(iX, iY);
					aPointBuffer.add(aDestPoint);

					if (iX < iLeft)
						iLeft = iX;
					if (iX > iRight)
						iRight = iX;
					if (iY < iTop)
						iTop = iY;
					if (iY > iBottom)
						iBottom = iY;
				}
				iPointCount = aPointBuffer.size();
				if (iPointCount > 1) {
					aDestStroke = new WNStroke();
					for (j = 0; j < iPointCount; j++) {
						aSrcPoint = aPointBuffer.get(j);
						aDestPoint = new WNPoint(aSrcPoint.x, aSrcPoint.y);
						aDestStroke.add(aDestPoint);
					}
					aBGInk.rawStrokes.add(aDestStroke);
				}
			}

			// If the kept points leave the default frame (x from -5000 to 5000, y from 0 to the
			// page height), rawSize becomes the bounding box, grown to at least 10000 by the page
			// height, and x shifts by the box's left edge. Otherwise the frame size is used and x
			// shifts by 5000. Example: points spanning x from -6000 to 4000 give width 10000 and
			// move right by 6000.
			if (iLeft < MIN || iRight > MAX || iTop < 0 || iBottom > ConstVarDefine.MyInkPageHeight) {
				aBGInk.rawSize.width = iRight - iLeft;
				aBGInk.rawSize.height = iBottom - iTop;
				if (aBGInk.rawSize.width < Math.abs(MIN) + MAX) {
					aBGInk.rawSize.width = Math.abs(MIN) + MAX;
				}
				if (aBGInk.rawSize.height < ConstVarDefine.MyInkPageHeight) {
					aBGInk.rawSize.height = ConstVarDefine.MyInkPageHeight;
				}
				offsetStrokes(aBGInk, iLeft, iTop);
			} else {
				aBGInk.rawSize.width = Math.abs(MIN) + MAX;
				aBGInk.rawSize.height = ConstVarDefine.MyInkPageHeight;
				offsetStrokes(aBGInk, MIN, 0);
			}
			if (aPointBuffer.size() > 0) {
				aPointBuffer.clear();
			}
		} catch (Exception e) {
			aSuccess = Err.MyInk.ERROR;
		} catch (OutOfMemoryError e) {
			aSuccess = Err.MyInk.ERROR;
		}

		return aSuccess;
	}

	/**
	 * Subtracts iInkLeft from every x, then widens a box that starts as the page inset by a 500
	 * margin until it covers all points. The offsets say how far points pass each inset edge; a
	 * nonzero left or top offset moves the points by it and sets rawSize to the page size plus the
	 * offsets. Example: a minimum x of 0 gives a left offset of 500, so every x moves right by
	 * 500.
	 */
	private void offsetStrokes(final WNBGInk aBGInk, final int iInkLeft,
			final int iInkTop) {
		int i, j;

		int iPointBufferCount = 0;
		int iStrokeCount = aBGInk.rawStrokes.size();
		ArrayList<WNPoint> aPointBuffer;
		WNPoint aPoint;

		// 500 as margin
		int iLeft = 0 + 500;
		int iTop = 0 + 500;
		int iRight = ConstVarDefine.MyInkPageWidth - 500;
		int iBottom = ConstVarDefine.MyInkPageHeight - 500;

		int iLeftOffset, iTopOffset, iRightOffset, iBottomOffset;

		ArrayList<WNStroke> aStrokes = aBGInk.rawStrokes;

		for (i = 0; i < iStrokeCount; i++) {
			aPointBuffer = aStrokes.get(i).points;
			iPointBufferCount = aPointBuffer.size();
			for (j = 0; j < iPointBufferCount; j++) {
				aPoint = aPointBuffer.get(j);
				aPoint.x -= iInkLeft;

				int iX, iY;
				iX = aPoint.x;
				iY = aPoint.y;
				if (iX < iLeft) {
					iLeft = iX;
				}
				if (iX > iRight) {
					iRight = iX;
				}
				if (iY < iTop) {
					iTop = iY;
				}
				if (iY > iBottom) {
					iBottom = iY;
				}
			}
		}

		iLeftOffset = (0 + 500) - iLeft;
		iTopOffset = (0 + 500) - iTop;
		iRightOffset = iRight - (ConstVarDefine.MyInkPageWidth - 500);
		iBottomOffset = iBottom - (ConstVarDefine.MyInkPageHeight - 500);

		// When both the left and top offsets are zero, nothing moves, and rawSize keeps the values
		// the caller set.
		if (iLeftOffset != 0 && iTopOffset != 0) {
			for (i = 0; i < iStrokeCount; i++) {
				aPointBuffer = aStrokes.get(i).points;
				iPointBufferCount = aPointBuffer.size();
				for (j = 0; j < iPointBufferCount; j++) {
					aPoint = aPointBuffer.get(j);
					aPoint.x += iLeftOffset;
					aPoint.y += iTopOffset;
				}
			}
			aBGInk.rawSize.width = ConstVarDefine.MyInkPageWidth + iLeftOffset + iRightOffset;
			aBGInk.rawSize.height = ConstVarDefine.MyInkPageHeight + iTopOffset + iBottomOffset;

		} else if (iLeftOffset != 0 && iTopOffset == 0) {
			for (i = 0; i < iStrokeCount; i++) {
				aPointBuffer = aStrokes.get(i).points;
				iPointBufferCount = aPointBuffer.size();
				for (j = 0; j < iPointBufferCount; j++) {
					aPoint = aPointBuffer.get(j);
					aPoint.x += iLeftOffset;
				}
			}
			aBGInk.rawSize.width = ConstVarDefine.MyInkPageWidth + iLeftOffset + iRightOffset;
			aBGInk.rawSize.height = ConstVarDefine.MyInkPageHeight + iTopOffset + iBottomOffset;

		} else if (iLeftOffset == 0 && iTopOffset != 0) {
			for (i = 0; i < iStrokeCount; i++) {
				aPointBuffer = aStrokes.get(i).points;
				iPointBufferCount = aPointBuffer.size();
				for (j = 0; j < iPointBufferCount; j++) {
					aPoint = aPointBuffer.get(j);
					aPoint.y += iTopOffset;
				}
			}
			aBGInk.rawSize.width = ConstVarDefine.MyInkPageWidth + iLeftOffset + iRightOffset;
			aBGInk.rawSize.height = ConstVarDefine.MyInkPageHeight + iTopOffset + iBottomOffset;
		}
	}

	/**
	 * Queries the note count only when connected; getNoteCount and setCommandMode depend on the
	 * reader started here, and getNoteCount restarts it.
	 */
	@SuppressWarnings("unused")
	private void getMyInkInfo() {
		if (!m_IsFindMyInk) {
			return;
		}
		if (mOutputStream == null || mInputStream == null) {
			return;
		}
		if (runRecvByte() == false) {
			return;
		}
		if (setCommandMode()) {
			getNoteCount();
		}

		stopRecvByte();
	}

	// //////////////////Check Bluetooth is plug out/////////////////
	public void setMyInkConnectMessageHandler(Handler ConnectMessageHandler) {
		m_ConnectMessageHandler = ConnectMessageHandler;
	}

	/**
	 * Posts an empty message with the given id to the connect handler if one is set; the ids used
	 * are myink_connect and myink_disconnect.
	 */
	private void RunMyInkIsDisconnectHandler(int id) {
		if (m_ConnectMessageHandler != null) {
			m_ConnectMessageHandler.sendEmptyMessage(id);
		}
	}

	/**
	 * For broadcasts about the matched address, both the disconnect-requested and the disconnected
	 * action report myink_disconnect, unregister this receiver and call reset, which closes the
	 * socket.
	 */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			BluetoothDevice device = intent
					.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			if (device.getAddress().equals(m_MyinkAddress)) {
				if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED
						.equals(action)) {
					RunMyInkIsDisconnectHandler(R.id.myink_disconnect);
					m_IsFindMyInk = false;
					btRegisterReceiver(false);
					MyInkService.this.reset();
				} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED
						.equals(action)) {
					RunMyInkIsDisconnectHandler(R.id.myink_disconnect);
					m_IsFindMyInk = false;
					btRegisterReceiver(false);
					MyInkService.this.reset();
				}
			}
		}
	};

	// Registers or unregisters the receiver for disconnect events.
	private void btRegisterReceiver(Boolean isRegister) {
		// Registers the receiver under two filters, one per ACL action; a single unregister
		// removes both. Errors, such as unregistering when not registered, are ignored.
		if (isRegister) {
			try {
				// Register the BroadcastReceiver
				IntentFilter D_Requested_filter = new IntentFilter(
						BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
				IntentFilter D_filter = new IntentFilter(
						BluetoothDevice.ACTION_ACL_DISCONNECTED);
				registerReceiver(mReceiver, D_Requested_filter);
				registerReceiver(mReceiver, D_filter);
			} catch (Exception e) {
				;
			}
		} else {
			try {
				unregisterReceiver(mReceiver);
			} catch (Exception e) {
			}
		}
	}

	public boolean isConnected() {
		if (mBluetoothSocket != null) {
			// Non-short-circuit &: the socket must report connected and m_IsFindMyInk must be
			// true.
			return mBluetoothSocket.isConnected() & m_IsFindMyInk;
		} else {
			return false;
		}
	}

	public void finishDownload() {
		stopRecvByte();
		// With NONE current, any bytes read before the reader exits reach no parser.
		m_CurrentCommond = Commond.NONE;
	}

	public void closeBlueToothSocket() {
		// Unregisters the receiver and closes the socket and streams, ignoring errors, then nulls
		// all three static fields, so command methods see no stream and findBT opens a new socket.
		btRegisterReceiver(false);
		if (mBluetoothSocket != null) {
			try {
				mBluetoothSocket.close();
			} catch (Exception e) {
			}
		}
		if (mOutputStream != null) {
			try {
				mOutputStream.close();
			} catch (Exception e) {
			}
		}
		if (mInputStream != null) {
			try {
				mInputStream.close();
			} catch (Exception e) {
			}
		}
		mBluetoothSocket = null;
		mOutputStream = null;
		mInputStream = null;
	}
}
