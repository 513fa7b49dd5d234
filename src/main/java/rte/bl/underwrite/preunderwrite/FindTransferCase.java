/*
 * Lists the transfer cases for one receive ID that have a status beginning with 'N'. Each case is
 * looked up by yymm and application number to get the insured's name, and the application's
 * underwriter is looked up in the employee file. The method returns a Vector of four-string rows:
 * application number, insured name, underwriter name and yymm. Missing application or employee
 * data leaves the matching name empty, but the row is still added.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.EmployeeBean;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.EmployeeDAO;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectTransfercaseCunderwrite;

import utility.cfile.XTempList;
import utility.prename.Prename;

public class FindTransferCase extends MrteUsr {

	public boolean paramOK(Object param) {
		return param instanceof String;
	}

	public Object result(Object param) throws Exception {
		return findTransferCase((String)param);
	}


	/**
	 * Both lookups use the inherited user.
	 */
	Vector findTransferCase(String receiveID) throws Exception{
		CunderwriteCenter center = new CunderwriteCenter();
		Vector<String[]> v = new Vector<String[]>();
		SelectTransfercaseCunderwrite da = new SelectTransfercaseCunderwrite();
		XTempList xl = da.selectByReceiveID(receiveID);
		boolean ok = xl.first();
		
		while(ok){
			String nameAndSurname = "";
			String underwriterName = "";
			
			// Only status 'N' rows are kept; an empty status string throws
			// StringIndexOutOfBoundsException here.
			if(xl.get("status").charAt(0) == 'N'){
				ApplnYYMMBean apBean =  center.getApplnYYMMByApplicationNo(user,xl.get("yymm"),xl.get("applicationNo"));	
				
				if(apBean != null){
					// The insured name uses the abbreviated prename, while the underwriter name
					// below uses the employee's preName as stored.
					nameAndSurname = Prename.getAbb(apBean.getPreName()) + apBean.getFirstName() + " " +apBean.getLastName();

					PrimaryKey pkEm = new PrimaryKey();
					pkEm.addKey("employeeNo",apBean.getUnderwriter());
					EmployeeBean emBean = null;
					emBean = (EmployeeBean)new EmployeeDAO(user).equal(pkEm);
					
					if(emBean != null){
						underwriterName = emBean.getPreName() + emBean.getFirstName() + " " + emBean.getLastName();
					}	
				}	

				v.addElement(new String[]{xl.get("applicationNo"),nameAndSurname,underwriterName,xl.get("yymm")});
			}
			ok = xl.next();	
		}
		
		return v;
	}

	/**
	 * Prints each row numbered from 1, with fields separated by spaces; any exception prints only
	 * its message.
	 */
	public static void main(String[] arg){
	try{
		FindTransferCase f = new FindTransferCase();
		Vector v = (Vector)f.result(arg[0]);

		System.out.println("v.size() : "+v.size());	

		for(int i = 0 ; i < v.size() ; i++){
			String[] str = (String [])v.elementAt(i);
			System.out.print( (i+1)+". ");
			for(int j = 0 ; j < str.length ; j++){
				System.out.print(str[j] + " ");
			}
			System.out.println("");
		}
	}catch(Exception e){
		System.out.println("error : "+ e.getMessage());
	}

	}
}
