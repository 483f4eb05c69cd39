/*
 * Works out paging numbers from a requested page, a page size and a total row count, and stores
 * them as request attributes: either as separate values or as an HTML bar of first, previous, next
 * and last links. Both public methods first call create, which writes the static fields they then
 * read, so they are synchronized to keep concurrent requests from mixing their values.
 */
package com.dc.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class PageUtil {
	private static int currentPage;
	private static int totalPages;
	private static int prevPage;
	private static int nextPage;
	private static String conditions;
	public static synchronized <T> void createPageBar(HttpServletRequest request,String page,int pageSize,List<T> list,int listCount,String url,String... condition){
		create(page,pageSize,listCount);
		getConditions(condition);
		// 创建分页标签
		String pageBar="";
		// Each link carries the encoded conditions, so the filter is kept when the page changes.
		pageBar += "<a href='" + url + "?page=1" + conditions + "'><input type='button' value='首页'></a>";
		pageBar += "<a href='" + url + "?page=" + prevPage + conditions + "'><input type='button' value='上一页'></a>";
		pageBar += currentPage + "/" + totalPages ;
		pageBar += "<a href='" + url + "?page=" + nextPage + conditions + "'><input type='button' value='下一页'></a>";
		pageBar += "<a href='" + url + "?page=" + totalPages + conditions + "'><input type='button' value='尾页'></a>";
		request.setAttribute("pageBar", pageBar);
	}
	private static <T> void create(String page,int pageSize,int listCount){
		currentPage = judgePage(page);
		totalPages = getTotalPages(listCount,pageSize);
		prevPage = judgePrevPage(currentPage);
		nextPage = judgeNextPage(currentPage, totalPages);
	}
	public static synchronized <T> void createPages(HttpServletRequest request,String page,int pageSize,List<T> list,int listCount){
		create(page,pageSize,listCount);
		// 存储数据
		request.setAttribute("page", currentPage);
		request.setAttribute("pageSize", pageSize);
		request.setAttribute("actualPageSize", list.size());
		request.setAttribute("totalNums", listCount);
		request.setAttribute("totalPages", totalPages);
		request.setAttribute("prevPage", prevPage);
		request.setAttribute("nextPage", nextPage);
	}
	/**
	 * One condition gives "&condition=v"; several give "&condition1=...&condition2=...", keeping
	 * each position's number even when blanks are skipped, so ("", "x") yields "&condition2=x".
	 */
	private static void getConditions(String[] condition) {
		conditions = "";
		if(condition != null){
			int len = condition.length;
			if(len != 1){
				for(int i = 0; i < len; i++){
					if(condition[i] != null && !condition[i].trim().equals("")){
						conditions += "&condition" + (i + 1) + "=" + encode(condition[i]);
					}
				}
			}else{
				if(condition[0] != null && !condition[0].trim().equals("")){
					conditions = "&condition=" + encode(condition[0]);
				}
			}
		}
	}
	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	public static int judgePage(String page) {
		// Null, empty or below-1 input becomes page 1; non-numeric text throws
		// NumberFormatException, and pages past the last are not clamped.
		if(page == null || page.equals("") || Integer.parseInt(page) < 1){
			page = "1";
		}
		return Integer.parseInt(page);
	}
	private static int getTotalPages(int listCount, int pageSize) {
		// Rounds up, so 23 rows at 10 per page gives 3 pages; zero rows still yields one page, and
		// a page size of zero throws ArithmeticException.
		int totalPages = (listCount % pageSize == 0) ? listCount / pageSize : listCount / pageSize + 1;
		if(totalPages == 0){
			totalPages = 1;
		}
		return totalPages;
	}
	/**
	 * Previous and next are clamped to 1 and totalPages, so the first and last pages link to
	 * themselves.
	 */
	private static int judgePrevPage(int currentPage){
		if(currentPage <= 1){
			return 1;
		}
		return currentPage - 1;
	}
	private static int judgeNextPage(int currentPage,int totalPages){
		if(currentPage >= totalPages){
			return totalPages;
		}
		return currentPage + 1;
	}
}
