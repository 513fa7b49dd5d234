/*
 * Answers yes or no to whether a policy's premium for a pay period is marked paid ("P"), choosing
 * the source from a third parameter. execute sends "Y" to the ordinary receipt-control check, "99"
 * to the individual recurring record, "11" to individual receipt control, and any other value to
 * the ordinary recurring record. true becomes result code 0, false becomes 1, and an exception
 * becomes -1 with its message.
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

public class CheckFileOutPut implements TaskUsr {

	/**
	 * Set by execute before dispatch, and used by the checks whose lookups take a user.
	 */
	UserInfo user;
	
	/**
	 * A caught exception is returned as the -1 error result.
	 */
	public Result execute (UserInfo user,Object obj) {
		Result result = null;
		boolean chk = false;		
		String param[] = (String[])obj;
		try 
		{			
			if (!(param instanceof String[])) 
			{
				throw new Exception(M.stou("พารามิเตอร์ไม่ถูกต้อง"));
			}
			
			this.user = user;
			// A param array with fewer than three entries throws here and ends up as the error result.
			if (param[2].equals("Y"))
			{
				chk = checkFile(param[0],param[1]);
			}
			else if(param[2].equals("99")){
				// param[0] and param[1] are the policy number and pay period in every branch.
				chk = checkFileDmrecInd(param[0],param[1]);				
			}else if(param[2].equals("11")){
				chk = checkFileInd(param[0],param[1]);
			}else
			{
				chk = checkFileDmrec(param[0],param[1]);				
			}
		} catch (Exception e) {
			result = new Result(e.getMessage(), -1); //model error
			return result;
		}
		
		if(chk){
			result = new Result(new Boolean(true), 0);
		}else{
			result = new Result(new Boolean(false), 1);
		}				
		return result;
	}
	
	/**
	 * Returns true only when an individual recurring record exists for this policy and pay period
	 * and its status is "P"; a missing record gives false.
	 */
	public boolean checkFileDmrecInd(String policy,String payriod) throws Exception{		
		CunderwriteCenter unw = new CunderwriteCenter();		
		Record dmrec = unw.getDmrecuringindRecordByPolciyNo(user,policy,payriod);
		if(dmrec != null){
			if(dmrec.get("status").equals("P")){
				return true;
			}else{
				return false;
			}
		}
		
		return false;
	}
	
	/**
	 * Same rule as checkFileDmrecInd, read from the ordinary recurring record instead.
	 */
	public boolean checkFileDmrec(String policy,String payriod) throws Exception{		
		CunderwriteCenter unw = new CunderwriteCenter();		
		Record dmrec = unw.getDmrecuringRecordByPolciyNo(user,policy,payriod);
		if(dmrec != null){
			if(dmrec.get("status").equals("P")){
				return true;
			}else{
				return false;
			}
		}
		
		return false;
	}
	
	/**
	 * All of these must hold for true: the first pay-period row matches both policy and pay
	 * period, an ordmast record exists, its mode equals the row's mode, and currentStatus is "P".
	 * Any other case returns false.
	 */
	public boolean checkFile(String policy,String payriod) throws Exception{
		System.out.println("======"+policy+"======"+payriod);
		PolicyData polData = new PolicyData();
		BillingCollectionData bill = new BillingCollectionData();
		
			// Only the first row is examined; later rows are never read.
			XTempList orctrl = bill.selectOrctrlByPayPeriod(policy,payriod);
			
			if(orctrl.first() && M.cmps(orctrl.get("policyNo"),policy) == 0){
				if(M.cmps(orctrl.get("payPeriod"),payriod) == 0){
					System.out.println("==ch===="+orctrl.get("policyNo")+"===ch==="+orctrl.get("payPeriod"));
					Record ordmast = polData.getOrdmastRecordByPolicyNo(user,orctrl.get("policyNo"));	
					if(ordmast != null){
						if(M.cmps(ordmast.get("mode"),orctrl.get("mode")) == 0){
							if(M.cmps(orctrl.get("currentStatus"),"P") == 0){
								return true;
							}else{
								return false;
							}
						}
					}
				}
			}else{
				return false;
			}
		return false;
	}
	
	/**
	 * Same test as checkFile, run on individual receipt control and without an ordmast mode
	 * comparison.
	 */
	public boolean checkFileInd(String policy,String payriod) throws Exception{
		System.out.println("======"+policy+"======"+payriod);
		BillingCollectionData bill = new BillingCollectionData();
		XTempList irctrl = bill.selectIrctrlByPayPeriod(policy,payriod);
		if(irctrl.first() && M.cmps(irctrl.get("policyNo"),policy) == 0){
			if(M.cmps(irctrl.get("payPeriod"),payriod) == 0){
				System.out.println("==ch===="+irctrl.get("policyNo")+"===ch==="+irctrl.get("payPeriod"));
				if(M.cmps(irctrl.get("currentStatus"),"P") == 0){
					return true;
				}else{
					return false;
				}
			}
		}
		return false;
	}

}
