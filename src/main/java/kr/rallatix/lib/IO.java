/*
 * Static helpers that copy streams into files and build AML and PML readers from files or readers.
 * All stream copying goes through one buffered loop that closes both ends. The AML factories pick
 * the charset and, in the KeyFix variants, a fixer that lowercases keys and strips their spaces
 * when storing and looking them up.
 */
package kr.rallatix.lib;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import kr.rallatix.lib.file.aml.AML;
import kr.rallatix.lib.file.aml.AmlLoad;
import kr.rallatix.lib.file.pml.PML;

public class IO {

	/**
	 * Copies in 4096-byte chunks until read returns -1; try-with-resources closes both streams
	 * even when a read or write throws.
	 */
	public static void writeAndClose(InputStream i, OutputStream o) throws IOException {
		byte[] buf = new byte[4096];
		int v;
		try (InputStream in = i; OutputStream out = o) {
			while ((v = in.read(buf)) != -1) {
				out.write(buf, 0, v);
			}
		}
	}

	public static void writeAndClose(InputStream i, File o) throws IOException {
		// Wraps the input so it still closes when opening the output file throws.
		try (InputStream in = i) {
			writeAndClose(in, new FileOutputStream(o));
		}
	}

	public static void copyFile(File from, File to) throws IOException {
		writeAndClose(new FileInputStream(from), to);
	}

	public static AML newAML(File file) throws IOException {
		return new AML(file);
	}

	public static AML newAML(BufferedReader br) throws IOException {
		return new AML(br);
	}

	public static AML newKeyFixAML(BufferedReader br) throws IOException {
		return new AML(new AmlLoad(br, AmlLoad.removeSpaceAndIgnoreCase));
	}

	/**
	 * Decodes with the named charset, while the File overloads without one go through FileReader
	 * and the platform default charset.
	 */
	public static AML newAMLas(File file, String charsetName) throws IOException {
		return new AML(new BufferedReader(new InputStreamReader(new FileInputStream(file), charsetName)));
	}

	public static AML newKeyFixAML(File file) throws IOException {
		return new AML(
				new AmlLoad(new BufferedReader(new FileReader(file)), AmlLoad.removeSpaceAndIgnoreCase));
	}

	public static AML newKeyFixAMLas(File file, String charsetName) throws IOException {
		return new AML(new AmlLoad(new BufferedReader(new InputStreamReader(new FileInputStream(file), charsetName)),
				AmlLoad.removeSpaceAndIgnoreCase));
	}

	public static PML newPML(File file) throws FileNotFoundException, UnsupportedEncodingException {
		return new PML(file);
	}

	public static String removeExtension(String fileName) {
		StringBuilder sb = new StringBuilder(fileName);
		// Cuts from the last dot: "a.tar.gz" becomes "a.tar", ".rc" becomes "", and a name with no
		// dot comes back unchanged.
		for (int i = fileName.length() - 1; i > -1; i--) {
			if (fileName.charAt(i) == '.') return sb.delete(i, fileName.length()).toString();
		}
		return fileName;
	}
}
