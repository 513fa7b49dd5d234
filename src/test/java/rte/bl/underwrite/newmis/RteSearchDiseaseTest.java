package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;

import utility.account.DbFnc;

/**
 * The disease search (a Task) on MariaDB through utility.account.DbFnc (the db.* settings;
 * table disease of sql/schema.sql). The search needs a server and is skipped when none answers.
 */
public class RteSearchDiseaseTest
{
	static final String[] PARAM = { "ZZQ", "server", "underwrite" };

	@Test
	void findsCodesByPrefixInOrder() throws Exception
	{
		Connection con = null;
		try {
			con = DbFnc.getConnection("server", "underwrite");
		}
		catch (Exception e) {
		}
		assumeTrue(con != null, "no MariaDB server answers on db.url");
		Statement st = con.createStatement();
		try {
			st.executeUpdate("CREATE TABLE IF NOT EXISTS disease (id VARCHAR(5) NOT NULL PRIMARY KEY, code VARCHAR(10) NOT NULL, name VARCHAR(255)) DEFAULT CHARSET=utf8mb4");
			st.executeUpdate("DELETE FROM disease WHERE code LIKE 'ZZ%'");
			st.executeUpdate("INSERT INTO disease VALUES ('Z9002','ZZQ2','second'), ('Z9001','ZZQ1','first'), ('Z9003','ZZR1','other')");
			Result r = RteHost.run("rte.bl.underwrite.newmis.RteSearchDisease", PARAM);
			assertEquals(0, r.status());
			Vector v = (Vector) r.value();
			assertEquals(2, v.size());
			assertEquals("Z9001 ZZQ1 first", join((String[]) v.elementAt(0)));
			assertEquals("Z9002 ZZQ2 second", join((String[]) v.elementAt(1)));
		}
		finally {
			st.executeUpdate("DELETE FROM disease WHERE code LIKE 'ZZ%'");
			con.close();
		}
	}

	@Test
	void noDatabaseGivesStatusOne()
	{
		String url = System.getProperty("db.url");
		System.setProperty("db.url", "jdbc:mariadb://127.0.0.1:1/");
		try {
			Result r = RteHost.run("rte.bl.underwrite.newmis.RteSearchDisease", PARAM);
			assertEquals(1, r.status());
			assertEquals("", r.value());
		}
		finally {
			if (url == null)
				System.clearProperty("db.url");
			else
				System.setProperty("db.url", url);
		}
	}

	static String join(String[] a)
	{
		return a[0] + " " + a[1] + " " + a[2];
	}
}
