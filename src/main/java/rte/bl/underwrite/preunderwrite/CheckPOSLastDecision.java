/*
 * Decides whether an approval of a given type may go ahead for an application and returns a
 * Boolean. result opens the last-decision file and the application file for yymm, stores the five
 * input strings in fields, then calls checkLastDecision, which reads those fields, so result must
 * run first. POSFreelook authority on the total paid allows the approval at once. Otherwise a
 * stored last decision of the same type, with sums no higher than before, allows it.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.adc.POSFreelook;
import utility.underwrite.AppSet;
import utility.underwrite.ClientApp;

public class CheckPOSLastDecision extends Mrte
// ***************************************************************************************************
// return {boolean}
{
	String yymm, applicationNo, approveType, empID, position;
	Mrecord lsd, emp, perms, ap, ext;

	public boolean paramOK(Object param) // (yymm, appNo, approveType, empID, position)
	{
		return CheckParam.checkStringArray(param,5);
	}

	public Object result(Object obj) throws Exception
	{
		lsd = Masic.opens("lastdecision@cunderwrite");
		emp = Masic.opens("employee@srvpayroll");
		String[] ss = (String[])obj;
		// The five strings come in this order: yymm, application number, approval type, employee
		// id, position.
		yymm = ss[0]; applicationNo = ss[1]; approveType = ss[2]; empID = ss[3]; position = ss[4];
		ap = Masic.opens("appln" + yymm + "@cunderwrite");
		System.out.println("RteCheckLastDecision : " + yymm + " " + applicationNo + " " + approveType);
		boolean checkLastDecision = checkLastDecision();

		System.out.println("Rte CheckLastDecision : " + checkLastDecision);
		return new Boolean(checkLastDecision);
	}

	public boolean checkLastDecision() throws Exception
	{
		// An application number absent from that month's file aborts with an exception rather than
		// returning false.
		if(!ap.equal(applicationNo))
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8CheckLastDecision"));
		AppSet application = ClientApp.getApplication(true, yymm, applicationNo);
		String[] ss = application.medAndCover();

		System.out.println(" APP UNW = "+ap.get("underwriter") + " " + empID);
		boolean checkAuthorize = POSFreelook.checkAuthorize(application.app.get("totalPaid"), position);
		if(checkAuthorize) return true;

		// The last decision is looked up by yymm plus application number.
		if(lsd.equal(yymm+applicationNo)) // have last deci
		{
			System.out.println("Check Last Decision - "+ss[12]+" "+lsd.get("insuredSum")+" "+approveType+" "+lsd.get("decisionType"));
			if(!lsd.get("decisionType").equals(approveType))
				return false;
			else
			{
				System.out.println("APP - " + approveType + ss[12] + " " + ss[11] + " " + ss[10]);
				System.out.println("LSD - " + approveType + lsd.get("accSum") + " " + lsd.get("paSum"));
				// Only P approvals compare amounts, with the medAndCover element chosen by plan:
				// GIO uses index 11 against accSum, bank MRTA index 10 against paSum, others index
				// 12 against insuredSum; a larger current amount refuses.
				switch(approveType.charAt(0))
				{
					case 'P':
						// acc
						if(PlanType.isGIOPlan(ap.get("planCode")))
						{
							if(M.cmps(ss[11], lsd.get("accSum")) > 0) return false;
						}
						else if(PlanType.isBankMRTA(ap.get("planCode")))
						{
							if(M.cmps(ss[10], lsd.get("paSum")) > 0) return false;
						}
						else if(M.cmps(ss[12], lsd.get("insuredSum")) > 0) return false;
						return true;
					default:
						return true;
				}
			}
		}
		System.out.println("checkAuthoriz=position"+position);
		System.out.println("checkAuthoriz=Paid"+application.app.get("totalPaid"));
		// Reaching here means checkAuthorize was false and no last decision exists, so this always
		// returns false.
		if(!checkAuthorize) return false;
		return true;
	}

	public static void main(String[] ss)
	{
		try
		{
			Boolean b = (Boolean)(new CheckPOSLastDecision().result(ss));
			System.out.println("Return - "+b.booleanValue());
			System.exit(0);
		}
		catch (Exception e){ e.printStackTrace(); System.exit(1); }
	}
}
