package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;

/**
 * The task form of ReadDailyJob: for the four bank branches, the job remarks of the daily cases
 * (months st to ft, yyyymm) and of the refusals cancelled up to month ft. Returns a Vector of two
 * Vectors of lines "applicationNo:lastdecisionP:lastdecisionS:yyyymm": element 0 daily, 1 refuse.
 */
public class RteReadDailyJob extends Mrte
{
	/**
	 * Compared against trimmed values; see isBranch.
	 */
	String branch[] = {"799","804","805","806"};

	public boolean paramOK(Object param)
	{
		// Two strings: the first and last months, yyyymm.
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		Vector v = new Vector();
		v.addElement(searchDaily(p[0].trim(), p[1].trim()));
		v.addElement(searchRefuse(p[0].trim(), p[1].trim()));
		return v;
	}

	// the branch is trimmed: refuse keeps it in a wider field
	boolean isBranch(String b)
	{
		b = b.trim();
		for (int i = 0; i < branch.length; i++)
			if (b.equals(branch[i]))
				return true;
		return false;
	}

	// Same reading as ReadDailyJob.searchDaily, one line per daily record of the four branches.
	Vector searchDaily(String st, String ft) throws Exception
	{
		Vector v = new Vector();
		// Goes month by month up to and including ft; when st is after ft, the result is empty.
		while (M.cmps(st, ft) <= 0) {
			Mrecord daily = Masic.opens("daily" + st + "@cunderwrite");
			for (boolean bt = daily.first(); bt; bt = daily.next()) {
				if (!isBranch(daily.get("branch")))
					continue;
				String applicationNo = daily.get("applicationNo");
				String yymm = daily.get("yymm");
				// With fewer than 4 characters, no job table name can be formed, so the record is
				// skipped.
				if (yymm.trim().length() < 4)
					continue;
				String warn67 = "", decision = "";
				Mrecord job = Masic.opens("job" + yymm + "@cunderwrite");
				// Starts at the first job record at or after applicationNo; the loop stops at the
				// first record with another number, compared untrimmed.
				boolean ret = job.equalGreat(applicationNo);
				while (ret && job.get("applicationNo").equals(applicationNo)) {
					// c >= 0 when the trimmed remark holds the marker text.
					int c = job.get("remark").trim().indexOf(M.stou("\u00a8\u00d2\u00a1"));
					// Here a 67 or 03 remark without the marker sets "N" and drops what was
					// gathered before; a marked remark after it is appended to that "N".
					if (job.get("processNo").compareTo("67") == 0) {
						if (c >= 0)
							warn67 += job.get("remark") + ",";
						else
							warn67 = "N";
					}
					if (job.get("processNo").compareTo("03") == 0) {
						if (c >= 0)
							decision += job.get("remark") + ",";
						else
							decision = "N";
					}
					ret = job.next();
				}
				// When nothing was gathered, the field becomes "N", so no field of the line is
				// empty.
				if (warn67.trim().length() <= 0)
					warn67 = "N";
				if (decision.trim().length() <= 0)
					decision = "N";
				// Daily lines end with st followed by policyDate; refuse lines end with
				// cancelDate.
				v.addElement(applicationNo + ":" + M.stou(warn67) + ":" + M.stou(decision) + ":" + st + daily.get("policyDate"));
			}
			st = DateInfo.nextMonth(st);
		}
		return v;
	}

	// Same reading as ReadDailyJob.searchRefuse: refusals by cancelDate (index 2) from st to month ft.
	Vector searchRefuse(String st, String ft) throws Exception
	{
		Vector v = new Vector();
		Mrecord refuse = Masic.opens("refuse@cunderwrite");
		// Key 2 orders by cancelDate. The loop compares only the first six characters with ft, so
		// every day of month ft is included.
		refuse.start(2);
		Mrecord nbapp = Masic.opens("nbapplication@cbranch");
		for (boolean bt = refuse.equalGreat(st);
				bt && M.cmps(refuse.get("cancelDate").substring(0, 6), ft) <= 0;
				bt = refuse.next()) {
			// A refusal with no nbapplication row for its tempPolicyNo is skipped.
			if (!isBranch(refuse.get("branchCode")) || !nbapp.equal(refuse.get("tempPolicyNo")))
				continue;
			String warn67 = "", decision = "";
			Mrecord job = Masic.opens("job" + nbapp.get("yymm") + "@cunderwrite");
			boolean ret = job.equalGreat(nbapp.get("applicationNo"));
			while (ret && job.get("applicationNo").equals(nbapp.get("applicationNo"))) {
				int c = job.get("remark").trim().indexOf(M.stou("\u00a8\u00d2\u00a1"));
				// Only marked remarks are gathered here; an unmarked one never resets the field to
				// "N".
				if (job.get("processNo").compareTo("67") == 0 && c >= 0)
					warn67 += job.get("remark") + ",";
				if (job.get("processNo").compareTo("03") == 0 && c >= 0)
					decision += job.get("remark") + ",";
				ret = job.next();
			}
			if (warn67.trim().length() <= 0)
				warn67 = "N";
			if (decision.trim().length() <= 0)
				decision = "N";
			v.addElement(nbapp.get("applicationNo") + ":" + M.stou(warn67) + ":" + M.stou(decision) + ":" + refuse.get("cancelDate"));
		}
		return v;
	}
}
