/*
 * Scans the English-name and insured-name files on index 1 from the trimmed params[1], pooling
 * reference numbers while M.match accepts each first name. Each pooled reference is then looked up
 * in the insured file after both name files return to index 0. Each match yields six strings: card
 * number, combined names, sex, birth date, age and reference number. params[0] is only printed.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class SearchIDEname extends Mrte {
	
	Mrecord engName;
	Mrecord fName;
	Mrecord insured;
	
  public boolean paramOK(Object param) {
    return CheckParam.checkStringArray(param, 2);
  }
	
  public Object result(Object param) throws Exception {
		System.out.println("================= SearchByName  ==================");
		String[] params = (String[])param;
		Vector vec = new Vector();
		System.out.println("id = " +params[0]);
		System.out.println("name = " +params[1]);
	
		engName = Masic.opens("clinic_engname@cunderwrite");
		fName = Masic.opens("clinic_insuredname@cunderwrite");
		insured = Masic.opens("clinic_insured@cunderwrite");
		
		engName.start(1);
		
		Vector ref = new Vector();
		int startPos;
		int nameLen = params[1].trim().length();
		startPos = 0;
 		
		// The scan ends at the first row where M.match fails or next returns false.
		boolean found = engName.equalGreat(params[1].trim());
		while (found && M.match(nameLen, params[1].trim(), startPos, engName.get("firstName"), startPos)) {
			ref.addElement(engName.get("referenceNo"));	
			found = engName.next();
		}   		
		
		int nameLen1 = params[1].trim().length();
	
		fName.start(1);
		found = fName.equalGreat(params[1].trim());
		while (found && M.match(nameLen1, params[1].trim(), 0, fName.get("firstName"),0)) {
			// A reference found in both name files is added twice, so that person appears twice in
			// the result.
			ref.addElement(fName.get("referenceNo"));	
			found = fName.next();
		} 
		// Index 0 is restored before the reference lookups below.
		fName.start(0);
		engName.start(0);
		for (int i=0;i<ref.size();i++){
		  System.out.println("******************  ref - "+(String)ref.elementAt(i));	
		  	
			if ( insured.equal((String)ref.elementAt(i)) ){
				String[] array = new String[6];
				String engfName = "";
				String fulldNameE = "";
				String idCard = "";
				if ( fName.equal(insured.get("referenceNo")) )
					idCard = fName.get("firstName").trim() +" "+ fName.get("lastName");
					
				// The key is taken from the insured record, so it does not depend on
				// whether the lookup above succeeded.
				if(engName.equal(insured.get("referenceNo")))
					engfName = engName.get("firstName") +" "+ engName.get("lastName");
					
					// This line runs for every matched insured record, and a missing name leaves
					// its side empty. For example, only an English match gives "A B : ".
					fulldNameE =engfName +" : "+idCard;
					
				array[1] = fulldNameE;
				array[0] = insured.get("cardNo");
				array[2] = insured.get("sex");
				array[3] = insured.get("birthDate");		
				array[4] = insured.get("age");		 
				array[5] = insured.get("referenceNo");
				vec.addElement(array);
		
			}	
		}
		return vec;
	}

}
