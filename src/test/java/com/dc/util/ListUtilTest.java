/*
 * Tests turning a set into a list and ordering beans ascending or descending by a property named
 * as a string together with a type name.
 */
package com.dc.util;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ListUtilTest {
	/**
	 * The property's value is reachable only through getters.
	 */
	public static class Bean {
		private int age;
		private double score;
		public Bean(int age, double score) {
			this.age = age;
			this.score = score;
		}
		public int getAge() {
			return age;
		}
		public double getScore() {
			return score;
		}
	}

	@Test
	public void makeSetToList() {
		Set<String> set = new HashSet<String>(Arrays.asList("a", "b", "c"));
		List<String> list = ListUtil.makeSetToList(set);
		assertEquals(3, list.size());
		assertEquals(set, new HashSet<String>(list));
	}

	@Test
	public void makeListUpAndDown() {
		Bean b1 = new Bean(3, 1.5), b2 = new Bean(1, 9.0), b3 = new Bean(2, 0.5), b4 = new Bean(5, 2.5);
		// Every call gets this same list, so the final check, with the unsupported type name long,
		// expects the order left by the call before it.
		List<Bean> list = new ArrayList<Bean>(Arrays.asList(b1, b2, b3, b4));
		// Ages 1, 2, 3, 5 give b2, b3, b1, b4 ascending, and descending is the reverse.
		assertEquals(Arrays.asList(b2, b3, b1, b4), ListUtil.makeListUp(list, Bean.class, "age", "int"));
		assertEquals(Arrays.asList(b4, b1, b3, b2), ListUtil.makeListDown(list, Bean.class, "age", "int"));
		// Scores 0.5, 1.5, 2.5, 9.0 give b3, b1, b4, b2.
		assertEquals(Arrays.asList(b3, b1, b4, b2), ListUtil.makeListUp(list, Bean.class, "score", "double"));
		assertEquals(Arrays.asList(b2, b4, b1, b3), ListUtil.makeListDown(list, Bean.class, "score", "double"));
		// 其他类型不改变顺序
		assertEquals(Arrays.asList(b2, b4, b1, b3), ListUtil.makeListUp(list, Bean.class, "age", "long"));
	}
}
