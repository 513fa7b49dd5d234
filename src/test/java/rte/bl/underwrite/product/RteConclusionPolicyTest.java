/*
 * Seeds two daily conclusionpolicy rows for plan P001, runs searchData for that plan over 25670301
 * to 25670302, and reads the first row of the table whose name is the first result element.
 */
package rte.bl.underwrite.product;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteConclusionPolicy searchData (through the host) totals a plan's daily counts over the dates. */
public class RteConclusionPolicyTest
{
	@TempDir
	File data;

	@Test
	void countsOfThePlanAreTotalled() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("conclusionpolicy@cunderwrite", new String[] { "transDate", "25670301", "planCode", "P001", "approve", "5", "ic", "1", "other", "2" });
		row("conclusionpolicy@cunderwrite", new String[] { "transDate", "25670302", "planCode", "P001", "approve", "3", "ic", "0", "other", "1" });
		Vector plans = new Vector();
		plans.add("P001");
		// The host value is cast straight to Object[], so a result of another type fails here with
		// ClassCastException.
		Object[] o = (Object[]) manit.rte.RteHost.run("rte.bl.underwrite.product.RteConclusionPolicy",
			new Object[] { "searchData", plans, "25670301", "25670302" }).value();
		Mrecord rpt = Masic.opens((String) o[0]);
		rpt.first();
		// The two days are summed per column: approve 5+3=8 and other 2+1=3.
		assertEquals(8, Integer.parseInt(rpt.get("approve").trim()));
		assertEquals(3, Integer.parseInt(rpt.get("other").trim()));
	}
}
