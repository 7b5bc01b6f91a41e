/*
 * Base schema migration between a start version and an end version; subclasses apply the changes
 * in migrate.
 */
package unnamed;

public abstract class Migration
{
    public final int startVersion;
    public final int endVersion;
    
    public Migration(final int startVersion, final int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
    
    public abstract void migrate(final WritableDatabase database);
}
