/*
 * Cancels a recorded direct-marketing premium payment for one policy and rolls the policy back to
 * its state before that payment. result opens the master and receipt files for the policy type and
 * finds the master record and its receipt. recoverReceipt returns the receipt to an unpaid state,
 * and recoverMaster moves the master's pay period back to the last payment still on record, found
 * through getLastPayPeriod. The ms, rp, rpy, temprp, precord and dmint record handles are fields
 * shared by these methods, so openMsRp and the opens in result must run before the recover
 * methods. result then writes a history entry and submits a service cancel for each queued policy.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.AppException;
import utility.support.BranchMsg;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.DMUtility;

public class BlRteCancelPremium1 extends Mrte{
	final int searchCancelPremium = 1;
	final int cancelSubmit = 2;
	/**
	 * Record handles shared across methods: ms is the policy master, and rp and rpy are the
	 * receipt control files, with rpy being the one suffixed by the current system year; openMsRp
	 * sets all three for each call.
	 */
	Mrecord ms;
	Mrecord rp;
	Mrecord rpy;
	Mrecord temprp;
	Mrecord precord;
	Mrecord dmint;
	
	/**
	 * Accepts the request only when CheckParam approves it as a three-element object array,
	 * matching the casts of policyNo, loanInfos and userId in result.
	 */
	public boolean paramOK (Object param) {
	    System.out.println("-before CheckParam----------:");
		return CheckParam.checkObjectArray(param, 3);
	}
	
	public Object result(Object param) throws Exception {
		Object[] data = (Object[])param;
		String policyNo = (String) data[0];
		Vector loanInfos = (Vector) data[1];
		String userId = (String) data[2];	
		Vector vpolicy = new Vector() ;
		String policyType = DMUtility.getPolicyTypeByPolicy(policyNo) ;
		openMsRp(policyType) ;
		temprp = CFile.opens("temprppayment@dmapp") ;
		dmint = CFile.opens("dmrpinterest@cunderwrite");
		// The master lookup is keyed by policy number; when it misses, nothing is changed and the
		// second AppException is thrown.
		if (ms.equal(policyNo)) {	  		
			String payDate = ms.get("payDate") ;
			String payPeriodTemp = ms.get("payPeriod") ;
			// The padded pay period is only used in the log line below.
			payPeriodTemp = TextUtility.fillString(payPeriodTemp,6,false) ;
			// Removes the interest record keyed by policy number plus the payment's pay date, so
			// it does not outlive the cancelled payment.
			if(dmint.equal(ms.get("policyNo")+payDate))
				dmint.delete();
			// The receipt number stored on the master is looked up first in the main receipt file,
			// then in the year file; the receipt must exist in one of them or the cancel is
			// refused.
			if (rp.equal(ms.get("rpNo"))) {
				recoverReceipt(rp,ms.get("rpNo"),ms.get("policyNo"),"N") ;
			} else if (rpy.equal(ms.get("rpNo"))) {
		    	recoverReceipt(rpy,ms.get("rpNo"),ms.get("policyNo"),"N") ;			    	 
		    } else {
			    throw new AppException("BlRteCancelPremium:" + M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2\u00a2\u00e9\u00d2\u00c1\u00bb\u00d5\u00e4\u00b4\u00e9"));
		    }
		    // Type 'I' masters are recovered with mode "0", and other types use the receipt's own
		    // mode, which getLastPayPeriod uses to convert pay periods between modes.
		    if (policyType.charAt(0) == 'I') { 
		    	recoverMaster(ms,rp.get("policyNo"),policyType,"0",rp.get("payPeriod")) ;
		    } else {
            	recoverMaster(ms,rp.get("policyNo"),policyType,rp.get("mode"),rp.get("payPeriod")) ;
		    }
		    // For a DM PA plan whose receipt pay period has "01" at positions 2–3, the renewal
		    // record in the year file named from the pay date's first four characters is removed
		    // as well.
		    if (DMUtility.isDMPAPlanByPolicy(rp.get("policyNo")) && (rp.get("payPeriod").substring(2,4)).compareTo("01") ==0) {
		    	Mrecord renewpa = CFile.opens("dmrenewpa" + payDate.substring(0,4) + "@cunderwrite");
		    	if (renewpa.equal(ms.get("policyNo"))) {
		    		renewpa.delete();
		    	}
		    	renewpa.close();
		    }	 
		    System.out.println("key bill : " + ms.get("policyNo") + payPeriodTemp + payDate);
		    // Queues this policy with its type and pay date; deleteService reads the entries back
		    // by fixed offsets.
		    addVpolicy(vpolicy, ms.get("policyNo").trim(), policyType,payDate) ;
		    SaveChangePayment savechangepayment = new SaveChangePayment() ;
		    // Logs the cancellation in the DM history under code "5", with userId passed for both
		    // user arguments.
		    savechangepayment.insertDMHistory(loanInfos, policyNo, userId, userId, "5") ;
		    deleteService(vpolicy) ;
		} else {
			throw new AppException("BlRteCancelPremium:" + M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2\u00e4\u00b4\u00e9:\u00e4\u00c1\u00e8\u00be\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"));
		}	    
		rp.close() ;
		ms.close() ;
		return null; 	
	}
	
	/**
	 * Chooses the receipt and master files by the first character of the policy type. Types 'I'
	 * and 'O' also get a year-suffixed receipt file named from the current system year. Type 'W'
	 * does not assign rpy.
	 */
	public void openMsRp(String policyType) throws Exception {
		switch (policyType.charAt(0)) {
			case 'I' :
				rp = CFile.opens("irctrl@receipt") ;
				ms = CFile.opens("indmast@mstpolicy") ;
				rpy = CFile.opens("irctrl" + DateInfo.sysDate().substring(0,4) + "@receipt") ;	
				break ;
			case 'O' :
				rp = CFile.opens("orctrl@receipt") ;
				ms = CFile.opens("ordmast@mstpolicy") ;
				rpy = CFile.opens("orctrl" + DateInfo.sysDate().substring(0,4) + "@receipt") ;	
				break ;
			case 'W' :
				rp = CFile.opens("wrctrl@receipt") ;
				ms = CFile.opens("whlmast@mstpolicy") ;		
				break ;
		}			
	}
	/**
	 * Skips the add when an entry's first 8 characters already match policyNo, so each policy is
	 * queued once. An entry is policyNo + policyType + payDate, for example "12345678" + "O" + an
	 * 8-character date, giving 17 characters.
	 */
	public void addVpolicy(Vector vpolicy, String policyNo, String policyType, String payDate) {
		for (int i = 0; i < vpolicy.size(); i++) {
			if (M.match(8,(String)vpolicy.elementAt(i),0,policyNo,0)) {
				return ;
			}
		}
		vpolicy.addElement(policyNo + policyType + payDate) ;	
	}
	
	/**
	 * Splits each queued entry by the layout from addVpolicy: character 8 is the type, characters
	 * 0–7 are the policy number, and characters 9–16 are the pay date. This only lines up when the
	 * policy number is exactly 8 characters.
	 */
	public void deleteService (Vector vpolicy) throws Exception {
		for (int i = 0; i < vpolicy.size(); i++) {
			String service = (String)vpolicy.elementAt(i) ;
			new SubmitServiceCancel().submitServiceCancel(service.substring(8,9),service.substring(0,8),service.substring(9,17)) ; 
		}
	}
	/**
	 * Reverts one receipt. It refuses receipts whose effective date equals their pay date, marks
	 * the pay record cancelled, and then either deletes the receipt (DM PA plans) or restores its
	 * pre-payment status.
	 */
	public void recoverReceipt(Mrecord rp, String rpNo, String policyNo, String mode) throws Exception {
		if (rp.equal(rpNo)) {
			if (rp.get("effectiveDate").compareTo(rp.get("payDate")) == 0) {
				throw new AppException(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2\u00e0\u00a4\u00ca\u00e3\u00cb\u00c1\u00e8\u00e4\u00b4\u00e9"));
			}
			// The pay record file is chosen by the receipt's pay date and is keyed by policy
			// number plus pay period; status "C" marks it cancelled.
			precord = CFile.openbuild("payrecord" + rp.get("payDate") + "@cunderwrite") ;	
			if (precord.equal(rp.get("policyNo") + rp.get("payPeriod"))) {
				precord.set("status","C") ;
				precord.update() ;
			}
			// For DM PA plans, checked through the master's plan code, the receipt is deleted
			// outright and the function returns. The branch check, status reset and temprppayment
			// cleanup below are then skipped.
			if (PlanType.isDMPAPlan(ms.get("planCode"))) {			
				rp.delete() ;
				return ;
			}
	        // Apart from DM PA plans, only receipts whose submitBranch is "801" may be cancelled
	        // here; any other branch throws.
	        if (rp.get("submitBranch").compareTo("801") == 0) {
	        } else {
	        	throw new AppException(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2\u00b7\u00d5\u00e8\u00e4\u00c1\u00e8\u00e4\u00b4\u00e9\u00cd\u00cd\u00a1\u00a8\u00d2\u00a1\u00ca\u00e8\u00c7\u00b9\u00a1\u00d2\u00c3\u00b5\u00c5\u00d2\u00b4\u00a2\u00d2\u00c2\u00b5\u00c3\u00a7\u00e4\u00b4\u00e9") );
	        }

			// Several receipt rows can share one rpNo. The loop walks forward through rows with
			// the same rpNo and stops on the first one whose currentStatus starts with P, B or E
			// and whose policyNo matches, leaving the cursor on that row for the updates below.
			do {
				String currentStatus = rp.get("currentStatus");
				if ((currentStatus.charAt(0) == 'P' || currentStatus.charAt(0) == 'B' || currentStatus.charAt(0) == 'E')) {
					if (M.match(rp.get("policyNo").length(),rp.get("policyNo"),0,policyNo,0)) {
						break ;
					}
				}					
			} while (rp.next() && rpNo.compareTo(rp.get("rpNo")) == 0) ;
			   
			// For receipts not originally 'B', all payment traces are cleared and the status goes
			// back to the original one, or to "O" when reasonCode is "99". Receipts originally 'B'
			// keep their pay date as sysDate and go back to status 'B'.
			if (rp.get("originalStatus").charAt(0) != 'B') {
				rp.set("payDate","00000000") ;
				rp.set("sysDate","00000000") ;
				if (rp.get("reasonCode").compareTo("99") == 0) {
					rp.set("currentStatus","O") ;
				} else {
					rp.set("currentStatus",rp.get("originalStatus")) ;
				} 
				rp.set("submitNo","000000000000") ;
				rp.set("gracePeriod"," ") ;
				rp.set("moneyOk","0");
			} else {
				rp.set("sysDate",rp.get("payDate")) ;
				rp.set("currentStatus","B") ;
			}
			if (rp.update() != true) {
				throw new AppException("BlRteCancelPremium:" + BranchMsg.UpdateFail + "..receipt") ;
            }
            
            // Switches temprppayment to its second index, which is keyed by receipt number, before
            // removing the pending payment row for this receipt.
            temprp.start(2) ;
            if (temprp.equal(rp.get("rpNo"))) {
                if (temprp.delete() != true) {
                    throw new AppException("BlRteCancelPremium:" + BranchMsg.DeleteFail + "..temprppayment") ;
                }
            }		
		} else { 
			throw new AppException("BlRteCancelPremium:" + BranchMsg.GetEqualFail + "..receipt(update Fail)") ;
		}
	} 
	
	/**
	 * Recovery only runs when the master's pay period is not later than the receipt's. Otherwise
	 * the master is left as it is and only the log lines run.
	 */
	public void recoverMaster(Mrecord ms,String policynumber6,String policyType, String mode,String payPeriodRP) throws Exception {
		String []rpInfo ;
		if (ms.equal(policynumber6)) {
			
			System.out.println("CancelPremium.....recoveryMaster..." + ms.get("payPeriod") + " " + payPeriodRP) ;
			if (M.cmps(ms.get("payPeriod"),payPeriodRP) <= 0) {
				if (policyType.charAt(0) == 'I' || policyType.charAt(0) == 'X') {		 	                   	
                    // Types 'I' and 'X' always pass master mode "0", and other types pass the
                    // master's own mode.
                    rpInfo = getLastPayPeriod("0",mode,ms.get("policyNo"),policyType) ;	
                } else {
                    rpInfo = getLastPayPeriod(ms.get("mode"),mode,ms.get("policyNo"),policyType) ;	
                }
				// A prior status is restored only when the current status was set on the same date
				// as the payment, meaning this payment caused the status change. A prior status of
				// 'Y' also moves the loan record back to history.
				if ((ms.get("oldPolicyStatus1").charAt(0) == 'A' ||
					 ms.get("oldPolicyStatus1").charAt(0) == 'C' ||
					 ms.get("oldPolicyStatus1").charAt(0) == 'J' ||
					 ms.get("oldPolicyStatus1").charAt(0) == 'K' ||
					 ms.get("oldPolicyStatus1").charAt(0) == 'L' ||
					 ms.get("oldPolicyStatus1").charAt(0) == 'O' ||
					 ms.get("oldPolicyStatus1").charAt(0) == 'R' || 
					 ms.get("oldPolicyStatus1").charAt(0) == 'Y') && 
					 ms.get("payDate").equals(ms.get("policyStatusDate1")) )  {
                    if (ms.get("oldPolicyStatus1").charAt(0) == 'Y') {
                   		recoveryLoan(policyType,ms.get("policyNo")) ;
                    }
				   	ms.set("policyStatus1",ms.get("oldPolicyStatus1")) ;
				   	ms.set("policyStatusDate1",ms.get("oldPolicyStatusDate1")) ;		
				   	ms.set("policyStatus2",ms.get("oldPolicyStatus2")) ;
				   	ms.set("policyStatusDate2",ms.get("oldPolicyStatusDate2")) ;		
				   	ms.set("oldPolicyStatus1"," ") ;
				   	ms.set("oldPolicyStatusDate1","00000000") ;		
				   	ms.set("oldPolicyStatus2"," ") ;
				   	ms.set("oldPolicyStatusDate2","00000000") ;	
				}
				System.out.println("getLastPayPeriod..recoveryMaster.." +rpInfo[0]) ;
				// No earlier payment remains. If the cancelled payment was the latest period, the
				// period is stepped back: by one month for 'I'/'X', otherwise by one mode period
				// with the due date recalculated. Pay date and receipt number are zeroed. The
				// master is written only on this path.
				if (M.itis(rpInfo[0],'0')) { 
					if (M.cmps(payPeriodRP,ms.get("payPeriod")) == 0) {
						if (policyType.charAt(0) == 'I' || policyType.charAt(0) == 'X') {
							ms.set("payPeriod",DateInfo.previousMonth(ms.get("payPeriod"))) ;                            
                    	} else {                      
							ms.set("payPeriod",Insure.prevPayPeriod(ms.get("payPeriod"),ms.get("mode"))) ;
							ms.set("dueDate",Insure.nextDueDate(ms.get("mode"),ms.get("effectiveDate"),ms.get("payPeriod"))) ;
                    	}
						ms.set("payDate","00000000") ;
						ms.set("rpNo","00000000") ;
						if (ms.update() != true) {
							throw new AppException("BlRteCancelPremium:" + BranchMsg.UpdateFail + "..master:" +ms.get("policyNo")) ;
						}
					}
				} else {
					System.out.println("getLastPayPeriod....>0" + rpInfo[0]) ;
                    ms.set("payPeriod",rpInfo[0]) ;                            
                    ms.set("rpNo",rpInfo[1]);
                    ms.set("payDate",rpInfo[2]) ;              		    
                    if (policyType.charAt(0) == 'O' || policyType.charAt(0) == 'W' || 
                        policyType.charAt(0) == 'Y' || policyType.charAt(0) == 'Z') {			                                
                        ms.set("dueDate",Insure.nextDueDate(ms.get("mode"),ms.get("effectiveDate"),ms.get("payPeriod"))) ;
                    }
                  	if (ms.update() != true) {
						throw new AppException("BlRteCancelPremium:" + BranchMsg.UpdateFail + "..master:" +ms.get("policyNo")) ;
					}
				}
			}
			System.out.println("CancelPremium...master..." + ms.get("payPeriod") + " " + payPeriodRP) ;
		} else {
			throw new AppException("BlRteCancelPremium:" + M.stou("\u00a1\u00d2\u00c3\u00bb\u00c3\u00d1\u00ba\u00bb\u00c3\u00d8\u00a7\u00e1\u00bf\u00e9\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00c2\u00d1\u00a7\u00e4\u00c1\u00e8\u00ca\u00c1\u00ba\u00d9\u00c3\u00b3\u00ec : \u00e1\u00a8\u00e9\u00a7\u00c8\u00d9\u00b9\u00c2\u00ec\u00a4\u00cd\u00c1\u00cf \u00e0\u00be\u00d7\u00e8\u00cd\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba\u00e1\u00bf\u00e9\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5") );
		}	
	}
	

	/**
	 * Asks the blreceipt LastPayment service for the policy's latest remaining payment. Elements
	 * 0–2 of the returned array are the pay period, receipt number and pay date. When the period
	 * is all zeros they are replaced with zero defaults: a 4-character period for most types and 6
	 * characters for 'I'/'X'. Element 3, the receipt mode, is returned as the service gave it.
	 */
	public String[] getLastPayPeriod(String mastMode, String mode,String policyNo,String policyType) throws Exception {   
		String payPeriodMast ;        
		if (policyType.charAt(0) != 'I' && policyType.charAt(0) != 'X') {
			payPeriodMast = "0000" ;
		} else {
		    payPeriodMast = "000000" ;
		}
		String payDate = "00000000" ;
		String rpNo    = "000000000000" ;
		Object rpObj ;
		String resultModeRP ;
        String[] payment ;
		String gracePeriodRP = " " ;
		String[] noPayPeriod = new String[4] ;
		noPayPeriod[0] = payPeriodMast ;
		noPayPeriod[1] = rpNo ;
		noPayPeriod[2] = payDate ;
		noPayPeriod[3] = mastMode ;
		rpObj = null ;
		payment = (String[])PublicRte.getResult("blreceipt","rte.bl.receipt.LastPayment",new String[] {policyType,policyNo}).value() ;
		System.out.println("getLastPayPeriod..After Rte.." + payment[0] +  "A" + payment[1] + "A" + payment[2] + "A" + payment[3]) ;
		if (!M.itis(payment[0],'0')) {
            payPeriodMast = payment[0] ;
            rpNo          = payment[1] ;
            payDate       = payment[2] ;           
            resultModeRP  = payment[3] ;
           	if (M.itis(payPeriodMast,'0')) {
            	return payment ;
           	} else {
           		if (policyType.charAt(0) == 'I' || policyType.charAt(0) == 'X') {
           			;
           		} else {
           			// convert the pay period when the receipt mode differs from the requested mode
           			if (mode.charAt(0) != resultModeRP.charAt(0)) {
           				// The receipt's period is turned into a premium age under the receipt's
           				// mode and re-expressed in the requested mode. The result is used only if
           				// its characters 2–3 are not "00"; otherwise the unconverted period is
           				// kept.
           				String convertedPayPeriod = Insure.yymmToyrpd(mode,Insure.calPremiumAge(resultModeRP,payPeriodMast)) ;
           				if (!M.match(2,convertedPayPeriod,2,"00",0)) {
           					payPeriodMast = convertedPayPeriod ;
           				} 
           			}
           		}
           	}
		}
		payment[0] = payPeriodMast ;
		payment[1] = rpNo ;
		payment[2] = payDate ;
		System.out.println("getLastPayPeriod....End" + payment[0] + " " + payment[1] + " " +payment[2]) ;
		return payment ;
	}
	/**
	 * Moves a policy's loan record from the current loan file to the history file for type 'I',
	 * 'O' or 'W', tagging it with status "Y". The delete happens before the insert, so a failed
	 * insert throws after the live record is already gone.
	 */
	public void recoveryLoan(String requestRP,String policyNo) throws Exception {
	    Mrecord hisloan = null ;
	    Mrecord loan = null ;
        switch (requestRP.charAt(0)) {
            case 'I' :
                hisloan = CFile.opens("hisloanindind@mstpolicy") ;
                loan    = CFile.opens("loanindind@mstpolicy") ;       
                break ;
            case 'O' : 
                hisloan = CFile.opens("hisloanordord@mstpolicy") ;
                loan    = CFile.opens("loanordord@mstpolicy") ; 			    
                break ;
            case 'W' :
                hisloan = CFile.opens("hisloanwhlwhl@mstpolicy") ;
                loan    = CFile.opens("loanwhlwhl@mstpolicy") ; 			    
                break ;
        }
        if (loan.equal(policyNo)) {
            if (loan.delete() == true) {
                loan.set("status","Y") ;
                if (!hisloan.insert(loan.copy())) {
                    throw new AppException("BlRteCancelPremium:" + BranchMsg.InsertFail + "..hisloan:" + policyNo);		
                }
            } else {
                throw new AppException("BlRteCancelPremium:" + BranchMsg.DeleteFail + "..loan:" + policyNo);		
            }
        }
        hisloan.close() ;
        loan.close() ;				
    }
}
