/*
 * Benchmarks predictions against genes on one chromosome, counting both per prediction and per
 * gene. Every gene is compared with every prediction. A prediction is flagged when it overlaps a
 * gene body, or when either of its ends lies within Config.distance of a gene start, taking the
 * strand into account. Such near predictions also raise that gene's best score. Each threshold
 * then records correct and counted predictions, plus predicted and total genes.
 */
package be.zenmetor.pppbenchmark;

import be.zenmetor.io.LineIterator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PredGeneProtocol extends Protocol {

	@Override
	public Map<Double, int[]> run(String chr, LineIterator pred) throws Exception {
		System.out.println("\tRunning PredGene: "+chr);
		Map<Double,int[]> out=new HashMap();
		/* Parse annotation */
		ArrayList<Gene> genes = new ArrayList<Gene>();

		/* Parse predictions */
		ArrayList<Prediction> predictions = new ArrayList<Prediction>();

		/* Read in annotation */
		LineIterator it = new LineIterator(Config.gene());

		for (String line : it) {
			String[] arr = line.split("\t");
			if (arr[0].equalsIgnoreCase(chr)) {
					int start = Integer.parseInt(arr[1]);
					int end=Integer.parseInt(arr[2]);
					boolean forward = arr[5].equals("+");
					genes.add(new Gene(start,end,forward));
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
		for (Gene g : genes) {
			
			for (Prediction p : predictions) {
				if(g.overlaps(p))p.overlap=true;
				
				if (g.nearStart(p, Config.distance)) {
					p.nearGeneStart=true;
					g.setHighest(p.score);
				} 
			}
		}
		
		double range=1.0/Config.steps;
		// A range of zero would never advance the loop, so it is set to 1 and only threshold 0
		// runs.
		if(range==0) range++;
		for(double d=0;d<=1.00;d+=range){
			int predictedGenes=0;
			int totalGenes=0;
			int correctPredictions=0;
			int totalPredictions=0;
			
			for(Gene g:genes){
				totalGenes++;
				if(g.highestScore>=d){
					predictedGenes++;
				}
			}
			for(Prediction p:predictions){
				if(p.score>=d){
					/*
					 * This makes sure we do not take into account predictions
					 * outside the regions that we verify in
					 */
					if(p.nearGeneStart){
						correctPredictions++;
						totalPredictions++;
					}else if(p.overlap){
						totalPredictions++;
					}
				}
			}
			
			out.put(d, new int[] {correctPredictions,totalPredictions,predictedGenes,totalGenes});
		}
		return out;
	}

}
