package rte.bl.underwrite.laser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TskTeleAppDetail: the detail pack of a telesales application, run through the host. */
public class TskTeleAppDetailTest
{
	@TempDir
	File data;

	@BeforeEach
	void application()
	{
		System.setProperty("masic.data", data.getPath());
		// tempPolicyNo T0000001 is what links the application to nbapplication@cbranch.
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A67000001", "policyNo", "P0000001", "tempPolicyNo", "T0000001" });
	}

	static Vector detail()
	{
		Result r = RteHost.run("rte.bl.underwrite.laser.TskTeleAppDetail", new String[] { "A67000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		return (Vector) r.value();
	}

	// the insured's first address (I, sequence 1) brings its mobile phone into the address slot
	@Test
	void addressCarriesItsPhone()
	{
		row("adr6701@cunderwrite", new String[] { "applicationNo", "A67000001", "addressType", "I", "sequence", "1", "address", "N99" });
		row("phone6701@cunderwrite", new String[] { "applicationNo", "A67000001", "addressType", "I", "sequence", "1", "type", "M",
			"phoneNo", "0812345678" });
		// Slot 2, field 2 of the detail: 0812345678 is formatted as 08-1234-5678.
		assertEquals("08-1234-5678", ((String[]) detail().elementAt(2))[2].trim());
	}

	// the Cigna master of the policy leads to its new-business remarks
	@Test
	void cignaRemarksOfThePolicy()
	{
		row("cigmaster@cigna", new String[] { "referenceNo", "R1", "policyNo", "P0000001" });
		// referenceNo R1 joins the master to this row; the remark sits on the transactionType N
		// row.
		row("cigpolicy@cigna", new String[] { "transactionType", "N", "referenceNo", "R1", "remark1", "HIGH BMI" });
		assertEquals("HIGH BMI", ((String) detail().elementAt(6)).trim());
	}

	// the user code of the policy slot is replaced by the payroll employee's trimmed first and last name
	@Test
	void userIsNamedByTrimmedPayrollName()
	{
		// The lookup chain is tempPolicyNo to userID, userID as employeeID to nameID, then nameID
		// to the name.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "userID", "E000001" });
		row("employee@srvpayroll", new String[] { "employeeID", "E000001", "nameID", "N1" });
		row("name@srvpayroll", new String[] { "nameID", "N1", "firstName", "Malee", "lastName", "Dee" });
		// This is slot 11, field 4 of the detail.
		assertEquals("Malee Dee", ((String[]) detail().elementAt(11))[4].trim());
	}
}
