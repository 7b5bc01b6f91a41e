/*
 * Declares no members of its own; BaseBuilder, parameterised with RequestBuilder itself, supplies
 * everything.
 */
package unnamed;

public final class RequestBuilder
    extends BaseBuilder<RequestBuilder> {}
