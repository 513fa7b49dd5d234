/*
 * Writes one ORD policy and one extra premium row for it, runs the maintenance search through
 * ForwardRequest on the RTE host with type O and the policy number, and decodes the byte records
 * it returns using the screen's layouts. The policy comes from the first vector of the returned
 * array, and the extra premium rows from element 6.
 */
package master.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import layout.master.Rextrapremium;
import layout.master.Rordmast;

import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The policy search of the ORD maintenance screen: its extra premium rows read back through the screen's records. */
public class SearchMasterForMaintainTest
{
	@TempDir
	File data;

	@Test
	void extraPremiumOfTheRiderShows() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "1001", "payPeriod", "6701", "sum", "100000", "premType", "01" });
		row("extrapremium@mstpolicy", new String[] { "policyNo", "10000001", "extraType", "RD1", "startYear", "01",
				"extraPremium", "120", "emRate", "05.0", "epUnderwrt", "Y", "startDate", "25670101", "mode", "1", "noOfYear", "5" });
		// ForwardRequest is given a name, the class name of the search task, and that task's own
		// argument array.
		Result rs = RteHost.run("rte.ForwardRequest", new Object[] { "searchmaster", "rte.search.master.SearchMasterForMaintain",
				new Object[] { "O", "10000001" } });
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		// The value's first element is an array of vectors; its first vector holds the policy
		// record in bytes.
		Vector[] master = (Vector[]) ((Vector) rs.value()).elementAt(0);
		Record m = new Rordmast().copy();
		m.putBytes((byte[]) master[0].elementAt(0));
		assertEquals("01", m.get("premType"));
		Vector epm = (Vector) master[6].elementAt(0);
		assertEquals(1, epm.size());
		Record r = new Rextrapremium().copy();
		r.putBytes((byte[]) epm.elementAt(0));
		assertEquals("RD1", r.get("extraType"));
		// Fields come back in their stored widths: the premium zero-filled to eight digits, the
		// rate blank-padded to six characters, and the year count as 05.
		assertEquals("00000120", r.get("extraPremium"));
		assertEquals("05.0  ", r.get("emRate"));
		assertEquals("05", r.get("noOfYear"));
	}
}
