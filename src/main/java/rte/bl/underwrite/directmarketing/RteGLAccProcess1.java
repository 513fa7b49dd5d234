/*
 * Posts each day's direct-marketing premium collections into the glacc ledger file and returns a
 * table of report rows. result walks every date from start to end. For each pay-by code and policy
 * type, getAllTransaction positions a policy control file and dispatches to a channel method:
 * recurring renewal, EDC new case and EDC renewal for '1', bill payment for '2', direct debit for
 * '3'. Each channel method scans its own file for the day and bank, splits the sums into
 * first-year (F) and renewal (R) buckets and appends rows to the shared vResult. Only when option
 * is '2' does it mark source rows with accFlag 'Y' and call insertGL, which writes one glacc row
 * per non-zero bucket.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class RteGLAccProcess1 extends Mrte {

  /**
   * glacc and rpgl are opened once in result and shared by every call for the whole date range;
   * getSeqNo and insertGL both move the same glacc cursor.
   */
  Mrecord glacc = null, billpm = null, rpgl = null;
  String pType[] = {"O", "P", "I"}, payBy[] = {"1", "2", "3"};
  /**
   * Each report row is {date, channel label, kind, policy type, first-year amount, renewal amount,
   * total}. result does not clear the vector, so a second call on the same instance appends to the
   * earlier rows.
   */
  Vector vResult = new Vector();
	/**
	 * Read by every channel method: '2' writes flags and ledger rows, and any other value only
	 * builds the report.
	 */
	String option = "1";
	
	public boolean paramOK(Object oo) {
		// Passes 4 to CheckParam, matching the four array elements that result reads.
		return CheckParam.checkStringArray(oo, 4);
	}
	
  public Object result(final Object oo) throws Exception {
		String sParam[] = (String []) oo;
    // The parameter order is option, bank code, start date, end date.
    option = sParam[0];
    String bankCode = sParam[1];
    String startDate = sParam[2];
    String endDate = sParam[3];

    glacc = CFile.opens("glacc@cunderwrite");
    rpgl = CFile.opens("dmrpinterest@cunderwrite");
    
    // Dates are compared as strings, so both bounds must share a fixed-width format whose text
    // order is date order. The end date is included, and a start after the end yields an empty
    // vector.
    for (String currDate = startDate; currDate.compareTo(endDate) <= 0; currDate = DateInfo.nextDay(currDate, 1)) {
      for (int i = 0; i < payBy.length; i++) {
        for (int j = 0; j < pType.length; j++) {
          getAllTransaction(bankCode, currDate, pType[j], payBy[i]);
        }   
      }
    }
    return vResult;
  }

  void getAllTransaction(String bankCode, String currDate, String policyType, String payBy) throws Exception {
    Mrecord dmmaster = CFile.opens("dmmaster@cunderwrite"), ctrl = null, receipt = null;

    if (policyType.charAt(0) != 'I') {
      ctrl = CFile.opens("ordmast@mstpolicy");
      receipt = CFile.opens("orctrl@receipt");
    } else {
      ctrl = CFile.opens("indmast@mstpolicy");
      receipt = CFile.opens("irctrl@receipt");
    }
    // receipt is positioned here and handed only to payByBillpayment.
    receipt.start(1);
    
    // Pay type '1' runs recurring renewal, EDC new case and EDC renewal in that order;
    // getDiscountRecuring runs inside the recurring renewal before its flags are set.
    if (payBy.charAt(0) == '1') {
			payByRecuringRenewal(policyType, bankCode, currDate, ctrl);
      payByEDCNewCase(policyType, bankCode, currDate, ctrl);
			payByEDCRenewal(policyType, bankCode, currDate, ctrl);
    } else if (payBy.charAt(0) == '2') {
      payByBillpayment(policyType, bankCode, currDate, ctrl, receipt);
    } else if (payBy.charAt(0) == '3') {
			payByDirectDebit(policyType, bankCode, currDate, ctrl);
    }
  }

	void payByEDCRenewal(String policyType, String bankCode, String currDate, Mrecord ctrl) throws Exception {
		System.out.println("payByEDCRenewal " + bankCode);
		String amountF = "0000000000000000", amountR = "0000000000000000", amount = "0000000000000000";
    String amountI = "0000000000000000", amountO = "0000000000000000", amountD = "0000000000000000", amountE = "0000000000000000";
		
		Mrecord edc = CFile.opens("dmedc@cunderwrite"), edcd = CFile.opens("dmedcdetail@cunderwrite");
    
    // The walk starts at the first key at or after currDate and ends at the first row whose pay
    // date or bank differs. A different bank ahead of the wanted one on the same date therefore
    // ends it early.
    for (boolean found = edc.equalGreat(currDate); found && edc.get("payDate").compareTo(currDate) == 0 && edc.get("bankCode").compareTo(bankCode) == 0; found = edc.next()) {
      System.out.println("policyNo " + edc.get("policyNo"));
			if (edc.get("status").compareTo("P") == 0) {
				// amount totals every paid row of the day for this bank, before the plan, flag and
				// control checks; only amountF and amountR are limited to postable rows.
				amount = M.addnum(amount, edc.get("amount"));
				System.out.println("total " + amount);
				// Each term is skipped unless the policy type matches, so exactly one plan check
				// applies. ctrl.equal also positions ctrl on the policy, which the effectiveDate
				// read inside relies on.
				if (edc.get("accFlag").charAt(0) != 'Y' && (policyType.charAt(0) != 'O' || DMUtility.isDMOrdPlanByPolicy(edc.get("policyNo"))) &&
					  (policyType.charAt(0) != 'P' || DMUtility.isDMPAPlanByPolicy(edc.get("policyNo"))) && 
					  (policyType.charAt(0) != 'I' || DMUtility.isDMIndPlanByPolicy(edc.get("policyNo"))) &&
					  ctrl.equal(edc.get("policyNo"))) {
					boolean type = true;
					int cnt = 0;
          String premium = "0";
					
					// Walks all detail rows of the policy and keeps only those carrying the
					// header's approveCode. premium ends as the last matched row's premium, and
					// cnt counts the matches.
					for (boolean found2 = edcd.equalGreat(edc.get("policyNo")); found2 && edcd.get("policyNo").compareTo(edc.get("policyNo")) == 0; found2 = edcd.next()) {
            System.out.println("payPeroid " + edcd.get("payPeriod"));
				    if (edcd.get("approveCode").compareTo(edc.get("approveCode")) == 0) {
              premium = edcd.get("premium");
              cnt++;
						  // A premium flag of "1" sends the detail premium to the first-year
						  // bucket; anything else sends it to renewal.
						  type = SMFunction.getPremiumFlag(edc.get("policyNo"), ctrl.get("effectiveDate"), edcd.get("payPeriod")).compareTo("1") == 0? true:false;
							if (!M.itis(edcd.get("interest"), '0')) {
								amountI = M.addnum(amountI, edcd.get("interest"));
							}
							
							if (type) {
								amountF = M.addnum(amountF, edcd.get("premium"));
              } else {
                amountR = M.addnum(amountR, edcd.get("premium"));
              }
				    }
          } // for()
          System.out.println("count " + cnt);
          if (policyType.compareTo("I") == 0 && cnt == 12) { // discount
            amountD = M.addnum(M.multiply(M.multiply(premium, "12", 0), "0.05", 0), amountD); 
          }
          if (option.charAt(0) == '2') {
            edc.set("accFlag", "Y");
            edc.update();
          }
        }
			}
    } // for()
    System.out.println("discount " + amountD);
    if (option.charAt(0) == '2') {
      // The discount is passed in insertGL's last slot, which insertGL posts under premium type E.
      // amountE, still all zeros, fills the slot posted as D.
      insertGL(policyType, bankCode, currDate, amount, amountF, amountR, "000000", "000000", amountI, amountO, amountE, amountD);
    }
    // The PRM row is added even when both buckets are zero; the INT and DED rows only when
    // non-zero.
    vResult.add(new String[] {currDate, "EDC Renewal", "PRM", policyType, amountF, amountR, M.addnum(amountF, amountR)});
    if (!M.itis(amountI, '0')) {
      vResult.add(new String[] {currDate, "EDC Renewal", "INT", policyType, "0", amountI, amountI});
    }
    if (!M.itis(amountD, '0')) {
      vResult.add(new String[] {currDate, "EDC Renewal", "DED", policyType, amountE, amountD, M.addnum(amountE, amountD)});
    }
	}
	
	void payByRecuringRenewal(String policyType, String bankCode, String currDate, Mrecord ctrl) throws Exception {
    String amountF = "0000000000000000", amountR = "0000000000000000", feeF = "00000000", feeR = "00000000";
    String amount = "0000000000000000", amountD = "0000000000000000";

    Mrecord  rr =  CFile.opens(policyType.charAt(0) == 'I' ? "dmrecuringind@cunderwrite" : "dmrecuring@cunderwrite");
    rr.start(1);
		if (policyType.compareTo("I") == 0) {
			// Runs before the loop below so the discount sees rows that loop will flag 'Y' under
			// option '2'.
			amountD = getDiscountRecuring(bankCode, currDate);
		}
		
		System.out.println("payByRecuringRenewal : " + bankCode + " : " + currDate);
		// The first row must match currDate + bankCode exactly. The walk then continues while the
		// first eight characters of payDate equal currDate and the bank stays the same.
		for (boolean found = rr.equal(currDate + bankCode); found; found = (rr.next() && M.match(8, rr.get("payDate"), 0, currDate, 0)) && rr.get("bankCode").compareTo(bankCode) == 0) {
      if (rr.get("status").charAt(0) != 'N') {
				// Any status other than 'N' counts toward the day total, whether or not the row is
				// posted below.
				amount = M.addnum(amount, rr.get("amount"));
			  if (rr.get("accFlag").charAt(0) != 'Y' &&  (policyType.charAt(0) != 'O' || DMUtility.isDMOrdPlanByPolicy(rr.get("policyNo"))) &&
            (policyType.charAt(0) != 'P' || DMUtility.isDMPAPlanByPolicy(rr.get("policyNo"))) && 
					  (policyType.charAt(0) != 'I' || DMUtility.isDMIndPlanByPolicy(rr.get("policyNo"))) && ctrl.equal(rr.get("policyNo"))) {
			    boolean type;

				  type = SMFunction.getPremiumFlag(rr.get("policyNo"), ctrl.get("effectiveDate"), rr.get("payPeriod")).compareTo("1") == 0? true:false;
				  if (type) {
            amountF = M.addnum(amountF, rr.get("amount"));
						feeF = M.addnum(M.addnum(feeF, M.undot(rr.get("feeAmount"))), M.undot(rr.get("vatAmount")));
          } else {
            amountR = M.addnum(amountR, rr.get("amount"));
						feeR = M.addnum(M.addnum(feeR, M.undot(rr.get("feeAmount"))), M.undot(rr.get("vatAmount")));
          }
				  if (option.charAt(0) == '2') {
					  rr.set("accFlag", "Y");	
					  rr.update();
					}
			  } // if()
			} //if()
		} // for
			
		if (option.charAt(0) == '2') {
			// Fees are passed as "000000", so feeF and feeR summed above do not reach the ledger.
			// The discount again goes in the last slot, posted as type E.
			insertGL(policyType, bankCode, currDate, amount, amountF, amountR, "000000", "000000", "000000", "000000", "000000", amountD);
		}
    vResult.add(new String[] {currDate, "Recurring Renewal", "PRM", policyType, amountF, amountR, M.addnum(amountF, amountR)});
    if (!M.itis(amountD, '0')) {
      vResult.add(new String[] {currDate, "Recurring Renewal", "DED", policyType, "000000", amountD, amountD});
    }
  } // recuringRenewal()
  
	String getDiscountRecuring(String bankCode, String currDate) throws Exception {
		System.out.println("getDiscountRecuring");
		// The control file is fixed to the ind master because this discount is computed only for
		// type I.
		Mrecord ctrl = CFile.opens("indmast@mstpolicy");
    String policyType = "I";

		System.out.println("getDiscountRecuring");
		String amountD = "0";
    Mrecord  rr =  CFile.opens("dmrecuringind@cunderwrite");
    rr.start(1);
		
		// pno starting as all zeros marks that no policy has been seen yet. lastAmount holds the
		// amount of the most recent row counted for the current policy.
		String pno = "00000000", lastAmount = "0";
		// cnt starts at 0 and the first row of the first policy increments it; each later policy
		// restarts at 1 on its first row, so a policy with twelve rows reaches 12.
		int cnt = 0;
		
		// Same walk as the recurring renewal loop, but also skips rows already flagged 'Y'; it
		// runs before payByRecuringRenewal flags rows when option is '2', so it sees the rows
		// that loop is about to post.
		for (boolean found = rr.equal(currDate + bankCode); found; found = (rr.next() && M.match(8, rr.get("payDate"), 0, currDate, 0)) && rr.get("bankCode").compareTo(bankCode) == 0) {
      // Policy rows are counted by adjacency in the walk, so all rows of one policy must come
      // together in key order for a count of 12 to be reached.
      if (rr.get("status").charAt(0) != 'N' && rr.get("accFlag").charAt(0) != 'Y' && (policyType.charAt(0) != 'I' || DMUtility.isDMIndPlanByPolicy(rr.get("policyNo")))) {
        System.out.println(rr.get("policyNo"));
        if (ctrl.equal(rr.get("policyNo"))) {
					if (M.itis(pno, '0')) {
						pno = rr.get("policyNo");
					}
					if (pno.compareTo(rr.get("policyNo")) == 0) { // same policy
						lastAmount = rr.get("amount");
						cnt++;
					} else {
						System.out.println("count : " + cnt);
						// A policy's count is tested when a different policy number follows
						// it; the last policy in the walk is tested after the loop.
						if (cnt == 12) {
							amountD = M.addnum(M.multiply(M.multiply(lastAmount, "12", 0), "0.05", 0), amountD);
						}
						cnt = 1;
						pno = rr.get("policyNo");
						// The new policy's first row sets cnt to 1 but not lastAmount; lastAmount
						// is filled from its later rows.
						lastAmount = "0";
					}	
        }
      }
    }
		if (cnt == 12) {
			amountD = M.addnum(M.multiply(M.multiply(lastAmount, "12", 0), "0.05", 0), amountD);
		}
		System.out.println("discountR : " + amountD);
		return amountD;
	}
	
  void payByBillpayment(String policyType, String bankCode, String currDate,
	    Mrecord ctrl, Mrecord receipt) throws Exception {
		System.out.println("payByBillpayment");
    String amountF = "0000000000000000", amountR = "0000000000000000";
    String amount = "0000000000000000", amountI = "0000000000000000", amountO = "0000000000000000", amountD = "0000000000000000", amountE = "0000000000000000";
    Mrecord dmpay = CFile.opens("dmbillpaymentdetail@cunderwrite"), billOver = CFile.opens("dmbillover@cunderwrite"), billInterest = CFile.opens("dmbillinterest@cunderwrite");

    billOver.start(1);
    // Keyed bank first then date, unlike the recurring files. Over amounts are summed per plan
    // type with no control-file lookup.
    for (boolean found = billOver.equal(bankCode + currDate); found && currDate.compareTo(billOver.get("payDate")) == 0 && billOver.get("bankCode").compareTo(bankCode) == 0; found = billOver.next()) {
      if (billOver.get("accFlag").charAt(0) != 'Y' &&  (policyType.charAt(0) != 'O' || DMUtility.isDMOrdPlanByPolicy(billOver.get("policyNo"))) &&
          (policyType.charAt(0) != 'P' || DMUtility.isDMPAPlanByPolicy(billOver.get("policyNo"))) && 
          (policyType.charAt(0) != 'I' || DMUtility.isDMIndPlanByPolicy(billOver.get("policyNo")))) {
        amountO = M.addnum(amountO, billOver.get("over"));
				if (option.charAt(0) == '2') {
					billOver.set("accFlag", "Y");	
					billOver.update();
				}
			}
    } // for()
		System.out.println("over : " + amountO);
		
		billInterest.start(1);
		// Interest is gathered the same way as the over amounts, with its own accFlag marking.
		for (boolean found = billInterest.equal(bankCode + currDate); found && currDate.compareTo(billInterest.get("payDate")) == 0 && billInterest.get("bankCode").compareTo(bankCode) == 0; found = billInterest.next()) {
			if (billInterest.get("accFlag").charAt(0) != 'Y' && (policyType.charAt(0) != 'O' || DMUtility.isDMOrdPlanByPolicy(billInterest.get("policyNo"))) &&
			    (policyType.charAt(0) != 'P' || DMUtility.isDMPAPlanByPolicy(billInterest.get("policyNo"))) && 
          (policyType.charAt(0) != 'I' || DMUtility.isDMIndPlanByPolicy(billInterest.get("policyNo")))) {
        amountI = M.addnum(amountI, billInterest.get("interest"));
				if (option.charAt(0) == '2') {
					billInterest.set("accFlag", "Y");	
					billInterest.update();
				}
			}
		} // for()
		System.out.println("interest : " + amountI);

    dmpay.start(1); 
		
		System.out.println("bankCode : " + bankCode + " payDate : " + currDate);
		// This lookup is only printed; the loop below repositions dmpay with equal before reading.
		System.out.println("dmpay : " + dmpay.equalGreat(bankCode + currDate));
    for (boolean found = dmpay.equal(bankCode + currDate); found && currDate.compareTo(dmpay.get("payDate")) == 0 && dmpay.get("bankCode").compareTo(bankCode) == 0; found = dmpay.next()) {
      System.out.println("policyNo " + dmpay.get("policyNo") + "  " + dmpay.get("payPeriod"));
			// Status P or C rows qualify. The premium flag is read before the plan filter, and the
			// continue below still advances through dmpay.next().
			if ((dmpay.get("status").compareTo("P") == 0 || dmpay.get("status").compareTo("C") == 0) && dmpay.get("accFlag").charAt(0) != 'Y' &&
			      ctrl.equal(dmpay.get("policyNo"))) {
        boolean type = SMFunction.getPremiumFlag(dmpay.get("policyNo"), ctrl.get("effectiveDate"), dmpay.get("payPeriod")).compareTo("1") == 0? true:false;
        
        if ((policyType.charAt(0) == 'O' && !DMUtility.isDMOrdPlanByPolicy(dmpay.get("policyNo")))
            || (policyType.charAt(0) == 'P' && !DMUtility.isDMPAPlanByPolicy(dmpay.get("policyNo")))
            || (policyType.charAt(0) == 'I' && !DMUtility.isDMIndPlanByPolicy(dmpay.get("policyNo")))) {
          continue;
        }// end if

				if (type) {
					amountF = M.addnum(amountF, dmpay.get("premium"));
				} else {
					amountR = M.addnum(amountR, dmpay.get("premium"));
					// Discount is collected only from renewal rows; first-year rows contribute
					// premium alone.
					amountD = M.addnum(amountD, dmpay.get("discount"));
				}

        // Here amount sums only rows that pass every check, unlike the EDC and recurring methods,
        // which total all paid rows.
        amount = M.addnum(amount, dmpay.get("amount"));
				if (option.charAt(0) == '2') {
					dmpay.set("accFlag", "Y");	
					dmpay.update();
				}
			}
    }

    System.out.println("tamount : " + amount + " amountF : " + amountF + " amountR : " + amountR + " interest : " + amountI +  " over : " + amountO + "  discountR " + amountD);
    if (option.charAt(0) == '2') {
			try {
				// In option '2' the account flags above are already written before insertGL runs,
				// and a failed insert is printed and rethrown; those rows are not picked up again.
				insertGL(policyType, bankCode, currDate, amount, amountF, amountR, "000000", "000000", amountI, amountO, amountE, amountD);			
			} catch (Exception e) {
				System.out.println("Error:" + e.getMessage());
				throw e;
			}
		}
    vResult.add(new String[] {currDate, "Billpayment", "PRM", policyType, amountF, amountR, M.addnum(amountF, amountR)});
    if (!M.itis(amountI, '0')) {
      vResult.add(new String[] {currDate, "Billpayment", "INT", policyType, "0", amountI, amountI});
    }
    if (!M.itis(amountO, '0')) {
      vResult.add(new String[] {currDate, "Billpayment", "OVER", policyType, "0", amountO, amountO});
    }
    if (!M.itis(amountD, '0')) {
      // amountE is never added to, so the DED total equals amountD.
      vResult.add(new String[] {currDate, "Billpayment", "DED", policyType, amountE, amountD, M.addnum(amountE, amountD)});
    }
  } // billPayment()
  
  void payByDirectDebit(String policyType, String bankCode, String currDate,
      Mrecord ctrl) throws Exception {
    String amountF = "0000000000000000", amountR = "0000000000000000";
    String amount = "0000000000000000";
    Mrecord autodeb = CFile.opens("dmdirectdebit@cunderwrite"); 

    autodeb.start(1);
    
    for (boolean found = autodeb.equal(currDate + bankCode); found; found = (autodeb.next() && M.match(8, autodeb.get("payDate"), 0, currDate, 0)) && autodeb.get("bankCode").compareTo(bankCode) == 0) {
      if (autodeb.get("status").charAt(0) != 'N') {
				// The day total adds amount and interest for each row not in status 'N', before
				// any filter.
				amount = M.addnum(M.addnum(amount, autodeb.get("amount")), autodeb.get("interest"));
        if (autodeb.get("accFlag").charAt(0) != 'Y' && (policyType.charAt(0) != 'O' || DMUtility.isDMOrdPlanByPolicy(autodeb.get("policyNo"))) &&
            (policyType.charAt(0) != 'P' || DMUtility.isDMPAPlanByPolicy(autodeb.get("policyNo"))) && 
					  (policyType.charAt(0) != 'I' || DMUtility.isDMIndPlanByPolicy(autodeb.get("policyNo"))) &&
					  ctrl.equal(autodeb.get("policyNo"))) {
				
				String type = "F";

				if (policyType.charAt(0) == 'I') {							
					if (autodeb.get("payPeriod").compareTo(DateInfo.nextYear(ctrl.get("effectiveDate").substring(0, 6), 1)) >= 0) {
						type = "R";
					}
	      } else if (policyType.charAt(0) != 'I') {
					// For O and P only the second character of payPeriod decides: '1' keeps the
					// row first-year, and any other character makes it renewal.
					if (autodeb.get("payPeriod").charAt(1) != '1') {
						type = "R";
					}
	      }
        System.out.println("----- 801 policy " + ctrl.get("policyNo") + " " + type.charAt(0) + " " + type.charAt(0) == 'F' + autodeb.get("amount"));
        if (type.charAt(0) == 'F') {
          amountF = M.addnum(M.addnum(amountF, autodeb.get("amount")), autodeb.get("interest"));
        } else {
          amountR = M.addnum(M.addnum(amountR, autodeb.get("amount")), autodeb.get("interest"));
        }
        if (option.charAt(0) == '2') {
					autodeb.set("accFlag", "Y");	
					autodeb.update();
        }
			} // if()
      } // if()
    } // for
    if (option.charAt(0) == '2') {
			try {
				// The eight-argument insertGL posts only the F and R rows, with zero fees and zero
				// interest, over, D and E buckets.
				insertGL(policyType, bankCode, currDate, amount, amountF, amountR, "0", "0");
			} catch (Exception e) {
				System.out.println("Error:" + e.getMessage());
				throw e;
			}
		}
    vResult.add(new String[] {currDate, "DirectDebit", "PRM", policyType, amountF, amountR, M.addnum(amountF, amountR)});
  } // directDebit()

	void payByEDCNewCase(String policyType, String bankCode, String currDate, Mrecord ctrl) throws Exception {
    String amountF = "0000000000000000", feeF = "00000000";
    String amount = "0000000000000000";

    Mrecord rr =  CFile.opens("dmrecuringnewcase@cunderwrite");
    rr.start(1);

    Mrecord sc = CFile.opens("dmsalechannel@cunderwrite");
		Mrecord ncp = CFile.opens("dmnewcasepayment@cunderwrite");
		
		System.out.println("payByRecuringNewCase:" + bankCode + ":" + currDate + ":" + policyType);

		// Every sales channel is visited, and its rows for the day are read by channel + date key.
		// The bank is tested per row, not in the key.
		for (boolean found = sc.first(); found; found = sc.next()) {
			String skc = sc.get("channelCode");

      for (boolean found2 = rr.equal(skc + currDate); found2 && rr.get("payDate").compareTo(currDate) == 0 && rr.get("channelCode").compareTo(skc) == 0; found2 = rr.next()) {
				if (rr.get("bankCode").compareTo(bankCode) == 0 && rr.get("accFlag").charAt(0) != 'Y') {
					// The payment record keyed by channel and both reference numbers supplies the
					// plan code. The plan checks here use that code, not a policy lookup.
					if (ncp.equal(rr.get("channelCode") + rr.get("referenceNo1") + rr.get("referenceNo2"))) {
        		if ((policyType.charAt(0) != 'O' || DMUtility.dmTaxPlan(ncp.get("planCode"))) &&
            		 (policyType.charAt(0) != 'P' || DMUtility.dmPAPlan(ncp.get("planCode"))) && (policyType.charAt(0) != 'I' || DMUtility.dmIndPlan(ncp.get("planCode")))) {
          		amountF = M.addnum(amountF, rr.get("amount"));
			    		feeF = M.addnum(M.addnum(feeF, M.undot(rr.get("feeAmount"))), M.undot(rr.get("vatAmount")));
							// The flag is set on the record buffer for every posted row, but it is
							// written back only under option '2'. A failed update is printed and
							// the walk continues.
							rr.set("accFlag", "Y");	
			    		if (option.charAt(0) == '2') {
			    			if (!rr.update()) {
									System.out.println("Update Error:" + rr.lastError());
								}
						  }
						}
					}
        } // if()
      } // for
    } // for()
	  if (option.charAt(0) == '2') {
			try {
				// New cases are all first-year, so the renewal amount is "0". feeF goes into the F
				// row's fee.
				insertGL(policyType, bankCode, currDate, amount, amountF, "0", feeF, "0");
			} catch (Exception e) {
				System.out.println("Error:" + e.getMessage());
				throw e;
			}
		}
    vResult.add(new String[] {currDate, "EDC NewCase", "PRM", policyType, amountF, "0", M.addnum(amountF, "0")});
  } // payByEDCNewCase()


  void insertGL(String policyType, String bankCode, String currDate, String amount, String amountF, String amountR, String feeF, String feeR) throws Exception {
		// Fills interest, over, D and E with "0", so insertGL writes at most the F and R rows.
		insertGL(policyType, bankCode, currDate, amount, amountF, amountR, feeF, feeR, "0", "0", "0", "0");
	}
	
	/**
	 * Writes up to six glacc rows in the fixed order F, R, I, O, D, E, one for each non-zero
	 * amount. A failed insert throws, and rows already inserted by this call are not removed here.
	 */
	void insertGL(String policyType, String bankCode, String currDate, String amount, String amountF, String amountR, String feeF, String feeR, String amountI, String amountO, String amountD, String amountE) throws Exception {
    String accCode[], seqNo;
   
    System.out.println("----------------BANK" + bankCode + "---------------------------");
    System.out.print("Date:" + currDate);
    System.out.println("  Amount:" + amount);
    System.out.println("ACC: amount801F:" + amountF);
    System.out.println("ACC: amount801R:" + amountR);
    System.out.println("set 1: fee:" + feeF);
    System.out.println("policyType:" + policyType);
    System.out.println("----------------BANK" + bankCode + "---------------------------");
    
		if (!M.itis(amountF, '0')) {
			// getAccCode and getSeqNo run before any field is set, since getSeqNo reads through
			// glacc itself and would move the shared record.
			accCode = getAccCode(bankCode);
      seqNo = getSeqNo(accCode[0], currDate);
   		glacc.set("paymentType", accCode[0]);
   		glacc.set("transactionDate", currDate);
   		glacc.set("policyType", policyType);
			glacc.set("docDate", "00000000");
   		glacc.set("docNo", "00000");
   		glacc.set("accode", accCode[1]);
   		glacc.set("partCode", "801");
   		glacc.set("seqNo", seqNo);
   		glacc.set("policyType", policyType);
   		glacc.set("premiumType", "F");
			// The amount field is the value padded to 14 characters with ".00" appended. The fee
			// uses M.endot with 2, and only F and R carry a passed-in fee.
			glacc.set("amount", M.setlen(amountF, 14) + ".00");
			glacc.set("fee", M.endot(feeF, 2));
			// Every row reports a failed insert by throwing.
			if (!glacc.insert()) {
   			System.out.println("Can not insert acc:" + accCode[0] + ":" + glacc.get("paymentType") + " " + seqNo);
				throw new Exception("Error:" + glacc.lastError());
			}
		}
		if (!M.itis(amountR, '0')) {
			accCode = getAccCode(bankCode);
      seqNo = getSeqNo(accCode[0], currDate);
   		glacc.set("paymentType", accCode[0]);
   		glacc.set("seqNo", seqNo);
   		glacc.set("transactionDate", currDate);
   		glacc.set("policyType", policyType);
			glacc.set("docDate", "00000000");
   		glacc.set("docNo", "00000");
   		glacc.set("accode", accCode[1]);
   		glacc.set("partCode", "801");
   		glacc.set("policyType", policyType);
   		glacc.set("premiumType", "R");
			glacc.set("amount", M.setlen(amountR, 14) + ".00");
			glacc.set("fee", M.endot(feeR, 2));
			if (!glacc.insert()) {
				throw new Exception("Error:" + glacc.lastError());
			}
		}
		if (!M.itis(amountI, '0')) {
			accCode = getAccCode(bankCode);
      seqNo = getSeqNo(accCode[0], currDate);
   		glacc.set("paymentType", accCode[0]);
   		glacc.set("seqNo", seqNo);
   		glacc.set("accode", accCode[1]);
   		glacc.set("transactionDate", currDate);
   		glacc.set("policyType", policyType);
			glacc.set("docDate", "00000000");
   		glacc.set("docNo", "00000");
   		glacc.set("partCode", "801");
   		glacc.set("policyType", policyType);
   		glacc.set("premiumType", "I");
			glacc.set("amount", M.setlen(amountI, 14) + ".00");
			glacc.set("fee", M.endot("000000", 2));
			if (!glacc.insert()) {
				throw new Exception("Error:" + glacc.lastError());
			}
		}
		if (!M.itis(amountO, '0')) {
			accCode = getAccCode(bankCode);
      seqNo = getSeqNo(accCode[0], currDate);
   		glacc.set("paymentType", accCode[0]);
   		glacc.set("accode", accCode[1]);
   		glacc.set("seqNo", seqNo);
   		glacc.set("transactionDate", currDate);
   		glacc.set("policyType", policyType);
			glacc.set("docDate", "00000000");
   		glacc.set("docNo", "00000");
   		glacc.set("partCode", "801");
   		glacc.set("policyType", policyType);
   		glacc.set("premiumType", "O");
			glacc.set("amount", M.setlen(amountO, 14) + ".00");
			glacc.set("fee", M.endot("000000", 2));
			if (!glacc.insert()) {
				throw new Exception("Error:" + glacc.lastError());
			}
		}
		if (!M.itis(amountD, '0')) {
			accCode = getAccCode(bankCode);
      seqNo = getSeqNo(accCode[0], currDate);
   		glacc.set("paymentType", accCode[0]);
   		glacc.set("accode", accCode[1]);
   		glacc.set("seqNo", seqNo);
   		glacc.set("transactionDate", currDate);
   		glacc.set("policyType", policyType);
			glacc.set("docDate", "00000000");
   		glacc.set("docNo", "00000");
   		glacc.set("partCode", "801");
   		glacc.set("policyType", policyType);
   		glacc.set("premiumType", "D");
			glacc.set("amount", M.setlen(amountD, 14) + ".00");
			glacc.set("fee", M.endot("000000", 2));
			if (!glacc.insert()) {
				throw new Exception("Error:" + glacc.lastError());
			}
		}
		if (!M.itis(amountE, '0')) {
			accCode = getAccCode(bankCode);
      seqNo = getSeqNo(accCode[0], currDate);
   		glacc.set("paymentType", accCode[0]);
   		glacc.set("seqNo", seqNo);
   		glacc.set("accode", accCode[1]);
   		glacc.set("transactionDate", currDate);
   		glacc.set("policyType", policyType);
		glacc.set("docDate", "00000000");
   		glacc.set("docNo", "00000");
   		glacc.set("partCode", "801");
   		glacc.set("policyType", policyType);
   		glacc.set("premiumType", "E");
		glacc.set("amount", M.setlen(amountE, 14) + ".00");
		glacc.set("fee", M.endot("000000", 2));
			if (!glacc.insert()) {
				throw new Exception("Error:" + glacc.lastError());
			}
		}

	  System.out.println("insertOK");
	} // insertGl

  String getSeqNo(String paymentType, String transDate) throws Exception {
    String seqNo = "01";
	  // The 9 in the match covers the one-character payment type plus the eight-character date. If
	  // no row starts with that prefix, numbering begins at "01".
	  boolean found = glacc.equalGreat(paymentType + transDate) && M.match(9, paymentType + transDate, 0, glacc.get("paymentType") + glacc.get("transactionDate"), 0);
	
    if (!found) {
      return seqNo;
    }
	  // Reads forward to the last row of the prefix in key order. With rows numbered 01 and 02,
	  // seqNo ends as "02" and the result is M.inc("02").
	  while (found) {
      seqNo = glacc.get("seqNo");
	    found = glacc.next() && M.match(9, paymentType + transDate, 0, glacc.get("paymentType") + glacc.get("transactionDate"), 0);
    }
    return M.inc(seqNo);
  }//end seqNo

  String findInterest(String policyNo, String currDate, String type) {
    String interest = "0";
    // Sums premiumInt over the consecutive rows whose policy, pay date and type all equal the
    // arguments, stopping at the first that differs. It returns "0" when none match.
    for (boolean found = rpgl.equal(policyNo + currDate + type); found; found = rpgl.next()) {
			if (rpgl.get("policyNo").compareTo(policyNo) != 0 || rpgl.get("payDate").compareTo(currDate) != 0 || rpgl.get("type").compareTo(type) != 0) {
        break;
			}
			interest = M.addnum(interest, rpgl.get("premiumInt"));
    }
    return interest;
  } // findInterest()
  
  boolean findReceipt(String policyNo, String currDate, String payPeriod, String paySt, Mrecord receipt) {
    boolean found = false;
    int cnt = 0;
    
    // Counts receipt rows of the policy paid on currDate; payPeriod is only printed.
    for (boolean found2 = receipt.equalGreat(policyNo); found2 && receipt.get("policyNo").compareTo(policyNo) == 0; found2 = receipt.next()) {
      if (receipt.get("payDate").compareTo(currDate) == 0) {
        cnt++;
      }
    }
    // True when any row matched, or when none matched and paySt converts to 0.
    if (cnt > 0 || cnt == M.ctoi(paySt)) {
      found = true;
    }
    System.out.println("findReceipt:" + policyNo + " payPeriod:" + payPeriod + " noPeriod:" + paySt + " period:" + cnt + " found:" + found);
    return found;
  } // findReceipt

  String[] getAccCode(String bankCode) {
		String accCode[];
		
		// Only the first three characters of bankCode are compared. Element 0 is the payment type
		// used in the glacc key, and element 1 the account code.
		if (M.match(3, bankCode, 0, "025", 0)) {
			accCode = new String[] {"1", "1102.02-025.0004"};
		} else if (M.match(3, bankCode, 0, "002", 0)) {
			accCode = new String[] {"2", "1102.02-002.0004"};
		} else if (M.match(3, bankCode, 0, "006", 0)) {
			accCode = new String[] {"3", "1102.02-006.0004"};
		} else if (M.match(3, bankCode, 0, "011", 0)) {
			accCode = new String[] {"4", "1102.02-011.0007"};
		} else if (M.match(3, bankCode, 0, "014", 0)) {
			accCode = new String[] {"5", "1102.02-014.0004"};
		} else if (M.match(3, bankCode, 0, "004", 0)) {
			accCode = new String[] {"6", "1102.02-004.0005"};
		} else {
			// An unlisted bank gets an empty payment type and an all-zero account code, and
			// insertGL still uses them.
			accCode = new String[] {"", "0000000000000000"};
		}
		return accCode;    			
	} // getAccCode()
}
