package be.zenmetor.pppbenchmark;

import be.zenmetor.io.LineIterator;
import be.zenmetor.io.LineIteratorFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class Protocol {

	/**
	 * Analyze a prediction file for every configured chromosome
	 * 
	 * @param pred prediction file, optionally gzipped
	 * @return one result map per chromosome
	 * @throws Exception
	 */
	public List<Map<Double, int[]>> analyze(File pred) throws Exception {	
		List<Map<Double,int[]>> arr=new ArrayList<Map<Double,int[]>>();
		for (String chr : Config.chrs){
			// Each chromosome gets a fresh iterator because run reads the file to the end and
			// closes it; results follow Config.chrs order.
			arr.add(run(chr,it(pred)));
		}
		
		return arr;
	}

	private LineIterator it(File file) throws IOException {
		// Only names ending in .gz are gunzipped.
		if (file.getName().endsWith("\u002Egz"))
			return LineIteratorFactory.createFromGZip(file);
		else
			return new LineIterator(file);
	}
	
	
	public abstract Map<Double,int[]> run(String chr, LineIterator pred) throws Exception;

}
