/*
 * Calls insertConsent directly with one person's record and two policy items. It then reads
 * consent@service back through key 1 by the person's number to see that each policy row kept its
 * own policy type and answer. The return value is expected to equal the item count.
 */
package rte.bl.service.consent;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One person's consent, as ReadCallInsertService passes it: a record a policy, with that policy's answer. */
public class RteInsertConsentTest
{
	@TempDir
	File data;

	@Test
	void eachPolicyKeepsItsOwnAnswer() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		Vector items = new Vector();
		// The first item field matches the person's number in the record array; the third, fourth
		// and fifth come back as policyNo, policyType and answer.
		items.addElement(new String[] { "3100000000001", "", "10000001", "O", "Y" });
		items.addElement(new String[] { "3100000000001", "", "20000002", "I", "N" });
		String[] s = { "3100000000001", "", "3100000000001", "C", "", "A", "B", "M", "0800000000", "", "25670101", "U1", "", "", "", "", "120000" };
		assertEquals(2, new RteInsertConsent().insertConsent(s, items));
		Mrecord m = Masic.opens("consent@service");
		m.start(1);
		String got = "";
		// equal positions on the first row for the person under key 1, and next walks on to the
		// end of the file, which here holds only this person's rows.
		for (boolean b = m.equal("3100000000001"); b; b = m.next())
			got += m.get("policyNo") + m.get("policyType") + m.get("answer") + ";";
		assertEquals("10000001OY;20000002IN;", got);
	}
}
