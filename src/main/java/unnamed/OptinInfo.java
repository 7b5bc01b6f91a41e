/*
 * The setters share the names a and b and differ only by parameter type: a(String) sets the date,
 * a(boolean) data, b(boolean) geolocation, b(String) source. The Boolean fields stay null until
 * set.
 */
package unnamed;

/**
 * An opt-in the user gave: when, for data and for geolocation, and from where.
 */
public class OptinInfo {
    private String date;
    private Boolean optinData;
    private Boolean optinGeoloc;
    private String source;

    public OptinInfo() {
    }

    public void a(String date) {
        this.date = date;
    }

    public void a(boolean optinData) {
        this.optinData = optinData;
    }

    public void b(boolean optinGeoloc) {
        this.optinGeoloc = optinGeoloc;
    }

    public void b(String source) {
        this.source = source;
    }

    public String getDate() {
        return date;
    }

    public Boolean getOptinData() {
        return optinData;
    }

    public Boolean getOptinGeoloc() {
        return optinGeoloc;
    }

    public String getSource() {
        return source;
    }
}
