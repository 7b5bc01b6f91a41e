/*
 * Runs a list of statements once per element of a value's iterator, binding each element to an
 * existing symbol before the pass. A break stops the loop, and a return signal is passed straight
 * back to the caller.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Iterator;
import java.util.List;

/**
 * A function that iterates over a set and executes a predefined set of
 * expressions for all elements.
 */
public final class ForEachFunction extends AbstractFunctionCall {
  @Override
  public final Value<?> invokeFunction(SymbolScope symbolTable, Value<?>... arguments) {
    Preconditions.checkNotNull(arguments);
    // The three arguments are the item symbol name, the value to iterate, and the statement list,
    // in that order.
    Preconditions.checkArgument(arguments.length == 3);
    Preconditions.checkArgument(arguments[0] instanceof StringValue);
    String itemSymbolName = ((StringValue) arguments[0]).getValue();
    // The symbol must already exist, because the loop only updates it and never declares it.
    Preconditions.checkArgument(symbolTable.hasSymbol(itemSymbolName));
    Value<?> set = arguments[1];
    Preconditions.checkNotNull(set);
    Preconditions.checkArgument(arguments[2] instanceof ListValue);
    List<?> expressions = ((ListValue) arguments[2]).getValue();
    Iterator<?> i = set.getIterator();
    while (i.hasNext()) {
      symbolTable.updateSymbol(itemSymbolName, (Value<?>) i.next());
      CompletionSignal status = Evaluator.executeStatements(symbolTable, expressions);
      // A break is absorbed here, so the caller sees an undefined result rather than the break
      // signal.
      if (status == CompletionSignal.BREAK) {
        return CompletionSignal.UNDEFINED;
      }
      // A return signal propagates unchanged so enclosing code can stop; any other status
      // continues with the next element.
      if (status.isReturn()) {
        return status;
      }
    }
    return CompletionSignal.UNDEFINED;
  }
}
