// Stand-in for the "MyInk" Bluetooth pen (replaces the real device in tests): holds pages of strokes, answers
// MyInkService's byte protocol (wake, command mode, memory status, note info, note upload, delete, turn off,
// XY mode) and streams live strokes in XY mode. Its sockets are ShadowPenSocket; pair() makes it the bonded "MyInk".
package com.zenvetia.stubs.pen;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

public class PenStandIn {
	public static final String ADDRESS = "00:11:22:33:44:55";
	/** The app sets its reply flag only after writing, so replies it waits for come this much later. */
	static final int REPLY_DELAY_MS = 40;
	private static final Timer TIMER = new Timer("MyInk pen", true);
	static PenStandIn current;

	private final ArrayList<byte[]> m_Pages = new ArrayList<byte[]>();
	private Link m_Link;
	private boolean m_XYMode = false;
	private boolean m_On = true;
	private ArrayList<byte[]> m_Packets;
	private int m_PacketIndex;
	private int m_Uploads = 0;

	/** Makes the default adapter enabled with a bonded device "MyInk" whose sockets reach a new pen. */
	public static PenStandIn pair(Application app) {
		ShadowApplication sApp = Shadow.extract(app);
		sApp.grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT);
		ShadowBluetoothAdapter sAdapter = Shadow.extract(BluetoothAdapter.getDefaultAdapter());
		sAdapter.setEnabled(true);
		BluetoothDevice device = ShadowBluetoothDevice.newInstance(ADDRESS);
		((ShadowBluetoothDevice) Shadow.extract(device)).setName("MyInk");
		sAdapter.setBondedDevices(new HashSet<BluetoothDevice>(Collections.singleton(device)));
		current = new PenStandIn();
		return current;
	}

	/** Adds a page; each stroke is {x0, y0, x1, y1, ...} in pen units (x -5000..5000, y 0..14145 is the A4 frame). */
	public synchronized void addPage(int[]... strokes) {
		ByteArrayOutputStream aPage = new ByteArrayOutputStream();
		for (int[] aStroke : strokes) {
			for (int i = 0; i + 1 < aStroke.length; i += 2) {
				put16(aPage, aStroke[i]);
				put16(aPage, aStroke[i + 1]);
			}
			put16(aPage, 0);
			put16(aPage, -32768); // stroke end
		}
		m_Pages.add(aPage.toByteArray());
	}

	public synchronized int pageCount() {
		return m_Pages.size();
	}

	public synchronized boolean isEmpty() {
		return m_Pages.isEmpty();
	}

	/** False once the app turned the pen off; then it takes no connection. */
	public synchronized boolean isOn() {
		return m_On;
	}

	public synchronized boolean isXYMode() {
		return m_XYMode;
	}

	/** In XY mode, sends one live stroke {x0, y0, x1, y1, ...}: a pen-down packet per point, then pen up. */
	public synchronized boolean streamStroke(int... points) {
		if (!m_XYMode || m_Link == null || m_Link.isClosed()) {
			return false;
		}
		ByteArrayOutputStream aOut = new ByteArrayOutputStream();
		for (int i = 0; i + 1 < points.length; i += 2) {
			aOut.write(0x80);
			aOut.write(0x81);
			put16(aOut, points[i]);
			put16(aOut, points[i + 1]);
		}
		aOut.write(0x80);
		aOut.write(0x80);
		put16(aOut, 0);
		put16(aOut, 0);
		m_Link.in.feed(aOut.toByteArray());
		return true;
	}

	synchronized Link connect() throws IOException {
		if (!m_On) {
			throw new IOException("MyInk is off");
		}
		if (m_Link != null) {
			m_Link.close();
		}
		m_Link = new Link();
		return m_Link;
	}

	// One write from the app is one command.
	private synchronized void command(Link l, byte[] c) {
		switch (c[0] & 0xff) {
		case 0xFF: // wake
			later(l, new byte[] { (byte) 0xFC });
			break;
		case 0xA0: // A0 01 command mode, A0 00 XY mode
			m_XYMode = c[1] == 0;
			later(l, withCs(3, 0xA0, c[1]));
			break;
		case 0xB5: // memory status
			later(l, withCs(7, m_Pages.size(), m_Pages.size() >> 8, 0, 0, 0, 0));
			break;
		case 0xB6: // note info: size = 14 header bytes + stroke bytes
			int iSize = 14 + page(c[1]).length;
			later(l, withCs(6, iSize, iSize >> 8, iSize >> 16, iSize >> 24, 0));
			break;
		case 0xB7: // upload note
			m_Packets = packets(c[1], page(c[1]));
			m_PacketIndex = 0;
			later(l, m_Packets.get(0));
			break;
		case 0xB8: // 00 send next, 02 resend; answered at once (the reader thread itself asks)
			if (c[1] == 0) {
				m_PacketIndex++;
			}
			if (m_Packets != null && m_PacketIndex < m_Packets.size()) {
				l.in.feed(m_Packets.get(m_PacketIndex));
			}
			break;
		case 0xB0: // delete notes
			m_Pages.clear();
			later(l, withCs(3, 0, 0));
			break;
		case 0xB2: // turn off: no reply, the link drops
			m_On = false;
			m_XYMode = false;
			l.close();
			break;
		}
	}

	// idx is the 1-based page number's low byte, as the app sends it.
	private byte[] page(byte idx) {
		int i = (idx & 0xff) - 1;
		return i >= 0 && i < m_Pages.size() ? m_Pages.get(i) : new byte[0];
	}

	// Packets of at most 64 bytes: [len-1][14 header bytes, first only][stroke bytes][checksum]. The header
	// (ignored by the app) carries the page and an upload count, and a later packet equal to the one before
	// is cut one byte shorter: the app drops a packet identical to the previous one.
	private ArrayList<byte[]> packets(byte idx, byte[] data) {
		ArrayList<byte[]> aList = new ArrayList<byte[]>();
		m_Uploads++;
		byte[] aHead = { idx, (byte) m_Uploads, (byte) (m_Uploads >> 8), (byte) (m_Uploads >> 16), (byte) (m_Uploads >> 24), 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		int iPos = 0;
		while (iPos < data.length || aList.isEmpty()) {
			byte[] aHeadPart = aList.isEmpty() ? aHead : new byte[0];
			int n = Math.min(64 - 2 - aHeadPart.length, data.length - iPos);
			byte[] p = frame(aHeadPart, data, iPos, n);
			if (!aList.isEmpty() && Arrays.equals(p, aList.get(aList.size() - 1))) {
				p = frame(aHeadPart, data, iPos, --n);
			}
			aList.add(p);
			iPos += n;
		}
		return aList;
	}

	private static byte[] frame(byte[] head, byte[] data, int pos, int n) {
		byte[] p = new byte[head.length + n + 2];
		p[0] = (byte) (p.length - 1);
		System.arraycopy(head, 0, p, 1, head.length);
		System.arraycopy(data, pos, p, 1 + head.length, n);
		for (int i = 1; i < p.length - 1; i++) {
			p[p.length - 1] ^= p[i];
		}
		return p;
	}

	// The given bytes plus a last byte = XOR of all but the first.
	private static byte[] withCs(int... v) {
		byte[] p = new byte[v.length + 1];
		for (int i = 0; i < v.length; i++) {
			p[i] = (byte) v[i];
			if (i > 0) {
				p[v.length] ^= p[i];
			}
		}
		return p;
	}

	private static void put16(ByteArrayOutputStream out, int v) {
		out.write(v);
		out.write(v >> 8);
	}

	private static void later(final Link l, final byte[] reply) {
		TIMER.schedule(new TimerTask() {
			public void run() {
				l.in.feed(reply);
			}
		}, REPLY_DELAY_MS);
	}

	/** One connection: streams any thread may use (no pipes bound to a reader thread). */
	class Link {
		final In in = new In();
		final OutputStream out = new OutputStream() {
			public void write(int b) throws IOException {
				write(new byte[] { (byte) b }, 0, 1);
			}

			public void write(byte[] b, int off, int len) throws IOException {
				if (in.isClosed()) {
					throw new IOException("socket closed");
				}
				if (len > 0) {
					command(Link.this, Arrays.copyOfRange(b, off, off + len));
				}
			}
		};

		boolean isClosed() {
			return in.isClosed();
		}

		void close() {
			in.close();
		}
	}

	/** Pen → app bytes; each feed arrives whole, available() = bytes queued. */
	static class In extends InputStream {
		private byte[] m_Buf = new byte[0];
		private boolean m_Closed = false;

		synchronized void feed(byte[] b) {
			if (!m_Closed) {
				byte[] aBuf = Arrays.copyOf(m_Buf, m_Buf.length + b.length);
				System.arraycopy(b, 0, aBuf, m_Buf.length, b.length);
				m_Buf = aBuf;
				notifyAll();
			}
		}

		synchronized boolean isClosed() {
			return m_Closed;
		}

		public synchronized int available() {
			return m_Buf.length;
		}

		public int read() throws IOException {
			byte[] b = new byte[1];
			return read(b, 0, 1) < 0 ? -1 : b[0] & 0xff;
		}

		public synchronized int read(byte[] b, int off, int len) throws IOException {
			if (len == 0) {
				return 0;
			}
			while (m_Buf.length == 0 && !m_Closed) {
				try {
					wait();
				} catch (InterruptedException e) {
					throw new InterruptedIOException();
				}
			}
			if (m_Buf.length == 0) {
				return -1;
			}
			int n = Math.min(len, m_Buf.length);
			System.arraycopy(m_Buf, 0, b, off, n);
			m_Buf = Arrays.copyOfRange(m_Buf, n, m_Buf.length);
			return n;
		}

		public synchronized void close() {
			m_Closed = true;
			m_Buf = new byte[0];
			notifyAll();
		}
	}
}
