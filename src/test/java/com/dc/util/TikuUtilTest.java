/*
 * Imports the files under src/test/resources/tiku and checks the rows added to the danxuanti,
 * duoxuanti and panduanti tables. Each table's highest id is recorded before the import, so only
 * rows it adds are compared, in id order.
 */
package com.dc.util;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

// 需要 tiku.sql 已导入 MariaDB
public class TikuUtilTest {
	private static final String[] TABLES = { "danxuanti", "duoxuanti", "panduanti" };

	@Test
	public void dataTODataBase() throws SQLException {
		Map<String, Integer> maxIds = new HashMap<String, Integer>();
		try (Connection conn = JDBCUtil.getConnection()) {
			for (String table : TABLES) {
				// coalesce turns the null max of an empty table into 0, so every row then counts
				// as new.
				ResultSet rs = conn.createStatement().executeQuery("select coalesce(max(id), 0) from " + table);
				rs.next();
				maxIds.put(table, rs.getInt(1));
			}
		}
		TikuUtil.dataTODataBase("src/test/resources/tiku");
		try (Connection conn = JDBCUtil.getConnection()) {
			assertEquals(Arrays.asList(
					Arrays.asList("Java 的关键字是：", "goto“s twin", "class", "func", "def", "B"),
					Arrays.asList("1 + 1 等于：", "0", "1", "2", "3", "C")), rows(conn, "danxuanti", maxIds));
			assertEquals(Arrays.asList(
					Arrays.asList("哪些是基本类型：", "int", "double", "String", "char", "ABD")), rows(conn, "duoxuanti", maxIds));
			assertEquals(Arrays.asList(
					Arrays.asList("Java 编译为字节码：", "对"),
					Arrays.asList("It“s JavaScript：", "错")), rows(conn, "panduanti", maxIds));
		}
	}

	/**
	 * Returns each row with an id above the recorded maximum as a list of strings, ordered by id.
	 */
	private List<List<String>> rows(Connection conn, String table, Map<String, Integer> maxIds) throws SQLException {
		// The table name is concatenated because placeholders bind only values; it comes only from
		// TABLES.
		PreparedStatement ps = conn.prepareStatement("select * from " + table + " where id > ? order by id");
		ps.setInt(1, maxIds.get(table));
		ResultSet rs = ps.executeQuery();
		List<List<String>> rows = new ArrayList<List<String>>();
		while (rs.next()) {
			List<String> row = new ArrayList<String>();
			// Starting at column 2 skips the first column and keeps the rest in column order.
			for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) {
				row.add(rs.getString(i));
			}
			rows.add(row);
		}
		return rows;
	}
}
