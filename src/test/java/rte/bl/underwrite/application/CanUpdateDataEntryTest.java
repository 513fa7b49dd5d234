/*
 * Seeds an application and the entry row that employee 9900843 keyed at branch 788 for the same
 * temp policy number, then runs CanUpdateDataEntry with the temp policy, employee and branch and
 * expects Boolean.TRUE.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CanUpdateDataEntry (through the host): the employee who keyed an entry may edit it. */
public class CanUpdateDataEntryTest
{
	@TempDir
	File data;

	@Test
	void ownEntryCanBeEdited() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "ZI007369", "planCode", "1001" });
		// The empID and tlbranch match the arguments passed below, and editStatus is N.
		row("entryol@adc", new String[] { "tlbranch", "788", "tempPolicyNo", "ZI007369", "empID", "9900843", "editStatus", "N" });
		Object r = manit.rte.RteHost.run("rte.bl.underwrite.application.CanUpdateDataEntry", new String[] { "ZI007369", "9900843", "788" }).value();
		assertEquals(Boolean.TRUE, r);
	}
}
