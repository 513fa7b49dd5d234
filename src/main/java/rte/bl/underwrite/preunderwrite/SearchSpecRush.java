/*
 * Takes an application number and a year-month and returns books for that application. It keeps
 * job rows whose processNo is ProcessID.INFORM or INFORM_EXTRA_PREMIUM and whose psReceiveDate
 * passes M.itis with '0'. For each such row, the book number is the first six characters of
 * remark, and the book record is read from the year file named by the first four characters of
 * sendDate. Books whose rushBook passes the same check are returned as {book number, book type
 * text, book send date}.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.Book;
import utility.underwrite.ProcessID;

/**
 * Class name SearchSpecRush.
 *
 *
 */
public class SearchSpecRush extends MrteUsr
{
  /**
   * Method paramOK.
   */
  public boolean paramOK(Object param)
  {
    // result reads element 0 as the application number and element 1 as the yymm of the job file.
    return CheckParam.checkStringArray(param, 2);
  }
  
      
  @Override
  public Object result(Object param) throws Exception
  {
	  String[] inParam = (String[]) param;
	  String applicationNo = inParam[0];
	  String yymm = inParam[1];
	  SelectJobYYMMCunderwrite selJob = new SelectJobYYMMCunderwrite();
	  //call select job by appno from job yymm underwrite
	  XTempList appList = selJob.selectByApplicationNo(applicationNo,yymm);
	  Vector v = new Vector();
	  //check specRush
	  for (boolean app = appList.first(); app; app = appList.next()) {
		  String processNo = appList.get("processNo");
		  if (processNo.compareTo(ProcessID.INFORM)==0 || processNo.compareTo(ProcessID.INFORM_EXTRA_PREMIUM)==0) {
			  if(M.itis(appList.get("psReceiveDate"),'0')){
				  // remark must hold at least six characters, or substring throws and result
				  // fails.
				  String bookNo = appList.get("remark").substring(0,6);
				  CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();
				  Record uBook = cunderwriteCenter.getUbookYYYYRecordByBookNo(user, appList.get("sendDate").substring(0,4), bookNo);
				  if(uBook!=null && M.itis(uBook.get("rushBook"), '0')){
					  String[] bookAndType = new String[]{bookNo,Book.getBookType(uBook.get("bookType")),uBook.get("sendDate")};
					  // Inserting at index 0 reverses the job order, so the last matching job
					  // comes first.
					  v.insertElementAt(bookAndType, 0);
				  }
			  }
		  }
	  }   
	  return v;
  }
}
