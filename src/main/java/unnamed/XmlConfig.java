/*
 * Holds one OutputFormat; the no-argument constructor makes a new default format.
 */
package unnamed;

/**
 * The settings of a serializer: the format it writes in.
 */
public class XmlConfig {
    public final OutputFormat format;

    public XmlConfig() {
        this(new OutputFormat());
    }

    public XmlConfig(OutputFormat format) {
        this.format = format;
    }

    public OutputFormat getFormat() {
        return format;
    }
}
