import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Batch programs of the default package that compare a padded field (planCode, riderType T 4, referenceNo T 9) with a shorter code, from their main. */
public class PaddedCompareBatchTest
{
	@TempDir
	File data;

	/**
	 * Captures what main prints as UTF-8 and restores System.out even if main throws.
	 */
	static String console(Runnable main) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			main.run();
		}
		finally {
			System.setOut(out);
		}
		return b.toString("UTF-8");
	}

	/**
	 * Outputs land in the working directory or /tmp and are shared across tests, so the file is
	 * deleted even when reading fails.
	 */
	static String read(File f) throws Exception
	{
		try {
			return new String(Files.readAllBytes(f.toPath()), "UTF-8");
		}
		finally {
			f.delete();
		}
	}

	void policyWithRider(String yyyymm, String plan, String riderType)
	{
		System.setProperty("masic.data", data.getPath());
		// The daily file is named by the period, and the daily, ordmast and rider rows all share
		// policy 10000001.
		row("daily" + yyyymm + "@cunderwrite", new String[] { "regionCode", "009", "policyType", "O", "policyDate", "15", "policyNo", "10000001", "planCode", plan });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", plan });
		row("rider@mstpolicy", new String[] { "policyNo", "10000001", "riderType", riderType, "riderSum", "100000", "riderPremium", "500" });
	}

	// ListTK yymm: the D04 rider of a WU policy is totalled
	@Test
	void listTKTotalsTheRiders() throws Exception
	{
		// 255605 is both the daily file's suffix and main's argument.
		policyWithRider("255605", "WU", "D04");
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			ListTK.main(new String[] { "255605" });
		}
		finally {
			System.setOut(out);
		}
		// The console is the failure message, so a missing line shows what was printed.
		assertTrue(b.toString("UTF-8").contains("255605:D04:001:"), b.toString("UTF-8"));
	}

	// ListRider period: rider.txt holds the D04 total of a policy of the window
	@Test
	void listRiderWritesTheRiderTotals() throws Exception
	{
		policyWithRider("255606", "NC01", "D04");
		// A rider.txt left by an earlier run could otherwise pass the check.
		new File("rider.txt").delete();
		ListRider.main(new String[] { "255606" });
		assertTrue(read(new File("rider.txt")).startsWith("D04:001:"));
	}

	// Project590314 2: an ICBC policy's refusal (8-character reference) is listed through its case
	@Test
	void project590314ListsAPolicysRefusalThroughItsCase() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The groups value Bank=ICBC marks IC01 as an ICBC plan.
		row("planspec@insure", new String[] { "planCode", "IC01", "groups", "Bank=ICBC" });
		// This referenceNo has 8 characters, a policy number. Its case is reached through the
		// nbapplication row with that policyNo, then the job file of that row's yymm, 5903.
		row("refuse@cunderwrite", new String[] { "flag", "1", "refuseId", "1", "cancelDate", "25590310", "branchCode", "806", "planCode", "IC01", "referenceNo", "10000001" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "policyNo", "10000001", "yymm", "5903", "applicationNo", "A00000001" });
		row("job5903@cunderwrite", new String[] { "applicationNo", "A00000001", "seqNo", "01", "processNo", "01", "sendDate", "25590305" });
		// A stale output from an earlier run is removed first.
		new File("refuse_255903.txt").delete();
		Project590314.main(new String[] { "2", "255903" });
		String out = read(new File("refuse_255903.txt"));
		assertTrue(out.startsWith("A00000001:") && out.contains(":10000001"), out);
	}

	// ListDDRider plan: the DD rider of the DM case is added to the policy of plan DM1
	@Test
	void listDDRiderAddsTheDDRider()
	{
		System.setProperty("masic.data", data.getPath());
		// referenceNo 6701000000001 splits into 6701, which picks dmrider6701, and 000000001, the
		// applicationNo of the rider row.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "10000001", "planCode", "DM1", "referenceNo", "6701000000001", "effectiveDate", "25670101" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "DM1" });
		row("dmrider6701@cunderwrite", new String[] { "applicationNo", "000000001", "riderType", "DD", "riderSum", "50000", "riderPremium", "300" });
		ListDDRider.main(new String[] { "DM1" });
		Mrecord r = Masic.opens("rider@mstpolicy");
		assertTrue(r.first());
		// riderType is padded to 4 ("DD  "), and riderSum is zero-padded, hence the stripped
		// leading zeros.
		assertEquals("10000001DD  50000", r.get("policyNo") + r.get("riderType") + r.get("riderSum").replaceFirst("^0+", ""));
	}

	// ReadCheckCancel key: a cancelled case whose rider bonus document carries the อ mark is left out of /tmp/<key>.txt
	@Test
	void readCheckCancelSkipsAMarkedRiderBonus() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		for (int i = 1; i <= 2; i++) {
			// Two cancelled cases, T0000001 and T0000002, both listed in the input.
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T000000" + i, "applicationNo", "A0000000" + i, "salesID", "S1" });
			row("refuse@cunderwrite", new String[] { "flag", "R", "refuseId", "000000" + i, "referenceNo", "A0000000" + i, "cancelDate", "25670101" });
		}
		row("riderbonuspay@cbranch", new String[] { "tempPolicyNo", "T0000001", "xdocNo", "อ001", "riderBonusAmount", "100" });
		// The key names both the input /tmp/<key>.csv and the output /tmp/<key>.txt. Distinct keys
		// rccp1 and rccp2 keep the two tests apart.
		Files.write(new File("/tmp/rccp1.csv").toPath(), "T0000001\nT0000002\n".getBytes("UTF-8"));
		ReadCheckCancel.main(new String[] { "rccp1" });
		String out = read(new File("/tmp/rccp1.txt"));
		assertTrue(out.contains(":T0000002:") && !out.contains(":T0000001:"), out);
	}

	// ReadCheckCancel key: a cancelled case with no rider bonus row gets no bonus amount, not the one of the case before it
	@Test
	void readCheckCancelLeavesTheBonusOfACaseWithoutRiderBlank() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		for (int i = 1; i <= 2; i++) {
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T000000" + i, "applicationNo", "A0000000" + i, "salesID", "S1" });
			row("refuse@cunderwrite", new String[] { "flag", "R", "refuseId", "000000" + i, "referenceNo", "A0000000" + i, "cancelDate", "25670101" });
		}
		// X001 has no mark, so T0000001 is listed with its bonus of 100.
		row("riderbonuspay@cbranch", new String[] { "tempPolicyNo", "T0000001", "xdocNo", "X001", "riderBonusAmount", "100" });
		Files.write(new File("/tmp/rccp2.csv").toPath(), "T0000001\nT0000002\n".getBytes("UTF-8"));
		ReadCheckCancel.main(new String[] { "rccp2" });
		String out = read(new File("/tmp/rccp2.txt"));
		// the case without a rider row is the last line
		assertTrue(out.contains(":T0000001:") && out.contains(":T0000002:") && out.endsWith(":\r\n"), out);
	}

	// TestCase branch: a branch case is exported to smarttest.txt with its application and address rows
	@Test
	void testCaseExportsTheApplicationAndAddress() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// caseOwnerBranch 001 matches main's argument.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001", "payDate", "25670101", "planCode", "EN01" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somchai" });
		row("nbaddress@cbranch", new String[] { "tempPolicyNo", "T0000001", "addressType", "I", "sequence", "1", "zipCode", "10110" });
		// main writes smarttest.txt in its working directory: run it there
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "TestCase", "001");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, manit.TestData.run(pb));
		String out = read(new File(data, "smarttest.txt"));
		// Application and address sections are each headed by their file name on a line of its
		// own.
		assertTrue(out.startsWith("applicationfile\n00001;O;Somchai;") && out.contains("addressfile\n00001;I;1;"), out);
	}

	// TestCase branch: an application with no I1 address row is still exported, without an address
	@Test
	void testCaseExportsAnApplicationWithoutAddress() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// There is no nbaddress row; the run must still exit 0 and write the addressfile header.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001", "payDate", "25670101", "planCode", "EN01" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somchai" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "TestCase", "001");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, manit.TestData.run(pb));
		String out = read(new File(data, "smarttest.txt"));
		assertTrue(out.startsWith("applicationfile\n00001;O;Somchai;") && out.contains("addressfile\n"), out);
	}

	// ReadBanca: a C804 policy of plan GNZ is exported to /tmp/banca.txt
	@Test
	void readBancaExportsGNZ() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The C804 salesID prefix and plan GNZ select the policy. nameID and contactAddressID link
		// it to the name and address rows.
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "GNZ", "salesID", "C804000001", "nameID", "N1", "contactAddressID", "A1" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai" });
		row("address@mstperson", new String[] { "addressID", "A1", "address", "1 Road" });
		ReadBanca.main(new String[0]);
		assertTrue(read(new File("/tmp/banca.txt")).contains("10000001:"));
	}

	// InsertIndRider yymm: an application of plan ME gets its rider
	@Test
	void insertIndRiderAddsTheRiderOfAnMEApplication()
	{
		System.setProperty("masic.data", data.getPath());
		// appln5601 matches the argument 5601, and the rider is expected in hrid5601.
		row("appln5601@cunderwrite", new String[] { "applicationNo", "A00000001", "planCode", "ME" });
		InsertIndRider.main(new String[] { "5601" });
		Mrecord h = Masic.opens("hrid5601@cunderwrite");
		assertTrue(h.first());
		// The sum is zero-padded, so "0…500" is compared as 500.
		assertEquals("A00000001500", h.get("applicationNo") + h.get("sum").replaceFirst("^0+", ""));
	}

	// ReadRefuse period: the D01 column of a refused application with a D01 rider is Y
	@Test
	void readRefuseMarksTheRiderColumn() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// tempPolicyNo leads to the nbapplication row, whose yymm 5701 picks appln5701 and
		// hrid5701.
		row("refuse@cunderwrite", new String[] { "flag", "1", "refuseId", "1", "cancelDate", "25570110", "status", "A", "tempPolicyNo", "T0000001" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "yymm", "5701", "applicationNo", "A00000001", "planCode", "NC01" });
		row("appln5701@cunderwrite", new String[] { "applicationNo", "A00000001", "medical", "N" });
		row("hrid5701@cunderwrite", new String[] { "applicationNo", "A00000001", "riderType", "D01" });
		ReadRefuse.main(new String[] { "255701" });
		// ISO-8859-1 decodes any byte. line[0] is the header, and field 7 of line[1] is the D01
		// column.
		String[] line = new String(Files.readAllBytes(new File("refuse255701.csv").toPath()), "ISO-8859-1").split("\r\n");
		new File("refuse255701.csv").delete();
		assertEquals("Y", line[1].split(":")[7], line[1]);
	}

	// ListVoid refuseKey user: the ordinary policy of the refusal (an 8-character reference) is voided, and the void is in the history
	@Test
	void listVoidCancelsThePolicyOfTheRefusal()
	{
		System.setProperty("masic.data", data.getPath());
		// The 8-character referenceNo 10000002 is a policy number.
		row("refuse@cunderwrite", new String[] { "flag", "1", "refuseId", "1", "referenceNo", "10000002", "policyType", "2", "cancelDate", "25670110" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "NC01", "policyStatus1", "A" });
		// 10000001 comes first in key order, so the voided policy is the second row.
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000002", "planCode", "NC01", "policyStatus1", "A" });
		ListVoid.main(new String[] { "10000002", "U000001" });
		Mrecord o = Masic.opens("ordmast@mstpolicy");
		assertTrue(o.first() && o.next());
		assertEquals("10000002X", o.get("policyNo") + o.get("policyStatus1"));
		// The history key is O followed by the policy number.
		assertTrue(Masic.opens("alhistchange@srvservice").equal("O10000002"), "no history row");
	}

	// Project5425: a DE policy of an insured aged 45 is counted in band 1
	@Test
	void project5425CountsTheDEPlan() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The dmmaster row needs only the policyNo. Age 45 falls in band 1, and the plan code is
		// padded to "DE  ".
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "planCode", "DE", "insuredAge", "45" });
		assertTrue(console(() -> Project5425.main(new String[0])).contains("DE  :1:00001"));
	}

	// Project5649: a DT policy paid by the insured's mother is counted with payer type 0
	@Test
	void project5649CountsTheDTPlanByPayer() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "planCode", "DT", "policyStatus1", "I" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "referenceNo", "6701000000001" });
		// As in ListDE, referenceNo picks dmpayer6701 and applicationNo 000000001.
		row("dmpayer6701@cunderwrite", new String[] { "applicationNo", "000000001", "payerType", "2", "relationship", "\u0e21\u0e32\u0e23\u0e14\u0e32" });
		String out = console(() -> Project5649.main(new String[0]));
		assertTrue(out.contains("sumI 1 ") && out.contains("0:I:"), out);
	}

	// ReadNbappForData: a WZ application paid in the window is written to data.csv, with the sum and premium of its ชว contract (T 20)
	@Test
	void readNbappForDataWritesTheWZApplication() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// brafile lists branch 001, the branch whose cases are read.
		row("brafile@commontable", new String[] { "branch", "001" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001", "payDate", "25580301", "policyNo", "10000001", "planCode", "WZ" });
		// The ชว contract gives sum 100000 and premium 2000, written 9 digits wide. The D01
		// premium 300 follows last: 000100000:000002000:300.
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000001", "contract", "\u0e0a\u0e27", "sum", "100000", "premium", "2000" });
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000001", "contract", "D01", "sum", "50000", "premium", "300" });
		ReadNbappForData.main(new String[0]);
		assertEquals("10000001:WZ  :000100000:000002000:300\n", read(new File("data.csv")));
	}

	// ListDE: the riders of a DE case are copied to its policy
	@Test
	void listDECopiesTheRidersOfADECase()
	{
		System.setProperty("masic.data", data.getPath());
		row("dmmaster@cunderwrite", new String[] { "policyNo", "10000001", "planCode", "DE", "referenceNo", "6701000000001", "effectiveDate", "25670101" });
		// referenceNo 6701000000001 picks dmrider6701 and applicationNo 000000001.
		row("dmrider6701@cunderwrite", new String[] { "applicationNo", "000000001", "riderType", "DM", "riderSum", "50000", "riderPremium", "300" });
		ListDE.main(new String[0]);
		Mrecord r = Masic.opens("rider@mstpolicy");
		assertTrue(r.first());
		// riderType is padded, hence trim.
		assertEquals("10000001DM", r.get("policyNo") + r.get("riderType").trim());
	}

	// SearchConsult account (a child JVM: it calls System.exit): the employee named in the remark is found
	@Test
	void searchConsultFindsTheEmployeeOfTheRemark() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("job5601@cunderwrite", new String[] { "applicationNo", "A00000001", "seqNo", "01", "processNo", "03", "remark", "\u0e16\u0e36\u0e07\u0e04\u0e38\u0e13 Somchai Jaidee" });
		row("employee@cunderwrite", new String[] { "employeeNo", "1234567", "firstName", "Somchai", "lastName", "Jaidee" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "SearchConsult", "5601");
		// SearchConsult calls System.exit, which would end the test runner, so it runs in a child
		// JVM from the temp directory.
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, manit.TestData.run(pb));
		assertTrue(read(new File(data, "consult5601.txt")).contains("employee=1234567"));
	}

	// SearchConsult account: a remark name with no space does not end the run before later jobs
	@Test
	void searchConsultGoesOnPastANameWithoutSpace() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// This remark's name has no space. The next job must still be processed.
		row("job5601@cunderwrite", new String[] { "applicationNo", "A00000001", "seqNo", "01", "processNo", "03", "remark", "\u0e16\u0e36\u0e07\u0e04\u0e38\u0e13 Somchai" });
		row("job5601@cunderwrite", new String[] { "applicationNo", "A00000002", "seqNo", "01", "processNo", "03", "remark", "\u0e16\u0e36\u0e07\u0e04\u0e38\u0e13 Somchai Jaidee" });
		row("employee@cunderwrite", new String[] { "employeeNo", "1234567", "firstName", "Somchai", "lastName", "Jaidee" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "SearchConsult", "5601");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, manit.TestData.run(pb));
		assertTrue(read(new File(data, "consult5601.txt")).contains("A00000002  remark="));
	}

	// ReadUOB: a C799 policy of plan BZN is exported to UOB.txt as plan 6/1
	@Test
	void readUOBExportsBZN() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The C799 salesID prefix and plan BZN select the policy.
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "BZN", "salesID", "C799000001", "effectiveDate", "25670101",
			"dueDate", "25680101" });
		ReadUOB.main(new String[0]);
		// The policy line follows a first line, and lines end in CRLF.
		assertTrue(read(new File("UOB.txt")).contains("\r\n10000001:"), "no policy line");
	}

	// ReadNbappCheckTLFund: a ZV case of a branch paid from 25571231 on is printed
	@Test
	void readNbappCheckTLFundPrintsTheZVCase() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("brafile@commontable", new String[] { "branch", "001" });
		// payDate 25580105 is on or after 25571231, so the case is printed.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001", "payDate", "25580105", "planCode", "ZV" });
		assertTrue(console(() -> ReadNbappCheckTLFund.main(new String[0])).contains("-- ZV   25580105 T0000001"));
	}
}
