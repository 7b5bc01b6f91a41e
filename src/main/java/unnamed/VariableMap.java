/*
 * Describes a store of Variable entries found by label, key or path, which can also set, remove,
 * iterate and validate against a source object; every operation but iteration may throw.
 */
package unnamed;


public interface VariableMap extends Iterable<Object> {
   Variable lookup(Label label) throws Exception;

   void validate(Object source) throws Exception;

   void set(Label label, Object value) throws Exception;

   Variable get(Object key) throws Exception;

   Variable remove(Object key) throws Exception;

   Variable resolve(String path) throws Exception;
}
