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
		row("daily" + yyyymm + "@cunderwrite", new String[] { "regionCode", "009", "policyType", "O", "policyDate", "15", "policyNo", "10000001", "planCode", plan });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", plan });
		row("rider@mstpolicy", new String[] { "policyNo", "10000001", "riderType", riderType, "riderSum", "100000", "riderPremium", "500" });
	}

	// ListTK yymm: the D04 rider of an NC01 policy is totalled
	@Test
	void listTKTotalsTheRiders() throws Exception
	{
		policyWithRider("255605", "NC01", "D04");
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			ListTK.main(new String[] { "255605" });
		}
		finally {
			System.setOut(out);
		}
		assertTrue(b.toString("UTF-8").contains("255605:D04:001:"), b.toString("UTF-8"));
	}

	// ListRider period: rider.txt holds the D04 total of a policy of the window
	@Test
	void listRiderWritesTheRiderTotals() throws Exception
	{
		policyWithRider("255606", "NC01", "D04");
		new File("rider.txt").delete();
		ListRider.main(new String[] { "255606" });
		assertTrue(read(new File("rider.txt")).startsWith("D04:001:"));
	}

	// Project590314 2: an ICBC policy's refusal (8-character reference) is listed through its case
	@Test
	void project590314ListsAPolicysRefusalThroughItsCase() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "IC01", "groups", "Bank=ICBC" });
		row("refuse@cunderwrite", new String[] { "flag", "1", "refuseId", "1", "cancelDate", "25590310", "branchCode", "806", "planCode", "IC01", "referenceNo", "10000001" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "policyNo", "10000001", "yymm", "5903", "applicationNo", "A00000001" });
		row("job5903@cunderwrite", new String[] { "applicationNo", "A00000001", "seqNo", "01", "processNo", "01", "sendDate", "25590305" });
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
		row("dmmaster@cunderwrite", new String[] { "policyNo", "10000001", "planCode", "DM1", "referenceNo", "6701000000001", "effectiveDate", "25670101" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "DM1" });
		row("dmrider6701@cunderwrite", new String[] { "applicationNo", "000000001", "riderType", "DD", "riderSum", "50000", "riderPremium", "300" });
		ListDDRider.main(new String[] { "DM1" });
		Mrecord r = Masic.opens("rider@mstpolicy");
		assertTrue(r.first());
		assertEquals("10000001DD  50000", r.get("policyNo") + r.get("riderType") + r.get("riderSum").replaceFirst("^0+", ""));
	}

	// ReadBanca: a C804 policy of plan GNZ is exported to /tmp/banca.txt
	@Test
	void readBancaExportsGNZ() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "GNZ", "salesID", "C804000001", "nameID", "N1", "contactAddressID", "A1" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai" });
		row("address@mstperson", new String[] { "addressID", "A1", "address", "1 Road" });
		ReadBanca.main(new String[0]);
		assertTrue(read(new File("/tmp/banca.txt")).contains("10000001:"));
	}
}
