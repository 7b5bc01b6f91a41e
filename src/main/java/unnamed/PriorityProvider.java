/*
 * Exposes an integer priority for whatever implements it.
 */
package unnamed;

public interface PriorityProvider
{
    int getPriority();
}
