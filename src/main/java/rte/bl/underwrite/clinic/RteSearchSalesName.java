/*
 * Looks up a sales person by id and returns an 8-element String array: person id, prename, first
 * name, last name, structure id, birth date and mobile phone. Every slot stays "" unless both the
 * person and the name record are found. Slot 4 also needs a structure match, and slot 7 is always
 * "".
 */
package rte.bl.underwrite.clinic;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchSalesName extends Mrte {

	/* (non-Javadoc)
	 * @see rte.Mrte#paramOK(java.lang.Object)
	 */
	public boolean paramOK(Object param) {
		return param instanceof String;
	}

	/* (non-Javadoc)
	 * @see rte.Mrte#result(java.lang.Object)
	 */
	public Object result(Object param) throws Exception {
		String id = (String) param;
		Mrecord psn = CFile.opens("person@sales");
		Mrecord str = CFile.opens("struct@sales");
		Mrecord nm	= CFile.opens("name@sales");
		boolean found;
		psn.start(1); 	
		str.start(1);


		String[] fields = new String[]{"","","","","","","",""}; 
		found = psn.equal(id);
	
		if (found && nm.equal(psn.get("nameID"))) 
			{
			fields[0] = psn.get("personID");
			fields[1] = nm.get("preName");
			fields[2] = nm.get("firstName");
			fields[3] = nm.get("lastName");
			if (str.equal(psn.get("salesID")))
				fields[4] = str.get("strid");
			fields[5] = psn.get("birthDate");
			fields[6] = psn.get("mobilePhone");	 	
	
			}
		return fields;
	}

}
