package rte.bl.personnel.contactpoint;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

/**
 * History of the telephone numbers of an insured (telephonelog@mstperson). The caller
 * (RteInsertTelephone) has already written the change to telephone@mstperson, and passes a
 * record without address or sequence; phone({operation "I"/"U"/"D", policyNo, new telephone
 * record, old telephone record, date, time, userID}) logs the new number (the old one for a
 * delete); the result tells whether the log row was written.
 */
public class InsuredPhoneFnc
{
	public boolean phone(Object[] p) throws Exception
	{
		String op = (String) p[0];
		Record now = (Record) p[2], old = (Record) p[3];
		Mrecord log = Masic.opens("telephonelog@mstperson");
		// At least one record is needed. With both null, nothing is written and the result is
		// false.
		if (log.lastError() != 0 || (now == null && old == null))
			return false;
		log.set(' ');
		// The new record is logged when present; the old one is logged only when the new one is
		// null.
		log.set(now != null ? now : old);
		set(log, "policyNo", (String) p[1]);
		set(log, "operation", op);
		set(log, "logDate", (String) p[4]);
		set(log, "logTime", (String) p[5]);
		set(log, "userID", (String) p[6]);
		return log.insert();
	}

	/**
	 * A field is written only when the log layout has it, so missing fields are skipped.
	 */
	static void set(Record r, String f, String v)
	{
		if (r.layout().hasField(f))
			r.set(f, v);
	}
}
