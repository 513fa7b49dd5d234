/*
 * Produces colon-separated reports from the branch new-business tables. It walks every branch in
 * brafile and, for each one, the nbapplication records owned by that branch whose payDate runs
 * from st up to ft. The constructor runs only readCheckCom, which keeps WX and WY plan
 * applications that have a V01, V02 or V03 rider and writes comm.txt. Each output line carries the
 * salesperson's structure chain, built by findWhichRegion and getName. readData writes
 * fighting.txt for EN28 to EN30 plans, with the insured name and rider totals. findWhichRegion and
 * getName read the ps, sname and oname fields that readCheckCom opens, so they only work after it
 * has run.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class ReadCheckNbapplication
{
	/**
	 * Shared record handles, reopened by whichever scan runs; the loop bodies read the current
	 * brafile and nbapplication rows through them.
	 */
	Mrecord nbapp, brafile, nbinsured, nbrider;
	public static void main(String[] arg)
	{
		new ReadCheckNbapplication();
	}
	ReadCheckNbapplication()
	{
		readCheckCom();
	}

	/**
	 * For each branch, scans its applications in payDate order and, for plans EN28, EN29 and EN30,
	 * builds the insured's full name, picks a policy number and totals the application's riders.
	 */
	public void readData()
	{
		try
		{
			FileOutputStream fout = new FileOutputStream("fighting.txt");
			
			brafile = Masic.opens("brafile@commontable");
			
			nbapp = Masic.opens("nbapplication@cbranch");
			nbapp.start(4);
			
			nbinsured = Masic.opens("nbinsured@cbranch");
			
			nbrider = Masic.opens("nbrider@cbranch");
			
			int count = 0;
			String name = "";
			String policyNo = "";
			for(boolean has = brafile.first(); has; has = brafile.next())
			{
				int total = 0;
				// Seeks the first application at branch+st and stops once caseOwnerBranch changes
				// or payDate passes ft, which relies on index 4 ordering records by branch, then
				// payDate.
				for(boolean b = nbapp.equalGreat(brafile.get("branch")+st); 
							b && brafile.get("branch").compareTo(nbapp.get("caseOwnerBranch")) == 0 
							   && M.cmps(nbapp.get("payDate"),ft) <= 0; 
								 b = nbapp.next())
				{
					String sum = "";
					String prem298 = "";
					String prem102  = "";
					String appNo = nbapp.get("tempPolicyNo");
					if(M.itis(nbapp.get("payDate"),'0'))
						continue;
					if(nbapp.get("planCode").compareTo("EN28") == 0
						 || nbapp.get("planCode").compareTo("EN29") == 0
						 || nbapp.get("planCode").compareTo("EN30") == 0)
					{
						if(nbinsured.equal(appNo))
						{
							name = Prename.getFull(nbinsured.get("preName"))+" "+nbinsured.get("firstName")+" "+nbinsured.get("lastName");
							
							// Falls back from policyNo to applicationNo, and to tempPolicyNo when
							// either of them fails the '0' check.
							policyNo  = nbapp.get("policyNo");
							if(M.itis(policyNo,'0'))
								 policyNo = nbapp.get("applicationNo");
							if(M.itis(nbapp.get("applicationNo"),'0') || M.itis(policyNo,'0'))
								 policyNo = nbapp.get("tempPolicyNo");
							
							// Walks every rider sharing this tempPolicyNo: one contract value
							// feeds sum and prem298, and every other contract adds its premium to
							// prem102.
							for(boolean b2 = nbrider.equalGreat(appNo); b2 && appNo.compareTo(nbrider.get("tempPolicyNo")) == 0; b2 = nbrider.next())
							{
								if(nbrider.get("contract").compareTo(M.stou("\u00aa\u00c7"))==0)
								{
									sum     = M.addnum(sum,nbrider.get("sum"));
									prem298 = M.addnum(prem298,nbrider.get("premium"));
								}
								else
									prem102 = M.addnum(prem102,nbrider.get("premium"));
							}
						}
						System.out.println("BRANCH : "+brafile.get("branch")+" : "+total);
						// name and policyNo live outside the loops, so when the insured lookup
						// fails they still hold the previous match's values; sum and both premiums
						// restart empty for each application.
						fout.write(M.utos(policyNo+":"+name+":"+sum+":"+prem298+":"+prem102+":"+DateInfo.formatDate(0,nbapp.get("payDate"))+":"+nbapp.get("planCode")+"\n"));
           
					}
				}
			}
		}
		catch(Exception ex)
		{
			System.out.println("ERROR : " + ex.getMessage());
		}
	}
	/**
	 * Bounds on payDate in the same eight-digit form as the key, used by both scans.
	 */
	String st = "25571001";
	String ft = "25600807";
	
	
	/**
	 * Opened only in readCheckCom; findWhichRegion reads ps and getName reads sname and oname, so
	 * these stay null until that method has run.
	 */
	Mrecord dsubmit, oname,sname, ps;
	public void readCheckCom()
	{
		try
		{
			FileOutputStream fout = new FileOutputStream("comm.txt");
			
			brafile = Masic.opens("brafile@commontable");
			
			nbapp = Masic.opens("nbapplication@cbranch");
			nbapp.start(4);
			
			nbinsured = Masic.opens("nbinsured@cbranch");
			
			nbrider = Masic.opens("nbrider@cbranch");
	
			dsubmit = Masic.opens("dsubmit@cbranch");
			dsubmit.start(1);
			
			sname   = Masic.opens("name@sales");
		  sname.start(1);
   			
		  oname   = Masic.opens("oldname@sales");
		  oname.start(1);

		  ps = Masic.opens("person@sales");
				
			int count = 0;
			String name = "";
			String policyNo = "";
			String sumTotal = "";
			String prem18   = "";
			String prem18o  = "";
			String all = "";
			for(boolean has = brafile.first(); has; has = brafile.next())
			{
				int total = 0;
				for(boolean b = nbapp.equalGreat(brafile.get("branch")+st); 
							b && brafile.get("branch").compareTo(nbapp.get("caseOwnerBranch")) == 0 
							   && M.cmps(nbapp.get("payDate"),ft) <= 0; 
								 b = nbapp.next())
				{
					String strid = "";
					String salesID = "";
					String ownerBranch = "";
					String appNo = nbapp.get("tempPolicyNo");
					salesID = nbapp.get("salesID");
					ownerBranch = nbapp.get("caseOwnerBranch");
					
					if(M.itis(nbapp.get("payDate"),'0'))
						continue;
					// Only these twelve plan codes are reported; any other application in the date
					// range is passed over.
					if(nbapp.get("planCode").compareTo("WX01") == 0 || nbapp.get("planCode").compareTo("WX05") == 0
						 || nbapp.get("planCode").compareTo("WX10") == 0 || nbapp.get("planCode").compareTo("WX20") == 0
						 || nbapp.get("planCode").compareTo("WX60") == 0 || nbapp.get("planCode").compareTo("WX99") == 0 
						 || nbapp.get("planCode").compareTo("WY01") == 0 || nbapp.get("planCode").compareTo("WY05") == 0
						 || nbapp.get("planCode").compareTo("WY10") == 0 || nbapp.get("planCode").compareTo("WY20") == 0
						 || nbapp.get("planCode").compareTo("WY60") == 0 || nbapp.get("planCode").compareTo("WY99") == 0
					  )
					{
						String submitNo ="";
						String payDate = "";
						if(dsubmit.equal(appNo))
						{
					  	submitNo = dsubmit.get("submitNo");
					  	payDate = dsubmit.get("payDate");
						}
							for(boolean b2 = nbrider.equalGreat(appNo); b2 && appNo.compareTo(nbrider.get("tempPolicyNo")) == 0; b2 = nbrider.next())
							{
								// One line is written per matching rider, so an application with
								// two V-contracts produces two lines and calls findWhichRegion
								// twice.
								if(nbrider.get("contract").compareTo(M.stou("V01"))==0
								 ||nbrider.get("contract").compareTo(M.stou("V02"))==0
								 ||nbrider.get("contract").compareTo(M.stou("V03")) == 0)
								{
									System.out.println("policyNo "+brafile.get("branch")+" "+nbapp.get("payDate")+" "+nbapp.get("policyNo")+" "+nbapp.get("planCode")+" "+nbrider.get("contract"));
									String[] c = findWhichRegion(salesID);
									for(int i=0;i<12;i++)
										System.out.println("str "+i+c[i]);
									String all1 = ""; 
									
									String a = "";
									// Uses tempPolicyNo when policyNo fails the '0' check.
									if(M.itis(nbapp.get("policyNo"),'0'))
										a = nbapp.get("tempPolicyNo");
									else
										a = nbapp.get("policyNo");
									// Fields are owner branch, policy, plan, formatted payDate and
									// contract, then the code and name pairs for the B, D, G, H
									// and L levels; c[10] and c[11] are only printed.
									fout.write(M.utos(ownerBranch+":"+a+":"+nbapp.get("planCode")+":"+DateInfo.formatDate(1,nbapp.get("payDate"))+":"+nbrider.get("contract")+":"+c[0]+":"+c[1]+":"+c[2]+":"+c[3]+":"+c[4]+":"+c[5]+":"+c[6]+":"+c[7]+":"+c[8]+":"+c[9]+"\n"));
           				}
								
							}
					}
				}
			}
		}
		catch(Exception ex)
		{
			System.out.println("ERROR : " + ex.getMessage());
		}
	}

	/**
	 * Returns twelve strings: code and name pairs for the B, D, G, H and L levels reached from the
	 * salesperson, then the ps personID and the name for the ps salesID. struct is reopened
	 * through CFile on every call.
	 */
	String[] findWhichRegion(String salesID) throws Exception
	{
		System.out.println("===== findWhichRegion ====="+ salesID);
		Mrecord struct = CFile.opens("struct@sales");
		struct.start(1);
			
		
		// Starting key for the climb when no A or B entry exists for this salesID.
		String strid = "00000";
		
		String id = "";
		String salesid = "";
		
		
		String str[] = {"","","","","","","","","","","",""};
		// find the sales person's structure entry, stopping at an 'A' or 'B' level
		for(boolean b = struct.equal(salesID);b&&M.cmps(salesID,struct.get("salesID"))==0;b=struct.next())
		{
			System.out.println("+++++ "+salesID);
			if (struct.get("strid").charAt(0) == 'B' || struct.get("strid").charAt(0) == 'A') 
			{
				strid = struct.get("strid");
        break;
			}
		}
		// When ps has no row for salesID, id and salesid stay empty, so str[11] becomes
		// getName("").
		if( ps.equal(salesID)) {
			id = ps.get("personID");
			salesid = ps.get("salesID");
		}
		System.out.println("+++++ "+strid);
	  // Switches struct to the index that equal(strid) and the parentStrid lookups need.
	  struct.start(0);
		// climb the structure through parentStrid, collecting each level's code and name
		for(boolean b = struct.equal(strid);b;b=struct.equal(struct.get("parentStrid")))
		{
			// Each level letter fills its own slot pair; an A level fills none, and a second level
			// with the same letter overwrites the first.
			if(struct.get("strid").charAt(0) == 'B'){
				str[0] = struct.get("strid");
      	str[1] = getName(struct.get("salesID"));
			} else if(struct.get("strid").charAt(0) == 'D'){
				str[2] = struct.get("strid");
      	str[3] = getName(struct.get("salesID"));
			} else if(struct.get("strid").charAt(0) == 'G'){
			  str[4] = struct.get("strid");
      	str[5] = getName(struct.get("salesID"));
			} else if(struct.get("strid").charAt(0) == 'H'){
				str[6] = struct.get("strid");
      	str[7] = getName(struct.get("salesID"));
			} else if(struct.get("strid").charAt(0) == 'L'){
				str[8] = struct.get("strid");
      	str[9] = getName(struct.get("salesID"));
			}
			// Set on every pass, so str[10] and str[11] stay empty when the starting strid is not
			// found.
			str[10] = id;
			str[11] = getName(salesid);
		}
		return str;		
	}	
	
	/**
	 * Looks the ID up in the current name file first and then in oldname; returns an empty string
	 * when neither has it.
	 */
	String getName(String sID) {
  	String temp = "";
    if (sname.equal(sID)) {
    	temp = Prename.getFull(sname.get("preName"))+" "+sname.get("firstName")+" "+sname.get("lastName");
        } else
    if (oname.equal(sID)) {
    	temp = Prename.getFull(oname.get("preName"))+" "+oname.get("firstName")+" "+oname.get("lastName");
        }
    return temp;
	}
	
}
