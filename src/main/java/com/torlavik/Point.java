package com.torlavik;

/**
 * A 2D point whose float coordinates are visible only within the package.
 */
public class Point {
	float x;
	float y;
	
	public Point() {};
	
	public Point(float __x, float __y) {
		x = __x;
		y = __y;
	}
}
