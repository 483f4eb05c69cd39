/*
 * Imports question banks from text files into the database. It walks directories recursively,
 * reads each file whose name contains ".txt", splits the text at the single-choice,
 * multiple-choice and true/false headers, and parses each section line by line into rows for its
 * own table. Parsed values sit in static fields that carry over between lines, questions and
 * files, so the entry point is synchronized.
 */
package com.dc.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class TikuUtil {
	
	private static String table;
	private static String question = "";
	private static String option1 = "";
	private static String option2 = "";
	private static String option3 = "";
	private static String option4 = "";
	private static String answer = "";

	//将数据导入数据库
	public static synchronized void dataTODataBase(String path){
		File f = new File(path);
		judge(f);
	}
	
	private static void judge(File f){
		if(f.isDirectory()){
			File[] files = f.listFiles();
			for (File file : files) {
				judge(file);
			}
		}else{
			if(f.getName().contains(".txt")){
				in(f);
			}
		}
	}
	
	//根据文件获得关于题库的必要数据
	private static void in(File f) {
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		try {
			 is = new FileInputStream(f);
			isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
			String text = null;
			String tiku = "";
			while((text = br.readLine()) != null){
				// Lines are rejoined with "\r\n" so the later splits work whatever line endings
				// the file used; the reader uses the platform default charset.
				tiku += text + "\r\n";
			}
			//根据单选，多选，判断进行切割题库
			dataTODataBase1(change(tiku));
		} catch (IllegalStateException e) {
			//连不上数据库时停止导入
			throw e;
		} catch (Exception e) {
			// Other failures, such as a file lacking a header, are printed and the walk goes on to
			// the next file.
			e.printStackTrace();
		} finally {
			try {
				if(br != null){
					br.close();
				}
				if(isr != null){
					isr.close();
				}
				if(is != null){
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static void dataTODataBase1(String tiku) {
		//根据单选，多选，判断进行切割题库
		String[] s = tiku.split("单选题：");
		// The headers must appear in this order; any text before the first header is dropped.
		String[] s1 = s[1].split("多选题：");
		String[] s2 = s1[1].split("判断题：");
		String danxuanti = s1[0];
		String duoxuanti = s2[0];
		String panduanti = s2[1];
		//将数据存入数据库
		danxuan(danxuanti);
		duoxuan(duoxuanti);
		panduan(panduanti);
	}
	//单选题的处理
	private static void danxuan(String danxuanti) {
		// Set before parsing because enterToDataBase chooses its SQL by this table name.
		table = "danxuanti";
		String[] split = danxuanti.split("\r\n");
		judge1(split);
	}

	//多选题的处理
	private static void duoxuan(String duoxuanti) {
		table = "duoxuanti";
		String[] split = duoxuanti.split("\r\n");
		judge1(split);
	}

	//判断题的处理
	private static void panduan(String panduanti) {
		table = "panduanti";
		String[] split = panduanti.split("\r\n");
		judge2(split);
	}
	
	//单选题多选题数据存入数据库
	private static void judge1(String[] split) {
		for (String string : split) {
			// A line containing both "、" and "：" is taken as a question, keeping the text after
			// the first "、"; this test runs first, so an option line with both marks is also read
			// as a question.
			if(string.contains("、") && string.contains("：")){
				question = string.substring(string.indexOf("、") + 1);
			}else if(string.contains("正确答案")){
				// Drops the first five characters of the trimmed line, so "正确答案：B" gives "B".
				answer = string.trim().substring(5);
			}else if(string.startsWith("A")){
				option1 = string.substring(1).trim();
			}else if(string.startsWith("B")){
				option2 = string.substring(1).trim();
			}else if(string.startsWith("C")){
				option3 = string.substring(1).trim();
			}else if(string.startsWith("D")){
				option4 = string.substring(1).trim();
				// A D line triggers the insert, so the answer must come before it; a line missing
				// for this question leaves the previous question's value in place.
				enterToDataBase(question,option1, option2, option3, option4, answer);
			}
		}
	}

	//判断题数据存入数据库
	private static void judge2(String[] split){
		for (String string : split) {
			if(string.contains("、") && string.contains("：")){
				question = string.substring(string.indexOf("、") + 1);
			}else if(string.contains("正确答案")){
				answer = string.trim().substring(5);
				enterToDataBase(question, null, null, null, null, answer);
			}
		}
	}
	
	//数据存入数据库
	private static void enterToDataBase(String question, String option1, String option2, String option3, String option4,
			String answer) {
		Connection conn = null;
		try {
			conn = JDBCUtil.getConnection();
		} catch (SQLException e1) {
			// in rethrows this, so a failed connection stops the import of all remaining files.
			throw new IllegalStateException(e1);
		}
		PreparedStatement ps = null;
		String sql = "";
		if(!table.equals("panduanti")){
			// The table name is concatenated, the values are bound, and the first column receives
			// null; each row opens and closes its own connection.
			sql = "insert into " + table + " values(null,?,?,?,?,?,?)";
		}else{
			sql = "insert into " + table + " values(null,?,?)";
		}
		try {
			ps = conn.prepareStatement(sql);
			if(!table.equals("panduanti")){
				ps.setString(1, question);
				ps.setString(2, option1);
				ps.setString(3, option2);
				ps.setString(4, option3);
				ps.setString(5, option4);
				ps.setString(6, answer);
			}else{
				ps.setString(1, question);
				ps.setString(2, answer);
			}
			ps.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if(ps != null){
					ps.close();
				}
				if(conn != null){
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	private static String change(String str){
		if(str.contains("'")){
			str = str.replace("'", "“");
		}
		return str;
	}
}
