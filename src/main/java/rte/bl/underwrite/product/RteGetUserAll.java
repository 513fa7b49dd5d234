/*
 * Lists every securable user as a row of employee ID, EmployeeInfo's info[6] and info[7] joined by
 * a space, "sectionCode : sectionName" and an access label; a section missing from tlorganize
 * leaves its name empty.
 */
package rte.bl.underwrite.product;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.service.EmployeeInfo;

public class RteGetUserAll extends Mrte{
	public RteGetUserAll(){
	}//end constructor

	public boolean paramOK(Object param){
		return true;
	}//end paramOK

	public Object result(Object param) throws Exception{
		Vector vResult = new Vector();
		Mrecord userProduct = CFile.opens("securable@cunderwrite");
		Mrecord section = CFile.opens("tlorganize@srvpayroll");
		section.start(1);
		for(boolean flag = userProduct.first();flag;flag = userProduct.next()){
			String empID = userProduct.get("employeeID");
			String sectionCode = userProduct.get("sectionCode");
			String sectionName = "";
			if(section.equal(sectionCode))sectionName = section.get("name");
			EmployeeInfo emp = new EmployeeInfo();
			String info[] = emp.searchEmployeeInfo(empID, true);
			vResult.addElement(new String[]{empID, info[6]+" "+info[7], sectionCode+" : "+sectionName, getAccess(userProduct.get("access"))});
		}//end loop
		return vResult;
	}//end process

	/**
	 * Any first character other than '0' gives "Can Edit"; an empty access string makes charAt
	 * throw StringIndexOutOfBoundsException.
	 */
	String getAccess(String str){
		String access = "Can Edit";
		if(str.charAt(0)=='0')access = "Can View";
		return access;
	}//end getAccess
}
