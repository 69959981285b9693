/*
 * Benchmarks scored predictions against tag positions on one chromosome, using bins of
 * Config.distance bases. Each annotation line marks the bin holding the midpoint of its columns 3
 * and 4. Each prediction line raises the score of its midpoint bin to the highest seen. For each
 * threshold, every bin of the chromosome is classified with tagged bins as positives, and the four
 * counts are stored per threshold in an unordered map.
 */
package be.zenmetor.pppbenchmark;

import be.zenmetor.io.LineIterator;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

public class BinTagsProtocol extends Protocol {

	@Override
	public Map<Double, int[]> run(String chr, LineIterator pred) throws Exception {
		System.out.println("\tRunning BinTags: "+chr);
		Map<Double,int[]> out=new HashMap();
		BitSet tags=new BitSet((int) (Config.chrSize.get(chr) / Config.distance) + 1);
		double[] scores=new double[(int) (Config.chrSize.get(chr) / Config.distance) + 1];
		int[] indices=new int[(int) (Config.chrSize.get(chr) / Config.distance) + 1];
		int tp = 0;
		int tn = 0;
		int fp = 0;
		int fn = 0;
		
		// Empty bins stay at negative infinity, so no threshold, including 0, selects them.
		for(int i=0;i<scores.length;i++)				scores[i]=Double.NEGATIVE_INFINITY;
		/* Read in annotation */
		LineIterator it = new LineIterator(Config.cage());
		for (String line : it) {
			//chr1	137366090	137366120	15:chr1:137366106..137366106,-	3	-	0	.	0	0
			String[] arr = line.split("\t");
			if (arr[0].equalsIgnoreCase(chr)) {
				int start = Integer.parseInt(arr[3]);
				int end=Integer.parseInt(arr[4]);
				int middle=start/2+end/2;
				tags.set(middle / Config.distance);
			}
		}
		it.close();

		/* Read in predictions */
		for (String line : pred) {
			String[] arr = line.split("\t");
			if (arr[0].equalsIgnoreCase(chr) ) {
				int start = Integer.parseInt(arr[1]);
				int end=Integer.parseInt(arr[2]);
				int middle=start/2+end/2;
				double score = Double.parseDouble(arr[3]);
				if(scores[middle/Config.distance]<score){
					scores[middle/Config.distance]=score;
				}
			}
				
			
			
		}
		pred.close();
		double range=1.0/Config.steps;
		// When steps is so large that range falls below 1e-6, range becomes 1000, so the loop
		// below evaluates threshold 0 alone.
		if(range<1e-6){
			range=1000;
			System.err.println("BinTags: Modified range!");
		}
				
		for(double d=0;d<=1.00;d+=range){			
			BitSet prediction=new BitSet((int) (Config.chrSize.get(chr) / Config.distance) + 1);
			for(int i=0;i<scores.length;i++){
				if(scores[i]>=d){
					prediction.set(i);		
				}
			}
			tp = 0;
			tn = 0;
			fp = 0;
			fn = 0;
			for(int i=0;i<scores.length;i++){
				if(tags.get(i) && prediction.get(i)){
					tp++;
				}
				if(tags.get(i) && !prediction.get(i)){
					fn++;
				}
				if(!tags.get(i) && prediction.get(i)){
					fp++;
				}
				if(!tags.get(i) && !prediction.get(i)){
					tn++;
				}
			}
			// Counts are stored as {tp, tn, fp, fn}.
			out.put(d, new int[] {tp,tn,fp,fn});
		}
		return out;
	}

}
