/*
 * A closed interval of positions, compared by value.
 */
package be.zenmetor.pppbenchmark;

class Site {
	/**
	 * True when the intervals share any position, boundaries included: 100-200 overlaps 200-300,
	 * but not 201-300.
	 */
	public boolean overlaps(Site t) {
		if (this.start >= t.start && this.start <= t.end)
			return true;
		if (this.end >= t.start && this.end <= t.end)
			return true;
		if (this.start <= t.start && this.end >= t.end)
			return true;
		return false;
	}

	public Site(int start, int end) {
		this.start = start;
		this.end = end;
	}
	@Override
	public int hashCode(){
		return start*end;
	}
	public boolean equals(Object o){
		Site s=(Site)o;
		return s.start==this.start && s.end==this.end;
	}
	public int start;
	public int end;

}
