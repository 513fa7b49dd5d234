package utility.sales;

import manit.Mrecord;
import manit.Record;

/** Sales history (history@sales: one record a change, keyed by salesID, oldest first). */
public class History {

	/** Name of the sales master files group. */
	public static String MasterFiles = "MasterFiles";

	/**
	 * The last change recorded for a sales person in the open history file (its statusDate is
	 * the date of the last change of position); a blank record when there is none.
	 */
	public static Record getLastChangePosition(String salesID, Mrecord history)
	{
		Record last = null;
		String id = salesID == null ? "" : salesID.trim();
		// Reads every record of the salesID, and the last one in file order wins. Each is copied
		// so that moving the cursor does not change it.
		for (boolean ok = history.equal(id); ok && history.get("salesID").trim().equals(id); ok = history.next())
			last = history.copy();
		if (last == null) {
			// A blank record with the history layout lets callers read fields without a null
			// check.
			last = new Record(history.layout());
			last.set(' ');
		}
		return last;
	}
}
