/*
 * Prints the tempPolicyNo of every nbrider row from the first key after "VK" to the end of the
 * file whose sum compares at or above 2000000 under M.cmps.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class SearchVK {
	FileOutputStream fout = null;
	public SearchVK()throws Exception{
		Mrecord nbrider = Masic.opens("nbrider@cbranch");
		int i = 0;
		boolean chk = nbrider.great("VK");
		while(chk){
			if(M.cmps(nbrider.get("sum"),"2000000")>=0){
				System.out.println(nbrider.get("tempPolicyNo"));
			}
			chk = nbrider.next();
		}
		
		
	}
	
	public static void main(String args[]){
		try{
			new SearchVK();
		}catch(Exception ex){
			System.out.println("Error : "+ex.getMessage());
			
		}
	}

}
