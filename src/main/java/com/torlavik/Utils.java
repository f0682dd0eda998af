package com.torlavik;

public class Utils {
	
	/**
	 * Returns the straight-line distance between the two points.
	 */
	public static double distance(Point __a, Point __b) {
		double dx = __a.x - __b.x;
		double dy = __a.y - __b.y;
		// Squaring drops the signs, so argument order does not matter; (0,0) to (3,4) gives 5.
		return Math.sqrt(dx*dx + dy*dy);
	}
}
