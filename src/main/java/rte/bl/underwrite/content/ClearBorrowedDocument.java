/*
 * Deletes document rows whose borrow date matches a given year, whose status starts with X, and
 * whose borrow date is older than a cut-off six months before the system date. execute is the
 * TaskUsr entry point: it casts the input to the year string, runs clearBorrowedDocument and wraps
 * the outcome in a Result. Each row of the temp list is copied into a DocumentRecord by getRecord
 * and then read as a DocumentBean for the checks.
 */
package rte.bl.underwrite.content;

import java.util.ArrayList;

import layout.bean.cunderwrite.DocumentBean;
import layout.bean.cunderwrite.DocumentRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDocumentCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class ClearBorrowedDocument implements TaskUsr {

	UserInfo user = UserInfo.getInstance();



	public Result execute(UserInfo user, Object in) {
		this.user = user;
		// Both the try and the catch replace this default. Any thrown Exception, including a
		// ClassCastException from a non-String input, comes back as code -1 with its message.
		Result task = new Result("Clear borrowed document fail.", 2);
		try{
			Boolean retVal = clearBorrowedDocument((String)in) ;
			task = new Result(retVal, 0);
		} catch(Exception e) {
			task = new Result(e.getMessage(), -1);
		}

		return task;
	}

	Boolean clearBorrowedDocument(String yyyy) throws Exception{
		
		 String xtempDate = DateInfo.sysDate();
		 // The cut-off is DateInfo.nextMonth with -6 applied to today's date. A row is deleted
		 // only when M.cmps puts its borrow date below this cut-off.
		 xtempDate = DateInfo.nextMonth(xtempDate, -6);
		
		 System.out.println("****");
		
		CunderwriteCenter closer = new CunderwriteCenter();
		 
		XTempList xtemp = (new SelectDocumentCunderwrite()).selectAllDocumentByBorrowNo();
		int i = 0;
		for(boolean ok = xtemp.first(); ok; ok = xtemp.next(), i++){
			// A fresh record for each row keeps fields from the previous row out of this bean.
			Record xxx = DocumentRecord.getRecord(DocumentBean.newInstance());
			xxx = getRecord(xxx,xtemp);
			DocumentBean bean = DocumentRecord.getDocumentBean(xxx);
			if(M.match(4,yyyy,0,bean.getBorrowDate(),0)){
				// An empty status makes charAt throw, which ends the whole run with a -1 result.
				char status = bean.getStatus().charAt(0);
				if(status == 'X'){
					System.out.println("status "+bean.getStatus());
					if(M.cmps(bean.getBorrowDate(),xtempDate)<0){
						// delete
						closer.deleteDocument(user,bean.getDocumentNo());
					}
				}
			}
		}
		
		// Returns true whenever the loop finishes, however many rows were deleted.
		return new Boolean(true);
	}
	
	/**
	 * Overwrites d in place with every default field of the list's current row and returns the
	 * same record.
	 */
	Record getRecord(Record d,XTempList u){
		ArrayList dfield = u.getDefaultFields();
		for(int i=0;i<dfield.size();i++){
			String key = (String)dfield.get(i);
			d.set(key,u.get(key));
		}
		return d;
	}
	
	public static void main(String[] args){
		try{
			System.out.println("====>>start date "+DateInfo.sysDate()
					+" time "+DateInfo.sysTime(6));
			
			UserInfo user = UserInfo.getInstance();
			TaskUsr task = new ClearBorrowedDocument();
			Result rs = task.execute(user, "2555");
			System.out.println("****complete "+(Boolean)rs.value());

			System.out.println("====>>end date "+DateInfo.sysDate()
				+" time "+DateInfo.sysTime(6));

		}catch(Exception e){
			System.out.println("Error : " + e.getMessage());
		}
	}

}
