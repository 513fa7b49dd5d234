/*
 * Deletes one medicine price row. The medicine name is turned into its code, and the code is
 * joined with a date to form the price key.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteDeleteMedPrice extends Mrte{
	Mrecord name,price;


	public boolean paramOK(Object obj){
		return CheckParam.checkStringArray(obj,2);
	}


	public Object result(Object obj) throws Exception{
		
		String[] ss = (String[])obj;	
		String nm = ss[0];
		String date = ss[1];
		name = CFile.opens("clinic_medicalname@cunderwrite");
		price = CFile.opens("clinic_medprice@cunderwrite");
		// The key is the medical code followed by the date. When the name is not found, getCode
		// returns "" and the lookup uses the date alone.
		if(price.equal(getCode(nm)+date))
			if(!price.delete())
				throw new Exception(
					M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8")
				);

		// The result is true even when no price row matched.
		return new Boolean(true);
	}


	/**
	 * Key 1 of the name table is selected so the lookup matches on the medicine name.
	 */
	String getCode(String id){
		name.start(1);
		if(name.equal(id))
			return name.get("medicalCode");
		else
			return "";
	}
}
