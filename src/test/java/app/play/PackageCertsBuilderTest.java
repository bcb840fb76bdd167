/*
 * Checks that PackageCertsBuilder.build needs a package name, a minimum stamped version and a list
 * of production certificates before it returns a config.
 */
package app.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Collections;

import org.junit.Test;

public class PackageCertsBuilderTest {

    @Test
    public void buildNeedsAPackageAVersionAndOneCertificate() {
        PackageCertsBuilder builder = new PackageCertsBuilder().setPackageName("com.evsato.evsato");
        // With only a package name set, build throws IllegalStateException.
        assertThrows(IllegalStateException.class, builder::build);

        builder.setMinimumStampedVersionNumber(0);
        // A version of 0 is accepted as set, but build still throws without certificates.
        assertThrows(IllegalStateException.class, builder::build);

        // With one one-byte certificate the config keeps the package name and a single
        // certificate.
        PackageCertConfig config = builder.setOrderedProdCerts(Collections.singletonList(new byte[] {1})).build();
        assertEquals("com.evsato.evsato", config.packageName);
        assertEquals(1, config.orderedProdCerts.size());
    }
}
