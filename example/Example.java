/*
 * Runs each of the four protocols over one prediction file. When gene and tag paths are given,
 * Config is first pointed at them. The per-chromosome maps returned by analyze are merged into one
 * sorted map from threshold to four summed counts. Every 50th threshold, in ascending order, is
 * then printed with its counts under the protocol's class name.
 */
import be.zenmetor.pppbenchmark.BinGeneProtocol;
import be.zenmetor.pppbenchmark.BinTagsProtocol;
import be.zenmetor.pppbenchmark.Config;
import be.zenmetor.pppbenchmark.PredGeneProtocol;
import be.zenmetor.pppbenchmark.PredTagsProtocol;
import be.zenmetor.pppbenchmark.Protocol;

import java.io.File;
import java.text.NumberFormat;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Scores a prediction file with the four protocols and prints every 50th threshold with its four
 * counts summed over the chromosomes.
 * 
 * java -cp target/classes example/Example.java predictions [genes.bed tags.gff]
 */
public class Example {

	public static void main(String[] args) throws Exception {
		if (args.length != 1 && args.length != 3) {
			System.err.println("Usage: java -cp target/classes example/Example.java predictions [genes.bed tags.gff]");
			System.exit(1);
		}
		if (args.length == 3) {
			Config.setGene(new File(args[1]));
			Config.setTags(new File(args[2]));
		}
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(3);
		Protocol[] protocols = { new BinGeneProtocol(), new BinTagsProtocol(), new PredGeneProtocol(), new PredTagsProtocol() };
		for (Protocol p : protocols) {
			SortedMap<Double, int[]> sum = new TreeMap<Double, int[]>();
			for (Map<Double, int[]> chr : p.analyze(new File(args[0]))) {
				for (Map.Entry<Double, int[]> e : chr.entrySet()) {
					// A threshold missing from the map starts from a zeroed array, so a threshold
					// seen on only some chromosomes still sums whatever counts those chromosomes
					// give.
					int[] total = sum.computeIfAbsent(e.getKey(), d -> new int[4]);
					for (int i = 0; i < 4; i++)
						total[i] += e.getValue()[i];
				}
			}
			System.out.println(p.getClass().getSimpleName());
			int i = 0;
			for (Map.Entry<Double, int[]> e : sum.entrySet()) {
				// The counter starts at zero and is tested before it is incremented, so the lowest
				// threshold is printed, then the 51st, the 101st and so on.
				if (i++ % 50 == 0) {
					int[] c = e.getValue();
					System.out.println(nf.format(e.getKey()) + "\t" + c[0] + "\t" + c[1] + "\t" + c[2] + "\t" + c[3]);
				}
			}
		}
	}
}
