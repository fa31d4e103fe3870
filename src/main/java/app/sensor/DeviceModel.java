/*
 * Enumerates device models, each pairing a display name, which toString returns, with two integer
 * values, kind and code, fixed at construction.
 */
package app.sensor;

public
enum DeviceModel {
    UNKNOWN     ("Unknown",                  0xFF,    0x00),
    BT_ONE      ("BlueTherm\u00AE One",      0x01,    0x09),
    Q_BLUE      ("ThermaQ\u00AE Blue",       0x01,    0x29),
    PEN_BLUE    ("Thermapen\u00AE Blue",     0x01,    0x01),
    /**
     * WIFI_Q and WIFI_TD carry identical kind and code values, so those two numbers alone cannot
     * tell them apart.
     */
    WIFI_Q      ("ThermaQ\u00AE WiFi",       0x02,    0x3A),
    WIFI_TD     ("ThermaData\u00AE WiFi",    0x02,    0x3A),
    RT_BLUE      ("RayTemp Blue",            0x01,    0x0D),

    SIMULATED   ("Simulated",                0x80,    0x00),
    ;

    private final String displayName;
    private final int kind;
    private final int code;

    @Override
    public String toString() {
        return displayName;
    }

    DeviceModel(String displayName, int kind, int code) {
        this.displayName = displayName;
        this.kind = kind;
        this.code = code;
    }
}
