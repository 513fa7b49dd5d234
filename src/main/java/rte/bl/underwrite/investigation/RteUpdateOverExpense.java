/*
 * Replaces all over-expense records of one order; element 0 of the Vector is the order number and
 * each later element is raw record bytes.
 */
package rte.bl.underwrite.investigation;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteUpdateOverExpense implements Task{

	Mrecord over;
	Vector info;
	
	public Result execute(Object obj) {		
	
		System.out.println(" RteUpdateExpense !!!!");
		if(!(obj instanceof Vector))
			return new Result(M.stou("Parameter must be Vector"),-1);
	
		info = (Vector)obj;
		String orderNo = (String)info.elementAt(0);
		
		try {
			over = CFile.opens("overexpense@unwinvestigation");
			boolean found = over.great(orderNo);
			// Every record whose orderNo equals the order is deleted, starting from the first key
			// at or after it.
			while(found && orderNo.compareTo(over.get("orderNo")) ==0){
				over.delete();
				found = over.next();
			}
			
			// Each remaining element becomes one new record, so a Vector holding only the order
			// number leaves the order with none.
			for(int i=1;i<info.size();i++){
				over.putBytes((byte[])info.elementAt(i));
				over.insert();
			}
								
		}
		catch(Exception e){
			return new Result(e.getMessage(),-1);
		}
				
		return new Result("true", 0);		
	}

}
