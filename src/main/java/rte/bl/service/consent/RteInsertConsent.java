package rte.bl.service.consent;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

/**
 * Records a customer's consent (consent@service): insertConsent takes {referenceNo, ..., taxID,
 * type, preName, firstName, lastName, phoneType, phoneNo, email, requestDate, makerID, ...,
 * policyNo, policyType, refPolicyNo, time} and the consent items ({referenceNo, code, policyNo,
 * policyType, answer} String[]s, one a policy), one record an item.
 */
public class RteInsertConsent
{
	/**
	 * Positions match the caller's array. An entry of "" marks a position that is never written.
	 */
	static final String[] FIELDS = { "referenceNo", "", "taxID", "type", "preName", "firstName", "lastName",
		"phoneType", "phoneNo", "email", "requestDate", "makerID", "", "policyNo", "policyType", "refPolicyNo", "time" };

	public int insertConsent(String[] s, Vector items)
	{
		Mrecord m = Masic.opens("consent@service");
		if (m.lastError() != 0)
			throw new RuntimeException("cannot open consent@service");
		int n = 0;
		// Writes one record per item. An empty item Vector still writes one record of the header
		// fields alone, and a null one writes exactly one record, ended by the break.
		for (int i = 0; items == null || i < Math.max(1, items.size()); i++) {
			// The buffer is filled with spaces on each pass, so no field of the previous item
			// carries over.
			m.set(' ');
			for (int f = 0; f < FIELDS.length && f < s.length; f++)
				if (FIELDS[f].length() > 0 && m.layout().hasField(FIELDS[f]))
					m.set(FIELDS[f], s[f]);
			if (items != null && i < items.size() && items.elementAt(i) instanceof String[]) {
				String[] it = (String[]) items.elementAt(i);
				// Item fields are set after the header, so an item's policyNo and policyType win
				// over the header's.
				m.set("consentCode", it[1]);
				m.set("policyNo", it[2]);
				m.set("policyType", it[3]);
				m.set("answer", it[4]);
			}
			if (m.insert())
				n++;
			if (items == null)
				break;
		}
		// Returns the count of inserts that succeeded; a failed insert is not thrown.
		return n;
	}
}
