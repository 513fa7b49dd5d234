/*
 * Writes receipt control rows for one direct-marketing policy. The constructor opens the master
 * and yymm transaction files, finds the policy in dmapplication and picks a receipt builder by
 * plan. Each builder computes a period count from the effective and due dates, inserts one orctrl
 * row per period, then copies the final period and receipt number onto the ordmast row.
 * totalReceipt counts the inserts that returned true.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

public class UpdateDMRp {
	Mrecord dmapp,dmaddress,dmphone,dmbenef,dmspouse,dmpayer,dmrider;
	Mrecord ordmast,indmast,address,phone,person;
	Mrecord beneficiary,name,spouse,rider,irid,orcfile,ircfile;
	boolean fromTransaction = true;
	String sch = "@cunderwrite";
	public int totalMaster = 0, totalName = 0;
	public int totalAddress = 0, totalRider = 0;
	public int totalBenef = 0, totalSpouse = 0;
	public int totalReceipt = 0;
	
	public static void main(String args[]) {
		UpdateDMRp u = new UpdateDMRp(args[0],args[1]);
	}
	public UpdateDMRp(String policyNo,String yymm) {
		openMasterFile();
		fromTransaction = false;
		openDMTransaction(yymm);
		dmapp.start(1);
		System.out.println("Update All Master");
		// DM PA plans go to setRpommddPA; other plans go to setRpommddTax unless the trimmed plan
		// code is DN, which gets no receipts.
		if(dmapp.equal(policyNo)) {
			if(!PlanType.isDMPAPlan(dmapp.get("planCode")))  {
				if(dmapp.get("planCode").trim().compareTo("DN") != 0)
					setRpommddTax();
			} else setRpommddPA();
		}
  	} 

	
	void setRpommddTax() {
		String payPeriod = "0101";
		// Mode 0 caps the last two characters of a period at 12; any other mode uses its M.setlen
		// two-character form as the cap.
		String maxMonth = dmapp.get("mode").compareTo("0") == 0?"12":M.setlen(dmapp.get("mode"),2);
		int findMaxPeriod = findMaxPeriod(dmapp.get("mode"),
	                                      dmapp.get("effectiveDate"),
	                                      dmapp.get("dueDate"));
		System.out.println("payMax = "+findMaxPeriod);                                    
	    // payPeriod starts at 0101, and each row's rpNo is the first eight characters of dmapp's
	    // rpNo followed by that period. After each row the last two characters are stepped. Once
	    // they compare above maxMonth, the leading pair is stepped and the last two restart at 01.
	    for(int i=1;i<=findMaxPeriod;i++)
	    {
	 		orcfile.set('0');
	 		orcfile.set("rpNo",dmapp.get("rpNo").substring(0,8)+payPeriod);
	 		orcfile.set("policyNo",dmapp.get("policyNo"));
	 		orcfile.set("effectiveDate",dmapp.get("effectiveDate"));
	 		orcfile.set("payPeriod",payPeriod);
	 		orcfile.set("payDate",dmapp.get("effectiveDate"));
	 		orcfile.set("premium",M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium")));
	 		orcfile.set("sysDate",orcfile.get("payDate"));
	 		orcfile.set("currentStatus","P");
	 		orcfile.set("originalStatus","N");
	 		orcfile.set("mode",dmapp.get("mode"));
	 		orcfile.set("time","0");
	 		orcfile.set("gracePeriod"," ");
	 		orcfile.set("submitBranch",dmapp.get("branch"));
	 		orcfile.set("moneyOk","Y");
	 		payPeriod = payPeriod.substring(0,2)+M.inc(payPeriod.substring(2));
			if(payPeriod.substring(2).compareTo(maxMonth) > 0)
				payPeriod = M.inc(payPeriod.substring(0,2))+"01";
			if(orcfile.insert()) totalReceipt++;
		}
		// The ordmast row takes the payPeriod and rpNo left in the orcfile buffer by the last pass
		// of the loop.
		if(ordmast.equal(dmapp.get("policyNo"))) {
			ordmast.set("payPeriod",orcfile.get("payPeriod"));
			ordmast.set("rpNo",orcfile.get("rpNo"));
			ordmast.update();
		}
	}
	/**
	 * Reads the calyymmdd result as two-digit years, months and days, counts whole months, adds
	 * one for leftover days, then divides by the months per payment. For example, 011005 gives
	 * 12+10=22, plus 1 for the 5 days, so mode 0 gives 23 periods and mode 4 gives 23/3=7.
	 */
	int findMaxPeriod(String mode,String effectiveDate, String dueDate) {
		String yymm = DateInfo.calyymmdd(effectiveDate,dueDate);
		System.out.println("yymm = "+yymm);
		int totalMonth = M.ctoi(yymm.substring(0,2))*12+M.ctoi(yymm.substring(2,4));
		if(M.ctoi(yymm.substring(4,6)) > 0) totalMonth++;
		return totalMonth / findMode(mode);
	}
	/**
	 * Maps the first character of mode to months per payment: 0 gives 1, 2 gives 6, 4 gives 3, and
	 * any other character gives 12.
	 */
	int findMode(String mode) {
		int m =12;
		if(mode.charAt(0)=='0') m =1;
		else if(mode.charAt(0)=='2') m=6;
		else if(mode.charAt(0)=='4') m = 3;
		return m;
	}
	void setRpommddPA() {
		String payPeriod = "0101";
		String mode = "0";
		// Plan codes whose second character is B or C use mode 0, so they get one row per counted
		// month; others use dmapp's mode.
		if(dmapp.get("planCode").charAt(1)!='B' && dmapp.get("planCode").charAt(1)!='C')
			mode = dmapp.get("mode");
		String maxMonth = mode.compareTo("0") == 0?"12":M.setlen(mode,2);
		int findMaxPeriod = findMaxPeriod(mode,
	                                      dmapp.get("effectiveDate"),
	                                      dmapp.get("dueDate"));
	    for(int i=1;i<=findMaxPeriod;i++)
	    {
	 		orcfile.set('0');
	 		orcfile.set("rpNo",dmapp.get("rpNo").substring(0,8)+payPeriod);
	 		orcfile.set("policyNo",dmapp.get("policyNo"));
	 		orcfile.set("effectiveDate",dmapp.get("effectiveDate"));
	 		orcfile.set("payPeriod",payPeriod);
	 		orcfile.set("payDate",dmapp.get("effectiveDate"));
	 		orcfile.set("premium",M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium")));
	 		orcfile.set("sysDate",orcfile.get("payDate"));
	 		orcfile.set("currentStatus","P");
	 		orcfile.set("originalStatus","N");
	 		orcfile.set("mode",mode);
	 		orcfile.set("time","0");
	 		orcfile.set("gracePeriod"," ");
	 		orcfile.set("submitBranch",dmapp.get("branch"));
	 		orcfile.set("moneyOk","Y");
	 		payPeriod = payPeriod.substring(0,2)+M.inc(payPeriod.substring(2));
			if(payPeriod.substring(2).compareTo(maxMonth) > 0)
				payPeriod = M.inc(payPeriod.substring(0,2))+"01";
			if(orcfile.insert()) totalReceipt++;
		}
		if(ordmast.equal(dmapp.get("policyNo"))) {
			ordmast.set("payPeriod",orcfile.get("payPeriod"));
			ordmast.set("rpNo",orcfile.get("rpNo"));
			ordmast.update();
		}	
	}
	void openDMTransaction(String yymm) { 
		System.out.println("open transaction");
		dmapp = Masic.opens("dmapplication"+yymm+sch);
		dmaddress = Masic.opens("dmaddress"+yymm+sch);
		dmphone = Masic.opens("dmphone"+yymm+sch);
		dmbenef = Masic.opens("dmbeneficiary"+yymm+sch);
		dmspouse = Masic.opens("dmspouse"+yymm+sch);
		dmpayer = Masic.opens("dmpayer"+yymm+sch);
		dmrider = Masic.opens("dmrider"+yymm+sch);
	}
	void openMasterFile() {
		System.out.println("open master");
		ordmast = Masic.opens("ordmast@mstpolicy");
		indmast = Masic.opens("indmast@mstpolicy");
		name = Masic.opens("name@mstperson");
		address = Masic.opens("address@mstperson");
		phone = Masic.opens("telephone@mstperson");
		beneficiary = Masic.opens("beneficiary@mstperson");
		spouse = Masic.opens("spouse@mstpolicy");
		rider = Masic.opens("rider@mstpolicy");
		irid = Masic.opens("indrider@mstpolicy");
		orcfile = Masic.opens("orctrl@receipt");
		ircfile = Masic.opens("irctrl@receipt");
	}
}
