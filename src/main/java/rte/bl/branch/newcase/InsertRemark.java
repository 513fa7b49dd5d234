package rte.bl.branch.newcase;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import rte.Mrte;
import utility.support.DateInfo;

/**
 * Adds a remark to a branch new case, in this month's remark files (nbremarkYYYYMM and
 * nbremarkdetailYYYYMM of cbranch). Parameter: {temp policy number, user ID, subject, detail,
 * ...}. The remark takes the next sequence of the case; its detail one line. Result: the sequence.
 */
public class InsertRemark extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 4 && ((String[]) param)[0] != null;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		String temp = p[0].trim();
		// The month comes from today's date, so each month's files hold their own sequences,
		// starting again at "01".
		String yyyymm = DateInfo.sysDate().substring(0, 6);
		Mrecord rm = Masic.opens("nbremark" + yyyymm + "@cbranch");
		Mrecord rd = Masic.opens("nbremarkdetail" + yyyymm + "@cbranch");
		if (rm.lastError() != 0 || rd.lastError() != 0)
			exit("Cannot open nbremark" + yyyymm + "@cbranch");
		String seq = "01";
		// seq ends as M.inc of the last sequence read for the case; with no row for the case it
		// stays "01".
		for (boolean ok = rm.equal(temp); ok && rm.get("tempPolicyNo").trim().equals(temp); ok = rm.next())
			seq = M.inc(rm.get("sequence"));
		rm.set("tempPolicyNo", temp);
		rm.set("sequence", seq);
		rm.set("recordDate", DateInfo.sysDate());
		rm.set("userID", p[1] == null ? "" : p[1].trim());
		rm.set("subject", p[2] == null ? "" : p[2]);
		if (!rm.insert())
			exit("Insert nbremark error : " + rm.lastError());
		rd.set("tempPolicyNo", temp);
		rd.set("sequence", seq);
		// Each remark gets exactly one detail line, "01".
		rd.set("lineNo", "01");
		rd.set("detail", p[3] == null ? "" : p[3]);
		if (!rd.insert())
			exit("Insert nbremarkdetail error : " + rd.lastError());
		return seq;
	}
}
