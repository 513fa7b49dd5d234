/*
 * Marks an order's slips as printed. execute copies the Vector's rows (element 0 is the order
 * number, the rest raw rows) into a temporary file. startUpdate then sets printSlip to Y on every
 * other-expense record of the order and on each investigator visit that matches a temporary row.
 * Any exception gives code -1.
 */
package rte.bl.underwrite.investigation;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteUpdatePrintSlip implements Task {
	
	Mrecord visit,otherexpense;
	TempFile expense; 
	boolean flag = false;
	String orderNo;
	Vector info;
	
	
	public Result execute(Object obj) {
		
		info = (Vector)obj;
		
		try{			
			visit = CFile.opens("investigatorvisit@unwinvestigation");
			otherexpense = CFile.opens("investotherexpense@unwinvestigation");
			System.out.println(" ----- open file success !!-----");
			System.out.println("before in to intoTemp Process @!");
			intoTemp(info);
			flag = startUpdate();			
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
	
	private void intoTemp(Vector info){
		orderNo = (String)info.elementAt(0);
		System.out.println("orderNo = "+orderNo);
		
		String[] fieldName={"visitDate","provinceCode","dueDate","caseType","referenceNo","requestDate",
							"employeeNo","startDate","returnDate","name","tra             vel",
							"food","room","other","total","remark",
							"address1","amphur","province","startTime","areaCode",
							"areaName","jobNo"
							};
		// Widths pair with fieldName by position, and each incoming byte array is split by this
		// width order.
		int[] fieldSize={8,2,8,1,9,8,
						 7,8,8,80,6,
						 6,6,6,6,100,
						 100,30,30,4,1,
						 20,2};
		
		expense = new TempFile(fieldName,fieldSize);
		// Two indexes are defined on the temporary rows; the second sorts by area code alone.
		expense.setNoOfKey(2);
		expense.setKey(0, new String[]{"visitDate","provinceCode","dueDate","referenceNo"});
		expense.setKey(1, new String[]{"areaCode"});
		
		Record rec = expense.tempRecord();
		
		for(int i=1;i<info.size();i++){			
			rec.putBytes((byte[])info.elementAt(i));
			expense.copyRecord(rec);
			expense.add();
		}	
		System.out.println("expense.size() = "+expense.fileSize());
	}
	
	private boolean startUpdate(){
		
		String key,refNo,spc = "";
		boolean found;
		
		System.out.println("startUpdate process");
		
		found = otherexpense.great(orderNo);
		while(found && orderNo.compareTo(otherexpense.get("orderNo")) == 0){
			otherexpense.set("printSlip", "Y");
			otherexpense.update();
			found = otherexpense.next();
		}
		
		System.out.println("step 1");
		
		found = expense.first();
		while(found){			
			refNo = expense.get("referenceNo");
			spc = "";
			if(refNo.length()<9) spc = M.clears(' ',9-refNo.length());
			// The key is case type, reference padded to 9 characters, request date and visit date,
			// so only that exact visit is marked; a row with no matching visit is skipped.
			key = expense.get("caseType")+expense.get("referenceNo")+spc+
				  expense.get("requestDate")+expense.get("visitDate");			
			
			if(visit.equal(key)){
				visit.set("printSlip", "Y");
				visit.update();
			}
			found = expense.next();
		}
		System.out.println("step 2 return = true");
		// Returns true on every path that gets here, so code 2 in execute is not reached.
		return true;
	}  
		
}
