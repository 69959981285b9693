/*
 * A scored interval plus flags that the matching step sets against annotation.
 */
package be.zenmetor.pppbenchmark;

public class Prediction extends Site {
	public Prediction(int start, int end, double score) {
		super(start, end);
		this.score = score;
	}

	double score;
	boolean overlap=false;
	boolean nearGeneStart=false;
}
