/*
 * Finds an nbapplication row in cbranch under key 3 and returns its tempRpNo together with the
 * idNo of the insured found through its tempPolicyNo.
 */
package rte.bl.underwrite.newmis;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchDataTR  extends Mrte{
	public boolean paramOK(Object param){
		return (param instanceof String);
	}

	public Object result(Object param) throws Exception{
		return searchData((String)param);		
	}
	
	String[] searchData(String id) throws Exception{
		System.out.println("RTE > > > Status "+id);
		Mrecord nbapplication = Masic.opens("nbapplication@cbranch");
		nbapplication.start(3);
		Mrecord nbinsured = Masic.opens("nbinsured@cbranch");
		String nbinsuredIdNo = "";
		String proposarName = "";
		String proposarSurName = "";
		String[] nbinsured_proposar = {"",""};
		// Both entries stay empty when the key is not found; the second also stays empty when no
		// insured row matches.
		if(nbapplication.equal(id)){
			String tempPNo = nbapplication.get("tempPolicyNo");
			proposarName = nbapplication.get("tempRpNo");
			proposarSurName = "";
			if(nbinsured.equal(tempPNo)){
				proposarSurName = nbinsured.get("idNo");
			}
		}	
		// Despite the variable names, element 0 holds tempRpNo and element 1 holds the insured
		// idNo.
		return new String[]{proposarName,proposarSurName};
	}		
}
