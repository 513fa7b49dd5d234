/*
 * Counts a branch's new applications and its daily underwriting results over a pay-date window.
 * result takes branch, start and end as eight-character yyyymmdd strings. It first walks
 * nbapplication on the caseOwnerBranch+payDate index, counting records whose payDate lies in the
 * window and whose plan is not industrial, PA or UL. It then reads only the daily file for start's
 * month, splitting the branch's 'O' entries for its region by whether attachment is blank. The
 * three counts are returned as strings in the order total, complete, incomplete.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public  class RteSearchStaticSmartCase extends Mrte
{
	public RteSearchStaticSmartCase()
	{
	} //new

	public boolean paramOK(Object obj)
	{
		// Exactly three elements are required, because result casts the argument to String[] and
		// reads indexes 0 to 2.
		return CheckParam.checkObjectArray(obj,3);
	} //paramOK

	public Object result(Object obj)throws Exception
	{
		Mrecord smartCase  = (Mrecord)CFile.opens("smartcase@smartcase");
		Mrecord nbapp      = (Mrecord)CFile.opens("nbapplication@cbranch");
		Mrecord nbins      = (Mrecord)CFile.opens("nbinsured@cbranch");
		Mrecord portbook   = (Mrecord)CFile.opens("portbook@cunderwrite");
		smartCase.start(2);
		nbapp.start(4);//caseOwnerBranch+payDate
		Vector vUnderwrt = new Vector();
		boolean cont;
		String branch    = ((String[])obj)[0];
		String start     = ((String[])obj)[1];
		String end       = ((String[])obj)[2];

		int total        = 0;
		int Mshould      = 0;
		int Mcomplete    = 0;
		int Mincomplete  = 0;
		int Mtrivial     = 0;
		int Mnotallowed  = 0;
		int Mexceptional = 0;
		String regionCode = branch;
		// regionCode keeps the branch code itself when portbook has no entry for the branch.
		if(portbook.equal(branch))regionCode = portbook.get("regionCode");
		// Index 4 keys join branch and payDate, so seeking branch+start lands on the branch's
		// first record at or after start. Later records of the branch can still fall past end,
		// which is why payDate is checked again inside the loop.
		cont = nbapp.equalGreat(branch+start);
		while(cont && M.cmps(nbapp.get("caseOwnerBranch"),branch)==0)
		{
			if(M.cmps(nbapp.get("payDate"),start)>=0 && M.cmps(nbapp.get("payDate"),end)<=0)
			{
				System.out.println("payDate="+nbapp.get("payDate")+"  >>>> "+nbapp.get("caseOwnerBranch")+" O "+nbapp.get("payDate")+" "+nbapp.get("recorderBranch")+" "+nbapp.get("policyNo"));
				if(PlanType.isIndustrialPlan(nbapp.get("planCode")) || PlanType.isPAPlan(nbapp.get("planCode")) || PlanType.isUL(nbapp.get("planCode")))
				{
				  //skip
				}
				else
				{
				 total++;
				}
			}
			cont = nbapp.next();
		}
		System.out.println("start="+start+"  end="+end);
		Mrecord daily = (Mrecord)CFile.opens("daily"+start.substring(0,6)+"@cunderwrite");
		daily.start(2);
		// Only the day part bounds this scan: characters 6–7 of start open it and those of end
		// close it. Both apply within the month file chosen from start's first six characters.
		cont = daily.equalGreat(start.substring(6,8));
		while(cont && M.cmps(daily.get("policyDate"),end.substring(6,8))<=0)
		{
			if(daily.get("policyType").charAt(0)=='O')
			{
				if(M.cmps(branch,daily.get("branch"))==0){
				     if(M.cmps(regionCode,daily.get("regionCode"))==0)
				     {
				      if(daily.get("attachment").trim().length()==0)
				      Mincomplete++;
				      else Mcomplete++;
				     }
				}
			 }
			cont = daily.next();
		}

		return new String[]{M.itoc(total),M.itoc(Mcomplete),M.itoc(Mincomplete)};
	}

}
