package rte.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.write;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import manit.Masic;
import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Two tasks of other services reached through callers run by the host:
 * rte.bl.master.FindTypePolicy calls FindPolicyTypeByPolicyNo, rte.bl.master.FindMasterDetail
 * calls SearchMasterDetail.
 */
class RemoteTasksTest {

	@BeforeAll
	static void data() throws Exception {
		File data = Files.createTempDirectory("masic").toFile();
		new File(data, "mstpolicy").mkdirs();
		write(new File(data, "mstpolicy/ordmast.dat"), "10000001|AB01|0|I||25660115|N0001|||0101|101|1200\n");
		write(new File(data, "mstpolicy/indmast.dat"), "20000002|25660115|0\n");
		write(new File(data, "mstpolicy/rider.dat"), "10000001|AR01|N|100000|500\n");
		System.setProperty("masic.data", data.getPath());
	}

	@Test
	void policyTypeThroughFindTypePolicy() {
		Result r = RteHost.run("rte.bl.master.FindTypePolicy", new String[] { "20000002" });
		assertEquals(0, r.status());
		assertEquals("I", r.value());
		// 99999999 is in neither master file, so the status is 1.
		assertEquals(1, RteHost.run("rte.bl.master.FindTypePolicy", new String[] { "99999999" }).status());
	}

	@Test
	void masterDetailThroughFindMasterDetail() {
		Result r = RteHost.run("rte.bl.master.FindMasterDetail", new String[] { "O", "10000001", "A" });
		assertEquals(0, r.status());
		Vector[] v = (Vector[]) r.value();
		assertEquals(7, v.length);
		Record m = new Record(Masic.layout("ordmast@mstpolicy"));
		// The master record comes back as raw bytes; putBytes into a Record of the ordmast layout
		// makes its fields readable by name.
		m.putBytes((byte[]) v[0].elementAt(0));
		assertEquals("AB01", m.get("planCode").trim());
		// The first element of v[1] is itself a Vector holding one byte array per rider.
		Vector riders = (Vector) v[1].elementAt(0);
		assertEquals(1, riders.size());
		Record rd = new Record(Masic.layout("rider@mstpolicy"));
		rd.putBytes((byte[]) riders.elementAt(0));
		assertEquals("AR01", rd.get("riderType").trim());
		assertTrue(v[2].isEmpty());
	}
}
