/*
 * Builds a small address catalogue of two provinces, each with one amphur and one tambon, plus a
 * plan and two policies whose contact addresses point at those tambons. It then runs
 * SearchReport12 for one period and branch. Each returned byte row is decoded with a fixed-width
 * layout, and its policy number and trimmed address are joined into one string. The single
 * assertion therefore checks both rows, their order and the whole address text.
 */
package rte.bl.underwrite.channel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.TempFile;

/**
 * The bank-due report 12 (a Task) writes each policy's contact address through
 * AddressFnc.format2LineAddress: the coded address text, then Bangkok's khwaeng/khet and city
 * name, or elsewhere tambon/amphoe/changwat, then the zip code.
 */
public class SearchReport12Test
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		row("distributor@cunderwrite", new String[] { "salesID", "S1", "parentStrID", "B034xx123" });
		// Provinces, amphurs and tambons chain by id: a tambon's amphur field names an amphur id,
		// and that amphur's province field names a province id.
		row("province@address", new String[] { "id", "10", "name", "\u0e01\u0e23\u0e38\u0e07\u0e40\u0e17\u0e1e\u0e21\u0e2b\u0e32\u0e19\u0e04\u0e23" });
		row("amphur@address", new String[] { "id", "1001", "province", "10", "name", "\u0e1e\u0e23\u0e30\u0e19\u0e04\u0e23" });
		row("tambon@address", new String[] { "id", "10011", "amphur", "1001", "name", "\u0e0a\u0e19\u0e30\u0e2a\u0e07\u0e04\u0e23\u0e32\u0e21" });
		row("province@address", new String[] { "id", "50", "name", "\u0e40\u0e0a\u0e35\u0e22\u0e07\u0e43\u0e2b\u0e21\u0e48" });
		row("amphur@address", new String[] { "id", "5001", "province", "50", "name", "\u0e40\u0e21\u0e37\u0e2d\u0e07" });
		row("tambon@address", new String[] { "id", "50011", "amphur", "5001", "name", "\u0e28\u0e23\u0e35\u0e20\u0e39\u0e21\u0e34" });
		row("planspec@insure", new String[] { "planCode", "OR01" });
		insure.PlanSpec.resetPlan();
		// Policy 1's tambon 10011 leads to province 10 and policy 2's tambon 50011 to province 50,
		// so each address format in the expected string gets one case.
		policy("P0000001", "A1", "N99/1", "10011", "10200");
		policy("P0000002", "A2", "N5", "50011", "50200");
	}

	static void policy(String policyNo, String addressID, String address, String tumbon, String zip)
	{
		// Branch 001 matches the task's second argument, and salesID S1 ties the policy to the
		// distributor row whose parentStrID begins B034.
		row("ordmast@mstpolicy", new String[] { "policyNo", policyNo, "planCode", "OR01", "branch", "001", "salesID", "S1", "dueDate", "25670215",
			"contactAddressID", addressID });
		// The stored address carries a leading letter (N99/1, N5), while the expected output shows
		// only 99/1 and 5.
		row("address@mstperson", new String[] { "addressID", addressID, "address", address, "tumbon", tumbon, "zipCode", zip });
	}

	@Test
	void addressWordsByProvince()
	{
		Result r = RteHost.run("rte.bl.underwrite.channel.SearchReport12", new String[] { "256702", "001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		String s = "";
		for (int i = 0; i < v.size(); i++) {
			// The widths must match the returned row exactly; the 200-place address field is
			// trimmed before it is joined.
			Record row = new Record(TempFile.textLayout(new String[] { "bankCode", "dueDate", "policyNo", "insuredName", "age",
				"pdYr", "sum", "premium", "year", "accountNo", "effectiveDate", "planName", "address", "bankName" },
				new int[] { 3, 8, 8, 80, 2, 4, 9, 9, 2, 16, 8, 30, 200, 30 }));
			row.putBytes((byte[]) v.elementAt(i));
			s += row.get("policyNo") + " " + row.get("address").trim() + ";";
		}
		// Rows are expected in policy order, each as the policy number, a space, the address and a
		// semicolon, with every address ending in its zip code.
		assertEquals("P0000001 99/1 \u0e41\u0e02\u0e27\u0e07\u0e0a\u0e19\u0e30\u0e2a\u0e07\u0e04\u0e23\u0e32\u0e21"
			+ " \u0e40\u0e02\u0e15\u0e1e\u0e23\u0e30\u0e19\u0e04\u0e23 \u0e01\u0e23\u0e38\u0e07\u0e40\u0e17\u0e1e\u0e21\u0e2b\u0e32\u0e19\u0e04\u0e23 10200;"
			+ "P0000002 5 \u0e15\u0e33\u0e1a\u0e25\u0e28\u0e23\u0e35\u0e20\u0e39\u0e21\u0e34 \u0e2d\u0e33\u0e40\u0e20\u0e2d\u0e40\u0e21\u0e37\u0e2d\u0e07"
			+ " \u0e08\u0e31\u0e07\u0e2b\u0e27\u0e31\u0e14\u0e40\u0e0a\u0e35\u0e22\u0e07\u0e43\u0e2b\u0e21\u0e48 50200;", s);
	}
}
