// Stand-in: Play services' certificate lookup result (minified in the served library) that
// LookupResultCreator rebuilds: field 1 the flag, 2 the text, 3 the number.
package app.play;

public final class CertificateLookupResult {

    public final boolean flag;
    public final String text;
    public final int number;

    public CertificateLookupResult(boolean flag, String text, int number) {
        this.flag = flag;
        this.text = text;
        this.number = number;
    }
}
