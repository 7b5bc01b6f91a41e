/*
 * Single-method source of the app configuration object.
 */
package unnamed;

public interface ConfigProvider2
{
    AppConfiguration getConfiguration();
}
