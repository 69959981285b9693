/*
 * Stand-in for the maker's general I/O library (be.zenmetor.io), which is not published here:
 * only the members that pppbenchmark calls, on the JDK alone.
 */
package be.zenmetor.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class LineIteratorFactory {

	/**
	 * The lines of a gzipped file.
	 */
	public static LineIterator createFromGZip(File file) throws IOException {
		return new LineIterator(new GZIPInputStream(new FileInputStream(file)));
	}
}
