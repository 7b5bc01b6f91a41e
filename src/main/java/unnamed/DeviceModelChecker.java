/*
 * Checks device system properties through the injected reader: whether the product code starts
 * with one of three model prefixes, and whether the sales code is XEO.
 */
package unnamed;

public class DeviceModelChecker {

    public static final String[] supportedModels = { "SM-G920F", "SM-G925F", "SM-G928F" };

    public final SystemPropertyReader systemProperties;

    public DeviceModelChecker(SystemPropertyReader systemProperties) {
        this.systemProperties = systemProperties;
    }

    public boolean isAffectedModel() {
        final String productCode = systemProperties.get("ril.product_code");
        for (final String model : supportedModels)
            if (productCode != null && productCode.startsWith(model))
                return true;
        return false;
    }

    public boolean isXeoSalesCode() {
        // Calling equals on the constant keeps a null property from throwing and makes it yield
        // false.
        return "XEO".equals(systemProperties.get("ro.csc.sales_code"));
    }

}
