/*
 * For one branch and a yyyymmdd window, counts new applications by pay date and checks each one
 * against the daily underwriting file for its own pay month. result reads branch, project, start
 * and end. Every nbapplication record of the branch with payDate in the window adds to total.
 * Records with a matching daily entry add to Mshould and then to complete or incomplete, depending
 * on whether attachment is blank. It returns total, should, complete and incomplete as strings.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public  class RteSearchStaticSmartCase2 extends Mrte
{
	public RteSearchStaticSmartCase2()
	{
	} //new

	public boolean paramOK(Object obj)
	{
		return CheckParam.checkObjectArray(obj,4);
	} //paramOK

	public Object result(Object obj)throws Exception
	{
		Mrecord smartCase  = (Mrecord)CFile.opens("smartcase@smartcase");
		Mrecord nbapp      = (Mrecord)CFile.opens("nbapplication@cbranch");
		Mrecord nbins      = (Mrecord)CFile.opens("nbinsured@cbranch");
		smartCase.start(2);
		nbapp.start(4);//caseOwnerBranch+payDate
		Vector vUnderwrt = new Vector();
		boolean cont;
		String branch    = ((String[])obj)[0];
		String project   = ((String[])obj)[1];
		String start     = ((String[])obj)[2];
		String end       = ((String[])obj)[3];

		int total        = 0;
		int Mshould      = 0;
		int Mcomplete    = 0;
		int Mincomplete  = 0;
		cont = nbapp.equalGreat(branch+start);
		while(cont && M.cmps(nbapp.get("caseOwnerBranch"),branch)==0)
		{
			if(M.cmps(nbapp.get("payDate"),start)>=0 && M.cmps(nbapp.get("payDate"),end)<=0)
			{
				total++;
				{
					System.out.println("yyyymm="+nbapp.get("payDate")+"  >>>> "+nbapp.get("caseOwnerBranch")+" O "+nbapp.get("payDate")+" "+nbapp.get("recorderBranch")+" "+nbapp.get("policyNo"));
					// The daily file is reopened for each record because payDate can move between
					// months. The lookup key joins caseOwnerBranch, the letter O, the two-digit
					// day, recorderBranch and policyNo.
					Mrecord daily = (Mrecord)CFile.opens("daily"+nbapp.get("payDate").substring(0,6)+"@cunderwrite");
					if(daily.equal(nbapp.get("caseOwnerBranch")+"O"+nbapp.get("payDate").substring(6,8)+nbapp.get("recorderBranch")+nbapp.get("policyNo")))
					{
						Mshould++;
						if(daily.get("attachment").trim().length()==0)Mincomplete++;
						else Mcomplete++;
					}
				}
			}
			cont = nbapp.next();
		}
		return new String[]{M.itoc(total),M.itoc(Mshould),M.itoc(Mcomplete),M.itoc(Mincomplete)};
	}

}
