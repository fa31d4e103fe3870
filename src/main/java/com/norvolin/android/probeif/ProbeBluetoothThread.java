package com.norvolin.android.probeif;

import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Message;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.UUID;

/**
 * Polls a probe over an RFCOMM socket in a loop, parses fixed 128 byte frames and pushes the probe
 * object to the service; in demo mode it generates values instead of touching Bluetooth.
 */
public class ProbeBluetoothThread implements Runnable {
	/**
	 * Standard Serial Port Profile UUID, so the socket is a plain byte stream to the probe.
	 */
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private BluetoothSocket socket = null;
	private OutputStream txStream = null;
	private InputStream rxStream = null;
	/* flag to stop thread on request */
	private boolean stopped = false;
	/* simulate probe data without one connected */
	private boolean demoMode=false;
	private final Random random = new Random();
	/* remaining delay */
	private long delayMs; 

	private boolean pending=false, busy=false;
	private int retryCount=0;
	
	/* state machine state */
	private int state = 0;
	/* time of last update */
	private long timeMs = System.currentTimeMillis();
	/* time of last temperature sample in ms */
	private long sampleTime = 0;

	NorvolinProbeIF svc_ref;
	private NorvolinTemperProbe probe;    
	private boolean connected;

	/* rx/tx buffers */
	private byte tx_buffer[], rx_buffer[];

	public ProbeBluetoothThread(NorvolinProbeIF service) {
		svc_ref = service;
		probe = new NorvolinTemperProbe();
		state=0;
		resetProbe();
		connected=false;
		// Both buffers must hold at least 128 bytes: frames are 126 payload bytes plus a 2 byte
		// checksum.
		tx_buffer = new byte[144];
		rx_buffer = new byte[144];
	};

	
    /** 
     * Check if input stream has data.
     * 
     * @return number of available bytes, -1 on a connection error
     */
    private int bytesAvailable() {
        // Stays -1 when available() throws, which readFrames treats as a dropped connection and
        // closes the streams.
        int n = -1;
        try {
            n = rxStream.available();
        }
        catch (Exception e) {
            /* catch connection error */
            log("etie70: " + e.toString());
        }
        return n;
    }

	
	
	
	/** 
	 * Create Bluetooth socket and connect to the device
	 */
	private void connect() {
	    // Status is reported before any work so a failed attempt is always visible as 4; success
	    // leaves 2 until a frame arrives.
	    svc_ref.setStatus(2);
		connected=false;
	   	try {
	   		socket = svc_ref.device.createRfcommSocketToServiceRecord(SPP_UUID);
	   	}
	   	catch(Exception e) {
	   		/* catch error */
            log("etie10: "+e.getMessage());
	   		svc_ref.setStatus(4);
	   		return;
	   	}

	   	log("Connecting to "+svc_ref.device.getName());
	   	
	   	try {
	   		socket.connect();
            log("connect ok");
	   	} catch (Exception e) {
	   		/* catch connection error */
	   	    log("etie20: "+e.getMessage());
	   	    // A failed connect still leaves a socket object, so it is closed here before the next
	   	    // retry in run().
	   	    closeStreams();
	   	    svc_ref.setStatus(4);
	   		return;
	   	}

	   	try {
	   		txStream = socket.getOutputStream();
	   	}
	   	catch(Exception e) {
	   		/* catch connection error */
	   	    log("etie30: "+e.getMessage());
	   	    closeStreams();
	   	    svc_ref.setStatus(4);
	   		return;
	   	}
	   	
	   	try {   		
	   		rxStream = socket.getInputStream();
	   	}
	   	catch(Exception e) {
	   		/* catch connection error */
            log("cspe40: "+e.getMessage());
	   	    closeStreams();
	   	    svc_ref.setStatus(4);
	   		return;
	   	}
	   	connected = true;
        log("btspp connected");  
	}
	
	/** Close BT resources */
	private void closeStreams() {
		// Clearing connected first makes run() reconnect on its next pass even if a close below
		// throws.
		connected=false;
   	    svc_ref.setStatus(1);

	    try {
	    	if(rxStream != null)
	    		rxStream.close();
	    	rxStream = null;
	    }
        catch(Exception e) {
            log("is_c: "+e.toString());
        }
        
        try {
	    	if(txStream != null)
	    		txStream.close();
	    	txStream = null;
	    }
        catch(Exception e) {
            log("os_c: "+e.toString());
        }
        
		try {
	    	if(socket != null)
	    		socket.close();
	    	socket = null;
		} 
		catch (Exception e) {
			log("so_c"+e.toString());
		}
	}
	
	/** called when receiving data frame */
	private void handleFrame(byte[] rxBuffer, int len) {
		// Frames are little endian: options sits in bytes 2-3 with byte 3 high, e.g. bytes
		// 0x01,0x18 give 0x1801.
		int messageId = rxBuffer[0] & 255;		
		int options   = (rxBuffer[3] & 255)<<8 |
						(rxBuffer[2] & 255);
		// The checksum alone is big endian, byte 126 high, matching how sendRequest writes it.
		int rxCs      = (rxBuffer[126] & 255)<<8 |
				        (rxBuffer[127] & 255);
		int calcCs    = crc16(rxBuffer, 126);
		
		// A frame with a bad checksum is dropped without touching state or notifying the service.
		if(rxCs != calcCs) {
			log("etimsg, cs err len=" + len + " cs=" + Integer.toHexString(rxCs) + " calc=" + Integer.toHexString(calcCs));
			return;
		}

		/* have received a message, handle state machine */
		switch(state) {
		// The first valid frame moves to state 1; state 2 is reached only once both serial number
		// and name are known, which also shortens the request interval.
		case 0: /* idle */
            svc_ref.setStatus(3);
            state++;
			break;
		case 1: /* need serial/name */
			if(probe.serialNumber != null && probe.name != null) {
				state++;
                svc_ref.setStatus(0);
			}
			break;
		}
		
		switch(messageId) {
		case 3:
			probe.channel |= 1;
			break;
		/* frame */
		case 1:
			/* get name */
			if((options&1) != 0) 
				readName(rxBuffer, 4);
			/* ambient temp */
			if((options&0x400) != 0) {
				/* get sensor1 interval */	
				int si = (rxBuffer[95]&255)<<8 |
						 (rxBuffer[94]&255);
				 // Only the low 12 bits of the interval word are kept; the top 4 are masked off.
				 probe.interval = si & 0x0fff;  
				 /* get amb temp */
				 probe.ambientTemp = readTemperature(rxBuffer, 96);				
			}	
			/* get time & date */
			if((options&0x1800)!=0) {
				// 32 bit little endian seconds from bytes 112-115, built in a long so values above
				// 0x7FFFFFFF stay positive.
				long syncSec = (rxBuffer[115]&255)<<8 |
									(rxBuffer[114]&255);
				syncSec=(syncSec<<8) | (rxBuffer[113]&255);
				syncSec=(syncSec<<8) | (rxBuffer[112]&255);
				updateDate(syncSec);
			}
			if((options&0x8000) != 0) {
				setSensorType(1, rxBuffer[120]);
				setSensorType(2, rxBuffer[121]);
			}				
			/* min temp */
			if((options&4) != 0)  {
				probe.minTemp = readTemperature(rxBuffer, 54); 
				// readTemperature returns -400 for its out of range marker, so below -300 flags
				// that reading.
				if(probe.minTemp < -300.0f) 
					probe.probeId = 4;				
			}
		
			if((options&0x40) != 0) {
				probe.maxTemp = readTemperature(rxBuffer, 74); 
				if(probe.maxTemp < -300.0f) 
					probe.status = 4;				
			}
			
			// Bit 0 of channel is set by message 3 and cleared by any data frame.
			probe.channel &= ~1;
			break;
		case 5:
			log("POWERDOWN from probe");
			break;
		}

		notifyProbe();		
	}

	private void log(String str) {
		svc_ref.log(str);		
	}
	
	private void sleep(Long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            /* interrupted */
            Thread.currentThread().interrupt();
        }
	}
	
	
	/** generate test data */
	private void updateDemo() {
		// delayMs is counted down by run(); demo steps are spaced 250 ms apart.
		if(delayMs > 0) 
			return;
		
		switch(state) {
		case 0:
			svc_ref.setStatus(3);
			state++;
			delayMs = 250;
			break;
		case 1:
			/* demo probe */
            svc_ref.setStatus(0);
            probe.probeId=1;
			probe.minTemp = 0.0;
			state = 10;
			break;
		case 10:
			// Ramps by 0.8 per step; past 20.7 it jumps to a random value in -20..20.
			probe.minTemp += 0.8;
			if(probe.minTemp > 20.7) {
				probe.minTemp = random.nextDouble() * 20.0;
				if(random.nextDouble() < 0.5) 
					probe.minTemp *= -1.0;
			}

			delayMs =250;
			break;
        }

		notifyProbe();
	}

	/** set date, offset is seconds added to the 2005 base date */
	private void updateDate(long dateOffset) {
		/* base date */
		Calendar cal = Calendar.getInstance();
		// Calendar months are zero based, so 1 is February; day fields other than year, month and
		// date keep the current time.
		cal.set(2005, 1, 1);
		cal.setTimeInMillis(cal.getTimeInMillis() + (dateOffset*1000));
		// The serial number is the date as yy-MM-dd, with the month printed zero based, e.g.
		// February gives 01.
		probe.serialNumber = String.format("%02d-%02d-%02d", (cal.get(Calendar.YEAR)%100), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
	}

	/** CRC with reversed polynomial 0xA001, LSB shifted first */
	private int crc16(byte buff[], int len) {
		int crc=0x0000;
		for (int i=0; i<len; i++) {
			int dat=buff[i]&0xff;
			for (int j=0; j<8; j++) {
				// Each byte is shifted in least significant bit first against the reflected
				// polynomial.
				crc=((crc&0x01)^(dat&0x01))!=0?(crc>>1)^0xA001:(crc>>1);
				dat=dat>>1;
			}
		}

		crc=~crc; // xor with 0xffff
		// Swaps the two bytes of the inverted CRC; callers then store it high byte first, so the
		// low CRC byte travels first.
		int ncrc=((crc<<8)&0xff00)|((crc>>8)&0x00ff);
		return(ncrc&0xffff);
	}
	
	/** request data from probe */
	private void sendRequest() {
		int opt=0;

		// Rate limit: one request per delayMs period.
		if (delayMs > 0)
			return;
		
		if (probe.name==null)
			/* get name */
			opt |= 1;

		opt |= 4 |			/* min */
			   0x40 |		/* max */
			   0x400;		/* interval, amb */

		// Bits 0x0800 and 0x1000 request the date field that handleFrame turns into serialNumber,
		// so they are dropped once it is known.
		if (probe.serialNumber == null) 
			opt |= 0x0800 |
				   0x1000;

		opt |= 0x8000;			/* get sensor types */
		
		/* build request frame, blank buffer */
		tx_buffer[0] = 1; /* frame req */
		tx_buffer[1] = 0x01;
		tx_buffer[2] = (byte)(opt & 255);
		tx_buffer[3] = (byte)((opt >> 8) & 255);
		int n=4;
		while(n < 126)
			tx_buffer[n++] = 0; /* zero fill */
		/* set checksum */
		int rcs=crc16(tx_buffer, 126);
	
		// n is 126 here, so the frame written is exactly 128 bytes.
		tx_buffer[n++] = (byte)((rcs >> 8) & 255);
		tx_buffer[n++] = (byte)(rcs & 255);

		/* initial connection, longer request interval */
		if(state < 2)
			delayMs = 500;
		else
			delayMs = 250;
		
		// A failed write closes the streams and run() reconnects on the next pass.
		if(!writeBytes(tx_buffer, n))
			closeStreams();
	}

	/** read name from bluetooth message */
	private void readName(byte buff[], int offset) {
		/* build name */
		StringBuilder b = new StringBuilder();
		for (int n=0; n<32; n++) {
			// Bytes are widened as signed, so values above 0x7F become chars near 0xFFFF. Reads
			// stop at a zero byte or 32 characters.
			char ch=(char)buff[offset+n];
			if (ch == 0) 
				break;

			b.append(ch);
		}
		probe.name = b.toString();
	}

	
	/** read a message from the data receive buffer, handle timeouts, frames, unknown data, etc */
	private void readFrames() {
		// A frame is complete only after 128 bytes; 200 empty 1 ms polls in a row abandon a
		// partial frame.
		int n;
		int rxCount=0;
		int rxIndex=0;
		/* poll up to 200 times for more data */
		int rxRemain=128, rxAttempt=200;

		/* check if data ready */
		n = bytesAvailable();
		if(n==0) 
			return;
		
		/* error */
		if (n<0) {
			closeStreams();
			return;
		}
		
		/* have data, read 128 bytes rx data */
		while(rxRemain > 0 && rxAttempt > 0 && rxCount >= 0) {
			/* check more data */
			n = bytesAvailable();
			if(n <= 0) {
				rxAttempt--;
				sleep(1l);
				continue;
			}
			/* cap off if read length */
			if(n >= rxRemain)
				n = rxRemain;

			/* read data */
			try {
				// A -1 from end of stream or an exception ends the loop through the rxCount check.
				rxCount = rxStream.read(rx_buffer, rxIndex, n);
			}
			catch(Exception e) {
				log(e.toString());
				rxCount=-1;
			}
			
			if(rxCount <= 0)
				continue;

			rxRemain-=rxCount; rxIndex+=rxCount;
			if(rxRemain <= 0) {
				// Called once per frame since rxRemain then stops the loop; at most one frame is
				// read per call.
				handleFrame(rx_buffer, rxIndex);
			}
			/* got data, restart polling */
			rxAttempt=200;
		}
	}

	private void resetProbe() {
		probe.name = null;
		probe.serialNumber = null;
		// -300 matches what readTemperature returns for a raw value of 0.
		probe.minTemp = -300;
		probe.maxTemp = -300;
		probe.channel=0;
		probe.interval=0;
		probe.ambientTemp = 25;
		probe.probeId=0;
		probe.status=0;
	}	
	
	private boolean notifyProbe() {
		Bundle data = new Bundle();
		/* set probe data */
		data.putParcelable(null, probe);
		/* send message */
		int subtype = 3;
		
		// What 8 and 3 mean is left to the receiver; a rejected message stops the thread.
		Message m = Message.obtain(null, 8, subtype, 0);
		m.setData(data);
		
		if(svc_ref.sendMessage(m)==false) {
			stopped = true;
			return false;
		}
		
		return true;
	}
	
	/** write data to output stream */
	private boolean writeBytes(byte buffer[], int len) {
		try {
			txStream.write(buffer, 0, len);
		} 
		catch(Exception e) {
			log("etie50: "+e.toString());
			// reconnect later
			return false; 
		}
		
		return true;
	}
	
	/** set sensor parameters based on data from device */
	private void setSensorType(int sensorNum, byte stype) {
		// Only the high nibble selects the type; unlisted values map to 0.
		int type=(stype&255)>>4;
		int ptype = 0;
		switch(type) {
		case 1:
		case 2:
		case 3:
			ptype = 1;
			break;
		case 4:
			ptype = 2; 
			break;
		case 5:
			ptype = 1;
			break;
		case 14:
			ptype = 3;
			break;
		default:
			break;
		}
		/* store sensorType */		
		if(sensorNum==1)
			probe.probeId = (byte) ptype;
		else
		    probe.status = (byte) ptype;			
	}
	
	/** stop bluetooth thread */
	public void requestStop() {
		stopped = true;
	}
	
	public void disconnect() {
		closeStreams();
	}
	
	/** set demo mode */
	public boolean setDemoMode(boolean newDemo) {
		demoMode = newDemo;
		// Restarts the state machine so the new mode begins from idle with cleared probe data.
		state = 0;
		resetProbe();
		
		if(demoMode) {
			// Demo values make the connected check in state 1 pass at once.
			probe.serialNumber = "16-03-08";
			probe.name = "0";
			probe.channel = 0;
            svc_ref.setStatus(2);
		}
		log("demo: " + demoMode);
		delayMs = 50;
		return true;
	}

	@Override
	public void run() {
		// Elapsed wall time, clamped to at least 1 ms, is subtracted from delayMs each pass.
		long lastTimeMs=System.currentTimeMillis(), newTimeMs, delta;
		
		for(;stopped==false;) {
            if (Thread.currentThread().isInterrupted()) {
                stopped = true;
                break;
            }			
			
			if (demoMode) {
				updateDemo();
				sleep(1l);
				newTimeMs = System.currentTimeMillis();
				delta = newTimeMs - lastTimeMs;
				if(delta <= 0)
					delta = 1;
				// lower delay
				if(delayMs > 0)
					delayMs-=delta; 
				// remember previous time for delta
				lastTimeMs = newTimeMs;
				continue;
			}

			// Waits until the service has a device chosen.
			if(svc_ref.device == null) {
				sleep(100l);
				continue;
			}
			
			// check if connected
			if(!connected) {
				state = 0;
				/* reconnect delay */
				sleep(5l);
				resetProbe();
				connect();
				continue;
			}

			/* send request, then read data */
			sendRequest();
			readFrames();

			/* limit scan rate, make sure other threads 
			 * get time to do work */
			sleep(1l);
			// get elapsed time
			newTimeMs = System.currentTimeMillis();
			delta = newTimeMs - lastTimeMs;
			if(delta <= 0)
				delta = 1;
			// lower delay
			if(delayMs > 0)
				delayMs-=delta; 
			// remember previous time for delta
			lastTimeMs = newTimeMs;
		}

		// Streams and buffers are released only after the loop ends, so a stop request takes
		// effect at most one pass later.
		closeStreams();
		tx_buffer = null;
		rx_buffer = null;
	}	
	
	/** read 4 byte little endian temperature value */
	float readTemperature(byte buff[], int offset) {
		float temperature;
		// Four bytes little endian, built in a long so the full unsigned 32 bit range fits.
		long u=((buff[offset+3]&255)<<8 	| (buff[offset+2]&255));
		u=(u<<8) | (buff[offset+1]&255);
		u<<=8;
		u|=buff[offset]&255;
		
		/* check out of range marker, 0xFFFFFFxx */
		if((u & ~0xff)==0xffffff00L) {
			/* point is out of range */
			temperature=-400.0f;
        } 
		else {
			/* convert calibrated 32 bit value to fixed point temperature */
			temperature=(float)((u/100000.0)-300.0);
		}
		
		return temperature;
	}
}
