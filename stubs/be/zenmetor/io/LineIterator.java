/*
 * Stand-in for the maker's general I/O library (be.zenmetor.io), which is not published here:
 * only the members that pppbenchmark calls, on the JDK alone.
 */
package be.zenmetor.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the lines of a stream once; the stream is closed at its end or by close().
 */
public class LineIterator implements Iterable<String>, Iterator<String> {

	private final BufferedReader in;
	private String next;

	public LineIterator(InputStream is) {
		in = new BufferedReader(new InputStreamReader(is));
		next = read();
	}

	public LineIterator(File file) throws IOException {
		this(new FileInputStream(file));
	}

	private String read() {
		try {
			String line = in.readLine();
			if (line == null)
				in.close();
			return line;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public Iterator<String> iterator() {
		return this;
	}

	@Override
	public boolean hasNext() {
		return next != null;
	}

	@Override
	public String next() {
		if (next == null)
			throw new NoSuchElementException();
		String line = next;
		next = read();
		return line;
	}

	public void close() throws IOException {
		next = null;
		in.close();
	}
}
