package be.zenmetor.pppbenchmark;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProtocolTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/*
	 * Genes: a forward one starting at 10000 and a reverse one starting at its end, 60000. Tags:
	 * 30000-30010 and 80000-80020. Predictions: near the forward gene start (0.9), near the
	 * reverse gene start (0.3), on the first tag (0.6), on nothing (0.8), and inside the forward
	 * gene far from its start (0.5).
	 */
	private static final String PREDICTIONS = "chr1\t10100\t10200\t0.9\nchr1\t60100\t60200\t0.3\nchr1\t30000\t30005\t0.6\n"
			+ "chr1\t200000\t200100\t0.8\nchr1\t15000\t15100\t0.5\n";

	private File pred;

	@Before
	public void setUp() throws IOException {
		// Config is static, so every test sets its files again; this also undoes the nulls set in
		// bundledAnnotationsLoad.
		Config.setGene(write("genes.bed", "chr1\t10000\t20000\tg1\t0\t+\nchr1\t50000\t60000\tg2\t0\t-\n".getBytes(StandardCharsets.UTF_8)));
		Config.setTags(write("tags.gff", "chr1\ttss\ttag\t30000\t30010\t.\t+\t.\t.\nchr1\ttss\ttag\t80000\t80020\t.\t+\t.\t.\n".getBytes(StandardCharsets.UTF_8)));
		pred = write("pred.txt", PREDICTIONS.getBytes(StandardCharsets.UTF_8));
	}

	private File write(String name, byte[] content) throws IOException {
		File f = tmp.newFile(name);
		try (OutputStream out = new FileOutputStream(f)) {
			out.write(content);
		}
		return f;
	}

	/**
	 * Checks chr1's counts at threshold 0 and at the first threshold of at least 0.55.
	 */
	private static void assertChr1(List<Map<Double, int[]>> result, int[] atZero, int[] atHalf) {
		assertEquals(Config.chrs.length, result.size());
		// Assumes chr1 is the first entry of Config.chrs.
		TreeMap<Double, int[]> chr1 = new TreeMap<Double, int[]>(result.get(0));
		assertArrayEquals(atZero, chr1.get(0.0));
		// The expected counts hold only if this threshold keeps the 0.6, 0.8 and 0.9 predictions
		// and drops 0.3 and 0.5.
		assertArrayEquals(atHalf, chr1.ceilingEntry(0.55).getValue());
	}

	@Test
	public void binGene() throws Exception {
		// tp, tn, fp, fn over the 42 bins that the two genes cover
		assertChr1(new BinGeneProtocol().analyze(pred), new int[] { 2, 39, 1, 0 }, new int[] { 1, 40, 0, 1 });
	}

	/**
	 * Each row sums to the bin count, 1 + 494494 + 4 + 1 = 494500; the two false positives lost at
	 * 0.55 are the 0.3 and 0.5 predictions.
	 */
	@Test
	public void binTags() throws Exception {
		// chr1 has 247249719 / 500 + 1 = 494500 bins, all scored
		assertChr1(new BinTagsProtocol().analyze(pred), new int[] { 1, 494494, 4, 1 }, new int[] { 1, 494496, 2, 1 });
	}

	/**
	 * Three predictions lie near or on genes (0.9, 0.3, 0.5); at 0.55 only 0.9 is left.
	 */
	@Test
	public void predGene() throws Exception {
		// correct predictions, predictions near or on genes, genes predicted, genes
		assertChr1(new PredGeneProtocol().analyze(pred), new int[] { 2, 3, 2, 2 }, new int[] { 1, 1, 1, 2 });
	}

	@Test
	public void predTags() throws Exception {
		// correct predictions, all predictions, tags predicted, tags
		assertChr1(new PredTagsProtocol().analyze(pred), new int[] { 1, 5, 1, 2 }, new int[] { 1, 3, 1, 2 });
	}

	@Test
	public void gzippedPredictionsAreRead() throws Exception {
		// The gzipped copy of the same predictions must give the predTags counts.
		File gz = tmp.newFile("pred.txt.gz");
		try (OutputStream out = new GZIPOutputStream(new FileOutputStream(gz))) {
			out.write(PREDICTIONS.getBytes(StandardCharsets.UTF_8));
		}
		assertChr1(new PredTagsProtocol().analyze(gz), new int[] { 1, 5, 1, 2 }, new int[] { 1, 3, 1, 2 });
	}

	@Test
	public void bundledAnnotationsLoad() throws Exception {
		Config.setGene(null);
		Config.setTags(null);
		for (Protocol p : new Protocol[] { new PredGeneProtocol(), new PredTagsProtocol() }) {
			List<Map<Double, int[]>> result = p.analyze(pred);
			assertEquals(Config.chrs.length, result.size());
			for (Map<Double, int[]> chr : result)
				assertEquals(Config.steps, chr.size(), 1);
		}
	}
}
