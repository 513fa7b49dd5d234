/*
 * Copies every record from old_casemovement into casemovement. It carries five fields across and
 * sets the new chequeDate field to eight zero characters. Errors are caught and printed, not
 * rethrown.
 */
package rte.bl.underwrite.newmis;

import manit.Masic;
import manit.Mrecord;

public class RteReformatTR{
		
	public static void main(String [] args){
		
		new RteReformatTR();
		
	}//end main
	
	RteReformatTR(){
		readFile();
	}//end constructor
	
	public void readFile(){
		try{
			System.out.println("===== TR =====");			
			
			Mrecord mnew = Masic.opens("casemovement@cumis");
			Mrecord mold = Masic.opens("old_casemovement@cumis");
			
			boolean status = false;
			
			boolean ok = mold.first();
			
			while(ok){
				mnew.set("tempPolicyNo",mold.get("tempPolicyNo"));
				mnew.set("tempRpNo",mold.get("tempRpNo"));
				mnew.set("trDate",mold.get("trDate"));
				mnew.set("appsignDate",mold.get("appsignDate"));
				mnew.set("reCommission",mold.get("reCommission"));
				// chequeDate has no source in the old table, so every copied row gets the same
				// fixed value.
				mnew.set("chequeDate","00000000");
				status = mnew.insert();		
				ok = mold.next();
			}//end while
			System.out.println("BOOLEAN : : : " + status);
		}catch(Exception e){
			System.out.println("ERROR : " + e.getMessage());
		}//end try & catch	
	}//end method
}//end class
