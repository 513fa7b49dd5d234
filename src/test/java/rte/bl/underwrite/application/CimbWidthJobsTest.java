package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.BankAssure;

/** Jobs on cimb tables whose fields the catalog held at the generated width. */
public class CimbWidthJobsTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void useData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// a payment whose TL application is already in: reported as temp policy / application number
	@Test
	void cimbPaymentNamesTheApplicationAlreadyIn()
	{
		// The temp receipt number is built with BankAssure.rpno from 000123, the same number
		// passed as the second vector element, so the job finds this payment.
		row("linkPayment@cimb", new String[] { "tempRpNo", BankAssure.rpno(BankAssure.CIMB, "000123"), "status", "N", "TLtempPolicyNo", "T0000001", "tempPolicyNo", "C0000001" });
		// The payment's TL temp policy points to this application, which is therefore already in.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "applicationNo", "A00000001" });
		Vector v = new Vector();
		v.addElement("0000001");
		v.addElement("000123");
		Result r = RteHost.run("rte.bl.underwrite.application.InsertCIMBApplication", v);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String msg = ((String[]) ((Vector) r.value()).elementAt(0))[1];
		// The message ends with temp policy / application number.
		assertTrue(msg.endsWith(" T0000001/A00000001"), msg);
	}
}
