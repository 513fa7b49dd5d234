/*
 * Three independent tests share one temp folder, set in useData before any of them runs, so rows
 * written by one test stay in place for the others. Each test seeds the plan or rider specs it
 * needs, resets the spec cache, and runs a batch program. The output is either captured or written
 * to a file. Where a test changed the specs, it resets the cache again in finally. The programs
 * run are ListDMArea, CheckSPJ and NotPayOverDue.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Batch programs that test or compare a stored code or number, padded to its field's width. */
public class DMBatchFieldsTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void useData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// a DG5 policy is counted in column C, another DM plan in O
	@Test
	void dmAreaCountsDG5InItsOwnColumn() throws Exception
	{
		row("planspec@insure", new String[] { "planCode", "DG5", "groups", "DMPlan" });
		row("planspec@insure", new String[] { "planCode", "D101", "groups", "DMPlan" });
		insure.PlanSpec.resetPlan();
		row("address@mstperson", new String[] { "addressID", "A1", "tumbon", "10101" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "94000001", "planCode", "DG5", "paymentType", "2" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "94000002", "planCode", "D101", "paymentType", "2" });
		// Both policies share contact address A1, whose tumbon is 10101, so they fall on the same
		// area line.
		row("ordmast@mstpolicy", new String[] { "policyNo", "94000001", "planCode", "DG5", "contactAddressID", "A1", "dueDate", "25550915" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "94000002", "planCode", "D101", "contactAddressID", "A1", "dueDate", "25550920" });
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			ListDMArea.main(new String[0]);
		}
		finally {
			System.setOut(old);
			// Reset again so the DG5 and D101 specs are reloaded by whichever test reads plans
			// next.
			insure.PlanSpec.resetPlan();
		}
		String out = b.toString("UTF-8");
		// Each count is five digits; the line must end with exactly two counts of 1 and two of 0.
		assertTrue(out.contains(":00000:00001:00000:00001\n"), out);
	}

	// J01 riders are left out of sp_junior.txt, other SPJ riders written
	@Test
	void spjListLeavesOutJ01() throws Exception
	{
		// Both riders are in the SPJ group, so only the J01 code itself keeps that rider out of
		// the file.
		row("riderspec@insure", new String[] { "riderType", "J01", "groups", "SPJ" });
		row("riderspec@insure", new String[] { "riderType", "J02", "groups", "SPJ" });
		insure.RiderSpec.resetRider();
		row("brafile@commontable", new String[] { "branch", "101" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "101", "payDate", "25610315" });
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000001", "contract", "J01" });
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000001", "contract", "J02" });
		// The submission carries the same pay date and temp policy number as the application.
		row("dsubmit@cbranch", new String[] { "submitNo", "S1", "payDate", "25610315", "tempPolicyNo", "T0000001" });
		File out = new File("sp_junior.txt");
		try {
			CheckSPJ.main(new String[0]);
			// The expected line holds the branch, the temp policy, rider J02 padded with spaces,
			// and pay date 25610315 shown as 15/03/2561, ending in CRLF.
			assertEquals("101:T0000001:J02                 :15/03/2561\r\n", new String(Files.readAllBytes(out.toPath()), "UTF-8"));
		}
		finally {
			out.delete();
			// The rider cache is reset so J01 and J02 are reloaded by whichever code reads riders
			// next.
			insure.RiderSpec.resetRider();
		}
	}

	// a master whose mobile phone is all zeros (no number) gets no overdue SMS
	@Test
	void overdueSmsSkipsZeroMobile() throws Exception
	{
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "planCode", "X1", "policyStatus1", "I", "dueDate", "25671201" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000002", "planCode", "X1", "policyStatus1", "I", "dueDate", "25671201" });
		// Both policies are in force, due 25671201 in month 256712, and pay type 2; they differ
		// only in their mobile phone.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "planCode", "X1", "paymentType", "2", "mobilePhone", "0000000000" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000002", "planCode", "X1", "paymentType", "2", "mobilePhone", "0812345678" });
		NotPayOverDue.main(new String[] { "256712" });
		Mrecord sms = Masic.opens("shortmsg@cusms");
		String to = "";
		for (boolean ok = sms.first(); ok; ok = sms.next())
			to += sms.get("receiver").trim() + ";";
		// Only the second policy's number may appear, and only once.
		assertEquals("0812345678;", to);
	}
}
