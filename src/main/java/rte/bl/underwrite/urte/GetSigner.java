/*
 * Lists the signers set up for a region as pairs of docType and userID, read through
 * SelectRegion_signerCunderwrite.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectRegion_signerCunderwrite;

import utility.cfile.XTempList;

public class GetSigner extends MrteUsr{
	public boolean paramOK(Object obj){
		if(obj instanceof String) return true;
		return false;
	}

	public Object result(Object obj) throws Exception{
		return getSigner(obj.toString());
	}

	/**
	 * A null search result gives an empty Vector. Otherwise each row adds a two-element array,
	 * docType first, in the order the list returns them.
	 */
	public Vector getSigner(String regionCode) throws Exception{
System.out.println("- GetSigner : for "+regionCode);
		XTempList  lst;
		Vector  result=new Vector();
		SelectRegion_signerCunderwrite  sg=new SelectRegion_signerCunderwrite();
		lst = sg.searchByRegionCode(regionCode);
		boolean  hasNext=(lst == null)? false : lst.first();
		while(hasNext){
			result.addElement(new String[]{lst.get("docType"), lst.get("userID")});
			hasNext=lst.next();
		}
		return result;
	}
}//class
