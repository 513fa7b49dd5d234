/*
 * Seeds one employee with two checkups and one detail row for each. It runs
 * RteSearchHistoryCheckup through RteHost for that company and employee, and checks that each
 * listed checkup carries its own medicine.
 */
package rte.bl.underwrite.clinic;

import static manit.TestData.row;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class RteSearchHistoryCheckupTest
{
	@TempDir
	File data;

	/** Each checkup row lists the medicines of its own detail rows (checkCode company, employee, date, type, sequence). */
	@Test
	void eachCheckupListsItsOwnMedicines()
	{
		System.setProperty("masic.data", data.getPath());
		row("clinic_employee@cunderwrite", new String[] { "company", "B1", "employeeID", "0000001", "firstName", "Somchai" });
		row("clinic_checkup@cunderwrite", new String[] { "company", "B1", "employeeID", "0000001", "checkDate", "25670105", "checkType", "1", "sequenceNo", "1" });
		row("clinic_checkup@cunderwrite", new String[] { "company", "B1", "employeeID", "0000001", "checkDate", "25670210", "checkType", "1", "sequenceNo", "1" });
		// checkCode joins company B1, employee 0000001, three spaces, the first checkup's date,
		// type 1 and sequence 1.
		row("clinic_checkupdetail@cunderwrite", new String[] { "checkCode", "B10000001   2567010511", "seqNo", "001", "medical", "Syrup", "amount", "2" });
		row("clinic_checkupdetail@cunderwrite", new String[] { "checkCode", "B10000001   2567021011", "seqNo", "001", "medical", "Aspirin", "amount", "5" });
		// The arguments are the company, the employee ID and 0.
		Result r = RteHost.run("rte.bl.underwrite.clinic.RteSearchHistoryCheckup", new String[] { "B1", "0000001", "0" });
		Vector v = (Vector) r.value();
		// Rows 1 and 2 follow the two checkups in order, with the medicine in position 3.
		assertEquals("Syrup", ((String[]) v.get(1))[3].trim());
		assertEquals("Aspirin", ((String[]) v.get(2))[3].trim());
	}
}
