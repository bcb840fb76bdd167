// Stand-in: minified name of play-services-auth's AuthorizationClient interface (the tree calls none of its members).
package f9;

public interface j_2 {
}
