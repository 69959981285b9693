/*
 * An interval that records the best score among predictions overlapping it.
 */
package be.zenmetor.pppbenchmark;

public class Tag extends Site {
	public Tag(int start, int end) {
		super(start,end);
	}

	public int tagCount = 1;

	public void setHighest(double score) {
		if (score>highestScore)highestScore=score;
	}
	double highestScore=-100000;
}
