/*
 * Pairs SQL text with code that binds its arguments onto a program.
 */
package unnamed;

/**
 * A query with its SQL and the way it binds its arguments.
 */
public interface SupportQuery {
    String getSql();

    void bindTo(QueryProgram program);
}
