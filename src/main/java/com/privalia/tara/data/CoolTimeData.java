/*
 * Fields start at Java's zero defaults and only coolTime has a setter, so cost and point keep
 * whatever value the object was filled with.
 */
package com.privalia.tara.data;

/**
 * Whether the member may post again: the time left before it may (0 when it may now), the points
 * a post costs and the points the member has.
 */
public class CoolTimeData {
	private long coolTime;
	private long cost;
	private int point;

	public long getCoolTime() {
		return coolTime;
	}

	public void setCoolTime(long coolTime) {
		this.coolTime = coolTime;
	}

	public long getCost() {
		return cost;
	}

	public int getPoint() {
		return point;
	}
}
