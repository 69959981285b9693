/*
 * Stand-in for the maker's general I/O library (be.zenmetor.io), which is not published here:
 * only the members that pppbenchmark calls, on the JDK alone.
 */
package be.zenmetor.io;

import java.io.InputStream;
import java.util.Iterator;

/**
 * Walks the lines of a stream once, each split into its tab-separated fields.
 */
public class ColumnIterator implements Iterable<String[]> {

	private final LineIterator lines;

	public ColumnIterator(InputStream is) {
		lines = new LineIterator(is);
	}

	@Override
	public Iterator<String[]> iterator() {
		return new Iterator<String[]>() {
			@Override
			public boolean hasNext() {
				return lines.hasNext();
			}

			@Override
			public String[] next() {
				return lines.next().split("\t");
			}
		};
	}
}
