/*
 * Returns the first cookie whose name equals the given string, or null when none matches or the
 * array is null.
 */
package com.dc.util;

import javax.servlet.http.Cookie;

//获取产用户登陆的cookie对象
public class CookieUtil {
	public static Cookie getCookie(Cookie[] cookies, String username){
		if(cookies == null){
			return null;
		}
		Cookie cookie = null;
		for (Cookie c : cookies) {
			String name = c.getName();
			if(name.equals(username)){
				cookie = c;
				break;
			}
		}
		return cookie;
	}
}
