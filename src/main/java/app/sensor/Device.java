/*
 * Public contract for a measuring device reached over some transport: identity, sensors, transport
 * type, connect and disconnect, and connection state. The nested enums pair each temperature unit
 * with a display name and symbol, and each connection state with a readable label.
 */
package app.sensor;

import java.util.List;

public interface Device {

	String getSerial();

	String getAddress();

	String getName();

	List<Sensor> getSensors();

	Sensor getSensor(int number);

	int getTransportType();

	@SuppressWarnings("EnumeratedConstantNamingConvention")
	enum TemperatureUnit {
		FAHRENHEIT("Fahrenheit", "\u00B0F"),
		CELSIUS("Celsius", "\u00B0C"),
		RELATIVEHUMIDITY("Relative Humidity", "%rh"),
		UNKNOWN("Unknown", "(Unknown unit)"),
		PH("Acidity", "pH");

		private final String symbol;
		private final String name;

		TemperatureUnit(String name, String symbol) {
			this.name = name;
			this.symbol = symbol;
		}
	}

	@SuppressWarnings("EnumeratedConstantNamingConvention")
	enum ConnectionState {
		UNKNOWN("Unknown"),
		UNAVAILABLE("Unavailable"),
		AVAILABLE("Available"),
		DISCONNECTED("Disconnected"),
		DISCONNECTING("Disconnecting"),
		CONNECTING("Connecting"),
		CONNECTED("Connected"),
		UNSUPPORTED("Unsupported"),
		UNREGISTERED("Unregistered");

        private String label;

        ConnectionState(String label) {
            this.label = label;
        }

        /**
         * Returns the label, so text output shows "Connected" instead of the constant name.
         */
        @Override
        public String toString() {
            return label;
        }
	}

	void connect() throws IllegalStateException, TransportException;

	void disconnect() throws IllegalStateException;

	ConnectionState getState();

	boolean isConnected();
}
