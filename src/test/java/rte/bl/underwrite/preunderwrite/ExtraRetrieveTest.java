package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import insure.RiderType;

import layout.bean.cunderwrite.ImpYYMMBean;
import layout.bean.cunderwrite.ImpYYMMRecord;
import layout.underwrite.Rextradetail;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rider rows of an application with the extra premiums worked on them. */
public class ExtraRetrieveTest
{
	@TempDir
	File data;

	@BeforeEach
	void useData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// ExtraRetrieve2: a 100000 life sum at EM 100 on a rate of 2 per thousand is a 200 extra
	@Test
	void lifeRowKeepsItsSumAndEMExtra()
	{
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "planCode", "1001", "lifeSum", "100000", "sex", "M", "insureAge", "30", "mode", "1" });
		row("extra6701@cunderwrite", new String[] { "applicationNo", "A00000001", "riderType", RiderType.LIFE, "EmRate", "100" });
		row("extrarate@cunderwrite", new String[] { "planCode", "1001", "sex", "M", "age", "30", "rate", "2" });
		row("modalfactor@cunderwrite", new String[] { "mode", "1", "factor", "1" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.ExtraRetrieve2", new String[] { "6701", "A00000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Record x = new Rextradetail().copy();
		x.putBytes((byte[]) ((Vector[]) r.value())[1].elementAt(0));
		assertEquals("0000100000|00000200", x.get("riderSum") + "|" + x.get("extraPremium"));
	}

	// InsertExtraBook takes back the impYYMM rows ExtraRetrieve sends (text 5): an RP impairment is written RPEND with its lines
	@Test
	void rpImpairmentKeepsItsCodeAndLines()
	{
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001" });
		row("contentrun@unwunderwrt", new String[] { "type", "B", "running", "B00010" });
		Record imp = ImpYYMMRecord.getRecord(ImpYYMMBean.newInstance());
		imp.set("applicationNo", "A00000001");
		imp.set("riderSequence", "RP");
		imp.set("messageLine1", "back pain");
		Vector[] text = new Vector[8];
		for (int i = 0; i < text.length; i++)
			text[i] = new Vector();
		text[5].add(imp.getBytes());
		text[6].add("");
		text[6].add(Boolean.TRUE);
		text[6].add("");
		text[6].add("");
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.InsertExtraBook", new Object[] { null, "6701", "A00000001", "1", null, text });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord d = Masic.opens("appbookdetail6701@cunderwrite");
		Mrecord t = Masic.opens("appothertext6701@cunderwrite");
		String s = "";
		for (boolean ok = d.first(); ok; ok = d.next())
			s += d.get("messageType").equals("03") ? d.get("messageCode").trim() + ";" : "";
		for (boolean ok = t.first(); ok; ok = t.next())
			s += t.get("messageType").equals("03") ? t.get("message").trim() + ";" : "";
		assertEquals("RPEND;RPEND;RPEND;back pain;;;", s);
	}
}
