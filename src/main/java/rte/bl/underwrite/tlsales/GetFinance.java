/*
 * Collects the alert texts of one agent for half of a month from the finance file opened in
 * openFile. execute stores a date prefix, an agent id and a period code in fields, opens the file
 * and lets Finance scan it, returning the matching alerttext values or null when opening or
 * scanning fails.
 */
package rte.bl.underwrite.tlsales;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class GetFinance implements Task {
  
  public Result execute(Object parameter) {
    boolean tf=true;
    Vector sReturn=null;
    dCheck = ((String[])parameter)[0];
    perid = ((String[])parameter)[1];
    period = ((String[])parameter)[2];
    tf = openFile();
    sReturn = Finance();
    if(!tf){
    	sReturn = null;
    }
    return new Result(sReturn,0);
  }
  
  public static void main(String arg[]) {
	  new GetFinance().execute(new String[]{arg[0],arg[1],arg[2]});
  }
  
  String dCheck = "";
  String perid = "";
  String period="" ;
   		
  Mrecord fin = null;
  Vector text = new Vector();
  
  private Vector Finance(){
  	boolean tf=true;
  	try{
  		// Starts the cursor at first() and reads through the whole file.
  		tf = fin.first();
  		String tStartLimit = "";
		String tEndLimit = "";

		// Period "1" spans day suffixes 01 to 16, and "2" runs from 17 to the value
		// DateInfo.lastDayOfMonth returns. For prefix P, period 1 keeps paydates from P01 to P16.
		if (period.trim().equals("1")) {
			tStartLimit = dCheck + "01";
			tEndLimit = dCheck + "16";
		} else if (period.trim().equals("2")) {
			tStartLimit = dCheck + "17";
			String tLastDay=DateInfo.lastDayOfMonth(tStartLimit);
			tEndLimit = tLastDay;
		}
		// every record is read; only those of this agent and period are kept
  		while (tf){
  			if (fin.get("perid").trim().equals(perid)&&fin.get("paydate").trim().compareTo(tStartLimit)>=0 && fin.get("paydate").trim().compareTo(tEndLimit)<=0)
				text.add(fin.get("alerttext"));
  			tf = fin.next();
  		}
  		// text is a field, so a second Finance call on the same instance appends to earlier
  		// results.
  		return text;
  	}catch(Exception e){
  		return null;
  	}
  }

  public boolean openFile() {
    try {
      fin = CFile.opens("webalertfinance@fnapaybank");
      return true;
    } catch (Exception e) {
      return false;
    }
  }
  
}
