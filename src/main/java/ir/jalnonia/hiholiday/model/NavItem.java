/*
 * Holds one key and its shown value; AppRunner prints getValue as the text of each navigation
 * drawer row.
 */
package ir.jalnonia.hiholiday.model;

/**
 * Plain key/value pair with no setters, so it cannot change after construction.
 */
public class NavItem {
    private String key;
    private String value;

    public NavItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
