/*
 * Tests that Site.overlaps counts touching endpoints as overlap in either direction. Also tests
 * that Gene.nearStart measures a prediction against the gene's start on that gene's own strand,
 * within a given distance.
 */
package be.zenmetor.pppbenchmark;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SiteTest {

	@Test
	public void overlapsIncludesBothBounds() {
		Site s = new Site(10, 20);
		assertTrue(s.overlaps(new Site(20, 30)));
		assertTrue(s.overlaps(new Site(0, 10)));
		// One position past either bound, 21 or 9, is enough to miss.
		assertFalse(s.overlaps(new Site(21, 30)));
		assertFalse(s.overlaps(new Site(0, 9)));
		// containment, either way round
		assertTrue(s.overlaps(new Site(12, 15)));
		assertTrue(new Site(12, 15).overlaps(s));
	}

	@Test
	public void nearStartFollowsStrand() {
		Gene forward = new Gene(1000, 5000, true);
		assertTrue(forward.nearStart(new Prediction(1500, 1600, 1), 500));
		assertTrue(forward.nearStart(new Prediction(400, 500, 1), 500));
		assertFalse(forward.nearStart(new Prediction(1501, 1600, 1), 500));
		assertFalse(forward.nearStart(new Prediction(4900, 5000, 1), 500));

		Gene reverse = new Gene(1000, 5000, false);
		// On the reverse strand the start is the end coordinate, 5000, so a prediction at 5500 is
		// exactly 500 away.
		assertTrue(reverse.nearStart(new Prediction(5500, 5600, 1), 500));
		assertFalse(reverse.nearStart(new Prediction(5501, 5600, 1), 500));
		assertFalse(reverse.nearStart(new Prediction(1000, 1100, 1), 500));
	}
}
