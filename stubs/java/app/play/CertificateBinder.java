// Stand-in: Play services' certificate binder (minified in the served library) that
// GoogleCertificatesQuery sends as its field 2.
package app.play;

import android.os.Binder;

public abstract class CertificateBinder extends Binder {
}
