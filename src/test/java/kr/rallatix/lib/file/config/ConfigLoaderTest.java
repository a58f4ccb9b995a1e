/*
 * Checks ConfigLoader, which builds an instance of a class and fills its fields from a PML file.
 * It converts text to Material, Integer, double and set values and turns & colour codes into § in
 * fields marked @Color. It throws PmlException when a needed key is absent.
 */
package kr.rallatix.lib.file.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;

import kr.rallatix.lib.file.pml.PML;
import kr.rallatix.lib.file.pml.PmlException;

import org.bukkit.Material;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigLoaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Static, so it can be built with no enclosing instance.
     */
    public static class Colored {
        @Color
        String name;
        @Color
        LinkedList<String> lore;
    }

    private PML pml(String text) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return new PML(f);
    }

    /**
     * Reads a field by name even when it is private.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void fillsTheExampleClass() throws Exception {
        // The key 접두사 fills field prefix, and list, set and array values sit on two-space indented
        // lines.
        PML p = pml("접두사: [서버]\ntype: STONE\npw: secret\nlist:\n  1\n  2\nset:\n  a\n  b\narray:\n  1.5\n  2\n");
        ConfigExample c = ConfigLoader.load(ConfigExample.class, p);
        assertEquals("[서버]", field(c, "prefix"));
        assertEquals(Material.STONE, field(c, "type"));
        // pw stays null even though the file gives it.
        assertNull(field(c, "pw"));
        assertEquals(Arrays.asList(1, 2), c.list);
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), c.set);
        // "2" in the file becomes 2.0 in the double array.
        assertArrayEquals(new double[] { 1.5, 2 }, c.array, 0);
    }

    @Test
    public void colorTurnsAmpersandCodes() throws Exception {
        Colored c = ConfigLoader.load(Colored.class, pml("name: &aHi\nlore:\n  &lx\n"));
        // &a becomes §a, and &l in the lore becomes §l.
        assertEquals("\u00A7aHi", c.name);
        assertEquals(Arrays.asList("\u00A7lx"), c.lore);
    }

    @Test(expected = PmlException.class)
    public void missingKeyThrows() throws Exception {
        // Only 접두사 is given, so the other keys ConfigExample needs are missing.
        ConfigLoader.load(ConfigExample.class, pml("접두사: x\n"));
    }
}
