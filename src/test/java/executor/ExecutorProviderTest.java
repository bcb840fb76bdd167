/*
 * Installs a factory, checks it is returned, then expects the second setFactory call to throw
 * IllegalStateException, which is what makes the test pass.
 */
package executor;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ExecutorProviderTest {

    @Test(expected = IllegalStateException.class)
    public void aSecondFactoryCannotBeInstalled() {
        ExecutorFactory replacement = new ExecutorProvider.DefaultExecutorFactory();
        ExecutorProvider.setFactory(replacement);
        assertSame(replacement, ExecutorProvider.getFactory());

        // The test passes only if this call throws; the assertSame above must succeed first.
        ExecutorProvider.setFactory(new ExecutorProvider.DefaultExecutorFactory());
    }
}
