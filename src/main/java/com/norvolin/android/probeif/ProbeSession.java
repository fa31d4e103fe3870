/*
 * Keeps a Bluetooth serial-port link to a probe open, polls it with checksummed request frames,
 * parses the reply frames into one shared NorvolinCSPProbe record and passes that record to the
 * listener as a Message. run() drives everything: while not connected it reconnects, otherwise
 * each pass calls sendNextRequest, then readResponse, then counts waitMillis down by the elapsed
 * time. The state number is shared by the sender and handleFrame, and it decides which request
 * goes out next. In demo mode the loop skips the socket, and generateDemoData steps its own states
 * using random values. stop, disconnect, setProbeId and setDemoMode only set fields that the loop
 * reads.
 */
package com.norvolin.android.probeif;

import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;
import java.util.UUID;

public class ProbeSession implements Runnable {
	// Bluetooth Serial Port Profile
	private final static UUID sppUuid = UUID
			.fromString("00001101-0000-1000-8000-00805F9B34FB");

	NorvolinProbeIF listener = null;
	/* connection */
	private BluetoothSocket socket = null;
	private OutputStream output = null;
	private InputStream input = null;
	private boolean disconnectRequested = false;
	private boolean stopRequested = false;
	private boolean demoMode = false;
	private final Random random = new Random();

	/**
	 * Each buffer holds the last four raw 16-bit readings, and handleFrame sums all four. hIndex
	 * and gIndex wrap from 4 back to 0.
	 */
	private int[] hBuffer = new int[4];
	private int[] gBuffer = new int[4];
	/* probe data */
	private float gainG;
	private float gainH;
	private float gainDivisor;
	private int probeId;	
	private int probeKind;	
	private int fwVersion;
	/**
	 * Set to 3 by every accepted frame and lowered by one on each sendNextRequest step that is not
	 * blocked by waitMillis. When it reaches zero, a waiting state falls back to state 0.
	 */
	private int timeoutTicks = 0;
	/**
	 * 0 requests the version, 1 waits for it, 2 requests data, 3 waits for data, 4/5 check the
	 * probe id, 6/7 fetch the date, 8/9 fetch the name.
	 */
	private int state = 0;
	private int hIndex;
	private int gIndex;
	private NorvolinCSPProbe probeData;
	private long startTime = System.currentTimeMillis();
	/**
	 * Milliseconds left before the next step. run subtracts the elapsed time, and sendNextRequest
	 * and generateDemoData do nothing while this is positive.
	 */
	private long waitMillis;
	private long lastTick = 0;
	private boolean connected;
	/**
	 * Set by resetData. Data frames return without notifying until gIndex wraps to 0, so the first
	 * three samples are held back and the fourth, with a full buffer, is the first one sent.
	 */
	private boolean settling;
	private byte[] txBuffer;
	private byte[] rxBuffer;

	public ProbeSession(NorvolinProbeIF aListener) {
		listener = aListener;
		probeData = new NorvolinCSPProbe();
		state = 0;
		resetData();
		probeKind = 0;
		// A nonzero value means a probe-id check is still pending. 0xC3 equals setProbeId(3), and
		// handleFrame clears the value to 0 once the frame's probeKind matches it.
		probeId = 0xC3;
		connected = false;
		txBuffer = new byte[128];
		rxBuffer = new byte[128];
	}

	/**
	 * Returns -1 when available() throws, for example after closeStreams has set input to null.
	 * readResponse treats a negative result as a broken link.
	 */
	private int bytesAvailable() {
		int avail = -1;
		try {
			avail = input.available();
		} catch (Exception ex) {
			log("cpse70: " + ex.toString());
		}
		return avail;
	}

	/**
	 * socket.connect() blocks. Status 2 is set first, and any failure ends in status 4, which is
	 * set after closeStreams sets status 1. connected becomes true only after both streams are
	 * obtained.
	 */
	private void connect() {
		listener.setStatus(2);
		connected = false;
		try {
			socket = listener.device
					.createRfcommSocketToServiceRecord(sppUuid);
		} catch (IOException conException) {
			log("cpse10: " + conException.getMessage());
			listener.setStatus(4);
			return;
		}

		log("Connecting to " + listener.device.getName());
		// Block until server connection accepted.
		try {
			socket.connect();
			log("connect ok");
		} catch (Exception connectException) {
			log("cpse20: " + connectException.getMessage());
			closeStreams();
			listener.setStatus(4);
			return;
		}

		// Create a data stream so we can talk to server.
		try {
			output = socket.getOutputStream();
		} catch (Exception lineStreamException) {
			log("cpse30: " + lineStreamException.getMessage());
			closeStreams();
			listener.setStatus(4);
			return;
		}
		try {
			input = socket.getInputStream();
		} catch (Exception lineStreamException) {
			log("cspe40: " + lineStreamException.getMessage());
			closeStreams();
			listener.setStatus(4);
			return;
		}
		connected = true;
		log("btspp connected");
	}

	/**
	 * Each close has its own try block, so a failing close does not skip the others. Also called
	 * from connect's failure paths, where the streams may still be null.
	 */
	private void closeStreams() {
		connected = false;
		listener.setStatus(1);
		try {
			if (input != null)
				input.close();
			input = null;
		} catch (Exception e2) {
			log("is_c: " + e2.toString());
		}
		try {
			if (output != null)
				output.close();
			output = null;
		} catch (Exception e5) {
			log("os_c: " + e5.toString());
		}
		try {
			if (socket != null)
				socket.close();
			socket = null;
		} catch (Exception e4) {
			log("so_c" + e4.toString());
		}
	}

	/**
	 * Accepts the divisor in (1, 1000] and each gain in (0, 1000]. Any value outside these ranges
	 * makes handleFrame drop the version frame.
	 */
	private boolean areCoefficientsValid() {
		if ((gainDivisor <= 1.0) || (gainDivisor > 1000.0))
			return false;
		if ((gainG <= 0.0) || (gainG > 1000.0))
			return false;
		if ((gainH <= 0.0) || (gainH > 1000.0))
			return false;
		return true;
	}

	/**
	 * Example: y=16, m=3, d=2 gives "16-03-02".
	 */
	private void setDate(int y, int m, int d) {
		probeData.serialNumber = String.format("%02d-%02d-%02d", y, m, d);
	}

	/**
	 * A frame is byte 0xAA, a big-endian length in bytes 1-2, the probe kind at byte 4, a
	 * big-endian channel at bytes 6-7, and a command at byte 8. Frames of 9 to 127 bytes are
	 * accepted.
	 */
	private void handleFrame(byte[] aBuffer, int aSize) {
		if ((aSize <= 8) || (aSize >= 128)) {
			log("invalid csp msg 0=" + aSize);
			return;
		}
		if (!(aBuffer[0] == (byte) 0xAA)) {
			log("invalid csp msg 1");
			return;
		}
		// The sender's final byte is the two's complement of the byte sum of all earlier bytes, so
		// a frame that arrives intact sums to 0 modulo 256.
		byte sum = 0;
		for (int i = 0; i < aSize; i++) {
			sum += aBuffer[i];
		}
		if (sum != 0) {
			log("csp msg corrupted");
			return;
		}
		probeKind = aBuffer[4] & 0xFF;
		if ((probeKind & 0xC0) != 0xC0) {
			// unsupported message
			probeData.channel = 0xFFFF;
			log("unsupported probe "+Integer.toHexString(probeKind));
			return;
		}
		probeData.channel = aBuffer[6] & 0xFF;
		probeData.channel <<= 8;
		probeData.channel |= aBuffer[7] & 0xFF;
		timeoutTicks = 3;
		if (probeId > 0) {
			if (probeId == (probeKind & 0xFF)) {
				probeId = 0;
			}
		}
		probeData.probeType = probeKind & 3;
		switch (aBuffer[8]) {
		case 0x04: // fw and data version
			fwVersion = aBuffer[9] & 0xFF;
			gainH = readFloat(aBuffer, 12);
			gainG = readFloat(aBuffer, 29);
			gainDivisor = readFloat(aBuffer, 25);
			if (!areCoefficientsValid()) {
				log("unrealistic coefficients");
				return;
			}
			// A channel with any of these bits set discards the readings and starts again from the
			// version request.
			if ((probeData.channel & 0x10F1) != 0) {
				resetData();
				state = 0;
				listener.setStatus(3);
			} else {
				// Missing identity data is fetched in order: date first, then name. Each reply
				// sets state 0, which asks for the version again and so leads to the next step,
				// and data polling starts only once both are known.
				if (probeData.serialNumber == null) {
					listener.setStatus(3);
					state = 6;
					waitMillis = 50;
				} else if (probeData.name == null) {
					listener.setStatus(3);
					state = 8;
					waitMillis = 50;
				} else if (state == 1) {
					if (probeId > 0) {
						if (probeId != probeKind) {
							state = 4;
						} else {
							probeId = 0;
							state = 2;
						}
						waitMillis = 50;
					} else {
						state = 2;
						waitMillis = 50;
						listener.setStatus(0);
					}
				}
			}
			break;
		case 0x08: // data
			// Data is not used while an id check is still pending. The frame triggers the id
			// request (state 4) instead.
			if (probeId > 0) {
				// verify that we are connected to the correct probe
				state = 4;
				waitMillis = 50;
				return;
			}
			// Bytes 9-10 hold H and bytes 11-12 hold G, each as unsigned 16-bit big-endian.
			// Example: four H readings of 1000, gainH 2.5 and divisor 100 give interval 4000 and
			// rangeMax 4000*2.5/100 = 100.
			int valH = (aBuffer[9] & 0xFF) << 8;
			valH |= (aBuffer[10] & 0xFF);
			hBuffer[hIndex++] = valH;
			if (hIndex > 3)
				hIndex = 0;
			probeData.interval = 0;
			byte ix = 0;
			for (int z = 0; z < 4; z++) {
				probeData.interval += (double) hBuffer[ix++];
			}
			probeData.rangeMax = gainH * probeData.interval / gainDivisor;

			int valG = (aBuffer[11] & 0xFF) << 8;
			valG |= (aBuffer[12] & 0xFF);
			gBuffer[gIndex++] = valG;
			if (gIndex > 3)
				gIndex = 0;
			probeData.sensitivity = 0;
			ix = 0;
			for (int z = 0; z < 4; z++) {
				probeData.sensitivity += (double) gBuffer[ix++];
			}
			probeData.rangeMin = gainG * probeData.sensitivity / gainDivisor;
			// Moving back to state 2 lets the next data request go out as soon as waitMillis
			// expires.
			if (state == 3) {
				state = 2;
			}
			if (settling) {
				if (gIndex != 0) {
					return;
				}
				settling = false;
			}
			break;
		case 0x02: // pr change
			state = 0;
			waitMillis = 50;
			break;
		case 0x01: // probe name
			// Example: bytes 0x01 and 0x2C give the name "300".
			valH = (aBuffer[13] & 0xFF) << 8;
			valH |= (aBuffer[14] & 0xFF);
			probeData.name = "" + (valH & 0xFFFF);
			state = 0;
			waitMillis = 50;
			break;
		case 0x00: // date
			setDate(aBuffer[15] & 0xFF, aBuffer[14] & 0xFF, aBuffer[13] & 0xFF);
			state = 0;
			waitMillis = 50;
			break;
		default:
			return;
		}
		notifyListener();
	}

	/**
	 * Every frame starts with an 8-byte header whose length field is 10 (header, command and
	 * checksum). Cases 4 and 6/8 add the extra payload to byte 2, giving 15 and 14.
	 */
	private void sendNextRequest() {
		if (waitMillis > 0) {
			return;
		}

		int idx = 0;
		txBuffer[idx++] = (byte) 0xAA;
		txBuffer[idx++] = 0;
		txBuffer[idx++] = 10;
		txBuffer[idx++] = 0;
		txBuffer[idx++] = 0;
		txBuffer[idx++] = (byte) 0xC1;
		txBuffer[idx++] = 0;
		txBuffer[idx++] = 0;
		// Trace of an unanswered data request, starting from ticks=3 in state 2. Ticks go to 2 and
		// the request is sent. After 250 ms, ticks go to 1 and state 3 returns to 2. Ticks go to 0
		// and the request is resent. State 3 then sees 0 and falls back to state 0.
		if (timeoutTicks > 0)
			timeoutTicks--;
		switch (state) {
		case 0: // request version and coefficients
			txBuffer[idx++] = 0x04;
			state = 1;
			waitMillis = 1000;
			break;
		// No version reply came within 1000 ms. The record is marked with channel 0xFFFF and
		// cleared, and the version request is repeated on the next pass.
		case 1: // no probes
			probeData.channel = 0xFFFF;
			resetData();
			notifyListener();
			listener.setStatus(3);
			state = 0;
			return;
		case 2: // request data
			txBuffer[idx++] = 0x08;
			state = 3;
			waitMillis = 250;
			break;
		case 3: // check timeout
			if (timeoutTicks > 0) {
				state--;
			} else {
				state = 0;
				listener.setStatus(3);
			}
			return;
		case 4: // check the id is of the correct probe, if given
			txBuffer[2] += 5;
			txBuffer[idx++] = 0x02;
			txBuffer[idx++] = 2;
			txBuffer[idx++] = 1;
			txBuffer[idx++] = 93;
			txBuffer[idx++] = (byte) 0xFF;
			txBuffer[idx++] = (byte) probeId;

			waitMillis = 1000;
			state = 5;
			break;
		case 5: // wait for it
			if (timeoutTicks > 0) {
				state--;
			} else {
				state = 0;
			}
			return;
		case 6: // request date
			txBuffer[2] += 4;
			txBuffer[idx++] = 0x00;
			txBuffer[idx++] = 2;
			txBuffer[idx++] = 3;
			txBuffer[idx++] = 93;
			txBuffer[idx++] = (byte) 0x71;
			waitMillis = 1000;
			state = 7;
			break;
		case 7: // wait for it
			if (timeoutTicks > 0) {
				state--;
			} else {
				state = 0;
			}
			return;
		case 8: // request probe name
			txBuffer[2] += 4;
			txBuffer[idx++] = 0x01;
			txBuffer[idx++] = 2;
			txBuffer[idx++] = 1;
			txBuffer[idx++] = 93;
			txBuffer[idx++] = (byte) 0x89;
			waitMillis = 1000;
			state = 9;
			break;
		case 9: // wait for it
			if (timeoutTicks > 0) {
				state--;
			} else {
				state = 0;
			}
			return;
		default:
			state = 0;
			return;
		}
		// Example: a byte sum of 0x30 gives (0x30^0xFF)+1 = 0xD0, and 0x30+0xD0 wraps to 0.
		byte checksum = 0;
		for (int i = 0; i < idx; i++) {
			checksum += txBuffer[i];
		}
		txBuffer[idx++] = (byte) ((checksum ^ 0xFF) + 1);

		// A failed write sets connected to false, so run reconnects on its next pass.
		if (!writeBytes(txBuffer, idx)) {
			closeStreams();
		}
	}

	private void log(String aMsg) {
		listener.log(aMsg);
	}

	/**
	 * Restores the interrupt flag, so run's isInterrupted check ends the loop.
	 */
	private void sleep(Long aInterval) {
		try {
			Thread.sleep(aInterval);
		} catch (InterruptedException ie) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * States 0-7 advance once a second with channel 0x80 and status 3, then state 10 emits random
	 * readings every 250 ms through the same gain formulas. probeType is taken before state 10
	 * copies probeId into probeKind, so the first state-10 pass still sees the old kind.
	 */
	private void generateDemoData() {
		if (waitMillis > 0) {
			return;
		}
		probeData.probeType = probeKind & 3;

		switch (state) {
		case 0:
			probeData.channel = 0x80;
			listener.setStatus(3);
			state++;
			waitMillis = 1000;
			break;
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			waitMillis = 1000;
			state++;
			break;
		case 7:
			probeData.channel = 0;
			listener.setStatus(0);
			state = 10;
			break;
		case 10:
			if (probeId > 0) {
				probeKind = probeId;
				probeId = 0;
			}
			if ((probeData.probeType & 1) != 0) {
				probeData.sensitivity = random.nextDouble() * 4.0;
				probeData.sensitivity += random.nextDouble() * 1.8;
			} else {
				probeData.sensitivity = 0;
			}
			if ((probeData.probeType & 2) != 0) {
				probeData.interval = random.nextDouble() * 140.7;
				probeData.interval += random.nextDouble() * 18.5;
			} else {
				probeData.interval = 0;
			}
			probeData.rangeMin = gainG * probeData.sensitivity / gainDivisor;
			probeData.rangeMax = gainH * probeData.interval / gainDivisor;
			waitMillis = 250;
			break;
		default:
			break;
		}
		notifyListener();
	}

	/**
	 * Reads four bytes big-endian as IEEE-754 bits. For example, 3F 80 00 00 gives 1.0f.
	 */
	private float readFloat(byte[] aBuffer, int aPos) {
		int sum = (aBuffer[aPos + 0] & 0xFF);
		sum <<= 8;
		sum |= (aBuffer[aPos + 1] & 0xFF);
		sum <<= 8;
		sum |= (aBuffer[aPos + 2] & 0xFF);
		sum <<= 8;
		sum |= (aBuffer[aPos + 3] & 0xFF);
		return Float.intBitsToFloat(sum);
	}

	/**
	 * Called after a header is rejected. Any exception is only logged.
	 */
	private void resetInput() {
		try {
			input.reset();
		} catch (Exception e3) {
			log("cpse f: " + e3.toString());
		}
	}

	/**
	 * Reads one byte at a time. After three bytes, need becomes the frame length minus 3, so a
	 * length of 10 needs 7 more bytes. The loop gives up after 200 consecutive empty 1 ms polls,
	 * or when a read returns a negative value.
	 */
	private void readResponse() {
		int read = 0;
		int need = 10;
		int idx = 0;
		int loop_cnt = 200;
		int avail = 0;
		avail = bytesAvailable();
		if (avail == 0) {
			return;
		} else if (avail < 0) {
			// something went wrong
			closeStreams();
			return;
		}
		while ((need > 0) && (loop_cnt > 0) && (read >= 0)) {
			avail = bytesAvailable();
			if (avail <= 0) {
				loop_cnt--;
				sleep(1L);
				continue;
			}
			try {
				read = input.read(rxBuffer, idx, 1);
			} catch (Exception e) {
				log(e.toString());
				read = -1;
			}
			if (read <= 0) {
				continue;
			}
			need -= read;
			idx += read;
			if ((idx == 1) && (rxBuffer[0] != (byte) 0xAA)) {
				// invalid message, the header is broken
				resetInput();
				need = 0;
			} else if (idx == 3) {
				int len = (rxBuffer[1] & 0xFF) * 256 + (rxBuffer[2] & 0xFF);
				if ((len <= 8) || (len >= 128)) {
					resetInput();
					need = 0;
				} else {
					need = len - 3;
				}
			} else if (need <= 0) {
				handleFrame(rxBuffer, idx);
			}
			// Every byte received restarts the 200-poll budget, so only a silence ends a frame
			// early.
			loop_cnt = 200;
		}
	}

	/**
	 * Leaves channel as it is. Callers that need it cleared set it themselves.
	 */
	private void resetData() {
		probeData.name = null;
		probeData.serialNumber = null;
		probeData.sensitivity = 0;
		probeData.interval = 0;
		probeData.rangeMin = 0;
		probeData.rangeMax = 0;
		hIndex = 0;
		gIndex = 0;
		settling = true;
	}

	// Sends the current probe data to the listener.
	private boolean notifyListener() {
		// The what value is 8 and arg1 is 2. The same probeData instance goes into every Bundle,
		// so later updates change that same object.
		Bundle b = new Bundle();
		b.putParcelable(null, probeData);
		Message msg = Message.obtain(null, 8, 2, 0);
		msg.setData(b);
		if (!listener.sendMessage(msg)) {
			// listener is gone, stop the thread
			stopRequested = true;
			return false;
		}
		return true;
	}

	private boolean writeBytes(byte[] aBuffer, int aBufferSize) {
		boolean ret = false;
		try {
			output.write(aBuffer, 0, aBufferSize);
			ret = true;
		} catch (Exception e1) {
			log("cpse50: " + e1.toString());
			ret = false;
		}
		return ret;
	}

	/**
	 * Request immediate stop of the thread.
	 */
	public void stop() {
		stopRequested = true;
	}

	/**
	 * Request to close the socket and connection and reopen them.
	 */
	public void disconnect() {
		disconnectRequested = true;
	}

	/**
	 * Specify the probe to connect to. If the value is not set the 1st probe
	 * found will be chosen.
	 * 
	 * @param aValue probe number, 1 to 3
	 * @return true if the value was accepted
	 */
	public boolean setProbeId(int aValue) {
		// Example: setProbeId(2) stores 0xC2, which is compared with byte 4 of incoming frames.
		if ((aValue > 0) && (aValue <= 3)) {
			probeId = 0xC0 | (aValue & 0x03);
			return true;
		}
		return false;
	}

	/**
	 * The elapsed time is clamped to at least 1 ms, so waitMillis keeps falling even if the clock
	 * stalls or goes backwards. When the loop ends, the streams are closed and the buffers
	 * released.
	 */
	@Override
	public void run() {
		long last = System.currentTimeMillis();
		while (!stopRequested) {
			if (Thread.currentThread().isInterrupted()) {
				stopRequested = true;
				break;
			}
			if (demoMode) {
				generateDemoData();
				sleep(1L);
				long msec = System.currentTimeMillis();
				long dms = msec - last;
				last = msec;
				if (dms <= 0) {
					dms = 1;
				}
				if (waitMillis > 0) {
					waitMillis -= dms;
				}
				continue;
			}
			if (disconnectRequested) {
				disconnectRequested = false;
				closeStreams();
			}
			if (listener.device == null) {
				// device is not supplied yet for the listener
				sleep(100L);
				continue;
			} else if (!connected) {
				sleep(5L);
				state = 0;
				probeData.name = null;
				probeData.serialNumber = null;
				probeData.channel = 0xFFFF;
				connect();
				continue;
			}
			sendNextRequest();
			readResponse();

			sleep(1L);

			long msec = System.currentTimeMillis();
			long dms = msec - last;
			last = msec;
			if (dms <= 0) {
				dms = 1;
			}
			if (waitMillis > 0) {
				waitMillis -= dms;
			}
		}
		closeStreams();
		txBuffer = null;
		rxBuffer = null;
	}

	/**
	 * Enable / Disable demo mode.
	 */
	public boolean setDemoMode(boolean enable) {
		// Resets probeId to 0xC3, so setProbeId must be called after this method. Enabling the
		// mode loads fixed gains and identity data, so the demo values pass the same
		// rangeMin/rangeMax formulas.
		demoMode = enable;
		state = 0;
		probeData.name = null;
		probeData.serialNumber = null;
		probeData.channel = 0xFFFF;
		probeData.sensitivity = 0;
		probeData.interval = 0;
		probeData.rangeMin = 0;
		probeData.rangeMax = 0;
		gainG =0;
		gainH =0;
		gainDivisor = 100;
		probeKind = 0;
		probeId = 0xC3;

		if (enable == true) {
			gainG =7.580132f;
			gainH =2.678547f;
			gainDivisor = 100;
			probeData.serialNumber = "16-03-02";
			probeData.name = "0";
			probeData.channel = 0x80;
			listener.setStatus(2);
		}
		log("demo: " + demoMode);
		waitMillis = 50;
		return true;
	}

}
