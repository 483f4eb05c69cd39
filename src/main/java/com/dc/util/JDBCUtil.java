/*
 * Reads url, user and password from jdbc.properties on the classpath on every call and opens a new
 * connection through DriverManager, which the caller must close.
 */
package com.dc.util;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

//按jdbc.properties中的设置获取数据库连接
public class JDBCUtil {
	public static Connection getConnection() throws SQLException{
		Properties p = new Properties();
		try (InputStream is = JDBCUtil.class.getClassLoader().getResourceAsStream("jdbc.properties")) {
			p.load(is);
		} catch (IOException e) {
			// A failed read is rethrown as SQLException, so callers handle a single exception
			// type.
			throw new SQLException(e);
		}
		return DriverManager.getConnection(p.getProperty("url"), p.getProperty("user"), p.getProperty("password"));
	}
}
