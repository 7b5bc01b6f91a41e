/*
 * Interface that supplies a ConfigData and is marked RetainedApi.
 */
package unnamed;

@RetainedApi
public interface ConfigProvider3 {

    ConfigData getConfig();
}
