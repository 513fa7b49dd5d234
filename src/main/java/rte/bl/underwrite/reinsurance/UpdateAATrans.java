/*
 * Copies transaction records with card codes 5CX, 5DE, 5DM or 5TD from nine monthly transaction
 * files (months 1 to 9 of 2010) into one target transaction file. Months are read in order, each
 * file from first to last record. Any exception ends the whole run and prints only its message.
 */
package rte.bl.underwrite.reinsurance;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateAATrans{
  static final long serialVersionUID = 25550720001L;

	UpdateAATrans(){
		int mth = 1;

		try{
			Mrecord trans = CFile.opens("aatrans201010@cunderwrite");
			while(mth<=9){
				System.out.println("--write trans: aatrans2010"+M.setlen(M.itoc(mth),2)+"@cunderwrite");
				// The month number is set to two characters to form each source file name.
				Mrecord w2trans = CFile.opens("aatrans2010"+M.setlen(M.itoc(mth),2)+"@cunderwrite");
				boolean h = w2trans.first();
				while(h){
					if((w2trans.get("cardCode").compareTo("5CX")==0) ||
					   (w2trans.get("cardCode").compareTo("5DE")==0) ||
					   (w2trans.get("cardCode").compareTo("5DM")==0) ||
					   (w2trans.get("cardCode").compareTo("5TD")==0)){

						// Only the five listed fields are copied; the target record is not cleared
						// first, so any other field keeps its last value.
						trans.set("policyNo",w2trans.get("policyNo"));
						trans.set("cardCode",w2trans.get("cardCode"));
						trans.set("sequence",w2trans.get("sequence"));
						trans.set("transDate",w2trans.get("transDate"));
						trans.set("dummy",w2trans.get("dummy"));
						trans.insert();
						System.out.println("-----policyNo:"+w2trans.get("policyNo")+" "+w2trans.get("cardCode"));
					}
					h = w2trans.next();
				}
				mth ++;
			}

		}catch(Exception e){
			System.out.println("Market:--"+e.getMessage());
		}
	}

	public static void main(String args[]) {
		new UpdateAATrans();
	}
}
