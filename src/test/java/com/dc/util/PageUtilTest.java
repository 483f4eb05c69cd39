/*
 * Tests the page bar HTML, URL-encoding of search conditions, page clamping at both ends, the
 * request attributes createPages sets and how judgePage reads the page parameter. Every call uses
 * page size 10 and a two-item list as the shown page's data.
 */
package com.dc.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class PageUtilTest {
	/**
	 * createPages reports this list's size as actualPageSize.
	 */
	private List<String> list = Arrays.asList("a", "b");

	/**
	 * Builds a bar on a fresh mock request and returns the HTML stored in its pageBar attribute.
	 */
	private String bar(String page, int listCount, String... condition) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		PageUtil.createPageBar(request, page, 10, list, listCount, "list.jsp", condition);
		return (String) request.getAttribute("pageBar");
	}

	@Test
	public void createPageBar() {
		// 45 items at 10 per page round up to 5 pages, so page 2 links to 1 for first and
		// previous, 3 for next and 5 for last.
		String bar = bar("2", 45);
		assertTrue(bar.contains("href='list.jsp?page=1'><input type='button' value='首页'>"));
		assertTrue(bar.contains("href='list.jsp?page=1'><input type='button' value='上一页'>"));
		assertTrue(bar.contains("2/5"));
		assertTrue(bar.contains("href='list.jsp?page=3'><input type='button' value='下一页'>"));
		assertTrue(bar.contains("href='list.jsp?page=5'><input type='button' value='尾页'>"));
	}

	@Test
	public void createPageBarConditions() {
		// A single condition goes into the parameter condition, UTF-8 encoded with the space as +.
		assertTrue(bar("2", 45, "数据 库").contains("list.jsp?page=3&condition=%E6%95%B0%E6%8D%AE+%E5%BA%93'"));
		// Several conditions are numbered by position from 1; the blank second one is dropped
		// without renumbering the third, and & becomes %26.
		String bar = bar("2", 45, "java", " ", "a&b");
		assertTrue(bar.contains("list.jsp?page=3&condition1=java&condition3=a%26b'"));
		assertFalse(bar.contains("condition2"));
		// A lone blank condition adds no parameter.
		assertFalse(bar("2", 45, " ").contains("condition"));
	}

	@Test
	public void createPageBarBounds() {
		// On the last page, next stays on page 5.
		String bar = bar("5", 45);
		assertTrue(bar.contains("href='list.jsp?page=5'><input type='button' value='下一页'>"));
		assertTrue(bar.contains("5/5"));
		// A null page counts as page 1, and previous stays on 1.
		bar = bar(null, 45);
		assertTrue(bar.contains("href='list.jsp?page=1'><input type='button' value='上一页'>"));
		assertTrue(bar.contains("1/5"));
	}

	@Test
	public void createPages() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		// 25 items make 3 pages, and page 2 has neighbours 1 and 3.
		PageUtil.createPages(request, "2", 10, list, 25);
		assertEquals(2, request.getAttribute("page"));
		assertEquals(10, request.getAttribute("pageSize"));
		assertEquals(2, request.getAttribute("actualPageSize"));
		assertEquals(25, request.getAttribute("totalNums"));
		assertEquals(3, request.getAttribute("totalPages"));
		assertEquals(1, request.getAttribute("prevPage"));
		assertEquals(3, request.getAttribute("nextPage"));
		// Zero items still make one page, so next stays on 1.
		PageUtil.createPages(request, "1", 10, list, 0);
		assertEquals(1, request.getAttribute("totalPages"));
		assertEquals(1, request.getAttribute("nextPage"));
	}

	@Test
	public void createPagesAtTheSameTime() throws InterruptedException {
		// 另一个请求在本请求存储数据时运行，不得改变本请求的页码
		final Thread other = new Thread(() -> PageUtil.createPages(new MockHttpServletRequest(), "4", 10, list, 100));
		// Once page is stored, a second createPages call for page 4 of 100 items runs and is
		// awaited for up to a second; if the two calls shared state, its values would reach this
		// request.
		MockHttpServletRequest request = new MockHttpServletRequest() {
			@Override
			public void setAttribute(String name, Object value) {
				super.setAttribute(name, value);
				if (name.equals("page")) {
					other.start();
					try {
						other.join(1000);
					} catch (InterruptedException e) {
					}
				}
			}
		};
		PageUtil.createPages(request, "2", 10, list, 25);
		other.join();
		// These are the values for page 2 of 25 items; page 4 of 100 would give 10 pages and
		// neighbours 3 and 5.
		assertEquals(3, request.getAttribute("totalPages"));
		assertEquals(1, request.getAttribute("prevPage"));
		assertEquals(3, request.getAttribute("nextPage"));
	}

	@Test
	public void judgePage() {
		// Null, empty and "0" all become page 1, while non-numeric text must throw
		// NumberFormatException.
		assertEquals(1, PageUtil.judgePage(null));
		assertEquals(1, PageUtil.judgePage(""));
		assertEquals(1, PageUtil.judgePage("0"));
		assertEquals(3, PageUtil.judgePage("3"));
		try {
			PageUtil.judgePage("abc");
			fail();
		} catch (NumberFormatException e) {
		}
	}
}
