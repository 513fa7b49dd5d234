package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteUpdateHis adds one his record of type "O" for each policy of an application. */
public class RteUpdateHisTest
{
	@TempDir
	File data;

	// the month's his file is still empty: the first record takes sequence 001
	@Test
	void firstRecordOfAnEmptyMonthIsInserted()
	{
		System.setProperty("masic.data", data.getPath());
		Vector v = new Vector();
		// Each element holds the policy number, the his file's month, and the key prefix of the
		// new record.
		v.addElement(new String[] { "10000001", "5601", "A56010001" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteUpdateHis", v);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(Boolean.TRUE, r.value());
		Mrecord his = Masic.opens("his5601@cunderwrite");
		// The key is the prefix, then type O, then sequence 001, because the month had no earlier
		// record.
		assertTrue(his.equal("A56010001O001"));
		// The record's index holds the policy number.
		assertEquals("10000001", his.get("index").trim());
	}
}
