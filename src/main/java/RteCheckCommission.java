/*
 * Reads branch submission, application and rider tables to list entries for commission checks,
 * writing colon-separated CSV files. The constructor runs only checkCom, which filters dsubmit
 * entries per branch over a fixed pay-date window, gathers matches in a keyed TempFile, and then
 * writes them out in key order. The other two methods take a pay date and scan nbapplication per
 * branch for that date. They join dsubmit and, in readCheckcommis, nbrider on tempPolicyNo. Each
 * method opens its own record handles and catches any exception, printing only its message.
 */
import insure.PlanType;
import insure.RiderType;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.support.DateInfo;

public class RteCheckCommission{
	
	public static void main(String arg[]){
		new RteCheckCommission();
	}

	RteCheckCommission(){

		this.checkCom();

	}

/**
 * Collects dsubmit adjustment entries of each branch paid between the two dates
 * whose plan's commission is adjusted by sum and whose matching nbrider sum
 * reaches 500000, and writes them to com255808.csv.
 */
public void checkCom(){
	try{
		// Field widths pair with the names in order, e.g. tempPolicyNo is 8 characters and branch
		// 3. The single key is tempPolicyNo, so the output loop reads entries in that order.
		TempFile r1 = new TempFile(new String[]{"tempPolicyNo","planCode","payDate","saleBenefit","currentStatus","submitNo","premium","branch","sum","date"},new int[]{8,4,8,12,1,12,9,3,9,8});
		r1.setNoOfKey(1);
		r1.setKey(0,new String[]{"tempPolicyNo"});
		
		FileOutputStream fout = new FileOutputStream("com255808.csv");
		Mrecord brafile = Masic.opens("brafile@commontable");
		Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
		// Index 3 is searched with the branch followed by a pay date, so equalGreat lands on the
		// branch's first entry on or after fromDate.
		dsubmit.start(3);
		Mrecord nbapplication = Masic.opens("nbapplication@cbranch");
		Mrecord nbrider = Masic.opens("nbrider@cbranch");
		
		String fromDate = "25580811";
		String fromToDate = "25580812";
		String tempNo = "";
		String planCode ="";
		String submitNo = "";
		
		String tempUPD = "";
			
		for(boolean b = brafile.first(); b; b=brafile.next())
		{
			String branch = brafile.get("branch");	
			// The scan stops at the first entry of another branch or at a payDate after
			// fromToDate. The outer update reassigns b from brafile.next(), so reusing b here does
			// not end the branch loop.
			for(b = dsubmit.equalGreat(branch+fromDate); b && dsubmit.get("forBranch").equals(branch) && M.cmps(dsubmit.get("payDate"),fromToDate) <= 0; b = dsubmit.next() )
			{
				// sumOfVIP starts empty for each entry and accumulates through M.addnum.
				String sumOfVIP = "";
				if(PlanType.isPlanCommissionAdjustBySum("",dsubmit.get("planCode")))
				{
					tempNo = dsubmit.get("tempPolicyNo");
					// When an application matches, its payDate becomes the date column of the
					// stored entry.
					if(nbapplication.equal(tempNo))
						tempUPD = nbapplication.get("payDate");
					
					// Only entries with a non-numeric tempPolicyNo and an rpNo starting with ADJ
					// reach the rider check; substring(0,3) needs rpNo to have at least three
					// characters.
					if(!M.numeric(tempNo) && dsubmit.get("rpNo").substring(0,3).compareTo("ADJ") == 0)
					{					
						// Walks every rider with the same tempPolicyNo and adds the sums of those
						// whose contract equals the fixed code built by M.stou.
						for(boolean c = nbrider.equalGreat(tempNo); c && nbrider.get("tempPolicyNo").compareTo(tempNo) == 0 ; c = nbrider.next() )
						{
							if(nbrider.get("contract").equals(M.stou("\u00aa\u00c7")))
							sumOfVIP = M.addnum(sumOfVIP, nbrider.get("sum"));
						}
						
						// E.g. matching riders of 300000 and 250000 give 550000 and the entry is
						// kept, while 300000 alone is not.
						if(M.cmps(sumOfVIP,"500000")>=0)	
						{
							System.out.println("dsubmit ++++ "+branch+":"+dsubmit.get("payDate")+dsubmit.get("planCode")+":"+tempNo+" : "+sumOfVIP);
							r1.newRecord();
							// Every field is filled with '0' first and then overwritten from the
							// dsubmit entry, the branch, the rider total and the application date.
							r1.initRecord('0');
							
							r1.set("tempPolicyNo",dsubmit.get("tempPolicyNo"));
							r1.set("planCode",dsubmit.get("planCode"));
							r1.set("payDate",dsubmit.get("payDate"));
							r1.set("saleBenefit",dsubmit.get("saleBenefit"));
							r1.set("currentStatus",dsubmit.get("currentStatus"));
							r1.set("submitNo",dsubmit.get("submitNo"));
							r1.set("premium",dsubmit.get("premium"));
							r1.set("branch",branch);
							r1.set("sum",sumOfVIP);
							r1.set("date",tempUPD);
							
							r1.add();
						}
					}
				}
			}
		}
			
		for(boolean b = r1.first(); b ;b=r1.next())
		{
			System.out.println("tempPolicyNo : "+r1.get("tempPolicyNo"));
			System.out.println("planCode : "+r1.get("planCode"));
			System.out.println("payDate : "+r1.get("payDate"));
			System.out.println("saleBenefit : "+r1.get("saleBenefit"));
			System.out.println("currentStatus : "+r1.get("currentStatus"));
			System.out.println("submitNo : "+r1.get("submitNo"));
			System.out.println("---------------------------------------------------");
			
			// Rows have no header line and end with "\n" only; payDate and the application date
			// are formatted with formatDate(1, ...).
			fout.write(M.utos(r1.get("tempPolicyNo")+":"+
							  r1.get("planCode")+":"+
							  r1.get("branch")+":"+
							  DateInfo.formatDate(1,r1.get("payDate"))+":"+
							  r1.get("currentStatus")+":"+
							  r1.get("sum")+":"+
							  r1.get("premium")+":"+
							  r1.get("saleBenefit")+":"+
							  r1.get("submitNo")+":"+
							  DateInfo.formatDate(1,r1.get("date"))+"\n"));
		}

		
	}
	catch(Exception e){
		System.out.println("ERROR : "+e.getMessage());
		}
	}

public void readCheckcommis(String date){
		try{
		FileOutputStream fout = new FileOutputStream("commis"+date+".csv");
		Mrecord brafile = Masic.opens("brafile@commontable");
		Mrecord nbapplication = Masic.opens("nbapplication@cbranch");
		// Index 4 is searched with branch plus date, and the loop ends at the first record with
		// another caseOwnerBranch or a different payDate.
		nbapplication.start(4);
		Mrecord nbrider = Masic.opens("nbrider@cbranch");
		Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
		dsubmit.start(1);
		
		fout.write(M.utos("tempPolicyNo:planCode:rpNo:payDate:currentStatus:sum:totalPremium:saleBenefit"+"\n"));
		for(boolean b = brafile.first() ; b ; b = brafile.next() )
		{
			for(b = nbapplication.equalGreat(brafile.get("branch")+date); b && brafile.get("branch").compareTo(nbapplication.get("caseOwnerBranch")) == 0 && date.compareTo(nbapplication.get("payDate")) == 0; b = nbapplication.next())
			{
				// dsubmit index 1 is looked up by tempPolicyNo, so only applications with a
				// submission entry are checked.
				if(dsubmit.equal(nbapplication.get("tempPolicyNo")))
				{
					for(boolean c = nbrider.equalGreat(nbapplication.get("tempPolicyNo")); c && nbapplication.get("tempPolicyNo").compareTo(nbrider.get("tempPolicyNo")) == 0; c = nbrider.next())
					{
						// For each rider that RiderType classes as Vip6 or VipDeduct, a line is
						// written only when the submitted plan is one of the eight WX/WY codes, so
						// one application can give one line per such rider.
						if(RiderType.isVip6(nbrider.get("contract")) ||
						   RiderType.isVipDeduct(nbrider.get("contract")))
						{
							System.out.println("----------------"+dsubmit.get("planCode"));
							if(dsubmit.get("planCode").compareTo("WX10") == 0 ||
							   dsubmit.get("planCode").compareTo("WX20") == 0 ||
							   dsubmit.get("planCode").compareTo("WX60") == 0 ||
							   dsubmit.get("planCode").compareTo("WX99") == 0 ||
							   dsubmit.get("planCode").compareTo("WY10") == 0 ||
							   dsubmit.get("planCode").compareTo("WY20") == 0 ||
							   dsubmit.get("planCode").compareTo("WY60") == 0 ||
							   dsubmit.get("planCode").compareTo("WY99") == 0)
							   fout.write(M.utos(dsubmit.get("tempPolicyNo")+":"+
											     dsubmit.get("planCode")+":"+
												 dsubmit.get("rpNo")+":"+
												 dsubmit.get("payDate")+":"+
												 dsubmit.get("currentStatus")+":"+
												 nbrider.get("sum")+":"+
												 nbapplication.get("totalPremium")+":"+
												 dsubmit.get("saleBenefit")+":"+
												 nbrider.get("contract")+"\n"));
						}
					}
				}
			}
		}	
		
		}
		catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}
}//readCheckcommis


/**
* Writes the dsubmit entries of applications paid on the given date with a total
* premium of at least 3000000 to commis<date>.csv.
*/
public void readNbapplication(String date){

	try{
	
		FileOutputStream fout = new FileOutputStream("commis"+date+".csv");
		Mrecord brafile = Masic.opens("brafile@commontable");
		Mrecord nbapplication = Masic.opens("nbapplication@cbranch");
		// As in readCheckcommis, index 4 limits the loop to applications whose caseOwnerBranch is
		// the branch and whose payDate equals date.
		nbapplication.start(4);
		Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
		dsubmit.start(1);
		int count = 1;
		String tempNo = "";
		String rpNo = "";
		
		fout.write(M.utos("date:planCode:tempPolicyNo:premium:rpNo:submitNo:saleBenifit"+"\n"));
		for(boolean b = brafile.first() ; b ; b = brafile.next() )
		{
			System.out.println("BRANCH > > >"+brafile.get("branch"));
			
			for(b = nbapplication.equalGreat(brafile.get("branch")+date); b && brafile.get("branch").compareTo(nbapplication.get("caseOwnerBranch")) == 0 && date.compareTo(nbapplication.get("payDate")) == 0; b = nbapplication.next())
			{
				// E.g. a totalPremium of 3500000 qualifies, while 2999999 is skipped.
				if(M.cmps(nbapplication.get("totalPremium"),"3000000")>= 0 )
				{
				
					String planCode = nbapplication.get("planCode");
					// tempRpNo picks which of the application's dsubmit entries are written.
					tempNo = nbapplication.get("tempRpNo");
							

					System.out.println("PLANCODE : "+nbapplication.get("planCode")+" : "+nbapplication.get("tempPolicyNo")+" "+nbapplication.get("tempRpNo"));
	
					// Walks dsubmit entries of the same tempPolicyNo and writes only those whose
					// rpNo equals tempRpNo, with the premium formatted by M.edits.
					for(boolean c = dsubmit.equalGreat(nbapplication.get("tempPolicyNo")); c && dsubmit.get("tempPolicyNo").compareTo(nbapplication.get("tempPolicyNo")) == 0; c = dsubmit.next())
					{
						if(dsubmit.get("rpNo").compareTo(tempNo) == 0)
						{

								fout.write(M.utos(DateInfo.formatDate(1,date)+":"+
										          nbapplication.get("planCode")+":"+
												  nbapplication.get("tempPolicyNo")+":"+
												  M.edits(dsubmit.get("premium"))+":"+	
												  dsubmit.get("rpNo")+":"+
												  dsubmit.get("submitNo")+":"+
												  dsubmit.get("saleBenefit")+"\n"));

						}
					}
				}
			}
		}
	}
	catch(Exception e)
	{
		// Any exception stops the scan, and only its message is printed.
		System.out.println("ERROR : "+e.getMessage());
	}

}//readNbapplication

}
