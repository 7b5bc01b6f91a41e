/*
 * Subclasses put one parameter value into the request that the given RequestAssembler is building,
 * and any write failure surfaces as an IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * Writes a value of a service call's parameter into the request being assembled.
 */
public abstract class ValueWriter {
    public abstract void writeValue(RequestAssembler assembler, Object value) throws IOException;
}
