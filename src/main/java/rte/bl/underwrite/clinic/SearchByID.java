/*
 * Finds an insured clinic record by the trimmed parameter after fi.start(3). It returns card
 * number, combined name, sex, birth date, age and reference number in a six-element array. When no
 * insured matches, all six stay null.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchByID extends Mrte {
	
	public boolean paramOK(Object param) {
		return param instanceof String;
	}

	public Object result(Object param) throws Exception {
		System.out
				.println("================= SearchByID  ==================");
		String para = ((String) param).trim();
		System.out.println("parameter = " + para);
		
		Mrecord fn = Masic.opens("clinic_insuredname@cunderwrite");
		Mrecord fi = Masic.opens("clinic_insured@cunderwrite");
		Mrecord fen = Masic.opens("clinic_engname@cunderwrite");
		fi.start(3);
		//ret[0] =  id card no. , ret[1] = name 
		//ret[2] = sex, ret[3] = birthdate, ret[4] = age,ret[5] = referenceNo
		String[] ret = new String[6];
		if (fi.equal(para)) {
			System.out.println("parameter match insured");
			String fulln = "";
			String fname = "";
			if(fn.equal(fi.get("referenceNo")))
			{
				 fname = fn.get("firstName").trim()+" "+fn.get("lastName");
			
			}
			// This lookup is keyed by fn's referenceNo, so it depends on the name lookup just
			// before it. A missing name leaves its side "", which gives at least " : ".
			if(fen.equal(fn.get("referenceNo")))
			{
				 fulln = fen.get("firstName")+" "+fen.get("lastName");
			
			}
			// ret[1] holds the name as "eng : thai".
			fulln = fulln +" : "+fname;
			ret[1] = fulln;
			ret[0] = fi.get("cardNo");
			ret[2] = fi.get("sex");
			ret[3] = fi.get("birthDate");
			ret[4] = fi.get("age");	
			ret[5] = fi.get("referenceNo");		
		}
		
		System.out.println("str = "+ret[0]+" "+ret[1]);

		
		return ret;
	}
}
