package unnamed;

/**
 * A base class that records the canonical name of its runtime class.
 *
 */
abstract public class CanonicalNamed {
    
	public String canonicalName;
    
    
    public CanonicalNamed() {
        Class<? extends CanonicalNamed> clazz =  this.getClass();
        this.canonicalName = clazz.getCanonicalName();
    }
    
    public String getCanonicalName2() {
        return this.canonicalName;
    }
}
