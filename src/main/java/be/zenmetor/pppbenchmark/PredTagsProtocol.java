/*
 * Benchmarks predictions against tag clusters on one chromosome. Each tag's columns 3 and 4 are
 * widened by Config.distance on both sides. Any prediction overlapping a widened tag marks itself
 * as matched and raises the tag's best score. For every threshold, it records matched predictions
 * against all predictions at or above the threshold, and tags whose best score reaches it against
 * all tags.
 */
package be.zenmetor.pppbenchmark;

import be.zenmetor.io.LineIterator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PredTagsProtocol extends Protocol {

	@Override
	public Map<Double, int[]> run(String chr, LineIterator pred) throws Exception {
		System.out.println("\tRunning PredTags: "+chr);
		Map<Double,int[]> out=new HashMap();
		/* Parse annotation */
		ArrayList<Tag> tags = new ArrayList<Tag>();

		/* Parse predictions */
		ArrayList<Prediction> predictions = new ArrayList<Prediction>();

		/* Read in annotation */
		LineIterator it = new LineIterator(Config.cage());

		for (String line : it) {
			//chr1	137366090	137366120	15:chr1:137366106..137366106,-	3	-	0	.	0	0
			String[] arr = line.split("\t");
			if (arr[0].equalsIgnoreCase(chr)) {
				int start = Integer.parseInt(arr[3]);
				int end=Integer.parseInt(arr[4]);
				// With distance 500, a tag at 1000-1010 becomes the window 500-1510.
				tags.add(new Tag(start-Config.distance,end+Config.distance));
			}
				
			
			
		}
		it.close();

		/* Read in predictions */
		for (String line : pred) {
			String[] arr = line.split("\t");
			if (arr[0].equalsIgnoreCase(chr) ) {
				int start = Integer.parseInt(arr[1]);
				int end=Integer.parseInt(arr[2]);
				double score = Double.parseDouble(arr[3]);
				predictions.add(new Prediction(start,end,score));
			}
				
			
			
		}
		pred.close();

		/* Match predictions with annotation */
		for (Tag t : tags) {
			for (Prediction p : predictions) {
				if (p.overlaps(t)) {
					t.setHighest(p.score);
					p.overlap=true;
				} 
			}
		}
		double range=1.0/Config.steps;
		// A range under 1e-8 has 1 added, so the loop evaluates threshold 0 and then ends.
		if(range<1e-8){
			System.err.println("PredTags: Modified range!");
			range+=1;
			
		}
			
		for(double d=0;d<=1.00;d+=range){
			int predictedTags=0;
			int totalTags=0;
			int correctPredictions=0;
			int totalPredictions=0;
			
			for(Tag t:tags){
				totalTags++;
				if(t.highestScore>=d){
					predictedTags++;
				}
			}
			// Unlike PredGeneProtocol, unmatched predictions still count toward the total.
			for(Prediction p:predictions){
				if(p.score>=d && p.overlap)
					correctPredictions++;
				if(p.score>=d)
					totalPredictions++;
			}
			
			out.put(d, new int[] {correctPredictions,totalPredictions,predictedTags,totalTags});
		}
		return out;
	}

}
