/*
 * A gene interval with a strand, which tracks the best score among predictions near its start.
 */
package be.zenmetor.pppbenchmark;

public class Gene extends Site {

	@Override
	public boolean equals(Object o){
		Gene g= (Gene)o;
		return g.forward==forward && super.equals(o);
	}
	public int hashCode(){
		if(forward)return super.hashCode();
		else
			return -super.hashCode();
	}
	public Gene(int start, int end, boolean forward) {
		super(start,end);
		this.forward = forward;
	}
	private boolean forward;
	public boolean isForward() {
		return forward;
	}
	public void setHighest(double score) {
		if (score>highestScore)highestScore=score;
	}
	/**
	 * Starts at -100000 so a gene that no prediction reached stays below every threshold from 0
	 * up.
	 */
	double highestScore=-100000;
	/**
	 * With distance 500, a forward gene starting at 10000 is matched by a prediction spanning
	 * 10400-10600, since 400 is at most 500.
	 */
	public boolean nearStart(Prediction p, int distance) {
		if(forward){
			//Either prediction boundary within distance of the gene start
			if(Math.abs(p.start-this.start)<=distance)return true;
			if(Math.abs(p.end-this.start)<=distance)return true;
		}else {
			//Reverse strand genes start at their end coordinate
			if(Math.abs(p.start-this.end)<=distance)return true;
			if(Math.abs(p.end-this.end)<=distance)return true;			
		}
		return false;
	}
}
