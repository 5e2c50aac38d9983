// Robolectric shadow of BluetoothSocket for tests: every socket connects to the pen stand-in (PenStandIn).
// Its streams are a shared buffer that any thread may write or read, unlike ShadowBluetoothSocket's pipes,
// which break once MyInkService's per-command reader thread ends. Use with @Config(shadows = ShadowPenSocket.class).
package com.zenvetia.stubs.pen;

import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Implements(BluetoothSocket.class)
public class ShadowPenSocket {
	private PenStandIn.Link m_Link = null;

	@Implementation
	protected void connect() throws IOException {
		if (PenStandIn.current == null) {
			throw new IOException("no MyInk paired");
		}
		m_Link = PenStandIn.current.connect();
	}

	@Implementation
	protected boolean isConnected() {
		return m_Link != null && !m_Link.isClosed();
	}

	@Implementation
	protected InputStream getInputStream() {
		return m_Link.in;
	}

	@Implementation
	protected OutputStream getOutputStream() {
		return m_Link.out;
	}

	@Implementation
	protected void close() {
		if (m_Link != null) {
			m_Link.close();
		}
	}
}
