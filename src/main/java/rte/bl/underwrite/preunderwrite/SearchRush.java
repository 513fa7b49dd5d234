/*
 * Lists rush books for the pre-underwrite applications of one employee ID. For each application it
 * fetches the rushinfo rows for that application number. When the first rushinfo row matches, it
 * reads the application record from the year-month file named by characters 2 to 6 of inYYMM and
 * builds the customer's full name. It then walks the rushinfo rows while they still match and
 * keeps those whose book record has a rushBook that passes M.itis with '0'. Each kept row holds
 * application number, book number, send date, customer name, yyyy and the four-character
 * year-month.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRushinfoCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.UNW;

/**
 * Class name SearchRush.
 *
 *
 */
public class SearchRush extends MrteUsr
{
  /**
   * Method paramOK.
   */
  public boolean paramOK(Object param)
  {
    // result uses param.toString() as the employee ID, and only String parameters are accepted.
    return param instanceof String;
  }
  
      
  @Override
  public Object result(Object param) throws Exception
  {    
	  Vector v = new Vector();
    
	  String employeeId = param.toString();
	  //select pre-underwrite records of the employee
	  SelectPreunderwrtCunderwrite selPreUW = new SelectPreunderwrtCunderwrite();
	  XTempList preList = selPreUW.selectByEmployeeID(employeeId);
	  //check status rushbook
	  for (boolean pre = preList.first(); pre; pre = preList.next()) {
		  SelectRushinfoCunderwrite selRushinfo = new SelectRushinfoCunderwrite();
		  XTempList xtRushinfo = selRushinfo.selectByApplicationNo(preList.get("applicationNo"));
		  // recordSize is checked first so that get is never read from an empty rushinfo list.
		  boolean rush = xtRushinfo.recordSize()!=0;
		  if (rush && xtRushinfo.get("applicationNo").compareTo(preList.get("applicationNo"))==0) {
			  String customerName = "";
			  CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();
			  // substring(2,6) keeps four characters, for example "200512" becomes "0512". An
			  // inYYMM shorter than six characters throws out of result.
			  Record appln = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, preList.get("inYYMM").substring(2,6),preList.get("applicationNo"));
			  if( appln!=null){
					// If no application record is found, none of that application's rush rows are
					// added.
					customerName = UNW.getFullName(appln.copy());
			
					  // The loop starts at the current rushinfo row, so the row already tested is
					  // included. It stops when next fails or the application number changes.
					  for (; rush && xtRushinfo.get("applicationNo").compareTo(preList.get("applicationNo"))==0; rush = xtRushinfo.next()) {
						  CunderwriteCenter cunderwriteCenter2 = new CunderwriteCenter();
			        	  // The book is looked up in the year file named by the first four
			        	  // characters of sendDate.
			        	  Record uBook = cunderwriteCenter2.getUbookYYYYRecordByBookNo(user, xtRushinfo.get("sendDate").substring(0,4), xtRushinfo.get("bookNo"));
			        	  if (uBook!=null && M.itis(uBook.get("rushBook"), '0')) {
			        		  v.addElement(new String[]{xtRushinfo.get("applicationNo"),xtRushinfo.get("bookNo"), xtRushinfo.get("sendDate"), customerName, xtRushinfo.get("yyyy"),preList.get("inYYMM").substring(2,6)});
			        	  } 
					  }  
			  }   	  
		}    		     	   			   	   
	  }
	  
	  return v;
  }
}
