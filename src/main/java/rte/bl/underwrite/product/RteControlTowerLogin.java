/*
 * Classifies an employee at login: result hands the employee ID to searchProcess, which returns a
 * two-element Vector of a category flag and the securable access value, or an empty Vector when
 * the ID is not found.
 */
package rte.bl.underwrite.product;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteControlTowerLogin extends Mrte{
	public RteControlTowerLogin(){
	}//end constructor

	public boolean paramOK(Object param){
		return (param instanceof String);
	}//end paramOK

	public Object result(Object param) throws Exception{
		System.out.println("-------------------- class RteControlTowerLogin --------------------");
		String empID = (String) param;
		Vector<String> vParam = new Vector<String>();
		return searchProcess(empID);
	}//end process

	public Vector searchProcess(String empID) throws Exception{
		System.out.println("====>>search process");
		Vector<String> vResult = new Vector<String>();
		Mrecord securable = CFile.opens("securable@cunderwrite");
		securable.start(1);
		if(securable.equal(empID)){
			// Only section code "1740" gets flag "1"; every other section gets "2".
			if(securable.get("sectionCode").equals("1740")){//product
				vResult.add("1");//product
				vResult.add(securable.get("access"));//admin function
			}else{
				vResult.add("2");//non-product
				vResult.add(securable.get("access"));//admin function
			}//endelse
		}//endif
		return vResult;
	}//end searchProcess
}
