/*
 * Posts a batch of submitted premium payments read from a temporary submit file. For every row it
 * moves the policy master forward, marks an existing receipt paid or creates a new one, and
 * rewrites a pending-payment row. Account entries are built per policy reference, and
 * premium-interest records are stored at the end. result unpacks the parameters and calls
 * doSubmitPremium, which opens the files, drives the loop and calls each helper. The apl cursor is
 * opened only in doSubmitPremium, and updateMaster and updateReceipt read it, so those helpers
 * depend on doSubmitPremium having run first; the master cursor ms is shared and each helper
 * repositions it with equal before reading.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanType;

import java.util.Vector;

import layout.branch.Rtempdsubmit;
import layout.underwrite.Rdmrpinterest;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.address.AddressFnc;
import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.support.AppException;
import utility.support.BranchMsg;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class BlRteSubmitPremium extends Mrte {

	final int renewalSubmit = 1;
	final int duplicateSubmit = 2;
	final int updateGeneralReceipt = 3;
	/**
	 * Passed to SMFunction.initAcRec and insertAcRec, so it must be set through setSubmitNo before
	 * the run for account rows to carry a real submit number; otherwise they get the all-zero
	 * default.
	 */
	private String submitNo = "000000000000";
	/**
	 * Only read, in insertAcRec, where a string comparison against a fixed value decides whether
	 * new-pension plans use the last account-code row.
	 */
	private String submitDate = "";
	private String submitBranch = "";
	private String forBranch = "";
	private String payStatus = "";
	private String payBy = "1";
	private String typeOfPolicy = "";
	private String paymentID = "000000000000";
	private String userID = "9003778";
	
	/**
	 * Cursor on the APL receipt file, opened in doSubmitPremium; a submitted rpNo starting with A
	 * that is found here supplies the payDate used instead of the submitted one.
	 */
	private Mrecord apl;

	/**
	 * Delegates to CheckParam with an expected count of four, matching the four array slots that
	 * result reads.
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param,4);
	}

	/**
	 * Slot 0 names the submit file, slot 2 holds the raw premium-interest records and slot 3 is
	 * the via-bank code. Failures surface as exceptions rather than through the returned empty
	 * string.
	 */
	public Object result(Object param) throws Exception {
		System.out.println("Start.....SubmitPremium");
		Object[] pa = (Object[])param;
		String dsname = (String) pa[0];
		String paymentType = (String)pa[1];
		Vector vPremInt     = (Vector) pa[2];
		String viaBank     = (String) pa[3];
		doSubmitPremium(dsname, vPremInt,viaBank);
		return "";
	}
	
	public void doSubmitPremium(String dsname, Vector vPremInt,String viaBank) throws Exception {
		Rtempdsubmit rds = new Rtempdsubmit();
		Mrecord dstemp = Masic.opent(dsname, rds.layout());
	
		// An empty submit file is closed and rejected before any other file is opened.
		boolean con = dstemp.first();

		System.out.println("dsname:"+dsname+"ds.first = " + con);
		if (!con) {
			dstemp.close();
			throw new AppException("BlRteSubmitPremium:Error:"+BranchMsg.NoData);
		}

		// acStart is passed as the upper bound of insertAcRec with 0 as the lower bound, so only
		// fields 0 to 6 (nbPremium through travel) are posted; deposit and tax amounts at indexes
		// 7 and 8 are not.
		int acStart = 7;
		int acEnd = 9;
		
		typeOfPolicy = dstemp.get("typeOfPolicy");

		Mrecord ms = null;
		Mrecord rp = null;
		if (typeOfPolicy.charAt(0) == 'I'){
			ms = CFile.opens("indmast@mstpolicy");
			rp = CFile.opens("irctrl@receipt");
		}
		else{
			ms = CFile.opens("ordmast@mstpolicy");
			rp = CFile.opens("orctrl@receipt");
		}
		
		// The account file is named from the period derived from the first row's sysDate, so every
		// row of the batch posts into that one file.
		String accDate = DateInfo.getDefaultPeriod(dstemp.get("sysDate"));

		apl = CFile.opens("aplrctrl@mstscan");
		Mrecord addr = CFile.opens("address@mstperson");
		Mrecord trp = CFile.opens("temprppayment@dmapp");
		Mrecord dmmast = CFile.opens("dmmaster@cunderwrite");
		CFile.opens("braauthorizedtrans@bra801app");
		CFile.opens("braauthorizedtrans2@bra801app");
		Mrecord dmint = CFile.opens("dmrpinterest@cunderwrite");
		
		Mrecord ac = CFile.opens("dmac" + accDate + "@cunderwrite");
		
		Mrecord dc = CFile.opens("discountpremium@receipt");

		Record acRec = SMFunction.initAcRec(ac, dstemp.copy(), submitNo);
		Record acAmount = SMFunction.newAcAmount();

		String referencex = dstemp.get("reference");
		String planCodex = dstemp.get("planCode");

		System.out.println("=========================== 01");

		// Account amounts are flushed when the reference changes, so rows of one reference must be
		// consecutive; a reference that reappears after another one gets a second set of account
		// rows.
		while (con) {

			// a new reference: write the account records of the previous one
			if (dstemp.get("reference").compareTo(referencex) != 0){
				insertAcRec(ac, acRec, acAmount, 0, acStart,planCodex, submitBranch,submitNo, viaBank);
				acRec = SMFunction.initAcRec(ac, dstemp.copy(), submitNo);
				acAmount = SMFunction.initAcAmount(acAmount);
				referencex = dstemp.get("reference");
				planCodex = dstemp.get("planCode");
			}

			// Summing happens after the flush so the first row of a new reference lands in the
			// freshly reset totals, not in the previous reference's.
			acAmount = SMFunction.sumAcRec(dstemp.copy(), acAmount);
			
			// A discount row is written only when the undotted discount is not all zeros.
			if(!M.itis(M.undot(dstemp.get("discount")), '0'))
			{
				dc.set("typeOfPolicy", dstemp.get("typeOfPolicy"));
				dc.set("rpNo", dstemp.get("rpNo"));
				dc.set("payPeriod", dstemp.get("payPeriod"));
				dc.set("discount", dstemp.get("discount"));
				dc.set("premiumFlag", dstemp.get("premiumFlag"));
				dc.insert();
			}

			System.out.println("=========================== 02");
			// The master is updated before the receipt because the receipt path copies the
			// master's dueDate, which updateMaster has just recomputed for non-I policies, into
			// the pending-payment row.
			updateMaster(dstemp.copy(), ms);

			System.out.println("=========================== 03");
			updateReceipt(dstemp.copy(), rp, trp, ms,addr,dmmast);

			System.out.println("=========================== 04");
			con = dstemp.next();
		} //..while
		System.out.println("=========================== 05");

		// Flushes the totals of the last reference, which no reference change inside the loop
		// triggered.
		insertAcRec(ac, acRec, acAmount, 0,acStart, planCodex,submitBranch, submitNo, viaBank);

		// Runs while ms is still open, because updateRpInterest looks up plan codes in it.
		updateRpInterest(vPremInt, dmint,ms);

		ms.close();
		rp.close();
	} //..doSubmitPremium

	
	/**
	 * updateMaster()
	 * 
	 * Updates the policy master's payment info (payDate, payPeriod, rpNo, dueDate)
	 * and its status when the submitted period is newer.
	 * 
	 */
	public void updateMaster(Record dstemp, Mrecord ms) throws Exception {
		// A missing master is an error. The submitted payPeriod is cut to the master's length
		// before comparing, so only a later period advances the master: master 0203 against
		// submitted 0204 updates, while an equal or earlier period leaves the record as it is and
		// skips the update call.
		if (ms.equal(dstemp.get("reference"))){
			System.out.println(">>> payPeriod : " + ms.get("payPeriod") + " " + dstemp.get("payPeriod"));
			if (M.cmps(ms.get("payPeriod"), 
					dstemp.get("payPeriod").substring(0,ms.get("payPeriod").length())) < 0) {
				System.out.println(">>> rpNo : " + dstemp.get("rpNo"));
				ms.set("payDate", dstemp.get("payDate"));
				if (dstemp.get("rpNo").startsWith("A") && apl.equal(dstemp.get("rpNo"))){
					ms.set("payDate", apl.get("payDate"));
				}
				
				ms.set("payPeriod", dstemp.get("payPeriod"));
				ms.set("rpNo", dstemp.get("rpNo"));

				// Individual policies keep their dueDate; other types get it recomputed from mode,
				// effectiveDate and the new payPeriod.
				if (dstemp.get("typeOfPolicy").charAt(0) != 'I'){
					ms.set("dueDate", Insure.nextDueDate(ms.get("mode"),
							ms.get("effectiveDate"), ms.get("payPeriod")));
				}
				

				// Only these eight status letters are turned into I, with the previous status and
				// date saved first; any other status is left unchanged while the payment fields
				// are still updated.
				if (ms.get("policyStatus1").charAt(0) == 'A'
						|| ms.get("policyStatus1").charAt(0) == 'C'
						|| ms.get("policyStatus1").charAt(0) == 'J'
						|| ms.get("policyStatus1").charAt(0) == 'L'
						|| ms.get("policyStatus1").charAt(0) == 'O'
						|| ms.get("policyStatus1").charAt(0) == 'R'
						|| ms.get("policyStatus1").charAt(0) == 'K'
						|| ms.get("policyStatus1").charAt(0) == 'Y') {
					
					// For status Y the policy's loan is moved back from history before the status
					// changes.
					if(ms.get("policyStatus1").charAt(0) == 'Y'){
						updateLoan(dstemp.get("typeOfPolicy"), ms.get("policyNo"));
					}
					
					ms.set("oldPolicyStatus1", ms.get("policyStatus1"));
					ms.set("oldPolicyStatusDate1", ms.get("policyStatusDate1"));

					ms.set("policyStatus1", "I");
					ms.set("policyStatusDate1", dstemp.get("payDate"));
				}

				if (!ms.update()) {
					throw new AppException("Submit:"+ BranchMsg.UpdateFail + ":policy master" + ms.lastError());
				}

			}

		} else {
			throw new AppException("Submit:"+ BranchMsg.OrdNotFound);
		}
	} //..updateMaster()

	/**
	 * updateLoan()
	 * if the last loan of the policy is in hisloanxxxx (history) then it is moved back
	 * into loanxxxx with status N.
	 * 
	 */
	public void updateLoan(String typeOfPolicy, String policyNo) throws Exception {
		// The history and loan files are chosen by the first letter I, O or W. The less lookup on
		// policyNo followed by nines, together with the policyNo check, selects one history record
		// of this policy; it is deleted there and inserted into the loan file with status N.
		Mrecord his = null;
		Mrecord loan = null;
		
		switch (typeOfPolicy.charAt(0)) {
			case 'I': his = CFile.opens("hisloanindind@mstpolicy"); loan = CFile.opens("loanindind@mstpolicy"); break;
			case 'O': his = CFile.opens("hisloanordord@mstpolicy"); loan = CFile.opens("loanordord@mstpolicy"); break;
			case 'W': his = CFile.opens("hisloanwhlwhl@mstpolicy"); loan = CFile.opens("loanwhlwhl@mstpolicy");  break;
		}
		if (his.less(policyNo + "99999999") && his.get("policyNo").compareTo(policyNo) == 0){
			if (!his.delete()) {
				throw new AppException("Submit:"+ BranchMsg.DeleteFail +":hialoan.." + policyNo);
			}
			// Status is set on the record still held after the delete, and a copy of it is what
			// the loan file receives.
			his.set("status", "N");
			if (!loan.insert(his.copy())) {
				throw new AppException("Submit:"+ BranchMsg.InsertFail +":loan.." + policyNo);
			}
		}
		his.close();
		loan.close();
	}

	public void updateReceipt(Record dstemp, Mrecord rp,Mrecord temprp, Mrecord ms
			,Mrecord addr, Mrecord dmmast) throws Exception {

		boolean found = false;
		
		Mrecord precord = null;
		
		// DMPA plans have no receipt to update: a new paid receipt is built from the submit row
		// and the master.
		if(ms.equal(dstemp.get("reference").trim()) && 
				PlanType.isDMPAPlan(ms.get("planCode"))){

			System.out.println("-------- Update Receipt ----------");
			
			
			// The receipt number is the trimmed reference followed by the payPeriod; the fields
			// below are fixed values for this new receipt.
			rp.set("rpNo", dstemp.get("reference").trim() + dstemp.get("payPeriod"));
			
			rp.set("policyNo",dstemp.get("reference").trim());
			rp.set("effectiveDate",ms.get("effectiveDate"));
			rp.set("payPeriod",dstemp.get("payPeriod"));
			rp.set("payDate",dstemp.get("payDate"));
			rp.set("premium",dstemp.get("premium"));
			rp.set("extraPrem",dstemp.get("extraPrem"));
			rp.set("sysDate",dstemp.get("payDate"));
			rp.set("currentStatus","P");
			rp.set("originalStatus","N");
			rp.set("mode",dstemp.get("mode"));
			rp.set("time","0");
			rp.set("requestDate","00000000");
			rp.set("submitNo","000000000000");
			rp.set("gracePeriod","P"); //Paid..
			rp.set("printedDate", "00000000");
			rp.set("submitBranch", "801");
			rp.set("userID", "");
			rp.set("reasonCode", "00");
			rp.set("moneyOk", "Y");
			
			if (!rp.insert()) {
				throw new AppException("Submit:"+ BranchMsg.UpdateFail + ":receipt:" + rp.lastError());
			}
			
			// Characters 2 and 3 of payPeriod equal to 01 trigger a reinsurance record; for
			// example payPeriod 0301 gives 01, and insertReinsPAFile then moves the effective date
			// by 3 - 1 = 2 years.
			if(rp.get("payPeriod").trim().substring(2, 4).equals("01")){
				insertReinsPAFile(rp.get("policyNo"), rp.get("payPeriod"), dstemp.get("payDate"), ms);	
			}
			
		}else{
			
			System.out.println("========= RPNO ============="+rp.equal(dstemp.get("rpNo")));

			if (rp.equal(dstemp.get("rpNo"))) {

				// insert reinsurance PA record
				if(rp.get("payPeriod").trim().substring(2, 4).equals("01") && (PlanType.isPAPlan(ms.get("planCode")) || PlanType.isCancerYRT(ms.get("planCode")))){
					insertReinsPAFile(rp.get("policyNo"), rp.get("payPeriod"), dstemp.get("payDate"), ms);	
				}
			
				// Walks the consecutive receipts that share the submitted rpNo and updates the one
				// whose policyNo and payPeriod match the submit row.
				do {
					System.out.println("--------- " + dstemp.get("reference"));
					System.out.println("--------- " + rp.get("policyNo"));
					System.out.println("--------- " + rp.get("payPeriod"));
					System.out.println("--------- " + dstemp.get("payPeriod"));
					System.out.println("----------" + dstemp.get("paymentType"));
					
					if (dstemp.get("reference").compareTo(rp.get("policyNo")) == 0 &&
							rp.get("payPeriod").compareTo(dstemp.get("payPeriod").trim()) == 0){

						found = true;

						// Only plan DG5 takes its premium from the submit row; other plans keep
						// the receipt premium.
						if (dstemp.get("planCode").compareTo("DG5")==0){
							rp.set("premium",dstemp.get("premium"));					
						}
					
						rp.set("payDate",dstemp.get("payDate"));
						if (dstemp.get("rpNo").startsWith("A") && apl.equal(dstemp.get("rpNo"))){
							rp.set("payDate",apl.get("payDate"));	
						}
					
						rp.set("sysDate",dstemp.get("sysDate"));
						rp.set("currentStatus","P");
						rp.set("submitNo",dstemp.get("submitNo"));
						// The grace flag comes from the submit row's mgrace field.
						rp.set("gracePeriod",dstemp.get("mgrace"));
						rp.set("submitBranch",dstemp.get("submitBranch"));
						rp.set("moneyOk", "Y");
						rp.set("printedDate", "00000000");
						if (!rp.update()) {
							throw new AppException("Submit:"+ BranchMsg.UpdateFail + ":receipt:" + rp.lastError());
						}
					
						// update temprppayment
						boolean insert = true;
					
						// An existing pending row for this policy and period is deleted first, so
						// the insert below replaces it rather than clashing with it.
						if (temprp.equal(rp.get("policyNo") + rp.get("payPeriod"))) {
							temprp.delete();
						}
					
					
						temprp.set("policyNo", rp.get("policyNo"));
						temprp.set("payPeriod", rp.get("payPeriod"));
						temprp.set("rpNo", rp.get("rpNo"));
						temprp.set("effectiveDate", rp.get("effectiveDate"));
					
						// Ordinary policies take dueDate from the just-updated master and mode
						// from the receipt; all others use the month after payPeriod and mode 0.
						if(dstemp.get("typeOfPolicy").charAt(0) == 'O'){
							temprp.set("dueDate", ms.get("dueDate"));
							temprp.set("mode", rp.get("mode"));
						}
						else{
							temprp.set("dueDate", DateInfo.nextMonth(temprp.get("payPeriod")));
							temprp.set("mode", "0");
						}
				
						temprp.set("premium", rp.get("premium"));
						temprp.set("payDate", rp.get("payDate"));
				
						temprp.set("addrType", getAddressType(rp.get("policyNo"), ms, addr));
						temprp.set("payBy", dstemp.get("paymentType"));
				
						temprp.set("reserve", " ");
					
						// Payment type 5 is stored as payBy 3 with reserve C instead of the raw
						// type.
						if(dstemp.get("paymentType").charAt(0) == '5'){
							System.out.println("Counter Service XX");
							temprp.set("payBy", "3");
							temprp.set("reserve", "C");
						}				

						temprp.set("sysDate", DateInfo.sysDate());
				
						System.out.println("insert " + insert);
						if (!temprp.insert()) {
							throw new AppException(BranchMsg.InsertFail + ":temprppayment : " + temprp.lastError());
						}
						System.out.println("--------- end insert temprppayment----");
					}	      
				} while (rp.next() && rp.get("rpNo").compareTo(dstemp.get("rpNo")) == 0);
			}
	
			// found also stays false when the rpNo lookup itself fails, so both cases end in the
			// same exception.
			if (!found) {
				// not found
				System.out.println("Submit:"+ BranchMsg.UpdateFail + ":receipt");
				throw new AppException("Submit:"+ BranchMsg.UpdateFail + ":receipt:" + rp.lastError());
			}
		
		}
		
	} //..updateReceipt

			
	/**
	 * Writes one account row for each amount field with index from acStart up to but not including
	 * acEnd whose value is not all zeros. acRec is reused across these inserts, so each row
	 * carries the fields set on earlier passes plus those set on this one.
	 */
	public void insertAcRec(Mrecord ac, Record acRec, Record acAmount,
			int acStart, int acEnd, String planCode, String submitBranch,String submitNo, String viaBank)
			throws Exception {	

		// The three arrays are parallel by index: the field name, its debit or credit flag, and
		// per plan group its account code. For example, index 1 (fyPremium) on an ordinary policy
		// with an ordinary plan gets flag C and account code 412.
		String[] aField = { "nbPremium", "fyPremium", "rwPremium",
				"fyDiscountAmount", "rwDiscountAmount", "commission", "travel",
				"depositAmount", "taxAmount" };
		String[] dcArray = { "C", "C", "C", "D", "D", "D", "D", "C", "C" };

		String[][] acArray = {

				{ "301", "411", "418", "531", "532", "601", "604", "701", "702" },
				{ "302", "412", "419", "533", "534", "602", "605", "701", "702" },
				{ "303", "410", "422", "533", "534", "607", "605", "701", "702" },
				{ "302", "426", "426", "533", "534", "602", "605", "701", "702" },
				{ "302", "413", "420", "535", "536", "603", "606", "701", "702" },
				{ "302", "444", "445", "535", "536", "589", "590", "701", "702" } };
				
		// Resets on each call, so one pay sequence is fetched per flushed reference and shared by
		// all its rows.
		String paySeq = "0";
		
		System.out.println(" ====================== insert AcRec :"+ submitBranch + " : submitNo : " +submitNo);
		for (int start = acStart; start < acEnd; start++){
			
			System.out.println("start:"+ start + " aField:"+aField[start] +" acAmount:"+acAmount.get(aField[start]));
			
			if (!M.itis(acAmount.get(aField[start]), '0')) {

				acRec.set("viaBank",M.setlen(viaBank,1));
				acRec.set("branch", "801");
				
				acRec.set("dcFlag",dcArray[start]);

				// The premium flag is the field index itself.
				acRec.set("premFlag", M.itoc(start));
				
				switch (acRec.get("typeOfPolicy").charAt(0)) {
					case 'I':
						acRec.set("acType",acArray[0][start]);
						acRec.set("typeOfPolicy", "I");
						break;
	
					case 'O':
						
						if(PlanType.isNewPension(planCode) && submitDate.compareTo("25540831") > 0){
							System.out.println(" ************ acType :"+acArray[5][start]);
							acRec.set("acType",acArray[5][start]);
						}
						else if (PlanType.isYRT(planCode)) {
							acRec.set("acType",acArray[3][start]);
						} else 
						if (PlanType.isPAPlan(planCode) || PlanType.isDMPAPlan(planCode)) {
							acRec.set("acType",acArray[2][start]);
						} else
							if (planCode.compareTo("TJ") == 0
									|| planCode.compareTo("TK") == 0
									|| planCode.compareTo("TL") == 0
									|| planCode.compareTo("TM") == 0
									|| planCode.compareTo("TN") == 0
									|| planCode.compareTo("TQ") == 0
									|| planCode.compareTo("TW") == 0) {
								acRec.set("acType",acArray[2][start]);
							} else {
								acRec.set("acType",acArray[1][start]);
							}
						
						acRec.set("typeOfPolicy", "O");
						break;
	
				} //..switch

				if (M.itis(paySeq, '0') ) { //.. set it once (0).
					
					paySeq = getPaySeq(ac, acRec.get("branch"), acRec.get("payDate"), 
							acRec.get("policyNo"), submitNo);
					acRec.set("paySeq", paySeq);
				}
				
				// Commission and travel are formatted to two decimals; discounts are padded to 16
				// characters, shifted, cut to characters 4 to 15 and then formatted; the remaining
				// amounts get .00 appended.
				if(aField[start].compareTo("commission") != 0 && aField[start].compareTo("travel") != 0 ){
					
					if(aField[start].compareTo("fyDiscountAmount") == 0 ||
							aField[start].compareTo("rwDiscountAmount") == 0){
						
						acAmount.set(aField[start], M.setlen(acAmount.get(aField[start]), 16));
						acAmount.set(aField[start], M.rshift(acAmount.get(aField[start]),6,'0'));
						acRec.set("amount",M.endot(M.lshift(acAmount.get(aField[start]).substring(4, 16),2,'0'),2));
					}
					else{
						acRec.set("amount",acAmount.get(aField[start]) + ".00");
					}						
				}
				else{
					acRec.set("amount",M.endot(acAmount.get(aField[start]),2));
				}

				System.out.println("inset ACREC====="+acRec.get("policyNo"));
				if (!ac.insert(acRec)) {
					throw new AppException("SubmitPremium:"+ BranchMsg.InsertFail +":acyyyymmdd.." + ac.lastError());
				}

			}

		}

	}

	// next pay sequence after the last one of branch + payDate + policyNo
	public String getPaySeq(Mrecord ac,String branch, String payDate, String policyNo, String submitNo){
		// Starts at 1 when the positioned ac row does not match branch, payDate and policyNo.
		// Otherwise it walks all matching rows, keeps the last paySeq read and steps it: a
		// sequence starting with 9 becomes A, anything else goes through M.inc.
		String seq = "1";
		
		if (ac.great(branch + payDate + policyNo)) {
			if (ac.get("branch").compareTo(branch) == 0
					&& ac.get("payDate").compareTo(payDate) == 0
					&& ac.get("policyNo").compareTo(policyNo) == 0) {
				do {
					seq = ac.get("paySeq");
				} while (ac.next()
				&& ac.get("branch").compareTo(branch) == 0
				&& ac.get("payDate").compareTo(payDate) == 0
				&& ac.get("policyNo").compareTo(policyNo) == 0);

				if (seq.charAt(0) == '9'){
					seq = "A";
				}
				else{
					seq = M.inc(seq);
				}
			}
		}

		return seq;
			
	}

	public void updateRpInterest(Vector vPremInt, Mrecord dmint,Mrecord ms) throws Exception {
		
		// Each Vector element is a byte array unpacked into a premium-interest record.
		for(int i = 0; i < vPremInt.size(); i++){
			Record rd = new Rdmrpinterest();
			rd.putBytes((byte[]) vPremInt.elementAt(i));
			// Records with a blank or all-zero premiumInt are skipped.
			if (!(rd.get("premiumInt").trim().length() == 0
					|| M.itis(rd.get("premiumInt"), '0'))) {
				
				// The plan code comes from the master when the policy is found there; otherwise
				// the record keeps its own.
				if(ms.equal(rd.get("policyNo"))){
					rd.set("planCode", ms.get("planCode"));
				}
				
				dmint.insert(rd.copy());
			}
		}
	}
	
	public void insertReinsPAFile(String policyNo, String payPeriod, String payDate, Mrecord ordmast) throws Exception {
		
		Mrecord dmmast = CFile.opens("dmmaster@cunderwrite");
		Mrecord personfile = CFile.opens("person@mstperson");
		Mrecord namefile = CFile.opens("name@mstperson");
		
		// Nothing is written unless the policy exists in both the ordinary master and the DM
		// master.
		if(ordmast.equal(policyNo) && dmmast.equal(policyNo)){
			
			System.out.println("-------insert ReinsPA " + "policyNo:" + policyNo + "  payPeriod:" + payPeriod);
			
			// The first two digits of payPeriod give the policy year, and the year count is that
			// minus one; for example 03 moves effectiveDate forward by 2 years.
			int year = M.ctoi(payPeriod.substring(0, 2));
			year--;
			
			System.out.println("-------Year:" + year + " EffectiveDate:" +ordmast.get("effectiveDate"));
			
			String newEff = DateInfo.nextYear(ordmast.get("effectiveDate"), year);
			
			System.out.println("-------new EffDate:" + newEff);
			
			// The master's insuredAge is used unless both the name and person records are found,
			// in which case the age is recalculated at the new effective date.
			String insAge = ordmast.get("insuredAge");
			if(namefile.equal(ordmast.get("nameID")) &&
					personfile.equal(namefile.get("personID"))){
				insAge = Insure.getAge(personfile.get("birthDate"),newEff);
			}
			// The renewal file is named from the first four characters of payDate, while yymm
			// comes from the DM master's referenceNo.
			Mrecord prenew = CFile.opens("dmrenewpa"+payDate.substring(0,4)+"@cunderwrite");
			prenew.set("yymm", dmmast.get("referenceNo").substring(0,4));
			prenew.set("policyNo", policyNo);
			prenew.set("policyDate", payDate);
			prenew.set("branch", ordmast.get("branch"));
			prenew.set("effectiveDate", newEff);
			prenew.set("planCode", ordmast.get("planCode"));
			prenew.set("insuredAge", insAge);
			
			System.out.println("XX"+policyNo+" "+payPeriod);
			prenew.set("premium", DMUtility.getMasterPremium(policyNo,payPeriod));
			prenew.set("flag", "Y");
			prenew.set("bookNo", "01010");
			// Only plans DB, DC and DF get a real rpNo (policyNo plus payPeriod); the rest get the
			// all-zero value.
			if(prenew.get("planCode").trim().compareTo("DB") == 0 || prenew.get("planCode").trim().compareTo("DC") == 0 || prenew.get("planCode").trim().compareTo("DF") == 0)
			{				
			  prenew.set("rpNo", policyNo + payPeriod);
			}
			else
			{
			  prenew.set("rpNo", "000000000000");
			}
			prenew.set("pFlag", "1");
			prenew.set("reserve", "");
			prenew.insert();


				// Policies whose number starts with 9 also have the application record, in the
				// file chosen by yymm, moved to the new effective date.
				if(policyNo.charAt(0) == '9'){
					Mrecord dmapp = CFile.opens("dmapplication"+prenew.get("yymm")+"@cunderwrite");
					
					dmapp.start(1);
					if(dmapp.equal(policyNo)){
						dmapp.set("effectiveDate", newEff);
						dmapp.update();
					}
					
					dmapp.close();
					
				}
							
			//update dmmaster with the effective date moved on by the policy years
			dmmast.set("effectiveDate", newEff);
			dmmast.update();
					
			dmmast.close();
			prenew.close();
		}
		
	}
	
	/**
	* Address type of the policy's contact address: 0 = Bangkok and vicinity, 1 = upcountry.
	*/
	public String getAddressType(String policyNo,Mrecord ms,Mrecord addr){
		// Returns 1 when the master or its contact address is not found, and 0 only when
		// AddressFnc accepts the address's tumbon as Bangkok or a parcel boundary area.
		String addrType = "1"; //upcountry
		if (!ms.equal(policyNo)) return addrType;
		if (!addr.equal(ms.get("contactAddressID"))) return addrType;
		if(AddressFnc.itisBangkok(addr.get("tumbon")) || AddressFnc.itisBoundaryForParcel(addr.get("tumbon"))){ //Bangkok
			addrType = "0";
		}
		return addrType;
	}
	
	public void setUserID(String inUserID){
		userID = inUserID;
	}
	public String getUserID(){
		return userID;
	}
	
	public void setPaymentID(String inPaymentID){
		paymentID = inPaymentID;
	}
	public String getPaymentID(){
		return paymentID;
	}
	
	public void setSubmitNo(String inSubmitNo){
		submitNo = inSubmitNo;
	}
	public String getSubmitNo(){
		return submitNo;
	}
}
