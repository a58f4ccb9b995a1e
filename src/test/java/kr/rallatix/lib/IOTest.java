/*
 * Checks three IO helpers. copyFile must reproduce a file byte for byte, and writeAndClose must
 * copy an input stream to an output stream and then close both. removeExtension must cut only the
 * text after the last dot.
 */
package kr.rallatix.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IOTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void copyFileCopiesTheBytes() throws Exception {
		byte[] data = new byte[10000];
		// The cast wraps every 256, so the 10000 bytes run through every byte value, negatives
		// included.
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) i;
		File from = tmp.newFile(), to = tmp.newFile();
		Files.write(from.toPath(), data);
		IO.copyFile(from, to);
		assertArrayEquals(data, Files.readAllBytes(to.toPath()));
	}

	@Test
	public void writeAndCloseClosesBothStreams() throws Exception {
		// Slot 0 records the input's close and slot 1 the output's.
		boolean[] closed = new boolean[2];
		ByteArrayOutputStream out = new ByteArrayOutputStream() {
			@Override
			public void close() {
				closed[1] = true;
			}
		};
		IO.writeAndClose(new ByteArrayInputStream("abc".getBytes()) {
			@Override
			public void close() {
				closed[0] = true;
			}
		}, out);
		assertEquals("abc", out.toString());
		assertArrayEquals(new boolean[] { true, true }, closed);
	}

	@Test
	public void removeExtensionRemovesTheLastOne() {
		assertEquals("a.b", IO.removeExtension("a.b.txt"));
		// A name with no dot comes back unchanged.
		assertEquals("readme", IO.removeExtension("readme"));
	}
}
