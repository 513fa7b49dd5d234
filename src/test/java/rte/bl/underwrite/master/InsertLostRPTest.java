package rte.bl.underwrite.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** InsertLostRP (its main) writes the receipts of the policies listed in a file. */
public class InsertLostRPTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// the extra row's riderType is 3 wide, the rider's 4: the ADD rider still takes its extra
	@Test
	void receiptExtraHoldsTheRidersExtra() throws Exception
	{
		// The policy listed in pol.txt must also have a master row.
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "10000001", "planCode", "X1", "mode", "9", "firstPay", "1", "rpNo", "000010000001", "lifePremium", "1000" });
		// The rider's ADD takes an extra even though the extra row's field is narrower than the
		// rider's.
		row("hrid6701@cunderwrite", new String[] { "applicationNo", "000000001", "riderType", "ADD", "premium", "100" });
		row("extra6701@cunderwrite", new String[] { "applicationNo", "000000001", "riderType", "ชว", "extraPremium", "200" });
		// The two extras add up to 200 + 50 = 250, which is stored as "00000250".
		row("extra6701@cunderwrite", new String[] { "applicationNo", "000000001", "riderType", "ADD", "extraPremium", "50" });
		File list = new File(data, "pol.txt");
		// The list holds one policy number per line.
		Files.write(list.toPath(), "10000001\n".getBytes());
		InsertLostRP.main(new String[] { list.getPath() });
		Mrecord r = Masic.opens("orctrl@receipt");
		assertTrue(r.first());
		assertEquals("00000250", r.get("extraPrem"));
	}

	// a blank line in the list is passed over, and the policy after it still gets its receipt
	@Test
	void aBlankLineDoesNotEndTheRun() throws Exception
	{
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "10000001", "planCode", "X1", "mode", "9", "firstPay", "1", "rpNo", "000010000001", "lifePremium", "1000" });
		File list = new File(data, "pol.txt");
		// The blank first line comes before the only policy.
		Files.write(list.toPath(), "\n10000001\n".getBytes());
		InsertLostRP.main(new String[] { list.getPath() });
		// The receipt exists only if the run reached the line after the blank one.
		assertTrue(Masic.opens("orctrl@receipt").first());
	}
}
