package rte.bl.underwrite.laser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The laser margin task (an MrteUsr) run through the host on laser_margin@cunderwrite; the print
 * queue tasks on laser_printqueue@cunderwrite.
 */
public class TskAdjustTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		Mrecord m = Masic.opens("laser_margin@cunderwrite");
		m.set(' ');
		m.set("branch", "001");
		m.set("oddHorizontal", "100");
		m.set("oddVertical", "200");
		m.set("evenHorizontal", "300");
		m.set("evenVertical", "400");
		assertTrue(m.insert());
	}

	static Result adjust(String branch, String oddEven, String side, String dir, String value)
	{
		return RteHost.run("rte.bl.underwrite.laser.TskAdjust", new String[] { branch, oddEven, side, dir, value });
	}

	static double margin(String branch, String field)
	{
		Mrecord m = Masic.opens("laser_margin@cunderwrite");
		assertTrue(m.equal(branch));
		return Double.parseDouble(m.get(field).trim());
	}

	@Test
	void shiftsOneMarginOfABranch()
	{
		// L (and T) move back: the amount is taken off; the reply is the new margin, in mm
		Result r = adjust("001", "O", "H", "L", "5");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(9.5, Double.parseDouble((String) r.value()), 0.001);
		assertEquals(95.0, margin("001", "oddHorizontal"), 0.001);
		assertEquals(0, adjust("001", "E", "V", "R", "7").status());
		assertEquals(407.0, margin("001", "evenVertical"), 0.001);
		assertEquals(95.0, margin("001", "oddHorizontal"), 0.001);
	}

	@Test
	void newBranchGetsARowWithTheShift()
	{
		Result r = adjust("002", "E", "H", "T", "5");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(-0.5, Double.parseDouble((String) r.value()), 0.001);
		assertEquals(-5.0, margin("002", "evenHorizontal"), 0.001);
	}

	// a branch adjusted once has one margin set; TskMargin reads the others as 0 (margins are numbers)
	@Test
	void marginsOfABranchAdjustedOnce()
	{
		assertEquals(0, adjust("004", "O", "V", "R", "15").status());
		Result r = RteHost.run("rte.bl.underwrite.laser.TskMargin", "004");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		float[] m = (float[]) r.value();
		assertEquals(0f, m[0]);
		assertEquals(1.5f, m[1]);
		assertEquals(0f, m[2]);
		assertEquals(0f, m[3]);
	}

	static String queueFlags()
	{
		Mrecord q = Masic.opens("laser_printqueue@cunderwrite");
		return q.equal("6701000000123") ? q.get("waterMark") + q.get("plainPaper") + q.get("ownerCard") : "gone";
	}

	@Test
	void queueEntryIsTakenReturnedAndPrinted()
	{
		Mrecord q = Masic.opens("laser_printqueue@cunderwrite");
		q.set(' ');
		q.set("yymm", "6701");
		q.set("applicationNo", "000000123");
		q.set("branch", "003");
		q.set("policyType", "O");
		q.set("waterMark", "1");
		q.set("plainPaper", "1");
		q.set("ownerCard", "0");
		assertTrue(q.insert());
		// taken for plain paper (list type 1) it is marked 2; handed back, the mark is cleared
		Result r = RteHost.run("rte.bl.underwrite.laser.TskRetrieve", new Object[] { "003", 0, 1, 10 });
		assertEquals(1, ((Vector) r.value()).size(), String.valueOf(r.value()));
		assertEquals("120", queueFlags());
		manit.TestData.row("delivery@adc", new String[] { "yymm", "6701", "applicationNo", "000000123", "plainPaper", "2" });
		Vector back = new Vector();
		back.add(1);
		back.add(new String[] { "6701", "000000123" });
		assertEquals(0, RteHost.run("rte.bl.underwrite.laser.TskReturn", back).status());
		assertEquals("100", queueFlags());
		// the delivery of that application is handed back as well
		Mrecord d = Masic.opens("delivery@adc");
		assertTrue(d.equal("6701000000123"));
		assertEquals("0", d.get("plainPaper"));
		// the watermark printed: nothing is left to print, so the entry leaves the queue
		r = RteHost.run("rte.bl.underwrite.laser.TskPrinted", new String[] { "6701", "000000123", "waterMark", "0" });
		assertEquals(Boolean.TRUE, r.value(), String.valueOf(r.value()));
		assertEquals("gone", queueFlags());
	}

	@Test
	void teleAppDetailReadsTheApplicationMonth()
	{
		Mrecord a = Masic.opens("appln6801@cunderwrite");
		a.set(' ');
		a.set("applicationNo", "000000777");
		a.set("firstName", "Anan");
		a.set("planCode", "0001");
		assertTrue(a.insert());
		Result r = RteHost.run("rte.bl.underwrite.laser.TskTeleAppDetail", new String[] { "000000777" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertTrue(((String[]) ((Vector) r.value()).get(0))[0].contains("Anan"));
		assertEquals("0001", ((String[]) ((Vector) r.value()).get(4))[0]);
	}
	// a new document linked to two contract types keeps both links and is found by its type;
	// a later new document of that type takes over the link of a contract it names
	@Test
	void newDocumentKeepsEveryContractType()
	{
		utility.underwrite.policy.Doc doc = new utility.underwrite.policy.Doc();
		doc.operation = 'N';
		doc.docType = "A";
		doc.description = "consent form";
		doc.vCont = new Vector();
		doc.vCont.add("O");
		doc.vCont.add("I");
		Result r = RteHost.run("rte.bl.underwrite.laser.TskDocument", doc);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		r = RteHost.run("rte.bl.underwrite.laser.TskFindDoc", new Object[] { "1", "A", new String[] { "documentType" } });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		assertEquals(2, ((utility.underwrite.policy.Doc) v.get(0)).vCont.size());
		doc.vCont.remove("I");
		RteHost.run("rte.bl.underwrite.laser.TskDocument", doc);
		r = RteHost.run("rte.bl.underwrite.laser.TskFindDoc", new Object[] { "2", "O", new String[] { "contractType" } });
		v = (Vector) r.value();
		assertEquals(1, v.size());
		assertEquals("00002", ((utility.underwrite.policy.Doc) v.get(0)).docID);
	}

	// an open smart case in the queue is listed when a sixth element asks for smart cases
	@Test
	void smartCaseIsListed()
	{
		manit.TestData.row("laser_printqueue@cunderwrite", new String[] { "yymm", "6702", "applicationNo", "000000124", "branch", "004", "policyType", "O", "policyNo", "71000001", "plainPaper", "1" });
		manit.TestData.row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T7100001", "policyNo", "71000001" });
		manit.TestData.row("smartcase@smartcase", new String[] { "tempPolicyNo", "T7100001", "concludeDate", "00000000" });
		Result r = RteHost.run("rte.bl.underwrite.laser.TskRetrieve", new Object[] { "004", 0, 1, 10, "004", "SMC" });
		assertEquals(1, ((Vector) r.value()).size(), String.valueOf(r.value()));
	}
}
