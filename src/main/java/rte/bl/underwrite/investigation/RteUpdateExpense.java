/*
 * Replaces the other-expense rows of one order and updates expense amounts on matching
 * investigator visits, using a Vector whose element 0 is the order number and whose later elements
 * are fixed-width record bytes. intoTemp loads those bytes into a two-key TempFile. startUpdate
 * first deletes the otherexpense rows carrying that order number, then walks the temp file. Rows
 * whose referenceNo equals the order number become new otherexpense rows; all others update the
 * visit keyed by case type, padded reference, request date and visit date. The Result is "true"
 * with code 0 when startUpdate reports success, and -1 for a non-Vector argument or any exception.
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

public class RteUpdateExpense implements Task {

	Mrecord otherexpense, visit;
	Vector info = new Vector( );
	TempFile expense ;
	String orderNo;
	boolean flag =false;

	public Result execute(Object object) {
		
		System.out.println(" RteUpdateExpense !!!!");
		if (object instanceof Vector){ 
			info = (Vector)object;
		}else return new Result(M.stou("Parameter must be Vector"),-1);
		System.out.println("info size = "+info.size());
		
		try {
			
			otherexpense = CFile.opens("investotherexpense@unwinvestigation"); 
			System.out.println(" ----- open success !!-----");

			visit = CFile.opens("investigatorvisit@unwinvestigation"); 
			System.out.println(" ----- open success !!-----");

			intoTemp(info);
			System.out.println(" *** end of intoTemp *** ");
			flag = startUpdate();	

			System.out.println(" ### end of startUpdate ### ");
		}catch (Exception e) {
			
			return new Result(e.getMessage(),-1);
		}
		
		if (flag) {
			
			return new Result("true", 0);
		}else{
			
			return new Result(M.stou("Process not success!!"), 2); 
		}		
	}	

	private void intoTemp(Vector info){
		
		Record rec;
		orderNo = (String)info.elementAt(0);
		System.out.println("orderNo = "+orderNo);
		
		String[] files = 
				{"visitDate","provinceCode","dueDate", "caseType", "referenceNo","requestDate","employeeNo",
				"startDate","returnDate","name","travel","food","room","other","total","remark",
				"address1","amphur","province","startTime","areaCode","areaName","jobNo"};
		// The widths sum to 456 characters. Each incoming byte array is laid into the record by
		// position, so its layout must follow this exact column order.
		int[] size =  {8,2,8,1,9,8,7,8,8,80,6,6,6,6,6,100,100,30,30,4,1,20,2};
				
		expense = new TempFile(files,size); 
		expense.setNoOfKey(2);
		expense.setKey(0,new String[] {"visitDate","provinceCode","dueDate","referenceNo"});
		expense.setKey(1,new String[] {"areaCode",});
		rec = expense.tempRecord();

		// Starts at 1 because element 0 is the order number. A later element that is not a byte
		// array throws ClassCastException, which execute returns as code -1.
		for(int i =1 ; i < info.size() ; i++ ){
			
			rec.putBytes((byte[])info.elementAt(i));
			expense.copyRecord(rec);
			expense.add();
		}
		System.out.println("expense.size() = "+expense.fileSize());
	}
		
	private boolean startUpdate(){

		String refkey= "";
		boolean status = otherexpense.great(orderNo);
		// Deletion stops at the first row with a different order number or at the end of the
		// table, so the rows of one order must be contiguous after great(orderNo).
		while(status&&(orderNo.compareTo(otherexpense.get("orderNo"))==0)){
		
			otherexpense.delete();
			status = otherexpense.next();
		}
		status = expense.first();
		
		while(status){
			String str = expense.get("referenceNo");
			// A temp row whose referenceNo equals the order number marks an other-expense line
			// rather than a visit.
			if(orderNo.compareTo(str)==0){
				// The whole record is set before its fields are filled, so each new row starts
				// from the same state instead of the previous row's values.
				otherexpense.set(' ');
				otherexpense.set("orderNo",orderNo);
				
				otherexpense.set("visitDate",expense.get("visitDate"));
				// Amounts are forced to 6 characters with M.setlen, the same width as the temp
				// columns.
				otherexpense.set("travel",M.setlen(expense.get("travel"),6));
				otherexpense.set("food",M.setlen(expense.get("food"),6));
				otherexpense.set("room",M.setlen(expense.get("room"),6));
				otherexpense.set("other",M.setlen(expense.get("other"),6));
				otherexpense.set("total",M.setlen(expense.get("total"),6));
				otherexpense.set("province","00");
				// For these rows, address1 supplies the remark and province is fixed to "00".
				otherexpense.set("remark",expense.get("address1"));
				otherexpense.insert();
			}else{
				str = expense.get("referenceNo");
				String keyblank ="";
				if(str.length()<9){ 
					
					keyblank = M.clears(' ',9-(str.length()));
				}
				// Unlike the investigation key, the visit key also ends with the visit date, so
				// each visit of a case is updated separately.
				refkey = expense.get("caseType")+expense.get("referenceNo")+keyblank+expense.get("requestDate")+expense.get("visitDate");
				// A row with no matching visit is skipped without error.
				if(visit.equal(refkey)){
					
					visit.set("travel",M.setlen(expense.get("travel"),6));
					visit.set("food",M.setlen(expense.get("food"),6));
					visit.set("room",M.setlen(expense.get("room"),6));
					visit.set("other",M.setlen(expense.get("other"),6));
					visit.set("total",M.setlen(expense.get("total"),6));
					visit.update();
				}// end if investigatorvisit equal
			}// end if String str IF
			status = expense.next();
		}//end while expense
		return true;
	}
	
}
