/*
 * Finds applications in a month by name and returns a Vector of three-string arrays holding
 * referenceNo, firstName and lastName.
 */
package rte.bl.underwrite.csc;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchName extends Mrte {

	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o,3);
	}

	public Object result(Object param) throws Exception {
		String[] inputs = (String[])param;
		String yymm = inputs[0];	
		String name = inputs[1];
		String surname = inputs[2];
		Vector output = new Vector();
		Mrecord Vapp = CFile.opens("application"+yymm+"@csc");
		// search on the key that starts with the last name
		int match = 3;
		Vapp.start(match);
		boolean isNext = Vapp.equalGreat(surname);
		
		// The scan starts at the first key at or after the untrimmed surname and ends at the first
		// row whose lastName lacks the trimmed surname. An empty name matches every first name,
		// since indexOf of "" is 0.
		while(isNext
			 && Vapp.get("lastName").indexOf(surname.trim()) >=0){
			if(Vapp.get("firstName").indexOf(name.trim()) >=0){
				String[] s = {Vapp.get("referenceNo"),Vapp.get("firstName"),Vapp.get("lastName")};
				output.addElement(s);	
			}
			isNext = Vapp.next();
		}
		return output;
	}
}
