/*
 * Checks that ProviderFactory's invoke yields an h_2 whose a is 0 when built with 0 and 1 when
 * built with 7.
 */
package app.functions;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProviderFactoryTest {

    @Test
    public void kindZeroMakesZeroAndAnyOtherOne() {
        assertEquals(0, ((h_2) new ProviderFactory(0).invoke()).a);
        assertEquals(1, ((h_2) new ProviderFactory(7).invoke()).a);
    }
}
