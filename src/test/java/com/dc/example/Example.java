/*
 * Imports the question files from the directory given as the first argument, then prints the value
 * of a username cookie found through CookieUtil and the page bar PageUtil stores in the request
 * attribute pageBar.
 */
package com.dc.example;

import java.util.ArrayList;

import javax.servlet.http.Cookie;

import org.springframework.mock.web.MockHttpServletRequest;

import com.dc.util.CookieUtil;
import com.dc.util.PageUtil;
import com.dc.util.TikuUtil;

//导入参数给出的题库目录，再为一个带 username cookie 的请求找出 cookie 并生成第2页的分页标签
public class Example {
	public static void main(String[] args) {
		TikuUtil.dataTODataBase(args[0]);
		// MockHttpServletRequest 代替容器传入的请求
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setCookies(new Cookie("username", "tom"));
		System.out.println("username: " + CookieUtil.getCookie(request.getCookies(), "username").getValue());
		// Page "2", page size 10 and a total of 25 items, linking to list.jsp with java as the
		// only condition.
		PageUtil.createPageBar(request, "2", 10, new ArrayList<String>(), 25, "list.jsp", "java");
		System.out.println(request.getAttribute("pageBar"));
	}
}
