/*
 * Empty marker interface that SharedCallback implements; declares no methods.
 */
package results;

public final class ResultHandler {
    public interface Listener {
    }
}
