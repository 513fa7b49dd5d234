/*
 * Calls SearchMobileAndEmail in two modes. Mode "0" with a policy number returns a vector whose
 * first element lists the policy's phones as byte records. Mode "1" with a vector of two phone
 * lists, the policy number and a mobile number saves them. The telephone rows are keyed by the
 * addressID that ordmast's contactAddressID names.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchMobileAndEmail lists a DM policy's contact phones, a home or office phone as T. */
public class SearchMobileAndEmailTest
{
	@TempDir
	File data;

	/**
	 * Each test writes into its own temporary folder.
	 */
	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// the home phone turned T does not hide the mobile sorting after it
	@Test
	void mobileIsListedAfterTheHomePhone()
	{
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "branch", "801", "contactAddressID", "A1" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001" });
		// A home (H) phone and a mobile (M) phone under address A1, both with sequence 01.
		row("telephone@mstperson", new String[] { "addressID", "A1", "phoneType", "H", "sequence", "01", "phoneNo", "021111111" });
		row("telephone@mstperson", new String[] { "addressID", "A1", "phoneType", "M", "sequence", "01", "phoneNo", "0811111111" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchMobileAndEmail", new Object[] { "0", "90000001" });
		Vector tele = (Vector) ((Vector) r.value()).elementAt(0);
		String s = "";
		for (int i = 0; i < tele.size(); i++)
			s += new String((byte[]) tele.elementAt(i), 10, 3) + ";";
		assertEquals("T01;M01;", s);
	}

	// a save that removes every phone deletes the stored phones and still keeps the mobile
	@Test
	void savingWithNoPhoneDeletesThePhones() throws Exception
	{
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "branch", "801", "contactAddressID", "A1" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "mobilePhone", "0811111111" });
		row("telephone@mstperson", new String[] { "addressID", "A1", "phoneType", "T", "sequence", "01", "phoneNo", "021111111" });
		// Two empty phone lists, then the policy number and the new mobile number.
		Vector v = new Vector();
		v.add(new Vector());
		v.add(new Vector());
		v.add("90000001");
		v.add("0822222222");
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchMobileAndEmail", new Object[] { "1", v });
		assertEquals(Boolean.TRUE, r.value());
		// first returns false on an empty file, so the seeded T phone must have been deleted.
		assertFalse(utility.cfile.CFile.opens("telephone@mstperson").first());
		manit.Mrecord dm = utility.cfile.CFile.opens("dmmaster@cunderwrite");
		assertTrue(dm.equal("90000001"));
		// The mobile is kept in dmmaster, not in telephone, so it survives the delete and takes
		// the new number.
		assertEquals("0822222222", dm.get("mobilePhone").trim());
	}
}
