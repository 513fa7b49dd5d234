package rte.search.master.log;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import rte.Mrte;

/**
 * Saves what the master maintenance screens changed. Parameter: {policy type, policy number,
 * master, rider, extra premium, person, Vector of errors}; each of the four parts is empty when
 * unchanged, else {table, keys {type, policyNo, record key, kind}, "U", changes, user, log type}.
 * The master and person parts carry {field, value} pairs and go through ProcessMasterAndLog; the
 * rider and extra premium parts carry the policy's whole new set of record bytes, which replaces its
 * rows (key 0 starting with the policy number) and is logged. Result: the policy number.
 */
public class ProcessLogForMaintain extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Object[] && ((Object[]) param).length >= 6;
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		String type = p[0].toString().trim(), pol = p[1].toString().trim();
		// Parts 2 and 5 (master, person) carry field changes, while parts 3 and 4 (rider, extra
		// premium) replace whole sets. Element 6, the errors, is not read.
		for (int i = 2; i <= 5; i++) {
			Vector part = p[i] instanceof Vector ? (Vector) p[i] : new Vector();
			// A part that is not a Vector or has fewer than six entries counts as unchanged.
			if (part.size() < 6)
				continue;
			if (i == 3 || i == 4)
				replace(type, pol, part);
			else {
				Result r = new ProcessMasterAndLog().execute(part.toArray());
				// A failed part's message and status are passed on through exit.
				if (r.status() != 0)
					exit(r.value().toString(), r.status());
			}
		}
		return pol;
	}

	static void replace(String type, String pol, Vector part)
	{
		String table = (String) part.elementAt(0);
		Vector recs = (Vector) part.elementAt(3);
		Mrecord m = Masic.opens(table);
		if (m.lastError() != 0)
			exit("Cannot open " + table);
		m.start(0);
		// The loop stops at the first row whose policyNo differs from pol, so a longer number that
		// starts with pol is not deleted.
		while (m.equal(pol) && m.get("policyNo").trim().equals(pol))
			if (!m.delete())
				exit("Delete " + table + " error : " + m.lastError());
		// One Record of the table's layout is reused for every insert, so each byte entry must
		// fill that layout.
		Record r = new Record(m.layout());
		for (int i = 0; i < recs.size(); i++) {
			r.putBytes((byte[]) recs.elementAt(i));
			if (!m.insert(r))
				exit("Insert " + table + " error : " + m.lastError());
		}
		// Part entry 4 is the user and entry 5 the log type. The operation is always logged as
		// "U".
		ProcessMasterAndLog.log(type, pol, table, part.elementAt(4).toString(), "U", part.elementAt(5).toString());
	}
}
