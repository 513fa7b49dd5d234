/*
 * Writes two riderspec rows into a shared temporary data directory and drives three jobs with
 * them: the rider list written to DetailRiderPlan.txt, the daily plan totals, and the application
 * check for a rider limited to parents aged 20 to 60. PlanSpec and RiderSpec are reset after the
 * rows are written and again after all tests.
 */
package insure;

import static manit.TestData.row;
import static manit.TestData.rowUnchecked;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs that show a rider's catalog row (riderspec@insure: full name, selling date, parent ages).
 */
public class RiderCatalogJobsTest
{
	@TempDir
	static File data;

	/**
	 * A rider code that is not plain ASCII, built with M.stou; it is compared against file text
	 * decoded as TIS-620 below.
	 */
	static final String KB = M.stou("\u00a4\u00ba2");

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		row("riderspec@insure", new String[] { "riderType", "HC3", "name", "HC 3", "fullName", "Health Care 3", "issueDate", "25570901" });
		row("riderspec@insure", new String[] { "riderType", KB, "groups", "Kb", "name", "KB 2", "fullName", "Kids Benefit 2",
			"issueDate", "25500101", "minParentAge", "20", "maxParentAge", "60" });
		PlanSpec.resetPlan();
		RiderSpec.resetRider();
	}

	@AfterAll
	static void forget()
	{
		PlanSpec.resetPlan();
		RiderSpec.resetRider();
	}

	/** The rider list gives each rider code with its full name. */
	@Test
	void detailRiderPlanGivesFullNames() throws Exception
	{
		File out = new File("DetailRiderPlan.txt");
		try {
			// Called by reflection because GetDetailRiderPlan is in the unnamed package, which a
			// class in package insure cannot import.
			Class.forName("GetDetailRiderPlan").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
			// Each line is code, colon, full name; decoding as TIS-620 lets the non-ASCII code
			// compare equal to KB.
			assertEquals("HC3:Health Care 3\n" + KB + ":Kids Benefit 2\n", new String(Files.readAllBytes(out.toPath()), "TIS-620"));
		}
		finally {
			out.delete();
		}
	}

	/** The daily totals list every rider sold from 20 Aug 2557 (HC3) beside the older riders it names (KB). */
	@Test
	void dailyTotalsListRidersByTheirSellingDate()
	{
		// Start and end are the same day, later than both riders' issueDate values.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchPlanDaily", new String[] { "25670101", "25670101" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		String codes = "";
		for (int i = 0; i < v.size(); i++)
			codes += ((String[]) v.elementAt(i))[0] + " ";
		// Only the tail is checked: HC3 and then the KB code must be the last two codes, in that
		// order.
		assertTrue(codes.endsWith("HC3 " + KB + " "), codes);
	}

	/** A KB rider's parent must be of the rider's parent ages (20-60): 35 passes, 65 is refused. */
	@Test
	void applicationCheckTakesParentAgesOfTheRider()
	{
		row("planspec@insure", new String[] { "planCode", "OR01", "name", "Ordinary", "policyType", "O", "issueDate", "25500101",
			"payYear", "10", "endowmentYear", "10", "minAge", "0", "maxAge", "60" });
		row("pmrate@commontable", new String[] { "planCode", "OR01", "insuredAge", "10", "typex", "M", "mode", "1", "premium", "15" });
		// the KB premium is its rate per thousand of the premiums before it (OrdCheck:942): 20 of 1500,
		// at the parent's age and sex
		row("pmrate@commontable", new String[] { "planCode", KB, "insuredAge", "35", "typex", "F", "mode", "1", "premium", "20" });
		// 35 lies inside the rider's parent ages of 20 to 60 and 65 lies above them, giving one
		// accepted and one refused application.
		String[] parentAge = { "35", "65" };
		for (int i = 0; i < 2; i++) {
			String app = "A0000000" + (i + 1);
			row("appln6701@cunderwrite", new String[] { "applicationNo", app, "sex", "M", "planCode", "OR01", "status", "N",
				"firstName", "Somchai" + i, "lastName", "Dee", "lifeSum", "100000", "lifePremium", "1500", "insureAge", "10", "age", "10",
				"birthDate", "25570101", "effectiveDate", "25670110", "payDate", "25670110", "mode", "1", "firstPay", "1",
				"insureYear", "10", "payYear", "10", "occupationType", "1" });
			// The premium of 30 matches the rate: 20 per thousand of the 1500 life premium is 1500
			// × 20 / 1000 = 30.
			row("hrid6701@cunderwrite", new String[] { "applicationNo", app, "riderType", KB, "sum", "100000", "status", "N", "premium", "30" });
			// The birth year is 2567 minus the parent's age, so the birth date and the age field
			// agree for each parent.
			row("hkbn6701@cunderwrite", new String[] { "applicationNo", app, "firstName", "Somsri" + i, "lastName", "Dee",
				"birthDate", String.valueOf(2567 - Integer.parseInt(parentAge[i])) + "0101", "sex", "F", "age", parentAge[i] });
		}
		PlanSpec.resetPlan();
		// The second argument picks the 6701 files written above; status 0 means the application
		// with the 35-year-old parent passes.
		Result r = RteHost.run("rte.bl.underwrite.bunderwrite.CheckApplication", new String[] { "", "6701", "A00000001", "1" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		r = RteHost.run("rte.bl.underwrite.bunderwrite.CheckApplication", new String[] { "", "6701", "A00000002", "1" });
		// Status 4 is what the check returns for the application whose parent is 65.
		assertEquals(4, r.status(), String.valueOf(r.value()));
	}

	/** The fourth parameter is the applicant's age: at an ordinary age (10) the check still stops at a parent of 65. */
	@Test
	void applicationCheckStopsAtTheParentWhateverTheApplicantsAge()
	{
		// The test above writes the same OR01 row, and JUnit does not fix the order in which the
		// two tests run.
		rowUnchecked("planspec@insure", new String[] { "planCode", "OR01", "name", "Ordinary", "policyType", "O", "issueDate", "25500101",
			"payYear", "10", "endowmentYear", "10", "minAge", "0", "maxAge", "60" });
		row("appln6702@cunderwrite", new String[] { "applicationNo", "A00000003", "sex", "M", "planCode", "OR01", "status", "N",
			"firstName", "Somchai", "lastName", "Dee", "lifeSum", "100000", "lifePremium", "1500", "insureAge", "10", "age", "10",
			"birthDate", "25570101", "effectiveDate", "25670110", "payDate", "25670110", "mode", "1", "firstPay", "1",
			"insureYear", "10", "payYear", "10", "occupationType", "1" });
		row("hrid6702@cunderwrite", new String[] { "applicationNo", "A00000003", "riderType", KB, "sum", "100000", "status", "N", "premium", "30" });
		row("hkbn6702@cunderwrite", new String[] { "applicationNo", "A00000003", "firstName", "Somsri", "lastName", "Dee",
			"birthDate", "25020101", "sex", "F", "age", "65" });
		PlanSpec.resetPlan();
		// The same refusal with 10 as the fourth argument, matching the applicant's insureAge, so
		// the parent's age alone decides it.
		Result r = RteHost.run("rte.bl.underwrite.bunderwrite.CheckApplication", new String[] { "", "6702", "A00000003", "10" });
		assertEquals(4, r.status(), String.valueOf(r.value()));
	}
}
