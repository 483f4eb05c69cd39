/*
 * Copies a set into a new list, and sorts lists in place by a numeric property. Both sort methods
 * hand off to one bubble sort that calls the property's getter by reflection on each pair of
 * adjacent elements and swaps them when they are out of order.
 */
package com.dc.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ListUtil {

	/**
	 * 将存储在set集合中的所有内容取出，并存放在list中
	 * @param set
	 * @return
	 */
	public static <T> List<T> makeSetToList(Set<T> set){
		List<T> retList = new ArrayList<T>();
		for(Iterator<T> it = set.iterator(); it.hasNext();){
			T t = it.next();
			retList.add(t);
		}
		return retList;
	}

	/**
	 * 将集合中的内容按照某一属性降序排序
	 * @param list
	 * @param clazz
	 * @param condition
	 * @param type
	 * @return
	 */
	public static <T> List<T> makeListDown(List<T> list,Class clazz,String condition,String type){
		return sort(list, clazz, condition, type,0);
	}

	/**
	 * 将集合中的内容按照某一属性升序排序
	 * @param list
	 * @param clazz
	 * @param condition
	 * @param type
	 * @return
	 */
	public static <T> List<T> makeListUp(List<T> list,Class clazz,String condition,String type){
		return sort(list, clazz, condition, type,1);
	}

	private static <T> List<T> sort(List<T> list,Class clazz,String condition,String type,int flag){
		try {
			//根据方法名称获得类中方法的方法对象（通过反射机制）
			String method = "get" + (condition.charAt(0) + "").toUpperCase() + condition.substring(1);
			Method m = clazz.getMethod(method);
			//执行排序算法（flag为1升序，否则降序）
			int size = list.size();
			// After pass i, the last i+1 positions hold their final elements; a type other than
			// "int" or "double" makes no swaps and returns the list unchanged.
			for(int i = 0; i < size - 1; i ++){
				for(int j = 0; j < size - 1 - i; j ++){
					if(flag == 1){
						if(type.equals("int")){
							int n1 = (int) m.invoke(list.get(j));
							int n2 = (int) m.invoke(list.get(j + 1));
							if(n1 > n2){
								change(list, j);
							}
						}else if(type.equals("double")){
							double n1 = (double) m.invoke(list.get(j));
							double n2 = (double) m.invoke(list.get(j + 1));
							if(n1 > n2){
								change(list, j);
							}
						}
					}else{
						if(type.equals("int")){
							int n1 = (int) m.invoke(list.get(j));
							int n2 = (int) m.invoke(list.get(j + 1));
							if(n1 < n2){
								change(list, j);
							}
						}else if(type.equals("double")){
							double n1 = (double)m.invoke(list.get(j));
							double n2 = (double) m.invoke(list.get(j + 1));
							if(n1 < n2){
								change(list, j);
							}
						}
					}
				}
			}
			return list;
		} catch (Exception e) {
			// A missing getter, a getter returning another type, or a failing call all surface as
			// IllegalArgumentException.
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Swaps the elements at index and index+1 by removing the first and reinserting it one place
	 * later; the list must be modifiable.
	 */
	private static <T> void change(List<T> list, int index) {
		T t = list.get(index);
		list.remove(index);
		list.add(index + 1, t);
	}

}
