/*
 * Seeds two plan rows into the summary table over a direct JDBC connection, runs the report
 * through RteHost and checks the Vector of String arrays it returns. The connection is looked up
 * first, and the test is skipped rather than failed when none can be made. The table is created if
 * it is absent, so the test also runs on an empty schema. Rows whose plan codes start with ZZ
 * belong to the test; they are deleted before the insert and again in finally, so each rerun
 * starts clean.
 */
package rte.bl.underwrite.report;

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
 * The plan summary by case (NEWCASE_CONCLUSIONS of sql/schema.sql on MariaDB) lists only the plans
 * with new cases: a count of 0 in its temp reads as zero. Skipped when no server answers.
 */
public class SearchPlanByCaseTest
{
	@Test
	void newCaseListLeavesOutPlansWithNoNewCase() throws Exception
	{
		// con stays null when getConnection throws, and the assumption below turns that into a
		// skip.
		Connection con = null;
		try {
			con = DbFnc.getConnection("server", "underwrite");
		}
		catch (Exception e) {
		}
		assumeTrue(con != null, "no MariaDB server answers on db.url");
		Statement st = con.createStatement();
		try {
			st.executeUpdate("CREATE TABLE IF NOT EXISTS NEWCASE_CONCLUSIONS (planCode VARCHAR(4) NOT NULL, transactionDate DATE NOT NULL, "
				+ "submitCount INT DEFAULT 0, submitLifePremium DECIMAL(15,2) DEFAULT 0, approved INT DEFAULT 0, refuseByExistingIC INT DEFAULT 0, "
				+ "refuseByNewIC INT DEFAULT 0, refuseByOther INT DEFAULT 0, cancelByExistingIC INT DEFAULT 0, cancelByNewIC INT DEFAULT 0, "
				+ "cancelByOther INT DEFAULT 0) DEFAULT CHARSET=utf8mb4");
			// Removes rows left by an earlier run that died before its cleanup; without this,
			// duplicate ZZ rows would raise the counts.
			st.executeUpdate("DELETE FROM NEWCASE_CONCLUSIONS WHERE planCode LIKE 'ZZ%'");
			// ZZ1 has submitCount 0 but approved 2, so it drops out only if the report filters on
			// the new-case count and not on any non-zero column.
			st.executeUpdate("INSERT INTO NEWCASE_CONCLUSIONS (planCode, transactionDate, submitCount, submitLifePremium, approved) VALUES "
				+ "('ZZ1', '1999-01-05', 0, 0, 2), ('ZZ2', '1999-01-05', 3, 1500, 1)");
			Result r = RteHost.run("rte.bl.underwrite.report.SearchPlanByCase",
				new String[] { "server", "underwrite", "NEWCASE", "1999-01-01", "1999-01-31" });
			// The failure message shows the returned value, so a non-zero status reports what came
			// back.
			assertEquals(0, r.status(), String.valueOf(r.value()));
			Vector v = (Vector) r.value();
			assertEquals(1, v.size());
			// Element 0 of a row is the plan code and element 1 its submit count; both come
			// padded, hence the trim.
			assertEquals("ZZ2", ((String[]) v.elementAt(0))[0].trim());
			assertEquals(3, Integer.parseInt(((String[]) v.elementAt(0))[1].trim()));
		}
		finally {
			st.executeUpdate("DELETE FROM NEWCASE_CONCLUSIONS WHERE planCode LIKE 'ZZ%'");
			con.close();
		}
	}
}
