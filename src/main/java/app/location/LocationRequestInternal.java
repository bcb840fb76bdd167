package app.location;

/**
 * A location request as RequestUpdatesOperation hands it to the location service; nothing here
 * reads its parts.
 */
public final class LocationRequestInternal {
}
