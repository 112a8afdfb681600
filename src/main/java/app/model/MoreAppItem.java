/*
 * A plain holder whose four strings are set by the constructor and then read or written directly
 * through public fields, with no checks, so any of them may be null.
 */
package app.model;

/**
 * One entry of the more-apps list.
 */
public class MoreAppItem {
    public String icon;
    public String name;
    public String description;
    public String packageName;

    public MoreAppItem(String icon, String name, String description, String packageName) {
        this.icon = icon;
        this.name = name;
        this.description = description;
        this.packageName = packageName;
    }
}
