package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteGLAccProcess (MrteUsr): option 0 finds the payments not yet posted, option 2 posts them. */
public class RteGLAccProcessTest
{
	@TempDir
	File data;

	// A bill-over payment posted once (option 2) is not found again by the next search (option 0)
	@Test
	void postedBillOverIsNotFoundAgain()
	{
		System.setProperty("masic.data", data.getPath());
		row("dmbillover@cunderwrite", new String[] { "policyNo", "90000001", "payPeriod", "0201", "payDate", "25670315", "bankCode", "002", "accFlag", "N", "over", "100" });
		Object[] search = new Object[] { "0", "002", "25670301", "25670331" };
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteGLAccProcess", search);
		Vector v = (Vector) r.value();
		assertEquals(1, ((Vector) v.elementAt(5)).size());
		v.add(0, new Vector());
		r = RteHost.run("rte.bl.underwrite.directmarketing.RteGLAccProcess", new Object[] { "2", v });
		assertEquals(0, r.status(), r.toStr());
		r = RteHost.run("rte.bl.underwrite.directmarketing.RteGLAccProcess", search);
		assertEquals(0, ((Vector) ((Vector) r.value()).elementAt(5)).size());
	}
}
