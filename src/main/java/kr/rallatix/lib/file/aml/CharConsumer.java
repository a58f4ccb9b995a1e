/*
 * Per-character callback allowed to throw IOException, so AmlLine.forEach callers can read further
 * lines.
 */
package kr.rallatix.lib.file.aml;

import java.io.IOException;

public interface CharConsumer {
	void accept(char c) throws IOException;
}
