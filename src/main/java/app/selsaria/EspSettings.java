/*
 * Holds the store name and the two keys for the BLE prefix and MTU length settings.
 */
package app.selsaria;

public class EspSettings
{
    public static final String blePrefixKey = "esp_settings_ble_prefix";
    public static final String mtuLengthKey = "esp_settings_mtu_length";

    public static final String settingsName = "esp_settings";

}
