/*
 * Reads or rewrites the rows of the postqueuecondition table in cunderwrite, each row holding seq,
 * use, detail and amountCondition. execute opens the table into the queuecond field and branches
 * on the argument type. Any String loads all rows as String[4] into info, and a Vector of
 * String[4] updates the matching rows. Anything else returns -1. The fields info and flag carry
 * the helpers' results back to execute.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class LoadPostQueueCondition implements Task {
	Mrecord queuecond;
	Vector info ;
	boolean flag = false;
	
	public Result execute(Object data) {		
		try{
			queuecond = CFile.opens("postqueuecondition@cunderwrite");
			System.out.println("can open quecond = CFile.opens(postqueuecondition@cunderwrite)");
			if (data instanceof String ){
				
				getElementAll();
				System.out.println("info = "+ info.size());
			}else if (data instanceof Vector ) {
				flag = update((Vector)data);
			}else return new Result("Parameter is not match !",-1);			
			
		}catch (Exception e) {
			return new Result(e.getMessage(),-1);
		}
		
		// A load returns the list with status 0, or status 2 with a message when the table is
		// empty. An update returns "true" with status 0 only when every entry matched, and
		// otherwise "false" with status 2.
		if (data instanceof String ){
			if(info.size() == 0){
				return new Result("Find not found name!",2);
			}
			return new Result(info,0);
		}
		if (flag) return new Result("true",0);
		else return new Result("false",2);
		
	}
	public void getElementAll() throws Exception{
		if (queuecond == null || queuecond.lastError() != 0) 
			throw new Exception(M.stou("Can not Opens File Error = ")+ M.itoc(queuecond.lastError()));
		
		info = new Vector();
		boolean check = queuecond.first();
		while (check) {
		
			String[] temp = getElementMatch(queuecond.copy());
			info.addElement(temp);
			check = queuecond.next();
		}
	}
	/**
	 * Fields are read by name into positions 0 to 3, the same order update expects in each
	 * incoming array.
	 */
	String[] getElementMatch(Record db) {
		String[] temp = new  String[4];
		temp[0] = db.get("seq");
		temp[1] = db.get("use");
		temp[2] = db.get("detail");
		temp[3] = db.get("amountCondition");
		return temp;
	}
	
	// update 
	public boolean update(Vector record) throws Exception{
		int count = 0;
		for (int i=0; i< record.size(); i++){
			String[] data = (String[])record.elementAt(i);
			System.out.println("data length() = "+ data.length);
			// Each entry is matched on data[0] as the key and needs at least four elements.
			// Entries with no match are skipped, not inserted, and only lower the count.
			if( queuecond.equal(data[0] ) ){
				queuecond.set("seq",data[0]);
				queuecond.set("use",data[1]);
				queuecond.set("detail",data[2]);
				queuecond.set("amountCondition",data[3]);
				queuecond.update();
				count++;
			}	
		}
		// Example: three entries of which two match update two rows and return false; the two
		// updated rows stay updated.
		if (count == record.size())	return true;
		else return false;
	}
}
