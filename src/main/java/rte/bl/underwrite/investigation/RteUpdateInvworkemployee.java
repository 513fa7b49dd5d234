/*
 * Recomputes the completion flag on one order's work-employee record. execute opens four files,
 * then startUpdate looks up the order and sets flagAlready to Y when checkAllJobAlready passes,
 * otherwise to N. An unknown order gives code 2 and an exception gives code -1. The check walks
 * the order's status-N investigations and their visits, then its other expenses, and returns false
 * at the first item that is not finished.
 */
package rte.bl.underwrite.investigation;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteUpdateInvworkemployee implements Task {
	
	Mrecord workemp,inv,visit,otherexpense;
	
	String orderNo;
	boolean flag = false;
	
	public Result execute(Object obj) {

		if(!(obj instanceof String)){
			return new Result(M.stou("Parameter must be String "),-1);
		}
		
		orderNo = (String)obj;
		
		try{
			workemp = CFile.opens("invworkemployee@unwtable");			
			inv = CFile.opens("investigation@unwinvestigation");
			visit = CFile.opens("investigatorvisit@unwinvestigation");
			otherexpense = CFile.opens("investotherexpense@unwinvestigation");
			System.out.println(" ----- open file success !!-----");
			flag = startUpdate(orderNo);
			System.out.println(" ------- finish startUpdate() ----------- ");			
		}
		catch(Exception e){
			return new Result(e.getMessage(), -1);
		}
		
		if(flag) {
			return new Result("true", 0);
		}else {
			return new Result(M.stou("Process not success!!"),2);
		}
	
    }
	
	private boolean startUpdate(String orderNo){
		System.out.println(" in startUpdate Method() ");
		// Only an existing record is updated; nothing is created for an unknown order, so the
		// result falls to code 2.
		if (workemp.equal(orderNo)) {
			if (checkAllJobAlready(orderNo)){
				workemp.set("flagAlready", "Y");
				workemp.update();
			}
			else {
				workemp.set("flagAlready", "N");
				workemp.update();
			}
			
			flag = true;			
		} else {
			flag = false;
		}
		return flag;
	}  
	
	public boolean checkAllJobAlready(String orderNo) {
		System.out.println("in checkAll JobAlready ");

        String key, refNo, spc = "";
		boolean found;
		// Index 1 keys start with status and then order number, so "N" plus the order reaches this
		// order's open cases.
		inv.start(1);
		
		// every case of the order must have a result and all visits printed
		System.out.println("step = 1");
		key = "N" + orderNo;
		found = inv.equal(key);
		
		while (found && (("N" + orderNo).compareTo(inv.get("status") + inv.get("orderNo")) == 0)) {
			// A result beginning with a space or 0 counts as missing, so the whole order is not
			// ready.
			if (inv.get("result").charAt(0) == ' ' || inv.get("result").charAt(0) == '0') {
				return false;
			}
				refNo = inv.get("referenceNo");
				spc = "";
				if (refNo.length() < 9)
					spc = M.clears(' ', 9 - refNo.length());

				// The visit key is case type, reference number padded to 9 characters, then
				// request date; for example reference 12345 gets four trailing spaces.
				key = inv.get("caseType") + inv.get("referenceNo") + spc
						+ inv.get("requestDate");

				found = visit.great(key);

				while (found && key.compareTo(visit.get("caseType")
						+ visit.get("referenceNo") + spc
						+ visit.get("requestDate")) == 0) {

					if (visit.get("printSlip").charAt(0) != 'Y') {
						return false;
					}
					found = visit.next();
				}
			found = inv.next();
		}
		//for otherexpense value;
		System.out.println("step = 2");
		key = orderNo;
		found = otherexpense.equal(key);
		while (found && (key.compareTo(otherexpense.get("orderNo")) == 0)) {
			if (otherexpense.get("printSlip").charAt(0) != 'Y') {
				return false;
			}
			found = otherexpense.next();
		}
		

		// Index 0 is restored on this path only; the early false returns leave index 1 selected.
		inv.start(0);
		System.out.println(" finish check result  = true ");
		return true;
	}
}
