package rte.search.master.log;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Task;
import manit.rte.Result;

import rte.search.MasicSearch;
import utility.support.DateInfo;

/**
 * Changes one record of a master table and writes the change to the master log.
 * Parameter: {"table@schema", {policyType, policyNo, record key, change kind}, "I" insert /
 * "U" update / "D" delete, Vector of {field, value}, user ID, log type}.
 * The record is the one whose key 0 is the record key; with change kind "N" the Vector holds
 * whole records (the bytes of the table's layout), each written as a new row (ConcludeExtraToMaster
 * writes a policy's extra premiums so, after deleting its old rows). The log row goes to
 * controlmasterlog@mstlogfile. Result value: the record key.
 */
public class ProcessMasterAndLog implements Task
{
	public Result execute(Object param)
	{
		// Only the keys entry is type-checked. The other entries are cast as they come.
		if (!(param instanceof Object[]) || ((Object[]) param).length < 6 || !(((Object[]) param)[1] instanceof String[]))
			return new Result("ProcessMasterAndLog: parameter is {table, keys, operation, fields, user, logType}", -1);
		Object[] p = (Object[]) param;
		String table = (String) p[0];
		String[] keys = (String[]) p[1];
		String op = (String) p[2];
		Vector fields = (Vector) p[3];
		String user = (String) p[4];
		String logType = (String) p[5];
		Mrecord m = Masic.opens(table);
		if (m.lastError() != 0)
			return new Result("cannot open " + table, -1);
		m.start(0);
		// Kind "N" skips the key lookup and ignores the operation letter: every entry is inserted
		// as a new row, and the log still records op as given.
		if (keys.length > 3 && keys[3].startsWith("N")) {
			for (int i = 0; i < fields.size(); i++) {
				m.putBytes((byte[]) fields.elementAt(i));
				if (!m.insert())
					return new Result("cannot write " + table + " error " + m.lastError(), -1);
			}
			log(keys[0], keys[1], table, user, op, logType);
			return new Result(keys[2], 0);
		}
		// keys[2] is matched against key 0. Update and delete need a match, while insert goes
		// ahead either way.
		boolean found = m.equal(keys[2]);
		boolean ok;
		if (op.startsWith("I")) {
			// With no match the buffer is blanked first. With a match the found row's values stay
			// in place for the fields not given.
			if (!found)
				m.set(' ');
			MasicSearch.setFields(m, fields);
			ok = m.insert();
		} else if (!found)
			return new Result("record not found " + keys[2] + " in " + table, -1);
		else if (op.startsWith("D"))
			ok = m.delete();
		else {
			MasicSearch.setFields(m, fields);
			ok = m.update();
		}
		// No log row is written for a failed write.
		if (!ok)
			return new Result("cannot write " + table + " error " + m.lastError(), -1);
		log(keys[0], keys[1], table, user, op, logType);
		return new Result(keys[2], 0);
	}

	/** One row of controlmasterlog@mstlogfile for a change of the table's record. */
	public static void log(String policyType, String policyNo, String table, String user, String op, String logType)
	{
		Mrecord log = Masic.opens("controlmasterlog@mstlogfile");
		// If the log file cannot be opened, the change already written stands without a log row.
		if (log.lastError() != 0)
			return;
		log.set(' ');
		log.set("policyType", policyType);
		log.set("policyNo", policyNo);
		log.set("changeDate", DateInfo.sysDate());
		// Dots and colons both split the time and the first three parts are joined, e.g.
		// "10:20:30" gives "102030". A time with fewer parts keeps its first part only.
		String[] t = DateInfo.sysTime(6).replace('.', ':').split(":");
		log.set("changeTime", t.length >= 3 ? t[0] + t[1] + t[2] : t[0]);
		// filenameNo takes the table name before '@', e.g. "ordmast@mstpolicy" gives "ordmast", or
		// the whole name when there is no '@'.
		log.set("filenameNo", table.substring(0, table.indexOf('@') < 0 ? table.length() : table.indexOf('@')));
		log.set("userID", user);
		log.set("operationType", op);
		log.set("logType", logType);
		log.set("logID", "0");
		log.insert();
	}
}
