/*
 * Reads fixed-width 258-byte payment records from a file, keeps the detail records whose pay-in
 * number matches the one given, and turns each into an underwriting case. main cuts the fields
 * into an Rbaacpayment record and passes them to insertNewCase. The constructor opens every shared
 * file handle once, so it must run before insertNewCase, and the handles keep their cursors and
 * buffers between calls. insertNewCase looks for an earlier application under the receipt number
 * built from the pay-in number. If none is found, setFactor may replace plan, sex, age and mode
 * from the amount, and application, insured, address, rider, change, submit, voucher and account
 * rows are inserted. Otherwise only a further submit row, a voucher row and an account row are
 * added for the existing case.
 */
package rte.bl.underwrite.channel;

import insure.PlanType;
import insure.RiderType;

import java.io.FileInputStream;

import layout.underwrite.Rbaacpayment;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.BranchMsg;
import utility.support.CitizenID;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.BAAC;
import utility.underwrite.BankAssure;

public class BAACSubmit{
 
 private String branch, compCode;
 /**
  * Opened once in the constructor and reused by every insertNewCase call, so their positions and
  * buffer contents carry over from one call to the next.
  */
 private Mrecord fdApp, fdAdr, fdIns, fdRid, fdDsm, fdSmv, fdDis, fpm;
 private String  userID, licenseNo = "", licenseName = "";
 private String  sysDate;
 /**
  * Per-case working values: insertNewCase resets them to defaults, then the matched application,
  * insured and rider rows or setFactor may replace them before they are written.
  */
 private String  planCode = "", mode = "", sex = "", age = "";
 private String  sum = "0";
 
 
	public static void main(String[] args)throws Exception {
		System.out.println("1---- ");
		
		PublicRte.setRemote(false);
		
		BAACSubmit aa = new BAACSubmit("9009999", "799", "034");
		String fname = args[0];
		// Padded to 8 characters so it compares equal to the value cut from each record, which
		// gets the same setlen treatment.
		String xpayinNo = M.setlen(args[1], 8);
		

		System.out.println("2---- ");
		
		//get file name
		FileInputStream f_in = new FileInputStream(fname);     
		byte b[] = new byte	[258];                        
		
		//get record by record
		System.out.println("3---- ");

		// Only full 258-byte reads are processed; the loop ends at the first read that does not
		// fill the buffer.
		while (f_in.read(b) == b.length) {
			System.out.println("4---- ");
		
			String s = "", xs;     
			// Each byte is converted with M.stou and appended, so character offsets in s line up
			// with the byte offsets used by the substring calls below.
			for (int i = 0; i < b.length;) {
				s = s + M.stou(b[i++]);
			}
			
			//get rec type
			if (s.substring(0, 1).compareTo("D") != 0) {
				// Only records whose first character is D are handled; every other record type is
				// skipped.
				continue;
			}
			
			// Columns 84-91 hold the pay-in number; a record goes on only when it equals the
			// argument.
			xs = M.setlen(s.substring(84, 92).trim(), 8);
			System.out.println("x payin = " + xs + " " + xpayinNo);

			if (xs.compareTo(xpayinNo) != 0) {
				continue;
			}
			
			Record rbaac = new Rbaacpayment();
			
			// Space-fills the record so a field left unset, such as the last name of a one-word
			// name, reads blank.
			rbaac.set(' ');
			
			//set atr.
			xs = s.substring(34, 84);
			System.out.println("name = " + xs);

			
			// Columns 34-83 hold the name, split at the first space: "AAA BBB CCC" gives first
			// name "AAA" and last name "BBB CCC", and a name with no space fills only the first
			// name.
			int xi = xs.indexOf(" ");
			if (xi < 0) {
			 rbaac.set("custFirstName", xs.trim());
 			} else {
			 rbaac.set("custFirstName", xs.substring(0, xi));
				System.out.println("fname = " + rbaac.get("custFirstName"));

 			 rbaac.set("custLastName", xs.substring(xi).trim());
				System.out.println("lname = " + rbaac.get("custLastName"));

	    	}
	    	
			// Columns 165-173 are copied unchanged as the amount.
			rbaac.set("amount", s.substring(165, 174));
			System.out.println("am = " + rbaac.get("amount"));

			// Reorders the date columns and adds 543 to the four-digit year: columns 20-27
			// "15062020" give "2020"+543 = "2563", so payDate becomes "25630615".
			xs = M.addnum(s.substring(24, 26) + s.substring(26, 28), "543");
			rbaac.set("payDate", xs + s.substring(22, 24) + s.substring(20, 22));
			System.out.println("payDate = " + rbaac.get("payDate"));

			rbaac.set("payTime", s.substring(28, 30) + s.substring(30, 32) + s.substring(32, 34));
			System.out.println("payTime = " + rbaac.get("payTime"));

			rbaac.set("payinNo", M.setlen(s.substring(84, 92).trim(), 8));
			System.out.println("payinNo - " + rbaac.get("payinNo"));

			rbaac.set("bankBranch", s.substring(145, 148));
			System.out.println("bankBranch = " + rbaac.get("bankBranch"));
			
			// Built from a fixed prefix and the three-character bank branch taken from columns
			// 145-147.
			rbaac.set("bkEmpID", "03400" + rbaac.get("bankBranch"));
			System.out.println("bkEmpID = " + rbaac.get("bkEmpID"));
			
			rbaac.set("error", "00");
			
			// The returned code is not checked here, so the loop moves to the next record whatever
			// insertNewCase returns.
			aa.insertNewCase(xpayinNo, rbaac.get("payDate"), rbaac.get("bankBranch"),
									rbaac.get("custFirstName"), rbaac.get("custLastName"), rbaac.get("amount"));
			
		}
	}
	
	
 
 	/**
 	 * Reads sysDate once, so every case created through this instance carries the same record
 	 * date. Choosing key 3 on the distributor file makes the later fdDis.equal lookups in
 	 * insertNewCase use that key.
 	 */
 	public BAACSubmit(String xuserID, String xbranch, String xcompCode) throws Exception {
 
 	 userID = xuserID;
 	 branch = xbranch;
 	 compCode = xcompCode;  	 
  sysDate = DateInfo.sysDate();
  
  fdApp = CFile.opens("cbranch", "nbapplication");
  fdAdr = CFile.opens("cbranch", "nbaddress");
  fdIns = CFile.opens("cbranch", "nbinsured");
  fdRid = CFile.opens("cbranch", "nbrider");
  fdDsm = CFile.opens("cbranch", "dsubmit");
  fdSmv = CFile.opens("cbranch", "summaryvoucher");
  fdDis = CFile.opens("cunderwrite", "distributor");
  fpm   = CFile.opens("commontable", "pmrate");
  
  licenseNo = BankAssure.licenseNo(compCode);
 	 licenseName = BankAssure.licenseName(compCode);
 	 
  fdDis.start(3);
 
 }
 
 /**
  * Hands out the next number from a per-branch counter in the given table. currentNo is laid out
  * as branch (3) + year (2) + running (7). If the year in key chars 2-3 matches, the stored value
  * is returned and the counter is incremented; otherwise the counter restarts. For example,
  * "799630000041" with key "25630615" returns that value and stores "799630000042", while key
  * "25640101" returns "799640000001" and stores "799640000002".
  */
 private String getXIDNo(String table, String branch, String key)throws Exception {
 
 	M.clears('0', 12);

		Mrecord fmno = CFile.opens("cbranch", table);
		// The lock is released before Mrte.exit when the branch row is missing, so the table is
		// not left locked.
		fmno.lock();
		
		if (!fmno.equal(branch)) {
			fmno.release();
			Mrte.exit("Submit:" + BranchMsg.GetEqualFail + " : " + table, 9);
		}
		
		String yy = key.substring(2, 4), yy0 = fmno.get("currentNo").substring(3, 5), 
		       running = fmno.get("currentNo").substring(5, 12), result = "";
		if (yy.compareTo(yy0) == 0) {
			result = fmno.get("currentNo");
			running = M.inc(running);
			fmno.set("currentNo", branch.substring(0, 3) + yy + M.setlen(running, 7));
		} else {
			 fmno.set("currentNo", branch.substring(0, 3) + yy + "0000002");
			 result = branch.substring(0, 3) + yy + "0000001";
		}
		
		// The update result is checked only after release and close, so the table is freed before
		// any exit.
		boolean res = fmno.update();
	 fmno.release();
		fmno.close();
		if (!res)
			Mrte.exit("Submit:" + BranchMsg.UpdateFail + " : " + table, 9);
		
		System.out.println(table + "= " + result);
		
		return result;
 
 }
 
 /**
  * Returns BAAC.DupPay when this company's matching application already has this pay date; in that
  * case nothing is written and no submit number is taken. Otherwise it returns BAAC.Success after
  * writing the rows for either a new case or an additional payment.
  */
 public String insertNewCase(String XpayinNo, String XpayDate, String XbankBranch,
	                     String custFirstName, String custLastName, String amount)throws Exception {
	 
	 String tpNo = null;
  String xpaydate = XpayDate;
  String lastDate;
 	
  // account file period ends on the 15th or on the last day of the month
  if (M.cmps(xpaydate.substring(6), "15") <= 0 )
   lastDate = xpaydate.substring(0, 6) + "15";
  else 
   lastDate = DateInfo.lastDayOfMonth(xpaydate);
  
  // Receipt number derived from company code and pay-in number; it is the key used to find earlier
  // applications for the same payment source.
  String rpNo    = BankAssure.rpno(compCode, XpayinNo);
  planCode       = BankAssure.defaultPlan(compCode);
  sex     = "M";
  age     = "00";
  mode    = PlanType.isSinglePremiumPlan(planCode) ? "9" : "1";
  // The sum defaults to zeros. For plan BZN it becomes amount/9950 × 10000, so an amount of
  // "19900" gives 2 × 10000 = 20000.
  sum = M.clears('0', 9);
  
  if (planCode.compareTo("BZN") == 0) 
 	 sum = M.multiply(M.divide(amount, "9950", 0), "10000", 0);
 
  // Account rows go to a file named per half-month period: a pay date of "25630610" writes to
  // "ac25630615".
  Mrecord acRecord = CFile.opens("cbranch", "ac" + lastDate);
  
  // Key 1 positions at the first row for rpNo; the tempRpNo test stops the walk once next moves
  // past that key. The walk also stops at the first row that sets tpNo.
  fdApp.start(1);
  for (boolean fFlag = fdApp.equal(rpNo);tpNo == null 
 	 && fFlag && fdApp.get("tempRpNo").compareTo(rpNo) == 0; fFlag = fdApp.next()) {
 	// Applications owned by other branches, or on non-BAAC plans, never supply the case number.
 	if (fdApp.get("caseOwnerBranch").compareTo(branch) != 0) 
 	 continue;
 	 
 	if (!PlanType.isBAACPlan(fdApp.get("planCode")))
	 		continue;

	 // duplicate payment check for BAAC
 	if (compCode.compareTo(BankAssure.BAAC) == 0 && fdApp.get("payDate").compareTo(XpayDate) == 0) {
 	 	// A row whose pay date matches means this payment was already loaded, so the method
 	 	// returns before allocating a submit number or writing anything.
 	 	return BAAC.DupPay.code();	// already exists
 	}
 	 
 	// The first qualifying row decides the case number, plan and mode. Its insured row and life
 	// rider, when present, replace sex, age and sum.
 	tpNo    = fdApp.get("tempPolicyNo");
 	planCode = fdApp.get("planCode");
 	mode    = fdApp.get("mode");
 	
 	if (fdIns.equal(tpNo)) {
 		sex = fdIns.get("sex");
 		age = fdIns.get("age");
 	}
 	
 	if (fdRid.equal(tpNo + RiderType.LIFE)) {
 		sum = fdRid.get("sum");
 	}
  }
	
  // Allocated on both paths once past the duplicate check; the counter year comes from sysDate.
  String submitNo = getXIDNo("subrange", branch, sysDate), 
  	  subseq = "1", tAccount = "302", crflag = "C";
  String ssalesID = "";
  
  // The distributor key is "B" + company code + "00" + bank branch + "V"; when no row matches,
  // ssalesID stays empty.
  if (fdDis.equal("B" + compCode + "00" + XbankBranch + "V")) {
 		ssalesID = fdDis.get("salesID"); 
  }
  
  
  // No earlier application was found, so a full new case is created.
  if (tpNo == null) {
  
  	// The temporary policy number comes from the remote GetTempPolicyNo service; a non-zero status
  	// exits with that status.
  	Result res = PublicRte.getResult("blbranch",
	   		"rte.bl.branch.newcase.GetTempPolicyNo", new String[]{branch, "O"});
   		if (res.status() != 0) 
  			 Mrte.exit(res.value().toString(), res.status());
  		 
  		// Only new cases consult the rate table. If no rate matches, the default plan, "M", "00"
  		// and the default mode remain.
  		setFactor(amount);
	  
  		tpNo = res.value().toString();
  
		// fdApp is not cleared first, so fields not named below keep what the buffer last held.
		fdApp.set("tempPolicyNo",	tpNo);
		fdApp.set("tempRpNo",	rpNo);
		
		fdApp.set("caseOwnerBranch",	branch);
		fdApp.set("recorderBranch",	branch);
		fdApp.set("applicationStatus", "C");
		fdApp.set("cardType", "14");
		fdApp.set("submitType", "B");
		
		fdApp.set("originSalesID",	ssalesID);
		fdApp.set("salesID",	ssalesID);

		fdApp.set("tabianLapseFlag", "N");
		fdApp.set("payDate",	XpayDate);
		fdApp.set("recordDate",	sysDate);
		fdApp.set("effectiveDate",	XpayDate);
		fdApp.set("mode",	mode);
		fdApp.set("occupationType",	"1");
		fdApp.set("occupationCode",	"26");
		
		fdApp.set("class",	"N");
		fdApp.set("medical",	"N");
		fdApp.set("hivFlag",	"N");

		fdApp.set("firstPay",	"001");
		fdApp.set("totalPremium",	amount);
		
		fdApp.set("approveLocation",	"P");
	 	  
    fdApp.set("licenseNo", licenseNo);
    fdApp.set("salesName", licenseName);
    
		fdApp.set("policyNo", "00000000");
		fdApp.set("policyDate", "00000000");
 	  fdApp.set("userID",	"0000000");
 	  	
 	 fdApp.set("benefitRate",	"100");
 	 fdApp.set("hivLocation1",	"N");
 	 fdApp.set("hivLocation2",	"N");
 	 fdApp.set("hivLocation3",	"N");
 	 fdApp.set("hivLocation4",	"N");
 	 fdApp.set("document",	"");
		fdApp.set("planCode",	planCode);
		fdApp.set("planPA",	"");
		fdApp.set("yymm",	"0000");
		fdApp.set("applicationNo",	M.clears('0', 9));
	
	 fdApp.insert();
	
	 fdIns.set(' ');
		fdIns.set("tempPolicyNo",	tpNo);
		fdIns.set("preName", M.stou("\u00A4\u00D8\u00B3"));
		fdIns.set("firstName", custFirstName);
		fdIns.set("lastName", custLastName);
		// With age "0" the birth date is one month before the pay date. Otherwise it is the pay
		// date moved back by age years; age "35" gives nextYear(payDate, -35).
		if (M.cmps(age, "0") == 0) fdIns.set("birthDate", DateInfo.nextMonth(xpaydate, -1));
		else fdIns.set("birthDate", DateInfo.nextYear(xpaydate, M.ctoi('-' + age)));
		
		fdIns.set("age", age);
		fdIns.set("sex", sex);
		fdIns.set("idNo", CitizenID.BLANK_ID);
		fdIns.insert();
		
	 fdAdr.set(' ');
		fdAdr.set("tempPolicyNo",	tpNo);
		fdAdr.set("addressType",	"I");
		fdAdr.set("sequence",	"1");
		fdAdr.set("address",	"");
		fdAdr.set("tumbon",	"07390");
		fdAdr.set("zipCode",	"10400");
		fdAdr.insert();
		
	 // The rider buffer is zero-filled, and the first row is the life rider carrying the full
	 // amount as premium.
	 fdRid.set('0');
		fdRid.set("tempPolicyNo",	tpNo);
		fdRid.set("contract", RiderType.LIFE);
		fdRid.set("sum",	sum);
		fdRid.set("premium",	amount);
		fdRid.set("status",	"N");
		fdRid.insert();

		// Plans other than BEV that are not single-premium get a second rider row. It reuses the
		// same buffer, so it keeps the life rider's sum and only the contract and premium change.
		if (planCode.compareTo("BEV") != 0) 
		if (PlanType.isSinglePremiumPlan(planCode) == false) {
			fdRid.set("contract", M.stou("\u00CD\u00BE"));
			fdRid.set("premium",	"0");
			fdRid.insert();
		}

		// BWQ adds two further rows: one keeps the case sum, and one is refilled with a fixed sum
		// of 100000.
		if (planCode.compareTo("BWQ") == 0) {
			fdRid.set("contract", M.stou("\u00B7\u00BE"));
			fdRid.set("sum",	sum);
			fdRid.set("premium",	"0");
			fdRid.set("status",	"N");
			fdRid.insert();

			fdRid.set('0');
			fdRid.set("tempPolicyNo",	tpNo);
			fdRid.set("contract", M.stou("\u00CD\u00BE"));
			fdRid.set("sum",	"100000");
			fdRid.set("premium",	"0");
			fdRid.set("status",	"N");
			fdRid.insert();
		}	
	 
		// The change files are named by the year and month of sysDate and are opened on each call.
		Mrecord xin = CFile.opens("cbranch", "nbchange" + sysDate.substring(0, 6));
		Mrecord xri = CFile.opens("cbranch", "nbchangerider" + sysDate.substring(0, 6));
		
		xin.set("tempPolicyNo",	tpNo);
	 xin.set("sequence", "1");
		xin.set("modifyDate", sysDate);
		xin.set("employeeNo", userID);
		xin.set("reference", M.stou("\u00C3\u00D1\u00BA\u00E0\u00A4\u00CA\u00E3\u00CB\u00C1\u00E8"));
		xin.set("planCode", planCode);
		xin.set("mode", mode);
		xin.set("occupationType", "1");
		xin.set("sex", sex);
		xin.set("age", age);
		xin.set("kbSex", "");
		xin.set("kbAge", "00");
		xin.set("spouseAge", "99");
		xin.set("childAge", "99");
		xin.set("firstPay", "001");
		xin.set("submitNo", submitNo);	
		xin.insert();
		
		xri.set('0');
		xri.set("tempPolicyNo",	tpNo);
	 xri.set("sequence", "1");
		xri.set("flag", "1");
		xri.set("payPeriod", "0101");
		xri.set("riderType", RiderType.LIFE);
		xri.set("changeType", "N");
		xri.set("sum", sum);
		xri.set("premium", amount);
		xri.insert();

		// Same rule as the rider rows above, applied to the change-rider file.
		if (planCode.compareTo("BEV") != 0) 
		if (PlanType.isSinglePremiumPlan(planCode) == false) {
			xri.set("riderType", M.stou("\u00CD\u00BE"));
			xri.set("premium",	"0");
			xri.insert();
		}
		
		fdDsm.set(' ');
		fdDsm.set("supervisorSalesID",	ssalesID);
		// The deposit numbers are the sales ID from its sixth character on.
		fdDsm.set("supervisorDepositNo",	ssalesID.substring(5));
		fdDsm.set("ownerSalesID",	ssalesID);
		fdDsm.set("ownerDepositNo",	ssalesID.substring(5));
		fdDsm.set("sysDate",	xpaydate);
		fdDsm.set("sysTime",	DateInfo.unformatTime(DateInfo.sysTime(6)));
		fdDsm.set("payDate",	xpaydate);

		// The first name is padded or cut to exactly 15 characters.
		fdDsm.set("reference",	TextUtility.fillString(custFirstName, 15, false).substring(0, 15));
		fdDsm.set("tempPolicyNo",	tpNo);
		fdDsm.set("rpNo",	rpNo);
		fdDsm.set("sequenceRpno",	"001");
		fdDsm.set("payPeriod",	"0101");
		fdDsm.set("planCode",	planCode);
		fdDsm.set("typeOfPolicy",	"O");

		fdDsm.set("mode",	mode);
		fdDsm.set("premium",	amount);
		fdDsm.set("extraPrem",	"0");
		fdDsm.set("saleBenefit",	"0.00");
		fdDsm.set("benefitType",	" ");
		fdDsm.set("currentStatus",	"B");
		fdDsm.set("originalStatus",	"N");
		fdDsm.set("adjustStatus", "");
		fdDsm.set("adjustDate", "00000000");

		fdDsm.set("premiumFlag",	"1");
		fdDsm.set("payStatus",	"N");
		fdDsm.set("paymentType",	"1");
		fdDsm.set("paymentID",	M.clears('0', 12));
		fdDsm.set("submitNo",	submitNo);
		fdDsm.set("submitLinker",	M.clears('0', 12));
		fdDsm.set("updateFlag",	" ");
		fdDsm.set("sameYMForBP",	"");
		fdDsm.set("unpaidCommStatus", "");

		fdDsm.set("accountPremFlag", "N");
		fdDsm.set("accruFlag", "N");		
		fdDsm.set("policyDate", "00000000");

		fdDsm.set("submitBranch",	branch);
 	 fdDsm.set("forBranch",	branch);
 	 fdDsm.set("userID",	userID);
 	 // The performance period is the year and month of the pay date.
 	 fdDsm.set("performanceYYMM",	xpaydate.substring(0, 6));
 	 fdDsm.set("denyPolicy",	"");
  	
		fdDsm.insert();
		
  fdSmv.set('0');
  
  fdSmv.set("submitBranch", branch);
  fdSmv.set("submitDate", xpaydate);
  fdSmv.set("salesID", ssalesID);
  fdSmv.set("superSalesID", ssalesID);
  fdSmv.set("submitNo", submitNo);
  fdSmv.set("typeOfPolicy", "O");
  fdSmv.set("payStatus", "N");
  fdSmv.set("forBranch", branch);
  fdSmv.set("fyPremium", amount);  
  fdSmv.set("updateStatus", "N");
  fdSmv.set("recordStatus", "N");
  fdSmv.set("userID", userID);	    	
  fdSmv.set("noPrinted", "0");
  
  fdSmv.insert();
  
  acRecord.set(' ');
  
  acRecord.set("branch", branch);
  acRecord.set("payDate", xpaydate);
  acRecord.set("policyNo",  tpNo);    
  acRecord.set("paySeq",  subseq);  
  acRecord.set("acType",  tAccount);  
  acRecord.set("dcFlag",  crflag);    
  acRecord.set("typeOfPolicy",  "O");   
  // The amount is padded to 10 characters and ".00" is appended.
  acRecord.set("amount", M.setlen(amount, 10) + ".00");
  acRecord.set("forBranch", branch);   
  acRecord.set("submitNo",  submitNo);  
  acRecord.set("docNo",  M.clears('0', 5));   
  acRecord.set("viaBank",  "D");   
  acRecord.insert();

  
 	} else {

		// A separate handle re-reads the found application, so the fdApp cursor is left as it was;
		// if the row is missing, the run exits with code 9.
		Mrecord fdno = CFile.opens("cbranch", "nbapplication");
  if (!fdno.equal(tpNo)) {
   Mrte.exit(M.stou("\u00E4\u00C1\u00E8\u00BE\u00BA \u00A1\u00B8. \u00aa\u00D1\u00E8\u00C7\u00A4\u00C3\u00D2\u00C7"), 9);
  }
  
  
  // The default row books the whole amount as premium with status A. The sequence starts at "002"
  // because the first submit row holds "001".
  String spremium = amount, sextraPrem = "0", xstatus = "A";
  int seq = 0;
  String xcaseseq = "002";
  
		// When applicationNo is all zeros, only the sequence is advanced past the existing submit
		// rows, read in key order: with rows 001, 002 and 003 it goes 002→003→004.
		if (M.itis(fdno.get("applicationNo"), '0')) {
			fdDsm.start(1);
			for (boolean xfFlag = fdDsm.equal(tpNo);xfFlag 
    	 && fdDsm.get("tempPolicyNo").compareTo(tpNo) == 0; xfFlag = fdDsm.next()) {
    	 if (M.cmps(fdDsm.get("sequenceRpno"), xcaseseq) >= 0)
				 		xcaseseq = M.inc(xcaseseq);
			}
		} else {
			int found = 1;
   // A non-zero yymm triggers UpdateToBranch first. The row is then read again, so later fields
   // reflect the stored state after that call.
   if (!M.itis(fdno.get("yymm"), '0')) {
    Result res = PublicRte.getResult("blbranch",
     "rte.bl.branch.newcase.UpdateToBranch", 
     new String[]{"cbranch", tpNo, fdno.get("yymm"), fdno.get("applicationNo")});
     if (res.status() != 0) Mrte.exit(res.value().toString());
   }


   if (!fdno.equal(tpNo)) {
    Mrte.exit(M.stou("\u00E4\u00C1\u00E8\u00BE\u00BA \u00A1\u00B8. \u00aa\u00D1\u00E8\u00C7\u00A4\u00C3\u00D2\u00C7"), 9);
   }
 

			String ntmp;

			System.out.println("TEMPNO = " + tpNo);

	  // BLFinalPremium returns a String array; element 2 seeds ntmp, which the scan below reduces.
	  Result rx = PublicRte.getResult("blbranch",
 			"rte.bl.branch.newcase.BLFinalPremium", new Object[]{Boolean.FALSE, tpNo});
  	if (rx.status() != 0) Mrte.exit(rx.value().toString());
  
  	String[] ymPremium = (String[])rx.value();
  	
  	String totalPre = ymPremium[1];
  	ntmp = ymPremium[2];

			// For each earlier submit row, an X row subtracts its premium from ntmp, and any other
			// row subtracts its extraPrem. The same scan advances the sequence as above.
			fdDsm.start(1);
			for (boolean xfFlag = fdDsm.equal(tpNo);xfFlag 
    	 && fdDsm.get("tempPolicyNo").compareTo(tpNo) == 0; xfFlag = fdDsm.next()) {
    	 if (fdDsm.get("originalStatus").compareTo("X") == 0)
					ntmp = M.subnum(ntmp, fdDsm.get("premium"));
				else {
					totalPre = M.subnum(totalPre, fdDsm.get("premium"));
					ntmp = M.subnum(ntmp, fdDsm.get("extraPrem"));
				}
				 	 if (M.cmps(fdDsm.get("sequenceRpno"), xcaseseq) >= 0)
				 		xcaseseq = M.inc(xcaseseq);
			}

			spremium = amount;
			sextraPrem = ntmp;
		
		// X is chosen when ntmp is positive and not below the amount. With amount "300" and ntmp
		// "500" the row books premium 500 and extra 0. With amount "800" it books premium 800,
		// extraPrem 500 and status A.
		if (M.cmps(amount, sextraPrem) <= 0 && M.cmps(sextraPrem, "0") > 0)
		 xstatus = "X";
		 else
		 xstatus = "A";
	  }   
   
   // The buffer was moved by the scan, so it is cleared before the new row is built.
   fdDsm.set(' ');
  
  fdDsm.set("supervisorSalesID",	ssalesID);
		fdDsm.set("supervisorDepositNo",	ssalesID.substring(5));
		fdDsm.set("ownerSalesID",	ssalesID);
		fdDsm.set("ownerDepositNo",	ssalesID.substring(5));
		fdDsm.set("sysDate",	xpaydate);
		fdDsm.set("sysTime",	DateInfo.unformatTime(DateInfo.sysTime(6)));
		fdDsm.set("payDate",	xpaydate);

		// Unlike the new-case path, the full first name is stored without padding.
		fdDsm.set("reference",	custFirstName);
		fdDsm.set("tempPolicyNo",	tpNo);
		fdDsm.set("rpNo",	rpNo);
		fdDsm.set("sequenceRpno",	xcaseseq);
		fdDsm.set("payPeriod",	"0101");
		// Plan and mode come from the existing application row, not from the instance fields.
		fdDsm.set("planCode",	fdno.get("planCode"));
		fdDsm.set("typeOfPolicy",	"O");

		fdDsm.set("mode",	fdno.get("mode"));
		if (xstatus.compareTo("X") == 0) {
			fdDsm.set("premium",	sextraPrem);
			fdDsm.set("extraPrem",	"0");			
		} else {
			fdDsm.set("premium",	spremium);
			fdDsm.set("extraPrem",	sextraPrem);
		}
		fdDsm.set("saleBenefit",	"0.00");
		fdDsm.set("benefitType",	" ");
		fdDsm.set("currentStatus",	"B");
		fdDsm.set("originalStatus",	xstatus);
		fdDsm.set("adjustStatus", "");
		fdDsm.set("adjustDate", "00000000");

		fdDsm.set("premiumFlag",	"1");
		fdDsm.set("payStatus",	"N");
		fdDsm.set("paymentType",	"1");
		fdDsm.set("paymentID",	M.clears('0', 12));
		fdDsm.set("submitNo",	submitNo);
		fdDsm.set("submitLinker",	M.clears('0', 12));
		fdDsm.set("updateFlag",	" ");
		fdDsm.set("sameYMForBP",	"");
		fdDsm.set("unpaidCommStatus", "");

		fdDsm.set("accountPremFlag", "N");
		fdDsm.set("accruFlag", "N");		
		fdDsm.set("policyDate", "00000000");

		fdDsm.set("submitBranch",	branch);
 	 fdDsm.set("forBranch",	branch);
 	 fdDsm.set("userID",	userID);
 	 fdDsm.set("performanceYYMM",	xpaydate.substring(0, 6));
 	 fdDsm.set("denyPolicy",	"");
  	
		fdDsm.insert();
	        
  
  // The voucher and account rows are built the same way as on the new-case path.
  fdSmv.set('0');
  
  fdSmv.set("submitBranch", branch);
  fdSmv.set("submitDate", xpaydate);
  fdSmv.set("salesID", ssalesID);
  fdSmv.set("superSalesID", ssalesID);
  fdSmv.set("submitNo", submitNo);
  fdSmv.set("typeOfPolicy", "O");
  fdSmv.set("payStatus", "N");
  fdSmv.set("forBranch", branch);
  fdSmv.set("fyPremium", amount);  
  fdSmv.set("updateStatus", "N");
  fdSmv.set("recordStatus", "N");
  fdSmv.set("userID", userID);	    	
  fdSmv.set("noPrinted", "0");
  
  fdSmv.insert();
  
  acRecord.set(' ');
  
  acRecord.set("branch", branch);
  acRecord.set("payDate", xpaydate);
  acRecord.set("policyNo",  tpNo);    
  acRecord.set("paySeq",  subseq);  
  acRecord.set("acType",  tAccount);  
  acRecord.set("dcFlag",  crflag);    
  acRecord.set("typeOfPolicy",  "O");   
  acRecord.set("amount", M.setlen(amount, 10) + ".00");
  acRecord.set("forBranch", branch);   
  acRecord.set("submitNo",  submitNo);  
  acRecord.set("docNo",  M.clears('0', 5));   
  acRecord.set("viaBank",  "D");   
  acRecord.insert();
  
  
	 }
	 
  System.out.println("Success");
  return BAAC.Success.code();
 }


	/**
	 * Finds the first rate whose premium times a count c equals the amount C50. Codes are tried in
	 * list order, and rows within a code in rate-table order. On a match it sets planCode to "B" +
	 * code and copies sex, age and mode from the row. If nothing matches, those fields are left as
	 * they were.
	 */
	private void setFactor(String C50) {
		
		String[] plans;

		if (compCode.compareTo(BankAssure.BAAC) == 0) {
			String[] TP1 = {"EK", "PH", "WD", "NP", "WQ"};
			plans = TP1;
		} else {
			String[] TP2 = {"ZN", "EV"};
			plans = TP2;
		}
		
		for (int i = 0; i < plans.length; i++) {
			// The code is padded to 4 characters to position the rate file with great; the row
			// walk continues while the trimmed planCode still matches.
			String p = TextUtility.fillString(plans[i], 4, false);
			System.out.println(p);
			
			for (boolean f = fpm.great(p);f && fpm.get("planCode").compareTo(p.trim()) == 0; f = fpm.next()) {
				String rt = fpm.get("premium");
				// Zero rates are skipped; their products never exceed the amount, so the inner
				// loop would run all the way to the cap.
				if (M.cmps(rt, "0") == 0) continue;

				System.out.println("pcode = " + fpm.get("insuredAge") + " " + 
													fpm.get("typex") + " " + fpm.get("mode") + " " + rt);
				
				// c steps by 5 while it is at most 10 and by 10 after that, up to 198000000. The
				// loop breaks once the product passes the amount, since larger counts only make it
				// bigger. For example, rate "300" with amount "1500" matches at c = 5.
				for (String c = "5"; M.cmps(c, "198000000") <= 0; 
					c = M.addnum(c, M.cmps(c, "10") <= 0 ? "5" : "10")) {
				 String ntmp = M.multiply(rt, c, 0);
				 if (M.cmps(ntmp, C50) > 0) {
				 	break;
				 }				 
				 if (M.cmps(ntmp, C50) == 0) {
					planCode = "B" + p.trim();
					sex = fpm.get("typex");	// insured sex
					age = fpm.get("insuredAge");
					mode = fpm.get("mode");
					return;
				 }
				}
			}
			
		}
	}
}
