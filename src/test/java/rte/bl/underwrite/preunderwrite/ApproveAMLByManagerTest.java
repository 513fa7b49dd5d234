package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.rowInOrderUnchecked;

import java.io.File;

import manit.M;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The AML approval answers true for a manager named in a job's remark, through the host. */
public class ApproveAMLByManagerTest
{
	@TempDir
	File data;

	@Test
	void managerNamedInTheRemarkApproves()
	{
		System.setProperty("masic.data", data.getPath());
		rowInOrderUnchecked("employee@cunderwrite", new String[] { "E0000001", "Somchai", "Jaidee", "", "0000001", "S1", "", "M1" });
		rowInOrderUnchecked("employee@cunderwrite", new String[] { "E0000002", "Anan", "Suk", "", "0000002", "S1", "", "S1" });
		// the remark names the manager after its marker: first name, then last name
		String to = M.stou("\u00b6\u00d6\u00a7\u00a4\u00d8\u00b3");
		rowInOrderUnchecked("job2401@cunderwrite", new String[] { "000000123", "01", "25670105", "03", to + "Somchai Jaidee" });
		rowInOrderUnchecked("job2401@cunderwrite", new String[] { "000000124", "01", "25670105", "03", to + "Anan Suk" });
		String[] a = { "2401", "000000123" };
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.ApproveAMLByManager", a);
		assertEquals(Boolean.TRUE, r.value());
		// an employee whose position is not a manager's does not approve
		a[1] = "000000124";
		assertEquals(Boolean.FALSE, RteHost.run("rte.bl.underwrite.preunderwrite.ApproveAMLByManager", a).value());
	}
}
