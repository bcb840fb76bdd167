// Stand-in: the Facebook SDK's HttpMethod (not served).
package facebook;

public enum HttpMethod {
    GET,
    POST,
    DELETE
}
