package utility.account;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

/**
 * JDBC connections to the MariaDB server of this machine. Callers name a server and a database;
 * the server named by the code is not used: the address comes from the setting db.url
 * (default jdbc:mariadb://localhost:3306/) and the database name is appended to it. The account
 * comes from db.user and db.password. The tables are those of sql/schema.sql.
 */
public class DbFnc
{
	/**
	 * server is not used. Each call opens a new connection, which the caller must close.
	 */
	public static Connection getConnection(String server, String database) throws Exception
	{
		Properties p = new Properties();
		// Both settings fall back to built-in defaults when they are unset.
		p.setProperty("user", System.getProperty("db.user", "underwrite"));
		p.setProperty("password", System.getProperty("db.password", "underwrite"));
		return DriverManager.getConnection(url(database), p);
	}

	/**
	 * A connection for Thai text. The program holds Thai as Unicode (M.stou); the driver sends it
	 * as Unicode and the server converts it to the charset of the columns, so this is the same
	 * connection as getConnection.
	 */
	public static Connection getConnectionTIS620(String server, String database) throws Exception
	{
		return getConnection(server, database);
	}

	static String url(String database)
	{
		String url = System.getProperty("db.url", "jdbc:mariadb://localhost:3306/");
		if (!url.endsWith("/"))
			url = url + "/";
		return url + (database == null ? "" : database.trim());
	}
}
