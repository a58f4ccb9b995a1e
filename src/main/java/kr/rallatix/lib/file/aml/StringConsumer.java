/*
 * Callback taking one string, allowed to throw IOException.
 */
package kr.rallatix.lib.file.aml;

import java.io.IOException;

public interface StringConsumer {
	void accept(String f) throws IOException;
}
