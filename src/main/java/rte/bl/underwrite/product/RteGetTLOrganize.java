/*
 * Returns the tlorganize@srvpayroll name for the given code, or an empty string when no record
 * matches; a non-String parameter fails at the cast.
 */
package rte.bl.underwrite.product;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteGetTLOrganize extends Mrte{
	public RteGetTLOrganize(){
	}//end constructor

	public boolean paramOK(Object param){
		return true;
	}//end paramOK

	public Object result(Object param) throws Exception{
		String code = (String) param;
		Mrecord tlOrganize = CFile.opens("tlorganize@srvpayroll");
		tlOrganize.start(1);
		if(tlOrganize.equal(code))return tlOrganize.get("name");
		else return "";
	}//end process
}
