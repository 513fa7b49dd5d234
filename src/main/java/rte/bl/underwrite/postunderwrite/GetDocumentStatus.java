/*
 * Tells whether a document is free or still out. `execute` stores the user, accepts only a
 * document-number string and wraps the four-element answer in a Result with code 0, or the
 * exception message with code -1. `getDocumentStatus` first requires the document and employee
 * files to exist. It then walks the borrow rows of the document and answers "N" with the
 * borrower's ID, borrow date and first name for the first row whose status starts with N, S or R.
 * Otherwise it answers "Y" with three blanks.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.DocumentBean;
import layout.bean.cunderwrite.EmployeeBean;

import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDocumentCunderwrite;

import utility.cfile.XTempList;

public class GetDocumentStatus implements TaskUsr{

    /**
     * Set only by `execute`; `getDocumentStatus` passes it to every data-access call.
     */
    UserInfo user;
	public Result execute(UserInfo user,Object obj){
	    this.user = user;
	    Result result = null;
	    String status[] = null;
	    try{
	        if(obj instanceof String){
	            String docno = (String)obj;
	            status = getDocumentStatus(docno);
	        }else
	            return new Result("Invalid Parameter",-1);
	    }catch(Exception e){
	        result = new Result(e.getMessage(),-1);
	    }
	    if(result == null)
	        result = new Result(status,0);
	    return result;
	}
	
	public String[] getDocumentStatus(String documentNo)throws Exception{
	    if(!DBFactory.isExist("document","cunderwrite"))
	        throw new Exception("Open Fail Document");
	    if(!DBFactory.isExist("employee","cunderwrite"))
	        throw new Exception("Open Fail Employee");
	    
	    CunderwriteCenter cunw = new CunderwriteCenter();
	    DocumentBean docBean = cunw.getDocumentByDocumentNo(user,documentNo);
	    SelectDocumentCunderwrite selDoc = new SelectDocumentCunderwrite();
	    XTempList xtDoc = selDoc.selectDocumentByDocumentNo(documentNo);
	    // When no document bean is found the loop is skipped and "Y" is returned, exactly as when
	    // no row is open.
	    if(docBean!=null)
	        for(boolean found = xtDoc.first();found;found = xtDoc.next()){
	            // The employee is looked up for every row, before the status test decides whether
	            // the row counts.
	            EmployeeBean empBean = cunw.getEmployeeByEmployeeNo(user,xtDoc.get("employeeID")) ;
	            // `"NSR".indexOf(c) >= 0` holds only when the status starts with N, S or R.
	            if("NSR".indexOf(xtDoc.get("status").charAt(0))>=0){
        			if(empBean!=null)
        			    return new String[]{"N",xtDoc.get("employeeID"),xtDoc.get("borrowDate"),empBean.getFirstName()};
        			else
        			    return new String[]{"N",xtDoc.get("employeeID"),xtDoc.get("borrowDate"),""};
	            }
    		}

		// "Y" means no borrow row of the document is in an open status.
		return new String[]{"Y","","",""};
	}
	public static void main(String args[])throws Exception{
	    try{
	        String[] test = new GetDocumentStatus().getDocumentStatus("ปภ.19186");
	        System.out.println(""+test[0]+" "+test[1]+" "+test[2]+" "+test[3]);
	    }catch(Exception ex){
	        System.out.println(ex.getMessage());
	    }
	}

}
