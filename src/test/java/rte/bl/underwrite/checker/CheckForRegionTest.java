package rte.bl.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CheckForRegion run through the RTE host on one clean application of a Thai insured: it approves and returns the policy number. */
public class CheckForRegionTest
{
	/**
	 * The directory is static and shared by the class, so the second test takes its own directory
	 * rather than adding rows to this one.
	 */
	@TempDir
	static File data;

	@Test
	void approvesCleanCase() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The suffix 6912 matches the yymm argument. A policyNo of all zeros means no number has
		// been given yet.
		row("appln6912@cunderwrite", new String[] {"applicationNo", "A00000001", "tempPolicyNo", "T0000001",
			"payDate", "25691201", "policyDate", "25691201", "planCode", "AB", "policyNo", "00000000",
			"uApprove", "Y", "totalPrem", "12000", "insureAge", "30", "branch", "001"});
		row("nbapplication@cbranch", new String[] {"tempPolicyNo", "T0000001", "planCode", "AB",
			"payDate", "25690101", "applicationNo", "A00000001", "yymm", "6912"});
		// a Thai insured: national1 is 3 wide, as CheckForRegion:816 and LoadApplication:1262 compare it whole
		row("nbinsured@cbranch", new String[] {"tempPolicyNo", "T0000001", "age", "30", "idNo", "3100100000001", "national1", "THA"});
		row("nbnewappfield@cbranch", new String[] {"tempPolicyNo", "T0000001", "taxID", "3100100000001", "taxStatus", "1"});
		row("fatca@amlo", new String[] {"referenceNo", "T0000001", "answer", "0000", "idNo", "3100100000001", "receiveDate", "25691201"});
		// The paid premium 12000 equals the application's totalPrem.
		row("dsubmit@cbranch", new String[] {"tempPolicyNo", "T0000001", "premium", "12000"});
		// current 10000005 lies between start and max, and it is the policy number expected back.
		row("polrange@cunderwrite", new String[] {"portBranch", "001", "useFlag", "*", "start", "10000000", "max", "10000999", "current", "10000005"});
		row("portbook@cunderwrite", new String[] {"branch", "001", "regionCode", "001"});
		row("liferpng@cunderwrite", new String[] {"portBranch", "001", "useFlag", "*", "start", "000000100000", "max", "000000199999", "current", "000000100010"});
		// the exits of the checks reach the task's catch of RteException: APPROVE (100) with the new policy number
		Result r = RteHost.run("rte.bl.underwrite.checker.CheckForRegion", new String[] {"001", "9004734", "6912", "A00000001"});
		// Status 100 is APPROVE.
		assertEquals(100, r.status());
		assertEquals("10000005", r.value().toString().trim());
	}

	/** A rider person row (hdpd) of the application is read from its own row: the clean case still approves. */
	@Test
	void approvesCleanCaseWithRiderPerson(@TempDir File own) throws Exception
	{
		// Rows go to this test's own directory, so the shared static one stays untouched.
		System.setProperty("masic.data", own.getPath());
		row("appln6912@cunderwrite", new String[] {"applicationNo", "A00000001", "tempPolicyNo", "T0000001",
			"payDate", "25691201", "policyDate", "25691201", "planCode", "AB", "policyNo", "00000000",
			"uApprove", "Y", "totalPrem", "12000", "insureAge", "30", "branch", "001"});
		row("nbapplication@cbranch", new String[] {"tempPolicyNo", "T0000001", "planCode", "AB",
			"payDate", "25690101", "applicationNo", "A00000001", "yymm", "6912"});
		// a Thai insured: national1 is 3 wide, as CheckForRegion:816 and LoadApplication:1262 compare it whole
		row("nbinsured@cbranch", new String[] {"tempPolicyNo", "T0000001", "age", "30", "idNo", "3100100000001", "national1", "THA"});
		row("nbnewappfield@cbranch", new String[] {"tempPolicyNo", "T0000001", "taxID", "3100100000001", "taxStatus", "1"});
		row("fatca@amlo", new String[] {"referenceNo", "T0000001", "answer", "0000", "idNo", "3100100000001", "receiveDate", "25691201"});
		row("dsubmit@cbranch", new String[] {"tempPolicyNo", "T0000001", "premium", "12000"});
		row("polrange@cunderwrite", new String[] {"portBranch", "001", "useFlag", "*", "start", "10000000", "max", "10000999", "current", "10000005"});
		row("portbook@cunderwrite", new String[] {"branch", "001", "regionCode", "001"});
		row("liferpng@cunderwrite", new String[] {"portBranch", "001", "useFlag", "*", "start", "000000100000", "max", "000000199999", "current", "000000100010"});
		// This rider person row, type D sequence 01, belongs to the same application A00000001.
		row("hdpd6912@cunderwrite", new String[] {"applicationNo", "A00000001", "type", "D", "sequence", "01", "idNo", "3100100000002", "firstName", "Malee", "lastName", "Jaidee"});
		Result r = RteHost.run("rte.bl.underwrite.checker.CheckForRegion", new String[] {"001", "9004734", "6912", "A00000001"});
		assertEquals(100, r.status(), String.valueOf(r.value()));
	}
}
