package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The non-medical follow-up report (through the host) lists a case that waits on a branch book
 * sent more than ten days ago and not yet received.
 */
public class RteReadReportFollowCaseNonMedTest
{
	@TempDir
	File data;

	@Test
	void caseWaitingOnAnUnreceivedBookIsListed() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("brafile@commontable", new String[] { "branch", "001", "opened", "Y" });
		row("dsubmit@cbranch", new String[] { "submitNo", "S1", "forBranch", "001", "payDate", "25670201", "tempPolicyNo", "T0000001", "submitBranch", "001" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "applicationNo", "000000000", "yymm", "6702", "approveLocation", "B", "policyNo", "00000000" });
		// B05's referenceKey 000001 is the bookNo that leads to the branch book.
		row("pendingapp@cunderwrite", new String[] { "tempPolicyNo", "T0000001", "processNo", "B05", "referenceKey", "000001" });
		row("newcasebookdetail@cbranch", new String[] { "bookReference", "00000001", "tempPolicyNo", "T0000001" });
		row("newcasebook@cbranch", new String[] { "yyyy", "2567", "fromSection", "001", "bookType", "B", "bookNo", "000001", "bookReference", "00000001" });
		// A receiveDate of all zeros marks the book as not received. It was sent on 25670201, well
		// over ten days before the report date.
		row("book2567@cbranch", new String[] { "fromSection", "001", "bookType", "B", "bookNo", "000001", "sendDate", "25670201", "receiveDate", "00000000" });
		try {
			Vector v = (Vector) manit.rte.RteHost.run("rte.bl.underwrite.newmis.RteReadReportFollowCaseNonMed", "25670301").value();
			assertEquals(1, v.size());
			// Field 8 is the book number, padded, so it is trimmed.
			assertEquals("000001", ((String[]) v.get(0))[8].trim());
		} finally {
			// The report file is written in the working directory, not under masic.data, so it is
			// deleted here.
			new File("followNM25670301.txt").delete();
		}
	}

	// the book is found by the B05 row though another process is pending first
	@Test
	void bookIsFoundByALaterB05Row() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// This A01 row comes before B05 for the same case, and its referenceKey matches no book.
		row("pendingapp@cunderwrite", new String[] { "tempPolicyNo", "T0000001", "processNo", "A01", "referenceKey", "000009" });
		// This reuses the other test's rows and assertions; setting masic.data a second time
		// points at the same directory.
		caseWaitingOnAnUnreceivedBookIsListed();
	}
}
