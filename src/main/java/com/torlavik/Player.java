/*
 * Wraps a position, storing the given Point itself, not a copy.
 */
package com.torlavik;

public class Player {
	public Point position;

	public Player(Point __position) {
		position = __position;
	}
}
