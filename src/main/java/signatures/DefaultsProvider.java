/*
 * Interface constant that exposes the shared Defaults singleton to implementers.
 */
package signatures;

public interface DefaultsProvider {
    public static final Defaults defaults = Defaults.instance;
}
