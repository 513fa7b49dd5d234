/*
 * Lists the laser print queue of a branch for one plan and prunes empty entries. Plan 4 is read
 * through selectByKey1 and other plans through selectByKey2, both keyed by the branch and the plan
 * character of the plan's pre-plan. Entries with all three print flags at "0" are deleted and
 * skipped; the rest pass through correctType and come back as String arrays.
 */
package rte.bl.underwrite.laser;

import java.util.Vector;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectLaser_printqueueCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.policy.DocumentType;

public class TskAllQueue extends MrteUsr {

	/**
	 * param - Object[]
	 */
	public boolean paramOK(Object obj) {
		return CheckParam.checkObjectArray(obj, 0);
	}

	/**
	 * return - Vector
	 */
	public Object result(Object obj) throws Exception {
		Object[] buf = (Object[])obj;
		String branch = buf[0].toString();
		// buf[1] must hold an Integer; the cast fails on any other type and unboxing fails on
		// null.
		int plan = (Integer)buf[1];
		
		Vector glance = new Vector();
		int counter = 0;
		SelectLaser_printqueueCunderwrite dao = new SelectLaser_printqueueCunderwrite();
		CunderwriteCenter usr = new CunderwriteCenter();
		XTempList data = null;
		if(plan == 4)
			data = dao.selectByKey1(branch, DocumentType.PLAN_CHAR[DocumentType.toPrePlan(plan)]);
		else
			data = dao.selectByKey2(branch, DocumentType.PLAN_CHAR[DocumentType.toPrePlan(plan)]);
		boolean isPostPlan = DocumentType.isPostPlan(plan);
		String policyNo = branch + DocumentType.PLAN_CHAR[DocumentType.toPrePlan(plan)];
		for(boolean more = data.first(); more; more = data.next())	{
			String value = data.get("waterMark");
			// entries with nothing left to print are removed from the queue
			if(data.get("waterMark").compareTo("0") == 0 && data.get("plainPaper").compareTo("0") == 0 && data.get("ownerCard").compareTo("0") == 0)
			{
				if(value.compareTo("0") == 0)
					usr.deleteLaser_printqueue(user, data.get("yymm"), data.get("applicationNo"));
				continue;
			}
			if(correctType(plan, isPostPlan, data.get("yymm")))	{
				// Each row holds the receipt number without its first four characters, then yymm,
				// application number, policy number and the three flags; a default receipt of
				// "00000000" shows as "0000".
				glance.add(new String[]{data.get("rpNo").substring(4), data.get("yymm"), data.get("applicationNo"), data.get("policyNo"), data.get("waterMark"), data.get("plainPaper"), data.get("ownerCard")});
			}
		}
		return glance;
	}

	// plan 4 accepts every entry; otherwise an entry with yymm "0000" matches only post plans
	private boolean correctType(int plan, boolean isPostPlan, String yymm) {
		if(plan == 4)
			return true;
		boolean isZeroYymm = (yymm.compareTo("0000") == 0);
		return isZeroYymm ? isPostPlan : !isPostPlan;
	}
}
