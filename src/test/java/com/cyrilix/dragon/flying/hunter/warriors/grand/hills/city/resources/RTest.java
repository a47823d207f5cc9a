/*
 * Uses reflection to check that the generated resource constants are consistent. Within each
 * constant class, ids must be distinct and share one upper-16-bit prefix whose top byte is 0x7f,
 * and no two classes may share a prefix. Every LoadingImageView_ index in R.styleable must point
 * at the attr with the same suffix.
 */
package com.cyrilix.dragon.flying.hunter.warriors.grand.hills.city.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreDistinctAndShareOnePrefixPerClass() throws Exception {
        Set<Integer> prefixes = new HashSet<>();
        for (Class<?> c : new Class<?>[] {R.attr.class, R.id.class, R.integer.class, R.string.class}) {
            Set<Integer> ids = new HashSet<>();
            Set<Integer> own = new HashSet<>();
            for (Field f : c.getFields()) {
                assertTrue(f.getName(), ids.add(f.getInt(null)));
                // Keeps the upper 16 bits, so 0x7f010003 >>> 16 gives 0x7f01.
                own.add(f.getInt(null) >>> 16);
            }
            assertEquals(c.getName(), 1, own.size());
            int prefix = own.iterator().next();
            assertEquals(c.getName(), 0x7f, prefix >>> 8);
            // add returns false on a repeated prefix, so two classes sharing a type byte fail
            // here.
            assertTrue(c.getName(), prefixes.add(prefix));
        }
    }

    @Test
    public void styleableIndexPicksAttrOfSameName() throws Exception {
        int indexes = 0;
        for (Field f : R.styleable.class.getFields()) {
            if (f.getName().startsWith("LoadingImageView_")) {
                // 17 is the length of "LoadingImageView_", so the substring is the bare attr name.
                int attr = R.attr.class.getField(f.getName().substring(17)).getInt(null);
                assertEquals(f.getName(), attr, R.styleable.LoadingImageView[f.getInt(null)]);
                indexes++;
            }
        }
        // The count of index constants must equal the array length.
        assertEquals(R.styleable.LoadingImageView.length, indexes);
    }
}
