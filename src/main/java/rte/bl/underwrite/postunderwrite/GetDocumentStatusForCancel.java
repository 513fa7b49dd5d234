/*
 * Checks whether a document is out to one named person before cancelling. `execute` requires
 * exactly four strings: document number, prename, first name and last name. It returns the
 * four-element answer with code 0, "Invalid Parameter" with -1 on bad input, or an exception
 * message with -1. `getDocumentStatusForCancel` checks that the document and employee files exist,
 * converts the document bean to a record and walks the document's rows. The first row matching all
 * three names with status N, S or R gives "N" with employee ID, borrow date and employee first
 * name; otherwise the result is "Y" with three blanks.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.DocumentBean;
import layout.bean.cunderwrite.DocumentRecord;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.EmployeeRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDocumentCunderwrite;

import utility.cfile.XTempList;

public class GetDocumentStatusForCancel implements TaskUsr{

    /**
     * Set only by `execute` and handed to the bean lookups; a direct call uses whatever value is
     * already held.
     */
    UserInfo user;
	public Result execute(UserInfo user,Object obj){
	    this.user = user;
	    Result result = null;
	    String[] sResult = null;
	    try{
	        // Anything other than a four-element string array returns at once, without touching
	        // the files.
	        if(CheckParam.checkStringArray(obj,4)){
	            String str[] = (String[])obj;
	            sResult = getDocumentStatusForCancel(str[0],str[1],str[2],str[3]);
	        }else
	            return new Result("Invalid Parameter",-1);
	    }catch(Exception e){
	        result = new Result(e.getMessage(),-1);
	    }
	    if(result == null)
	        result = new Result(sResult,0);
	    return result;
	}
	
	public String[] getDocumentStatusForCancel(String documentNo, String preName, String firstName, String lastName)throws Exception{
	    if(!DBFactory.isExist("document","cunderwrite"))
	        throw new Exception("Open Fail Document");
	    if(!DBFactory.isExist("employee","cunderwrite"))
	        throw new Exception("Open Fail Employee");
	    
	    CunderwriteCenter cunw = new CunderwriteCenter();
	    DocumentBean docBean = cunw.getDocumentByDocumentNo(user,documentNo);
	    // Whether any row is examined depends only on this converted record being non-null; a null
	    // record leads straight to "Y".
	    Record docRec = DocumentRecord.getRecord(docBean);
	    SelectDocumentCunderwrite selDoc = new SelectDocumentCunderwrite();
	    XTempList xtDoc = selDoc.selectDocumentByDocumentNo(documentNo);
	    if(docRec!=null){
	        for(boolean found = xtDoc.first();found;found = xtDoc.next()){
	            EmployeeBean empBean = cunw.getEmployeeByEmployeeNo(user,xtDoc.get("employeeID")) ;
	            // The employee bean is converted to a record so that its `firstName` field can be
	            // read by name below.
	            Record empRec = EmployeeRecord.getRecord(empBean);
	            // All three name fields must compare equal with `M.cmps` before the status is
	            // looked at. A row lent to a different person never yields "N" even if it is open.
	            if(M.cmps(xtDoc.get("preName"),preName)==0&&M.cmps(xtDoc.get("firstName"),firstName)==0&&M.cmps(xtDoc.get("lastName"),lastName)==0&&"NSR".indexOf(xtDoc.get("status").charAt(0))>=0){
        			// When no employee record exists the name slot is blank, but the ID and borrow
        			// date are still reported.
        			if(empRec!=null)
        			    return new String[]{"N",xtDoc.get("employeeID"),xtDoc.get("borrowDate"),empRec.get("firstName")};
        			else
        			    return new String[]{"N",xtDoc.get("employeeID"),xtDoc.get("borrowDate"),""};
	            }
    		}
	    }
		// Reached when the document record is missing or no row matches both the names and an open
		// status.
		return new String[]{"Y","","",""};
	}
	public static void main(String args[])throws Exception{
	    try{
	        String[] test = new GetDocumentStatusForCancel().getDocumentStatusForCancel("00251C26331","นาย","สมมติ","ทดสอบ");
	        System.out.println(""+test[0]+" "+test[1]+" "+test[2]+" "+test[3]);
	    }catch(Exception ex){
	        System.out.println(ex.getMessage());
	    }	    
	}
}
