/*
 * Holds one country record that Gson parses from JSON, with the JSON keys set by SerializedName.
 */
package app.countries;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One country of the bundled list (res/raw/countries_with_codes.json): its ISO code, its name and
 * its dial code without the plus sign. Serializable, since the list is handed to the country picker
 * in a Bundle.
 */
public final class CountryEntry implements Serializable {
    @SerializedName("code")
    public final String code;
    @SerializedName("name")
    public final String name;
    /**
     * Maps the JSON key dial_code to dialCode; the other two keys match their field names.
     */
    @SerializedName("dial_code")
    public final String dialCode;

    public CountryEntry(String code, String name, String dialCode) {
        this.code = code;
        this.name = name;
        this.dialCode = dialCode;
    }
}
