/*
 * Removes cheque warnings for the given applications and, for each warning removed, every
 * appcheque row that shares that application's temporary policy number. result casts the Vector
 * parameter, hands it to clearChequeWarning and returns null.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class ClearAppCheque extends Mrte{

	public boolean paramOK(Object param){
		return param instanceof Vector;
	}
	public Object result(Object param) throws Exception{
		
		Vector v = (Vector)param;
		clearChequeWarning(v);			
		return null;
		
	}
	void clearChequeWarning(Vector v) throws Exception{
		Mrecord chequefile = CFile.opens("chequewarning@cunderwrite");
		Mrecord appcheque = CFile.opens("appcheque@cunderwrite");
		appcheque.start(1);
			
		for(int i=0;i<v.size();i++){
			String[] tempStr = (String[])v.elementAt(i);
			String applicationNo=tempStr[0];
			String employeeID=tempStr[2];
			// Each entry is a String array with the application number at element 0 and the
			// employee ID at element 2. Because of the break below, only the first warning that
			// matches both is removed.
			boolean r1 = chequefile.equal(employeeID);
			
			while(r1&&chequefile.get("employeeID").compareTo(employeeID)==0){
				if(applicationNo.compareTo(chequefile.get("applicationNo"))!=0){
					r1 = chequefile.next();
					continue;
				}
				chequefile.delete();
				Mrecord applnFile = CFile.opens("appln"+chequefile.get("yymm")+"@cunderwrite");
				if(applnFile.equal(chequefile.get("applicationNo"))){
					boolean r2 = appcheque.great(applnFile.get("tempPolicyNo"));
					while(r2&&appcheque.get("tempPolicyNo").compareTo(applnFile.get("tempPolicyNo"))==0){
						appcheque.delete();
						r2 = appcheque.next();
					}
				}
				break;	
			}
		}
		chequefile.close();
	}
}
