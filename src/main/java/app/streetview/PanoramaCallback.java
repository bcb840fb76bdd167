/*
 * Receives the StreetViewPanoramaImpl; StreetViewPanoramaCreator queues these until its delegate
 * exists.
 */
package app.streetview;

/**
 * Callback for when the Street View panorama is ready to be used.
 */
public interface PanoramaCallback {
    void onPanoramaReady(StreetViewPanoramaImpl panorama);
}
