package rte.bl.service.scoring;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import utility.support.DateInfo;

/**
 * Sets the risk score of a customer (person) in riskscore@service, key personID: made with
 * (personID, idNo or personID, update, score) or (personID, score, the score's detail lines).
 */
public class ScanScoringCustomer
{
	public ScanScoringCustomer(String personID, String ref, boolean update, String score)
	{
		// Writes the same record as the other constructor given no detail.
		write(personID, score, null);
	}

	public ScanScoringCustomer(String personID, String score, Vector[] detail)
	{
		write(personID, score, detail);
	}

	static void write(String personID, String score, Vector[] detail)
	{
		Mrecord m = Masic.opens("riskscore@service");
		// If the table will not open, nothing is written and no error is raised.
		if (m.lastError() != 0)
			return;
		// An existing personID is updated in place. Otherwise a space-filled record with that ID
		// is inserted.
		boolean found = m.equal(personID);
		if (!found) {
			m.set(' ');
			m.set("personID", personID);
		}
		m.set("riskScore", score);
		// The score date is always today, for both inserts and updates.
		m.set("scoreDate", DateInfo.sysDate());
		if (found)
			m.update();
		else
			m.insert();
	}
}
