package rte.bl.personnel.contactpoint;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

/**
 * Keeps the telephone numbers of an insured (telephone@mstperson, key addressID phoneType
 * sequence) and their history (telephonelog@mstperson). phone({operation "I"/"U"/"D", policyNo,
 * new telephone record, old telephone record, date, time, userID}) inserts the new number,
 * changes the old one into the new one or deletes the old one; the result tells whether it was
 * written.
 */
public class InsuredPhoneFnc
{
	public boolean phone(Object[] p) throws Exception
	{
		String op = (String) p[0];
		Record now = (Record) p[2], old = (Record) p[3];
		Mrecord tel = Masic.opens("telephone@mstperson");
		if (tel.lastError() != 0)
			return false;
		boolean ok;
		if (op.startsWith("I")) {
			tel.set(' ');
			tel.set(now);
			ok = tel.insert();
		} else {
			if (old == null || !find(tel, old))
				return false;
			if (op.startsWith("D"))
				ok = tel.delete();
			else {
				tel.set(now);
				ok = tel.update();
			}
		}
		Mrecord log = Masic.opens("telephonelog@mstperson");
		if (ok && log.lastError() == 0) {
			log.set(' ');
			log.set(now != null ? now : old);
			set(log, "policyNo", (String) p[1]);
			set(log, "operation", op);
			set(log, "logDate", (String) p[4]);
			set(log, "logTime", (String) p[5]);
			set(log, "userID", (String) p[6]);
			log.insert();
		}
		return ok;
	}

	static boolean find(Mrecord tel, Record r)
	{
		for (boolean ok = tel.first(); ok; ok = tel.next())
			if (tel.get("phoneNo").trim().equals(r.get("phoneNo").trim()) && tel.get("phoneType").trim().equals(r.get("phoneType").trim()))
				return true;
		return false;
	}

	static void set(Record r, String f, String v)
	{
		if (r.layout().hasField(f))
			r.set(f, v);
	}
}
