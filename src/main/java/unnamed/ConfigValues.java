/*
 * Declares thirty-one long getters numbered 01 to 31 and five String getters numbered 01 to 05.
 * The interface gives no meaning to the numbers, so an implementation and its callers must agree
 * on each one. No getter takes arguments or declares an exception, and none says whether a String
 * may be null.
 */
package unnamed;

/**
 * Numeric and text config values.
 */
public interface ConfigValues {
    long getConfigLong01();

    long getConfigLong02();

    long getConfigLong03();

    long getConfigLong04();

    long getConfigLong05();

    long getConfigLong06();

    long getConfigLong07();

    long getConfigLong08();

    long getConfigLong09();

    long getConfigLong10();

    long getConfigLong11();

    long getConfigLong12();

    long getConfigLong13();

    long getConfigLong14();

    long getConfigLong15();

    long getConfigLong16();

    long getConfigLong17();

    long getConfigLong18();

    long getConfigLong19();

    long getConfigLong20();

    long getConfigLong21();

    long getConfigLong22();

    long getConfigLong23();

    long getConfigLong24();

    long getConfigLong25();

    long getConfigLong26();

    long getConfigLong27();

    long getConfigLong28();

    long getConfigLong29();

    long getConfigLong30();

    long getConfigLong31();

    String getConfigString01();

    String getConfigString02();

    String getConfigString03();

    String getConfigString04();

    String getConfigString05();
}
