/*
 * Returns the first and last name of the person found for a deposit number and a name ID, both
 * taken from a two-string parameter. The person lookup and the name lookup both go through
 * SalesStructureData, and an empty string comes back when no person row or no name is found.
 */
package rte.bl.underwrite.smartcase;

import layout.bean.sales.NameBean;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.SalesStructureData;

import utility.cfile.XTempList;

public class RteFindDepNo extends MrteUsr {
	public boolean paramOK(Object param){
		return CheckParam.checkStringArray(param,2);
	}
	
	@Override
	public Object result(Object param)throws Exception{
		String[] arr = (String[])param;
		String depNo = arr[0];
		String nameID = arr[1];
		SalesStructureData data = new SalesStructureData();
		XTempList personList = data.selectPersonByDepositNo(depNo,nameID);
		// With no person found, the name lookup is never attempted.
		if(personList.recordSize() == 0)return "";
System.out.println("nameID : "+personList.get("nameID"));
		// The name ID is read from the person record found for the deposit number.
		NameBean nb = data.getNameByNameID(user,personList.get("nameID"));
		
		if(nb != null)
			return nb.getFirstName()+" "+nb.getLastName();
		return "";
	}
}
