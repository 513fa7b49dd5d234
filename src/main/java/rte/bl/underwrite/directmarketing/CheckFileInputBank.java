/*
 * Decides whether a policy's premium for one pay period counts as paid, meaning status "P". It
 * checks the direct-marketing recurring record first and then receipt-control lists from
 * BillingCollectionData. execute passes the policy number and pay period to checkFileDmrec and
 * maps true to result code 0, false to 1, and any exception to -1 with its message. checkFileDmrec
 * stores a fresh BillingCollectionData in the billData field, which selectOrctrl reads, so
 * selectOrctrl must only run after checkFileDmrec has set it.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class CheckFileInputBank implements TaskUsr {
	/**
	 * Set by execute and passed to every lookup that takes a user, so execute must run before
	 * checkFileDmrec.
	 */
	UserInfo user;
	/**
	 * Replaced at the start of each checkFileDmrec call, and read by selectOrctrl.
	 */
	BillingCollectionData billData;
	
	public Result execute (UserInfo user,Object obj) {
		this.user = user;
		Result result = null;
		boolean chk = false;		
		String param[] = (String[])obj;
		try 
		{			
			if ((param instanceof String[])) 
			{
				// param[0] is the policy number and param[1] the pay period; a shorter array
				// throws inside the try and comes back as the -1 result.
				chk = checkFileDmrec(param[0],param[1]);				
			}
			else
				throw new Exception(M.stou("พารามิเตอร์ไม่ถูกต้อง"));
		} catch (Exception e) {
			return new Result(e.getMessage(), -1); //model error
		}
		
		// Reached only when no exception was thrown; an exception is reported with code -1.
		if(chk){
			result = new Result(new Boolean(true), 0);
		}else{
			result = new Result(new Boolean(false), 1);
		}				
		return result;
	}
	
	public boolean checkFileDmrec(String policy,String payriod) throws Exception{
		billData = new BillingCollectionData();
		PolicyData polData = new PolicyData();
		CunderwriteCenter unwCenter = new CunderwriteCenter();		
		String mnd = M.subnum(DateInfo.sysDate().substring(0,4), "0001");		
		// A null record means the policy has no recurring record for this pay period, which
		// selects the else branch below.
		Record dmrec = unwCenter.getDmrecuringRecordByPolciyNo(user,policy,payriod);		
		// มี dm แต่ต้อง เป็น payriod นั้นๆ
		if(dmrec != null){	
			// A recurring record already marked "P" settles the answer without reading receipt
			// control.
			if(dmrec.get("status").equals("P")){
				return true;
			}
			// Only the first row of the pay-period list is looked at, and its currentStatus
			// decides; an empty list falls through to the year-based scan.
			XTempList xorctrl = billData.selectOrctrlByPayPeriod(policy,payriod);
			if(xorctrl.first()){	
				if(xorctrl.get("currentStatus").equals("P")){
					return true;
				}
				return false;
			}			
			// orctrl						
				XTempList xorctrlyymm = null;		
				// The year-based list is chosen by the ordmast mode, or by "X" when there is no
				// ordmast record, because selectOrctrl treats mode "1" differently from every
				// other mode.
				Record ordmast = polData.getOrdmastRecordByPolicyNo(user,policy);
				if( ordmast != null){
					if(!ordmast.get("mode").equals("1")){
						xorctrlyymm = selectOrctrl(ordmast.get("mode"),dmrec.get("dueDate"),policy);
					}else{
						xorctrlyymm = selectOrctrl(ordmast.get("mode"),dmrec.get("dueDate"),policy);
					}				
				}else{				
					xorctrlyymm = selectOrctrl("X",dmrec.get("dueDate"),policy);
				}	
				// Rows are walked while policyNo matches; the first row whose payPeriod equals
				// payriod decides the answer, and reaching another policy's rows ends the loop
				// with false.
				if(xorctrlyymm.first()){
					boolean ok = true;
					while(ok&&M.cmps(xorctrlyymm.get("policyNo"),policy) == 0){            
		            	if(M.cmps(xorctrlyymm.get("payPeriod"),payriod) == 0){
		            		if(xorctrlyymm.get("currentStatus").equals("P")){
			            		return true;
			            	}else{
			            		return false;
			            	} 
		            	}		                
		            	ok = xorctrlyymm.next();
					}
				}		
		}else{ // ไม่มีไฟล์ dm
			XTempList xorctrl = billData.selectOrctrlByPayPeriod(policy,payriod);
			if(xorctrl.first()){	
				if(xorctrl.get("currentStatus").equals("P")){
					return true;
				}
				return false;
			}			
			// orctrl						
				XTempList xorctrlyymm = null;		
				Record ordmast = polData.getOrdmastRecordByPolicyNo(user,policy);
				// If ordmast is null, xorctrlyymm stays null and first() below throws; execute
				// then reports an error with code -1.
				if( ordmast != null){
					System.out.println("-------- orctrl yymm-----" + M.subnum(DateInfo.sysDate().substring(0,4), "0001"));
					if(!ordmast.get("mode").equals("1")){
						// This passes an M.subnum result, not a due date, to selectOrctrl; mode
						// "X" makes it use the first four characters unchanged.
						xorctrlyymm = selectOrctrl("X",M.subnum(DateInfo.sysDate().substring(0,4), "0001"),policy);
					}else{
						// The full system date is passed, and selectOrctrl again keeps only its
						// first four characters.
						xorctrlyymm = selectOrctrl("X",DateInfo.sysDate(),policy);
					}				
				}
				if(xorctrlyymm.first()){
					boolean ok = true;
					while(ok&&M.cmps(xorctrlyymm.get("policyNo"),policy) == 0){            
		            	if(M.cmps(xorctrlyymm.get("payPeriod"),payriod) == 0){
		            		if(xorctrlyymm.get("currentStatus").equals("P")){
			            		return true;
			            	}else{
			            		return false;
			            	} 
		            	}		                
		            	ok = xorctrlyymm.next();
					}
				}		
		}
		// Reached when no row for this policy carried the requested pay period.
		return false;
	}
	
	/**
	 * When mode starts with '1', the year is M.subnum of the first four characters of dueDate and
	 * "0001". Any other mode uses those four characters as they are, so "25530615" with mode "X"
	 * gives "2553". mode must be non-empty and dueDate at least four characters long.
	 */
	XTempList selectOrctrl(String mode,String dueDate,String policyNo) throws Exception{
		XTempList xtmp = null;		
		if(mode.charAt(0) == '1'){
			String year = M.subnum(dueDate.substring(0,4),"0001");
			xtmp = billData.selectOrctrlYYYYByPolicyNo(year,policyNo);			
		}else{
			xtmp = billData.selectOrctrlYYYYByPolicyNo(dueDate.substring(0,4),policyNo);
		}
		return xtmp;
	}
}
