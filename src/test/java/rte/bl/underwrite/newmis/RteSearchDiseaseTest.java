/*
 * Tests the disease search over MariaDB, once against a live server and once against an
 * unreachable URL. The live test is skipped through assumeTrue when no connection opens; it
 * inserts its own rows with codes starting ZZ and deletes them before and after, leaving other
 * codes alone. A third test seeds file tables in a temporary directory for RteCheckLastedDate and
 * restores masic.data afterwards.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;
import static manit.TestData.rowUnchecked;

import java.io.File;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.account.DbFnc;

/**
 * The disease search (a Task) on MariaDB through utility.account.DbFnc (the db.* settings;
 * table disease of sql/schema.sql). The search needs a server and is skipped when none answers.
 */
public class RteSearchDiseaseTest
{
	/**
	 * The prefix to search for, then the same two names the live test passes to
	 * DbFnc.getConnection.
	 */
	static final String[] PARAM = { "ZZQ", "server", "underwrite" };

	@Test
	void findsCodesByPrefixInOrder() throws Exception
	{
		Connection con = null;
		try {
			// Any failure to connect leaves con null, which the empty catch turns into a skipped
			// test below.
			con = DbFnc.getConnection("server", "underwrite");
		}
		catch (Exception e) {
		}
		assumeTrue(con != null, "no MariaDB server answers on db.url");
		Statement st = con.createStatement();
		try {
			st.executeUpdate("CREATE TABLE IF NOT EXISTS disease (id VARCHAR(5) NOT NULL PRIMARY KEY, code VARCHAR(10) NOT NULL, name VARCHAR(255)) DEFAULT CHARSET=utf8mb4");
			// Clears rows left by an earlier run first, since id is the primary key and inserting
			// Z9001 again would fail.
			st.executeUpdate("DELETE FROM disease WHERE code LIKE 'ZZ%'");
			// Rows are inserted out of order, with one code outside the ZZQ prefix, so the checks
			// cover both the ordering and the filter.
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
		// Port 1 on the loopback address gets no answer; the expected result is status 1 with an
		// empty String value.
		System.setProperty("db.url", "jdbc:mariadb://127.0.0.1:1/");
		try {
			Result r = RteHost.run("rte.bl.underwrite.newmis.RteSearchDisease", PARAM);
			assertEquals(1, r.status());
			assertEquals("", r.value());
		}
		finally {
			// Restores db.url, or clears it if it was unset, so later tests see the same settings.
			if (url == null)
				System.clearProperty("db.url");
			else
				System.setProperty("db.url", url);
		}
	}

	/** RteCheckLastedDate: the cheque counts when dsubmit's rpNo is the application's tempRpNo. */
	@Test
	void lastedDateTakesTheLaterCheque(@TempDir File data) throws Exception
	{
		String old = System.getProperty("masic.data");
		System.setProperty("masic.data", data.getPath());
		try {
			rowUnchecked("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "policyNo", "T0000001", "caseOwnerBranch", "101", "planCode", "AB12", "tempRpNo", "R000001" });
			rowUnchecked("casemovement@cumis", new String[] { "tempPolicyNo", "T0000001", "trDate", "25670105", "appsignDate", "25670103", "chequeDate", "00000000" });
			rowUnchecked("dsubmit@cbranch", new String[] { "submitNo", "S1", "rpNo", "R000001", "sequenceRpno", "001", "tempPolicyNo", "T0000001", "paymentType", "2", "paymentID", "PAY1" });
			rowUnchecked("cheque@cbranch", new String[] { "branch", "101", "paymentID", "PAY1", "chequeDate", "25670110" });
			Result r = RteHost.run("rte.bl.underwrite.newmis.RteCheckLastedDate", "T0000001");
			assertEquals(0, r.status());
			// Expected: the cheque date 25670110 of the dsubmit payment linked through rpNo
			// R000001, later than the case movement's 00000000, then the TR date 25670105.
			assertEquals("25670110 25670105", ((String[]) r.value())[0] + " " + ((String[]) r.value())[1]);
		}
		finally {
			if (old == null)
				System.clearProperty("masic.data");
			else
				System.setProperty("masic.data", old);
		}
	}

	static String join(String[] a)
	{
		// Joins the first three columns with single spaces for a one-line comparison.
		return a[0] + " " + a[1] + " " + a[2];
	}
}
