/*
 * Holds global settings shared by every protocol. These are chromosome lengths loaded once from a
 * bundled table, the bin size or window in bases, the number of score thresholds, and optional
 * annotation files that replace the bundled gzipped defaults.
 */
package be.zenmetor.pppbenchmark;

import be.zenmetor.io.ColumnIterator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class Config {
	/*
	 * Full Human Genome hg18
	 */
	public static String chrs[] = { "chr1", "chr2", "chr3", "chr4", "chr5", "chr6", "chr7", "chr8", "chr9", "chr10", "chr11", "chr12", "chr13", "chr14", "chr15", "chr16", "chr17", "chr18", "chr19","chr20","chr21","chr22","chrx","chry" };
	static Map<String, Long> chrSize = new HashMap<String, Long>();
	
	public static int distance;
	public static double steps;

	static {
		// Names are lowercased so lookups match the lowercase names in chrs.
		ColumnIterator it = new ColumnIterator(Config.class.getResourceAsStream("/data/chromosomesize.txt"));
		for (String[] arr : it)
			chrSize.put(arr[0].toLowerCase(), Long.parseLong(arr[1]));

		distance = 500;
		steps=500;
	}
	
	private static File tags;
	public static void setTags(File f){
		tags=f;
		System.out.println("Config tags="+tags);
		System.out.println("Config gene="+gene);
	}
	private static File gene;
	public static  void setGene(File f){
		gene=f;
	}

	/**
	 * Each call opens a new stream that the caller must close; a file set by the user is read as
	 * plain text, while the bundled one is gunzipped.
	 */
	public static InputStream cage() throws IOException {
		if(tags!=null)
			return new FileInputStream(tags);
		else
			return new GZIPInputStream(Config.class.getResourceAsStream("/data/cage_hg18.1.gff.gz"));

	}

	public static InputStream gene() throws IOException {
		if(gene!=null){
			return new FileInputStream(gene);
		}
			
		return new GZIPInputStream(Config.class.getResourceAsStream("/data/ucscRefseq.bed.gz"));
	}
}
