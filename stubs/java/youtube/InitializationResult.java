// Stand-in: the YouTube Android Player API's YouTubeInitializationResult (imported as
// youtube.InitializationResult; not served).
package youtube;

public enum InitializationResult {
    SUCCESS,
    SERVICE_MISSING,
    INTERNAL_ERROR
}
