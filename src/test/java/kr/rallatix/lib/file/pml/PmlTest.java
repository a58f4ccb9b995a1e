/*
 * Checks the PML reader: nesting by indentation, values, lists and escaped colons. It also checks
 * that printing a PML yields text that reads back to the same data. Missing keys must throw
 * PmlException naming the key in quotes, while the getNullable forms give null.
 */
package kr.rallatix.lib.file.pml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import kr.rallatix.lib.IO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PmlTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File write(String text) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static void check(PML p) throws PmlException {
        assertEquals(1, p.getInt("top"));
        assertEquals("돌 검", p.getString("name"));
        assertEquals(Arrays.asList("x", "y"), p.getList("list"));
        PML b = p.getArea("a").getArea("b");
        assertEquals(Arrays.asList("p", "q"), b.getList("e"));
        assertEquals("deep", b.getArea("c").getString("d"));
        // tabbed sits under c with three tabs where d used six spaces, so one tab counts as one
        // level, as two spaces do.
        assertEquals(Arrays.asList("t"), b.getArea("c").getList("tabbed"));
        assertEquals(3, p.getInt("url:port"));
    }

    @Test
    public void readsAndPrintsWhatReadsBack() throws Exception {
        // empty has no value and no children, and must not stop the rest from being read.
        PML p = IO.newPML(write("# comment\nempty:\ntop: 1\nname: 돌 검\nlist:\n  x\n  y\na:\n  b:\n    e:\n      p\n      q\n"
                + "    c:\n      d: deep\n\t\t\ttabbed:\n\t\t\t\tt\nurl\\:port: 3\n"));
        check(p);
        File printed = tmp.newFile();
        try (PrintStream out = new PrintStream(printed, "UTF-8")) {
            p.print(out);
        }
        // The printed file must pass the same checks when read back.
        check(new PML(printed));
    }

    interface Getter {
        void get() throws PmlException;
    }

    private static void assertMissing(String key, Getter getter) {
        try {
            getter.get();
            // fail throws AssertionError, which the catch below does not take, so a getter that
            // returns normally fails the test.
            fail(key);
        } catch (PmlException e) {
            // For key value the message must contain "value", quotes included.
            assertTrue(e.getMessage().contains("\"" + key + "\""));
        }
    }

    @Test
    public void missingKeysThrowNamingTheKeyOrGiveNull() throws Exception {
        PML p = IO.newPML(write("k: v\n"));
        assertMissing("value", () -> p.getString("value"));
        assertMissing("list", () -> p.getList("list"));
        assertMissing("area", () -> p.getArea("area"));
        assertNull(p.getNullableString("value"));
        assertNull(p.getNullableInt("value"));
        assertNull(p.getNullableArea("area"));
    }
}
