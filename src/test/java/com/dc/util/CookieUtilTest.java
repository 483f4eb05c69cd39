/*
 * Checks that getCookie returns the first cookie with the given name, and null for an unknown name
 * or a null array.
 */
package com.dc.util;

import static org.junit.Assert.*;

import javax.servlet.http.Cookie;

import org.junit.Test;

public class CookieUtilTest {
	@Test
	public void getCookie() {
		// Two cookies are named username, so the expected tom proves the first match wins.
		Cookie[] cookies = { new Cookie("JSESSIONID", "s1"), new Cookie("username", "tom"), new Cookie("username", "other") };
		assertEquals("tom", CookieUtil.getCookie(cookies, "username").getValue());
		assertNull(CookieUtil.getCookie(cookies, "password"));
		assertNull(CookieUtil.getCookie(null, "username"));
	}
}
