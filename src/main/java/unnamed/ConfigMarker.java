/*
 * Marker type that adds nothing to the Fresco image pipeline Producer contract.
 */
package unnamed;

public interface ConfigMarker extends com.facebook.imagepipeline.producers.Producer {
}
