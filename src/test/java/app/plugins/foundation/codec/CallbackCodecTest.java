/*
 * Checks that objects nested in lists and maps survive a round trip through two separate
 * CallbackCodec instances, which works because the reference registry is static.
 */
package app.plugins.foundation.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CallbackCodecTest {

    @Test
    public void objectsInListsAndMapsComeBackThroughAnotherInstance() {
        Object first = new Object();
        Object second = new StringBuilder("kept");
        // One instance encodes and another decodes. second appears twice and must come back as the
        // same object both times, while null and 3 use standard types.
        Map<?, ?> decoded = (Map<?, ?>) new CallbackCodec().decodeMessage(new CallbackCodec().encodeMessage(
                Map.of("var1", Arrays.asList(first, null, second), "var2", 3, "var3", Collections.singletonMap("k", second))));
        List<?> list = (List<?>) decoded.get("var1");
        assertSame(first, list.get(0));
        assertNull(list.get(1));
        assertSame(second, list.get(2));
        assertEquals(3, decoded.get("var2"));
        assertSame(second, ((Map<?, ?>) decoded.get("var3")).get("k"));
    }
}
