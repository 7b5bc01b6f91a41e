/*
 * Lookup whose findIndex returns -1 for every input string.
 */
package unnamed;

public class FieldIndexLookup { 

  public int findIndex(String str) {
    return -1;
  }
}
