/*
 * Adds no behavior of its own: the constructor passes kind to SystemConfigSource, so subscribing
 * works exactly as it does there.
 */
package source;

/**
 * The system-configuration loader under the name this caller uses: source.SystemConfigSource.
 */
public final class TaggedOnSubscribe extends SystemConfigSource {
    public TaggedOnSubscribe(int kind) {
        super(kind);
    }
}
