/*
 * Runs RteGetBranchForLetter through RteHost for two letters of 2568. One book refers to a policy
 * and the other to an application, and each has its own seller. The branch returned is the new
 * branch from the seller's changebranch row, or empty when that seller has no row.
 */
package rte.bl.underwrite.book;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The letter's branch is the seller's own last branch change: found for a policy, none for a seller with no change row. */
public class RteGetBranchForLetterTest
{
	@TempDir
	File data;

	@Test
	void branchIsTheSellersOwnChange() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Book 000001's referenceNo is a policy number, and book 000002's is an application
		// number.
		row("ubook2568@cunderwrite", new String[] { "bookNo", "000001", "letterNo", "000001", "referenceNo", "P0000001", "yymm", "6801" });
		row("ubook2568@cunderwrite", new String[] { "bookNo", "000002", "letterNo", "000002", "referenceNo", "000000001", "yymm", "6801" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "planCode", "1001", "salesID", "S2" });
		row("appln6801@cunderwrite", new String[] { "applicationNo", "000000001", "agent", "00000003" });
		row("person@sales", new String[] { "salesID", "S3", "personID", "00000003" });
		row("changebranch@sales", new String[] { "salesID", "S1", "statusDate", "25000101", "newBranchCode", "001" });
		row("changebranch@sales", new String[] { "salesID", "S2", "statusDate", "25000101", "newBranchCode", "002" });
		// Third argument "2": the policy's seller S2 gives branch 002, and S1's change row is not
		// used.
		assertEquals("002", ((String[]) RteHost.run("rte.bl.underwrite.book.RteGetBranchForLetter",
				new String[] { "256801", "000001", "2" }).value())[0].trim());
		// Third argument "1": the application's agent resolves to seller S3, who has no change
		// row, so the branch is empty.
		assertEquals("", ((String[]) RteHost.run("rte.bl.underwrite.book.RteGetBranchForLetter",
				new String[] { "256801", "000002", "1" }).value())[0].trim());
	}
}
