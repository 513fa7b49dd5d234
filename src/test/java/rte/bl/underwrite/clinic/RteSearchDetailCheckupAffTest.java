/*
 * Sets up one insured with a name, a lab file and a lab detail marked labPlus Y, plus a price row
 * with KSC 100 and PLUS 150. It then runs RteSearchDetailCheckupAff over March and checks the
 * detail text of the first row.
 */
package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteSearchDetailCheckupAff (through the host) prices a lab-plus test at its PLUS price. */
public class RteSearchDetailCheckupAffTest
{
	@TempDir
	File data;

	@Test
	void labPlusLineTakesThePlusPrice() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("clinic_insured@cunderwrite", new String[] { "referenceNo", "R00000001", "payType", "1", "checkDate", "25670301", "plan", "01", "insuredType", "3" });
		row("clinic_insuredname@cunderwrite", new String[] { "referenceNo", "R00000001", "firstName", "Somchai", "lastName", "Dee" });
		row("clinic_labfile@cunderwrite", new String[] { "labNo", "L000001", "referenceNo", "R00000001", "labDate", "25670301" });
		// labPlus is Y and KSC is N, so the line must be priced at PLUS, not at KSC.
		row("clinic_detaillab@cunderwrite", new String[] { "labNo", "L000001", "list", "FBS", "labDate", "25670301", "labPlus", "Y", "KSC", "N" });
		row("clinic_price@cunderwrite", new String[] { "list", "FBS", "KSC", "100", "PLUS", "150" });
		Vector v = (Vector) manit.rte.RteHost.run("rte.bl.underwrite.clinic.RteSearchDetailCheckupAff", new String[] { "25670301", "25670331", "88" }).value();
		String detail = ((String[]) v.get(0))[5];
		// The detail text carries the price after a colon: :150 shows that PLUS was chosen, where
		// KSC would give :100.
		assertTrue(detail.contains(":150"), detail);
	}
}
