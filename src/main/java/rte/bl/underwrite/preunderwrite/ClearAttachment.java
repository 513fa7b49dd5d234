/*
 * Given an employee ID, sets the attachment flag to N on that employee's pre-underwriting
 * applications once the visit schedule return date has been reached. It returns true whenever it
 * finishes without an exception.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class ClearAttachment extends Mrte{
/*Parameter	String employeeID
  Return		Boolean
*/
public boolean paramOK (Object param){
	return param instanceof java.lang.String ;
}
public Object result(Object param) throws Exception{
	return (new Boolean(clearAttachment((String)param)));
}
/*
clearAttachment :
Update appln attachment field for the employee's preunderwrt records
once the visit schedule return date has passed
*/
boolean clearAttachment(String employeeID) throws Exception {
	Mrecord visitSchedule = CFile.opens("visitschedule@cunderwrite");	
	Mrecord preUnderwrt   = CFile.opens("preunderwrt@cunderwrite");
	int n = 0 ;

	String today = DateInfo.sysDate();
	// The work runs only when the employee has a visit schedule and today compares at or after its
	// returnDate. A future return date leaves every record untouched.
	if(
		visitSchedule.equal(employeeID)&&
		M.cmps(today,visitSchedule.get("returnDate"))>=0
	){
		boolean goON = preUnderwrt.great(employeeID);
		while (goON&&
		preUnderwrt.get("employeeID").compareTo(visitSchedule.get("employeeID"))==0){
			// The appln file name is built per record by dropping the first two characters of
			// inYYMM. That file is opened and closed once for each pre-underwriting record of the
			// employee.
			Mrecord appln = Masic.opens("appln"+preUnderwrt.get("inYYMM").substring(2)+"@cunderwrite");
			if (appln.equal(preUnderwrt.get("applicationNo"))){
				appln.set("attachment","N");
				appln.update();
				n++;
			}			
			appln.close();
			goON = preUnderwrt.next();
		}
	}//if visitSchedule
	preUnderwrt.close();
	visitSchedule.close();		
	return (true);	
}
public static void main(String args[]){
	try{
		new ClearAttachment().clearAttachment(args[0]);
	}catch(Exception e){
		System.out.println("Error = "+e.getMessage());
	}
	
}

}
