/*
 * Checks three things: the AML reader on a file holding each form it accepts, the key-fixing
 * reader, and printing of an AML built in code.
 */
package kr.rallatix.lib.file.aml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import kr.rallatix.lib.IO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AmlTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void readsValuesListsAndAreas() throws Exception {
		File f = tmp.newFile();
		// Covers a comment line, a value with no space after the colon, inner spaces, a
		// tab-indented list, an area holding a comment and nested list and area, an escaped colon
		// in a key, and a top-level key after deep nesting.
		Files.write(f.toPath(), ("# comment\nx:1\nname: 돌 검\nitems:\n\tsword\n\ta\n\tshield\nq:  \n\tz\n"
				+ "shop:\n\t// comment\n\tprice: 30\n\ttags:\n\t\tnew\n\tinner:\n\t\tdeep: yes\nurl\\:port: 80\nlast: end\n")
						.getBytes(StandardCharsets.UTF_8));
		AML aml = IO.newAML(f);
		assertEquals(1, aml.getInt("x"));
		assertEquals("돌 검", aml.getString("name"));
		// "a" is a list item here, not a key.
		assertEquals(Arrays.asList("sword", "a", "shield"), aml.getList("items"));
		// Trailing spaces after "q:" still leave the tab-indented line as its list.
		assertEquals(Arrays.asList("z"), aml.getList("q"));
		AML shop = aml.getArea("shop");
		assertEquals(30, shop.getInt("price"));
		assertEquals(Arrays.asList("new"), shop.getList("tags"));
		assertEquals("yes", shop.getArea("inner").getString("deep"));
		// The file text url\:port becomes the key url:port.
		assertEquals(80, aml.getInt("url:port"));
		assertEquals("end", aml.getString("last"));
		// price lives only inside shop, so the top level gives null.
		assertNull(aml.getString("price"));
	}

	@Test
	public void keyFixAmlIgnoresSpacesAndCase() throws Exception {
		AML aml = IO.newKeyFixAML(new BufferedReader(new StringReader("Max Count: 5\n")));
		// Spaces are dropped and case is lowered, so "Max Count" answers to "maxcount".
		assertEquals(5, aml.getInt("maxcount"));
	}

	@Test
	public void printsAnEmptyAmlFilledByHand() {
		AML aml = AML.newEmptyAML();
		aml.putValue("a", "1");
		aml.putList("l", Arrays.asList("x", "y"));
		aml.addArea("sub").putValue("b", "2");
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		aml.print(new PrintStream(buf, true));
		String n = System.lineSeparator();
		// Output starts with a header line, then gives entries in the order they were put, with
		// list items and area entries one tab deeper.
		assertEquals("#Print Start" + n + "a: 1" + n + "l:" + n + "\tx" + n + "\ty" + n + "sub:" + n + "\tb: 2" + n, buf.toString());
	}
}
