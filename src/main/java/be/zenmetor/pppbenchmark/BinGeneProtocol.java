/*
 * Benchmarks scored predictions against gene start sites on one chromosome by cutting the
 * chromosome into bins of Config.distance bases. Annotation lines mark every bin a gene spans,
 * plus the single bin holding its start, which depends on the strand. Each prediction line raises
 * the score of the bin holding its midpoint to the highest value seen. For each score threshold,
 * bins are classified and counted, but only bins inside some gene, so bins between genes never add
 * to any count.
 */
package be.zenmetor.pppbenchmark;

import be.zenmetor.io.LineIterator;

import java.util.BitSet;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class BinGeneProtocol extends Protocol {

	@Override
	public Map<Double, int[]> run(String chr, LineIterator pred) throws Exception {
		System.out.println("\tRunning BinGene: "+chr);
		BitSet genesStart=new BitSet((int) (Config.chrSize.get(chr) / Config.distance) + 1);
		BitSet genesCoverage=new BitSet((int) (Config.chrSize.get(chr) / Config.distance) + 1);
		double[] scores=new double[(int) (Config.chrSize.get(chr) / Config.distance) + 1];
		int tp = 0;
		int tn = 0;
		int fp = 0;
		int fn = 0;
		SortedMap<Double,int[]> out=new TreeMap();
		
		for(int i=0;i<scores.length;i++)				scores[i]=Double.NEGATIVE_INFINITY;
		/* Read in annotation */
		LineIterator it = new LineIterator(Config.gene());
		for (String line : it) {
			String[] arr = line.split("\t");
			if (arr[0].equalsIgnoreCase(chr)) {
				int start = Integer.parseInt(arr[1]);
				int end=Integer.parseInt(arr[2]);
				boolean forward = arr[5].equals("+");
				// Both ends are inclusive: a gene at 1200-1801 with 500-base bins covers bins 2
				// and 3.
				for(int i=start / Config.distance;i<=end/Config.distance;i++){
					genesCoverage.set(i);
				}
				if(forward){
					genesStart.set(start / Config.distance);
				}else{
					genesStart.set(end / Config.distance);
				}
			}
		}
		it.close();

		/* Read in predictions */
		for (String line : pred) {
			String[] arr = line.split("\t");
			if (arr[0].equalsIgnoreCase(chr) ) {
				int start = Integer.parseInt(arr[1]);
				int end=Integer.parseInt(arr[2]);
				// Halving each end before adding keeps the sum within int range; start 1200 and
				// end 1801 give 600+900=1500, which falls in bin 3.
				int middle=start/2+end/2;
				double score = Double.parseDouble(arr[3]);
				if(scores[middle/Config.distance]<score){
					scores[middle/Config.distance]=score;
				}
			}
		}
		pred.close();
		double range=1.0/Config.steps;
		
		for(double d=0;d<=1.00;d+=range){			
			BitSet prediction=new BitSet((int) (Config.chrSize.get(chr) / Config.distance) + 1);
			for(int i=0;i<scores.length;i++){
				// Bins that received no prediction keep negative infinity, so they are never
				// predicted.
				if(scores[i]>=d){
					prediction.set(i);		
				}
			}
			tp = 0;
			tn = 0;
			fp = 0;
			fn = 0;
			for(int i=0;i<scores.length;i++){
				if(genesCoverage.get(i)){
					if(genesStart.get(i) && prediction.get(i)){
						tp++;
					}
					if(genesStart.get(i) && !prediction.get(i)){
						fn++;
					}
					if(!genesStart.get(i) && prediction.get(i)){
						fp++;
					}
					if(!genesStart.get(i) && !prediction.get(i)){
						tn++;
					}
				}
			}
			// The sorted map returns thresholds in ascending order, each with {tp, tn, fp, fn}.
			out.put(d, new int[] {tp,tn,fp,fn});
		}
		return out;
	}

}
