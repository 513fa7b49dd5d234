/*
 * Builds a temporary report of direct-marketing renewal transactions that are due by an end date.
 * makeReport opens the record files, and startCreateFile lays out the temp file and walks the
 * ordmast policies under a prefix chosen from stPol. For each policy, checkAndInsertTemp checks
 * the master, status, next due date, card data and existing receipts before it inserts a row. The
 * ord cursor is shared, so checkAndInsertTemp reads whichever record the last great, next or equal
 * call left it on. The payPeriod field is set in checkAndInsertTemp and then read by
 * checkExistReceipt.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import receipt.ReceiptManagerClient;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;
import rte.search.underwrite.master.SearchMasterName;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public  class CreateFileRNTrans implements UnwRpt {
	 /**
	  * Every Mrecord here is opened in makeReport, so no other method works before makeReport has
	  * run.
	  */
	 Mrecord   ord;
	 Mrecord   rpFile;
	 Mrecord   dmmast;
	 Mrecord   credit;
	 Mrecord   brpFile;
	 Mrecord   paFile;
	
	 Mrecord   temprp;
	 Mrecord   papay;
	 /**
	  * Recomputed for each candidate policy before checkExistReceipt uses it as the second half of
	  * the lookup key.
	  */
	 String    payPeriod = "0000";
	 
	 TempMasicFile temp;
	 int count=0;

	 ReceiptManagerClient rp;
	 
	 public CreateFileRNTrans()
	 {
	 	  rp = new ReceiptManagerClient();
	 }


	  /**
	   * args holds the report key, report name, end date, stPol and payment type, in that order.
	   * Status 2 is written when no row qualified, and status 1 after the rows are copied out by
	   * recToTemp.
	   */
	  public void makeReport(String args[]) throws Exception {
	     ord      = CFile.opens("ordmast@thailife");
	     rpFile   = CFile.opens("dmrppayment@unwmarketmaster");
	     paFile   = CFile.opens("papayment@unwmarketmaster");
	     dmmast   = CFile.opens("dmmaster@unwmarketmaster");
	     credit   = CFile.opens("dmcreditcard@unwmarketmaster");
	     brpFile  = CFile.opens("rpfrombranch@unwmarketmaster");
	     temprp   = CFile.opens("temprppayment@unwmarketmaster");
	
	     String     rptkey   = args[0];
 	     String     rptName  = args[1];
 

		     startCreateFile(args[2],args[3],args[4]);
		 
		     if (temp.fileSize() == 0) {
		     	RteRpt.insertReportStatus(rptkey,rptName,2);
		     	return ;
		     }
	
		     RteRpt.recToTemp(temp,rptName);
		     RteRpt.insertReportStatus(rptkey,rptName,1);

	}
	private void startCreateFile(String endDate,String stPol,String paymentType)
			throws Exception {

		
		String field[] =
			{ 	"transDate",
				"planCode",
				"policyNo",
				"payPeriod",
				"insName",
				"creditNo",
				"expiryDate",
				"channelCode",
				"premium",
				"mode",
				"dueDate",
				"effectiveDate", 
				
				};
		// Widths pair with field by position, so the 12 entries must stay in step with the 12
		// names, e.g. policyNo 8 and payPeriod 4.
		int len[] = {2,4,8,4,50,20,4,3,9,1,8,8};
		String p[]= {"transDate","planCode","policyNo"};
		temp = new TempMasicFile("rptunw",field,len);
		temp.keyField(false,false,p);
		temp.buildTemp();
		
		boolean found;
		String  stPolPrefix = "90";
		int         i=0;

				     
        // A leading 'T' scans the 90 policies, and any other letter scans the 91 policies.
        if (stPol.charAt(0) == 'T') { 
			found  = ord.great("90000000");
			stPolPrefix = "90";
        }
        else {
			found  = ord.great("91000000");
			stPolPrefix = "91";        	
        }
		
		System.out.println("before while stPol:"+stPolPrefix+" :"+paymentType+":"+stPol);
		
		// The scan stops at the first policy whose first two characters leave the prefix, which
		// relies on ordmast keys being sorted by policyNo.
		for (; found && (M.match(2, ord.get("policyNo"), 0, stPolPrefix, 0)) ; found=ord.next()) {
		    checkAndInsertTemp(endDate,stPol,paymentType);
		 }
		 
		 
		 // These policies are reached by exact key lookup and only in a 'T' run, because the
		 // prefix loop never visits them.
		 if (stPol.charAt(0) == 'T') { 
		 	String policy90[] = {"21331056","21357933","21332955","21336464","21339318","21327964","21324248"};
		 	for (int w=0; w<policy90.length; w++) {
		 		if (ord.equal(policy90[w])) {
		 			 checkAndInsertTemp(endDate,stPol,paymentType);
		 		}
		 	}
		 }
		 
		System.out.println("End of Create File");
	}

	private void checkAndInsertTemp(String endDate,String stPol,String paymentType)	throws Exception {
		if (! dmmast.equal(ord.get("policyNo")) )
				 	return ;
	
		if (dmmast.get("paymentType").charAt(0) != paymentType.charAt(0))
				 	return ;
	
		if (dmmast.get("payStatus").charAt(0) != 'P')
				 	return ;
	
		if (ord.get("policyStatus").charAt(0) != 'I')
					return;

		String dueDate;
		String creditNo = "";
		String txDate;				 

		// The first receipt's first element replaces ord's payPeriod as the base for nextDueDate.
		// When no receipt comes back, ord's own payPeriod is used.
		Vector data = rp.searchReceipt("O", ord.get("policyNo"), ord.get("effectiveDate"),(String)"1");
    	String tmpD = ord.get("payPeriod");
		if (!data.isEmpty()) {
    		String temp[] = (String[]) data.elementAt(0);
    		tmpD=temp[0];
    	}
    	
    	dueDate = Insure.nextDueDate(ord.get("mode"),
						ord.get("effectiveDate"), tmpD);

		// The literal 06 is octal six, so this is substring(6). The same applies to 02 below.
		txDate = dueDate.substring(06);
    	creditNo = "";
		System.out.println("---------PolicyNo:"+ord.get("policyNo")+"  paymentType:"+paymentType+" dueDate:"+dueDate+" endDate:"+endDate);

		// Both checks must pass: the part from index 6 and then the first six characters must each
		// be no greater than endDate's. For due "15032567" and end "31032567", "2567" equals
		// "2567" and "150325" is less than "310325", so the row is kept.
		if (M.cmps(dueDate.substring(6), endDate.substring(6)) > 0)
				return;

		System.out.println("---------cmp1  dueDate:"+dueDate+" endDate:"+endDate);
		if (M.cmps(dueDate.substring(0, 6), endDate.substring(0, 6)) > 0)
				return;

		System.out.println("---------cmp2  dueDate:"+dueDate+" endDate:"+endDate);

		// Payment type '1' needs a card record with a number that is neither blank nor all zeros,
		// and a request date that is not past endDate. The transDate then comes from the request
		// date.
		if (paymentType.charAt(0) == '1') {
			
			if (! credit.equal(ord.get("policyNo")))
					return;
			System.out.println("---------check credit 1");
			if (credit.get("creditNo").trim().length() == 0)
					return;
			
			if (M.itis(credit.get("creditNo"), '0'))
		   					return;
		   					
			System.out.println("---------check credit 2");
		    if (M.cmps(credit.get("requestDate").substring(02), endDate.substring(06)) > 0)
					return;
			
			System.out.println("---------check credit 3");
			creditNo = credit.get("creditNo");
			txDate = credit.get("requestDate").substring(02);
	    	
		} 
	
		 System.out.println("before CheckExistReceipt");
		 payPeriod = Insure.nextPayPeriod(ord.get("payPeriod"), ord.get("mode"));
		 // A '1' in the second position marks the 91 policies, and their period comes from the PA
		 // payment history instead.
		 if (ord.get("policyNo").charAt(1) == '1') { //PA
		 	payPeriod = getPAPayPeriod(ord.get("policyNo"));
		 }
				
		 // The policy is skipped when any receipt source already holds this policy and period.
		 if (checkExistReceipt()) 
		 	 return;
	
		 System.out.println("---------PolicyNo:"+ord.get("policyNo")+"  paymentType:"+paymentType+" dueDate:"+dueDate+" endDate:"+endDate);
		 			
		 Vector nameL = new Vector();
		 String name = "";
		 new SearchMasterName().getMasterName(nameL,ord.get("policyNo"));
		 // A name is filled only when exactly three parts come back. The first two are joined with
		 // no space.
		 if (nameL.size() == 3) name = (String) nameL.elementAt(0)+(String) nameL.elementAt(1)+" "+(String) nameL.elementAt(2);
		 					
	    
	     temp.set("transDate", txDate);
	     temp.set("planCode" , ord.get("planCode"));
	     temp.set("policyNo" , ord.get("policyNo"));
	     temp.set("payPeriod", payPeriod);
	     temp.set("insName"  , name);
	     temp.set("creditNo" , creditNo);
	     temp.set("channelCode", dmmast.get("channelCode"));
	     temp.set("mode"       , ord.get("mode"));
	     temp.set("dueDate"  , ord.get("dueDate"));
	     temp.set("effectiveDate"  , ord.get("effectiveDate"));
	     System.out.println("call DMUtility:"+temp.get("policyNo"));
	     System.out.println("premium from DMUtility:"+DMUtility.getDMPremium(temp.get("policyNo")));
		     temp.set("premium"    , DMUtility.getDMPremium(temp.get("policyNo")  ) );
	     temp.insert();
	     count++;
	}

	
	
	/**
	 * Each indexed file is positioned at the first key not below policy plus period, then
	 * confirmed by matching the 8-character policy and 4-character period. temprp uses an exact
	 * lookup instead.
	 */
	private boolean checkExistReceipt()  {
		boolean f=false, g=false, t=false, p=false;
		if (rpFile.equalGreat(ord.get("policyNo")+payPeriod) &&
		    M.match(8, rpFile.get("policyNo"), 0, ord.get("policyNo"), 0) && 
		    M.match(4, rpFile.get("payPeriod"), 0, payPeriod, 0) )
		    f=true;
		    
		if (brpFile.equalGreat(ord.get("policyNo")+payPeriod) &&
		    M.match(8, brpFile.get("policyNo"), 0, ord.get("policyNo"), 0) &&
		    M.match(4, brpFile.get("payPeriod"), 0, payPeriod, 0) )
		    g=true;
		    
		t = temprp.equal(ord.get("policyNo")+payPeriod);    

		if (paFile.equalGreat(ord.get("policyNo")+payPeriod) &&
		    M.match(8, paFile.get("policyNo"), 0, ord.get("policyNo"), 0) &&
		    M.match(4, paFile.get("payPeriod"), 0, payPeriod, 0) )
		    p=true;
		    
 
		return (f || g || t || p);
		
			
	}

	/**
	 * This moves the paFile cursor, which checkExistReceipt later repositions.
	 */
	String getPAPayPeriod(String policyNo)  {
		String payPeriod  = "0000";
		String effDate  = "00000000";

		// keeps the pay period of the last PA payment record for the policy
		for (boolean found=paFile.equalGreat(policyNo);found && M.match(8, paFile.get("policyNo"), 0, policyNo, 0) ; found = paFile.next()) {
			effDate     = paFile.get("effectiveDate");
			payPeriod   = paFile.get("payPeriod");
		}
		
		String mm = "";
		
		// With no history the period starts at "0101". A period ending in "12" steps its first two
		// digits through M.inc and restarts at "01". Any other period steps only its last two
		// digits.
		if (M.itis(payPeriod,'0')) {
			mm = "0101";
		} else if (M.match(2, payPeriod, 2, "12", 0)) {
			mm = M.inc(payPeriod.substring(0,2)) + "01";	
		} else {
			mm = payPeriod.substring(0,2) + M.inc(payPeriod.substring(2));	
		} 

		System.out.println("payPeriod for PA policyNO:"+policyNo+" payPeriod:"+mm);
		return mm;
			
	}
	



}
