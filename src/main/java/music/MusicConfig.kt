/*
 * Holds the catalogue country as global state: countryCode is a plain var that starts at "GB", and
 * supportedCountries lists the codes it may take.
 */
package music

/**
 * The country the online catalogue is shown for. MainActivity picks [countryCode] at start from
 * the device locale: the first of [supportedCountries] that matches it, else "GB".
 */
object MusicConfig {

    /** ISO 3166 country codes, in the order they are tried. */
    val supportedCountries: Array<String> = arrayOf(
        "US", "GB", "CA", "AU", "IN", "DE", "FR", "ES", "IT", "NL", "BR", "MX",
        "AR", "JP", "KR", "VN", "ID", "PH", "TH", "MY", "RU", "TR", "ZA",
    )

    var countryCode: String = "GB"
}
