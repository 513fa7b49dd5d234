/*
 * Builds the list of renewal payment periods still owed on a direct-marketing policy, up to the
 * current month. result loads the policy master into the field ord, which the two search methods
 * and getPADetail read, so they rely on result running first. Each owed period becomes a copy of
 * the temprppayment record layout with a zero rpNo, today's payDate and the premium from
 * DMUtility, and is stored as its bytes. A missing master, a period already paid or already
 * pending, and an empty list each throw RteException with code 9.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;
import rte.RteException;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchRenewPayment extends Mrte {
	
	Record ord = null;
	Mrecord dmmast ;
	public boolean paramOK(Object param){ return param  instanceof String; }

	
	public Object result(Object param) throws Exception {
		boolean foundPol=false,foundReceipt=false;
		String policyNo=(String)param;
		int count=0;
		ord= DMUtility.getMasterByPolicy(policyNo);
    if(ord==null)throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c"+policyNo+M.stou("\u0e19\u0e35\u0e49")),9);
    // The second character of the master's policy number chooses the path: '0', as in 90xxxxxx,
    // reads dmrppayment; anything else, as in 92xxxxxx, reads papayment.
    if(ord.get("policyNo").charAt(1)=='0')return searchTaxPolicy(policyNo);
    return searchPAPolicy(policyNo);
	}
	
	Vector  searchTaxPolicy(String policyNo)throws Exception{
		Vector vResult=new Vector();
		Mrecord trpno=CFile.opens("temprppayment@unwmarketmaster");
		Mrecord dmpay=CFile.opens("dmrppayment@unwmarketmaster");
		String payPeriod=Insure.nextPayPeriod(ord.get("payPeriod"),ord.get("mode"));
		String dueDate=ord.get("dueDate");
	  // Only the first six characters, year and month, are compared, so a period due later this
	  // month still counts as owed. If the master's due month is after the current one, nothing is
	  // added and the empty-list exception follows.
	  boolean st=M.cmps(dueDate.substring(0,6),DateInfo.sysDate().substring(0,6))<=0;
		// equalGreat lands on the first key at or after policyNo+payPeriod, so the two field
		// checks confirm it is that exact period before a status starting with P throws.
		if(dmpay.equalGreat(policyNo+payPeriod)&&policyNo.compareTo(dmpay.get("policyNo"))==0
			&&payPeriod.compareTo(dmpay.get("payPeriod"))==0)
			if(dmpay.get("status").charAt(0)=='P')throw new RteException(M.stou("\u0e2d\u0e2d\u0e01\u0e43\u0e1a\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e43\u0e2b\u0e49\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e19\u0e35\u0e49\u0e41\u0e25\u0e49\u0e27"),9);
			// This pending-row check runs whether or not the paid check above matched.
			if(trpno.equalGreat(policyNo+payPeriod)&&policyNo.compareTo(trpno.get("policyNo"))==0
					&&payPeriod.compareTo(trpno.get("payPeriod"))==0)
			throw new RteException(M.stou("\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e19\u0e35\u0e49\u0e07\u0e27\u0e14 ")+payPeriod.substring(0,2)+"/"+payPeriod.substring(2)+M.stou(" \u0e41\u0e25\u0e49\u0e27\u0e41\u0e15\u0e48\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e2d\u0e2d\u0e01\u0e43\u0e1a\u0e40\u0e2a\u0e23\u0e47\u0e08"),9);
    // Each pass adds one period, then moves dueDate and payPeriod on by the policy mode and
    // re-tests the due month. This gives one record per period up to the current month.
    while(st){
    	Record trec = trpno.copy();
    	trec.set("policyNo",ord.get("policyNo"));
    	trec.set("payPeriod",payPeriod);
    	trec.set("rpNo","000000000000");
    	trec.set("effectiveDate",ord.get("effectiveDate"));
    	trec.set("dueDate",dueDate);
    	trec.set("mode",ord.get("mode"));
    	trec.set("premium",M.setlen(M.addnum(ord.get("lifePremium"),ord.get("accidentPremium")),9));
    	trec.set("premium",DMUtility.getDMPremium(ord.get("policyNo")));
    	trec.set("payDate",DateInfo.sysDate());
    	trec.set("reserve","");
    	vResult.addElement(trec.getBytes());
    	dueDate=Insure.nextDueDate(ord.get("mode"), ord.get("effectiveDate"), payPeriod);
    	payPeriod=Insure.nextPayPeriod(payPeriod,ord.get("mode"));
    	st=M.cmps(dueDate.substring(0,6),DateInfo.sysDate().substring(0,6))<=0;
		}
		if(vResult.isEmpty())throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e21\u0e35\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e04\u0e49\u0e32\u0e07\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e07\u0e34\u0e19\u0e02\u0e2d\u0e07\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e19\u0e35\u0e49"),9);
		return vResult;
	}
	Vector  searchPAPolicy(String policyNo)throws Exception{
  	Vector vResult=new Vector();
	Mrecord dmpay=CFile.opens("papayment@unwmarketmaster");
	Mrecord trpno=CFile.opens("temprppayment@unwmarketmaster");
	String[] padt=getPADetail(ord.get("policyNo"),dmpay);
	String payPeriod=padt[0];
	String dueDate=padt[1];
  // st starts true, so the first period is added even when its due month is after the current
  // month.
  boolean st=true;
  System.out.println("SearchRenewPayment------------compare DueDate:"+dueDate+"sysDate:"+DateInfo.sysDate());
	// The exact key is policy number, period, policy number again and four spaces. A row whose
	// status starts with P is already paid.
	if(dmpay.equal(policyNo+payPeriod+policyNo+"    ")&&dmpay.get("status").charAt(0)=='P') 
		throw new RteException(M.stou("\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e19\u0e35\u0e49\u0e41\u0e25\u0e49\u0e27"),9);
	System.out.println("SearchRenewPayment------------4");
   while(st){
  	Record trec = trpno.copy();
  	trec.set("policyNo",ord.get("policyNo"));
  	trec.set("payPeriod",payPeriod);
  	trec.set("rpNo","000000000000");
  	trec.set("effectiveDate",ord.get("effectiveDate"));
  	trec.set("dueDate",dueDate);
  	trec.set("mode",ord.get("mode"));
  	System.out.println("call DMUtility:"+ord.get("policyNo"));
  	System.out.println("premium from DMUtility:"+DMUtility.getDMPremium(ord.get("policyNo")) );  
  	trec.set("premium",DMUtility.getDMPremium(ord.get("policyNo")));
  	trec.set("payDate",DateInfo.sysDate());
  	trec.set("reserve","");
  	System.out.println("SearchRenewPayment------------PolicyNo:"+trec.get("policyNo")+"  payPeriod:"+trec.get("payPeriod"));
  	vResult.addElement(trec.getBytes());

        payPeriod=Insure.nextPayPeriod(payPeriod,ord.get("mode"));
	    // Unlike the tax path, payPeriod advances first and Insure.dueDate is then taken for the
	    // new period.
	    dueDate=Insure.dueDate(ord.get("mode"), ord.get("effectiveDate"), payPeriod);
    	st=M.cmps(dueDate.substring(0,6),DateInfo.sysDate().substring(0,6))<=0;
	}
   System.out.println("SearchRenewPayment------------5");
	if(vResult.isEmpty())  throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e21\u0e35\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e04\u0e49\u0e32\u0e07\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e07\u0e34\u0e19\u0e02\u0e2d\u0e07\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e19\u0e35\u0e49"),9);
	return vResult;
}
     /**
      * Scans papayment from the first key at or after policyNo while M.match, over eight
      * characters, ties the row to this policy, keeping the last row's payPeriod and
      * effectiveDate. With no rows they stay 0000 and 00000000. The next period uses the master's
      * mode, and DMUtility.getDMPAPayPeriod may then adjust it. The array returned is period, due
      * date, effective date.
      */
     String[] getPADetail(String policyNo,Mrecord paFile){
        String pd="0000";String dueDate="00000000";String effDate="00000000";String mode="0";String tEffDate="00000000";
     // keep the values of the last payment row of this policy
     boolean read2=paFile.equalGreat(policyNo);  
     while(read2 && M.match(8,paFile.get("policyNo"),0,policyNo,0)){  
    	 pd=paFile.get("payPeriod");
    	 effDate =paFile.get("effectiveDate");
    	 mode=paFile.get("mode");
         read2=paFile.next();
     }
     pd=Insure.nextPayPeriod(pd,ord.get("mode")); 
     dueDate=Insure.dueDate(ord.get("mode"), effDate, pd);
	 pd=DMUtility.getDMPAPayPeriod(ord.get("policyNo"), pd);
    System.out.println("payPeriod for PA policyNO:"+policyNo+" payPeriod:"+pd+"  dueDate:"+dueDate);
     String[] dt={pd,dueDate,effDate};
     return dt;
	}
}
