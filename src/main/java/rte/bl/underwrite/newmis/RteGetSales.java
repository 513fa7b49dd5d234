/*
 * Maps a person ID to a sales ID through SalesStructureData. The salesID of the first returned row
 * is used, and an empty string is returned when no row matches.
 */
package rte.bl.underwrite.newmis;

import rte.Mrte;
import rte.bl.underwrite.datarequest.SalesStructureData;

import utility.cfile.XTempList;

public class RteGetSales extends Mrte {
	
	public boolean paramOK(Object param) {//ตรวจสอบประเภทของ parameter
		return param instanceof String;
			
	}

	public Object result(Object param) throws Exception {
		String personID = (String) param;
		System.out.println("RTE > > > Status " + personID);

		SalesStructureData sale = new SalesStructureData();
		
		XTempList tempPerson = sale.selectPersonByPersonID(personID);
		String salesID = "";
		if(tempPerson.first()){
			salesID = tempPerson.get("salesID");
		}

		return salesID;
	}

}//end RteGetSales object
