package rte.bl.underwrite.newmis;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

/**
 * Puts an application into the split-case file (splitcase@cumis, which RteCheckSplitCase reads).
 * Parameter: {applicationNo, payDate}; the file holds only the application number. Returns TRUE
 * when the application is in the file afterwards.
 */
public class RteUpdateSplitCase extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception
	{
		String appNo = ((String[]) param)[0].trim();
		// exit ends the task here, so a blank number is never inserted.
		if (appNo.length() == 0)
			exit("Split case : no application number");
		Mrecord split = Masic.opens("splitcase@cumis");
		// The lock spans the lookup and the insert, so two callers cannot both insert the same
		// number.
		split.lock();
		// A true equal() alone is not taken as a match. The stored number must also equal appNo
		// once trimmed.
		boolean ok = split.equal(appNo) && split.get("applicationNo").trim().equals(appNo);
		if (!ok) {
			split.set("applicationNo", appNo);
			ok = split.insert();
		}
		split.release();
		return Boolean.valueOf(ok);
	}
}
