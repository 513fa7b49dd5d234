/*
 * Builds one year's experience-refund figures for one reinsurance company from the yearly MRTA
 * account list and saves them as that year's exprefund row. execute passes a "getData" request to
 * getData. getData first sums each qualifying account-list row into a temporary file keyed by
 * company and account code. It then weights those per-account sums by the company's percentage
 * share from percentreins. Finally it reads the previous year's exprefund row, derives the
 * management and notIncomePrems charges, writes the row and returns the figures, with the instance
 * fields carrying the running totals between these stages.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.TextUtility;
import utility.underwrite.MrtaReinsFunction;

public class RteRptExpRefund implements Task
{
 Result result;
 /**
  * Record handles opened in getData and shared by its loops; acc is positioned on the account-list
  * row being summed.
  */
 Mrecord acc;
 Mrecord reins;
 Mrecord expr;
 Mrecord percreins;
 Record rec;

 /**
  * Money values held as decimal strings for the M arithmetic; getData sets each one before it is
  * read.
  */
 String initPrems;
 String rewPrems;
 String comIS;
 String modif;
 String totalClaim;
 String totalPrem;
 String beforeTotalPrems;
 String claim;
 String payclaim;
 String manage;
 String notIncomePrems;
 String beforeClaim;
 String nbCommissions;
 String profit;
 String pershare;
 String income;
 String outgo;

 /**
  * parm must be an Object[] of "getData" and three Strings; any other command returns null, and
  * any exception, a bad cast included, becomes an error Result with code -1.
  */
 public Result execute(Object parm)
 {
	System.out.println("=== RteRptExpRefund ===");
   result = null;
   try {
	Object[] obj = (Object[]) parm;
	if(obj[0].equals("getData"))
		result = getData((String)obj[1],(String)obj[2],(String)obj[3]);
	
   } catch(Exception e) {
     result = new Result("error "+e.getMessage(),-1);
   }
   return result;
 }


 public Result getData(String expRefund,String yyyy,String companyCode) throws Exception{
	 System.out.println("=== getData ===");
	 // Passed through M.multiply with 2, as the other money figures are, before it is stored and
	 // returned.
	 expRefund = M.multiply(expRefund, "1" , 2);
	 // Column names and widths pair up by position; the key is companyCode (2) then accountCode
	 // (4), so later lookups pad the account code to four characters.
	 String [] field = {"companyCode","accountCode" ,"totalPrem", "beforeTotalPrems","transid", "claim"
			 			,   "payclaim",  "payclaim" , "manage"    , "notIncomePrems" , "beforeClaim"
			 			, "nbCommissions", "startDate"};
	 int[] len =	   {	2 ,		4        ,14                 ,14                  , 14,14
			 				 ,14                 ,14                  ,14                  ,14,14 
			 				,14                 ,8                   };
	 TempMasicFile temp = new TempMasicFile("rptcunw",field,len);
	 temp.keyField(true,true,new String [] {"companyCode","accountCode"});
	 
	 temp.buildTemp();
	 reins = CFile.opens("mrtareinsure@cunderwrite");
	 acc = CFile.opens("mrtaacclist"+yyyy+"@cunderwrite");
	 expr = CFile.opens("exprefund@cunderwrite");
	 percreins = CFile.opens("percentreins@cunderwrite");
	 
	 Vector vrs = new Vector();
	 
	 String yyyyl= M.subnum(yyyy, "1");
	 
	 boolean status = false;
	 String [] cpCode = {"SR","XX"};
	 String accx = "XXXX";
	 
	 // Year-wide sums of raw amounts; unlike totalPrem, payclaim and nbCommissions, these are
	 // never weighted by percentShare.
	 initPrems = "0.00";
	 rewPrems = "0.00";
	 comIS = "0.00";
	 modif = "0.00";
	 totalClaim = "0.00";
	 beforeTotalPrems = "0.00";
	 claim = "0.00";
	 manage = "0.00";
	 notIncomePrems = "0.00";
	 beforeClaim = "0.00";
	 profit = "0.00";
	 
	 for (boolean more = acc.first(); more; more = acc.next()) {
		 status = false;
		 // Per-row values restart at zero, while the year-wide sums above keep growing.
		 totalPrem = "0.00";
		 payclaim = "0.00";
		 nbCommissions = "0.00";
		 String [] amounts = {"0000000000","0000000000","0000000000","0000000000","0000000000"};  /*{InitPrems,REPrems,Commission,modification,Payclaim}*/ 
		 
		 // reType F rows go to SR99 when the trimmed companyCode has two characters, otherwise
		 // SC99; three fixed certificate numbers map to fixed accounts; other rows get their
		 // account from the mrtareinsure row for policyNo+certNo, or XXXX when there is none.
		 if(acc.get("reType").charAt(0) == 'F')
		 {
			accx = (acc.get("companyCode").trim().length() == 2 ? "SR99" : "SC99");
			cpCode = new String []{"SR","SCOR"};
		 }
		 else if((acc.get("certNo").compareTo("NB000001") == 0) || (acc.get("certNo").compareTo("RN000001") == 0)){
			 accx = "SC01";
			 cpCode = new String[]{"SCOR","xx"};
		 }
		 else if((acc.get("certNo").compareTo("NB000002") == 0) || (acc.get("certNo").compareTo("RN000002") == 0)){
			 accx = "SC02";
			 cpCode = new String[]{"SCOR","xx"};
		 }
		 else if((acc.get("certNo").compareTo("NB000003") == 0) || (acc.get("certNo").compareTo("RN000003") == 0)){
			 accx = "SR01";
			 cpCode = new String[]{"SR","xx"};
		 }
		 else{
			 if(reins.equal(acc.get("policyNo")+acc.get("certNo")))
			 accx = MrtaReinsFunction.getMrtaAccountCode(acc.get("policyNo"),reins.get("commencementDate"),reins.get("reType"),reins.get("companyCode"));
			 else
				 accx = "XXXX";
		 }

		 // the record counts only if the company's share for this account is calculated
		 boolean found = percreins.equalGreat("M"+accx);
		 // Only share rows whose effectiveDate is not after the row's startDate count; the first
		 // such row for this company in key order decides, and with no match the row is skipped.
		 while(found && percreins.get("reinsType").equals("M") && percreins.get("accountCode").equals(accx)){
			 if(percreins.get("companyShare").equals(companyCode) && M.cmps(acc.get("startDate"),percreins.get("effectiveDate")) >= 0)
			 {
				 if(!percreins.get("calculate").equals("N"))
					 status = true;
				 else
					 status = false;
				 break;
			 }
			 found = percreins.next();
		 }
		 
		if(status) {
		 System.out.println("Data====>"+acc.get("quarter")+" "+acc.get("month")+" "+acc.get("companyCode")+" "+acc.get("policyNo")+" "+acc.get("certNo"));
		 
		 // NB rows add premiums and extra premiums to slot 0 and commission to slot 2; the TPD
		 // parts are left out for policy numbers starting with TR.
		 if(acc.get("altCode").compareTo("NB") == 0){
			 amounts[0] = M.addnum(acc.get("premiumLife"),amounts[0]);
			 amounts[0] = M.addnum(acc.get("premiumAcc"),amounts[0]);
			 amounts[0] = M.addnum(acc.get("extraPmLife"),amounts[0]);
			 amounts[0] = M.addnum(acc.get("extraPmAcc"),amounts[0]);
			 amounts[2] = M.addnum(acc.get("commLife"),amounts[2]);
			 if(M.cmps(acc.get("policyNo").substring(0,2),"TR") != 0){
				 amounts[0] = M.addnum(amounts[0],acc.get("premiumTpd"));
				 amounts[0] = M.addnum(amounts[0],acc.get("extraPmTpd"));
				 amounts[2] = M.addnum(acc.get("commTpd"),amounts[2]);
			 }
		 }
		 else if(acc.get("altCode").compareTo("RN") == 0) {
			 amounts[1] = M.addnum(acc.get("premiumLife"),amounts[1]);
			 amounts[1] = M.addnum(acc.get("premiumAcc"),amounts[1]);
			 amounts[1] = M.addnum(acc.get("extraPmLife"),amounts[1]);
			 amounts[1] = M.addnum(acc.get("extraPmAcc"),amounts[1]);
			 if(M.cmps(acc.get("policyNo").substring(0,2),"TR") != 0){
				 amounts[1] = M.addnum(amounts[1],acc.get("premiumTpd"));
				 amounts[1] = M.addnum(amounts[1],acc.get("extraPmTpd"));
			 }
		 }
		 else if((acc.get("altCode").compareTo("DE") != 0) && (acc.get("altCode").compareTo("TP") != 0)) {
			System.out.println("Data2====>"+acc.get("quarter")+" "+acc.get("month")+" "+acc.get("companyCode")+" "+acc.get("policyNo")+" "+acc.get("certNo")+" "+acc.get("premiumLife")+" "+acc.get("premiumAcc")+" "+acc.get("extraPmLife")+" "+acc.get("extraPmAcc")+" "+acc.get("commLife")+" "+acc.get("commTpd"));
			 amounts[3] = M.addnum(acc.get("premiumLife"),amounts[3]);
			 amounts[3] = M.addnum(acc.get("premiumAcc"),amounts[3]);
			 amounts[3] = M.addnum(acc.get("extraPmLife"),amounts[3]);
			 amounts[3] = M.addnum(acc.get("extraPmAcc"),amounts[3]);
			 amounts[3] = M.addnum(acc.get("commLife"),amounts[3]);
			 amounts[3] = M.addnum(acc.get("commTpd"),amounts[3]);
			 if(M.cmps(acc.get("policyNo").substring(0,2),"TR") != 0){
				 amounts[3] = M.addnum(amounts[3],acc.get("premiumTpd"));
				 amounts[3] = M.addnum(amounts[3],acc.get("extraPmTpd"));
			 }
		 }
		 else {
			 amounts[4] = M.addnum(acc.get("claimLife"),amounts[4]);
			 amounts[4] = M.addnum(acc.get("claimAcc"),amounts[4]);
			 amounts[3] = M.addnum(acc.get("premiumLife"),amounts[3]);
			 amounts[3] = M.addnum(acc.get("premiumAcc"),amounts[3]);
			 amounts[3] = M.addnum(acc.get("extraPmLife"),amounts[3]);
			 amounts[3] = M.addnum(acc.get("extraPmAcc"),amounts[3]);
			 amounts[3] = M.addnum(acc.get("commLife"),amounts[3]);
			 amounts[3] = M.addnum(acc.get("commTpd"),amounts[3]);
			 if(M.cmps(acc.get("policyNo").substring(0,2),"TR") != 0){
				 amounts[3] = M.addnum(amounts[3],acc.get("premiumTpd"));
				 amounts[3] = M.addnum(amounts[3],acc.get("extraPmTpd"));
			 }
		 }
		 
		initPrems = M.addnum(initPrems,amounts[0],2);
		System.out.println("initPrems ===> "+amounts[0]);
		rewPrems = M.addnum(rewPrems,amounts[1],2);
		System.out.println("rewPrems ===> "+amounts[1]);
		comIS = M.addnum(comIS,amounts[2],2);
		modif = M.addnum(modif,amounts[3],2);
		System.out.println("modif ===> "+amounts[3]);
		totalClaim = M.addnum(totalClaim,amounts[4],2);
		 
		// The row's premium is initial + renewal + modification; for example, 0 + 0 + 120 gives
		// 120, and commission and claim pass through unchanged.
		totalPrem = M.addnum(M.addnum(amounts[0],amounts[1]),amounts[3]);
		nbCommissions = amounts[2];
		System.out.println("Commission ===> "+amounts[2]);
		payclaim = amounts[4];
		 
		System.out.println("totalPrem ============================================> "+totalPrem);
		 
		// Adds into an existing company-and-account row; otherwise it inserts one whose startDate
		// comes from the first row seen for that key and later picks the share row.
		if(temp.equal(companyCode+TextUtility.fillString(accx,4,false))){
			temp.set("totalPrem",M.addnum(temp.get("totalPrem"),totalPrem));
			temp.set("payclaim",M.addnum(temp.get("payclaim"),payclaim));
			temp.set("nbCommissions",M.addnum(temp.get("nbCommissions"),nbCommissions));
			temp.update();
		 }
		 else {
				temp.set('0');
				temp.set("companyCode",companyCode);
				temp.set("accountCode",accx);
				temp.set("totalPrem",totalPrem);
				temp.set("payclaim",payclaim);
				temp.set("nbCommissions",nbCommissions);
				temp.set("startDate",acc.get("startDate"));
				temp.insert();

		 }
		}
	 }
	 
	 // Restarted so they can now hold the share-weighted sums.
	 totalPrem = "0.00";
	 payclaim = "0.00";
	 nbCommissions = "0.00";
	 
	 // apply the company's percentage share to each account's totals
	 for (boolean more = temp.first(); more; more = temp.next()) {
		 status  =	percreins.equalGreat("M"+temp.get("accountCode"));
		 while(status && percreins.get("reinsType").equals("M") && percreins.get("accountCode").equals(temp.get("accountCode"))){
			 if(percreins.get("companyShare").equals(temp.get("companyCode")) && M.cmps(temp.get("startDate"),percreins.get("effectiveDate")) >= 0)
			 {
				 pershare = percreins.get("percentShare");
				 // For example, a percentShare of 25 becomes 0.250000, so an account totalPrem of
				 // 1000.00 adds 250.00; an account with no matching share row adds nothing.
				 pershare = M.divide(pershare,"100",6);
				 totalPrem = M.addnum(totalPrem,M.multiply(temp.get("totalPrem"),pershare,2));
				 payclaim = M.addnum(payclaim,M.multiply(temp.get("payclaim"),pershare,2));
				 nbCommissions = M.addnum(nbCommissions,M.multiply(temp.get("nbCommissions"),pershare,2));
				 break;
			 }
			 status = percreins.next();
		 }
	 }
		// previous year's figures; only a loss is carried forward
		if(expr.equal(yyyyl+TextUtility.fillString(companyCode,4,false))){
			// Forty percent of last year's totalPrem, so 500.00 gives 200.00; with no prior row,
			// beforeTotalPrems and profit stay at 0.00 from the start of getData.
			beforeTotalPrems = M.multiply(expr.get("totalPrem"),M.divide("40","100",2),2);
			// For example, income 300.00 and outgo 450.00 give -150.00, which is kept, while
			// 450.00 against 300.00 becomes 0.00.
			profit = M.subnum(expr.get("income"),expr.get("outgo"),2);
			if(profit.indexOf("-") < 0){
				profit = "0.00";
			}
		}

		claim = "0.00";
		// Computed from the share-weighted totalPrem, so 250.00 gives manage 37.50 and
		// notIncomePrems 100.00; claim and beforeClaim are always 0.00.
		manage = M.multiply(totalPrem , (M.divide("15","100",2)),2);
		notIncomePrems = M.multiply(totalPrem,(M.divide("40","100",2)),2);
		beforeClaim = "0.00";
		
		// rec takes expr's record layout and is filled for the key yyyy plus companyCode.
		rec = expr.copy();
		rec.set('0');
		rec.set("yyyy",yyyy);
		rec.set("companyCode",companyCode);
		rec.set("initPrems",chkOperater(initPrems));
		rec.set("rewPrems",chkOperater(rewPrems));
		rec.set("moditications",chkOperater(modif));
		rec.set("totalClaim",chkOperater(totalClaim));
		rec.set("totalPrem",chkOperater(totalPrem));
		rec.set("beforeTotalPrems",chkOperater(beforeTotalPrems));
		rec.set("claim",chkOperater(claim));
		rec.set("payclaim",chkOperater(payclaim));
		rec.set("manage",chkOperater(manage));
		rec.set("notIncomePrems",chkOperater(notIncomePrems));
		rec.set("beforeClaim",chkOperater(beforeClaim));
		rec.set("nbCommissions",chkOperater(nbCommissions));
		rec.set("profit",chkOperater(profit));
		System.out.println("expRefund === "+expRefund);
		rec.set("expRefund",chkOperater(expRefund));

		// Income and outgo use the signed values, so a negative carried profit raises outgo before
		// the sign is stripped for storage.
		income = chkOperater(M.addnum(M.addnum(totalPrem,beforeTotalPrems),claim,2));
		// For example, payclaim 20.00, manage 37.50, notIncomePrems 100.00 and commissions 30.00
		// with profit -150.00 give 187.50 + 150.00 = 337.50.
		outgo = M.subnum(M.addnum(M.addnum(M.addnum(M.addnum(payclaim,manage),notIncomePrems),beforeClaim),nbCommissions),profit,2);
		 
		 rec.set("income", income);
		 rec.set("outgo", chkOperater(outgo));
		 // The row for this year and company is replaced if present, otherwise added.
		 if(expr.equal(yyyy+TextUtility.fillString(companyCode,4,false))){
		 	expr.update(rec);
		 }
		 else {
		 	expr.insert(rec);
		 }
	
		// Callers read these by position, and the values keep their signs; only the stored copies
		// have minus signs removed.
		vrs.add(totalPrem);
		vrs.add(beforeTotalPrems);
		vrs.add(claim);
		vrs.add(payclaim);
		vrs.add(manage);
		vrs.add(notIncomePrems);
		vrs.add(beforeClaim);
		vrs.add(nbCommissions);
		vrs.add(profit);
		vrs.add(expRefund);
		return result = new Result(vrs,0);
 }
 
	 // strips the minus sign, leaving the absolute value
	 public String chkOperater(String num) {
		 	// With no minus sign, indexOf returns -1 and substring(0) leaves the string unchanged;
		 	// "-12.50" becomes "12.50".
		 	num = num.substring(num.indexOf("-")+1);
	 		return num;
	 	}
 
}
