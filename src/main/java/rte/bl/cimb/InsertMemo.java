package rte.bl.cimb;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import rte.CheckParam;
import rte.Mrte;
import utility.support.DateInfo;

/**
 * Adds a memo line that the CIMB bank channel shows for a case or policy (memo@cimb). Parameter:
 * {temp policy or policy number, user, text}. The line takes the next sequence number of the
 * case. Result: the sequence number.
 */
public class InsertMemo extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 3);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// A null or blank number exits before the memo file is opened.
		String no = p[0] == null ? "" : p[0].trim();
		if (no.length() == 0)
			exit("No policy number");
		Mrecord memo = Masic.opens("memo@cimb");
		if (memo.lastError() != 0)
			exit("Cannot open memo@cimb : " + memo.lastError());
		String seq = "001";
		// seq ends as M.inc of the last seqNo read for the number; a number with no memo gets
		// "001".
		for (boolean ok = memo.equal(no); ok && memo.get("policyNo").trim().equals(no); ok = memo.next())
			seq = M.inc(memo.get("seqNo"));
		memo.set("policyNo", no);
		memo.set("seqNo", seq);
		memo.set("recordDate", DateInfo.sysDate());
		memo.set("recordTime", DateInfo.sysTime(0));
		memo.set("userID", p[1] == null ? "" : p[1].trim());
		memo.set("detail", p[2] == null ? "" : p[2]);
		if (!memo.insert())
			exit("Insert memo@cimb error : " + memo.lastError());
		return seq;
	}
}
