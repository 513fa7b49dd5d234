/*
 * Writes referenceNo, commanderID and toConsultDate as pipe-separated lines to consult.txt. A
 * consult record qualifies when its processNo is "03" and either its trimmed referenceNo is nine
 * characters long or its jobNo is "19". Errors are printed and end the scan.
 */
package rte.bl.underwrite.nut;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadConsult {
	public static void main(String[] args){
		new ReadConsult();
	}
	ReadConsult(){
		readConsult();
	}
	
	public void readConsult(){
		try{
			FileOutputStream out = new FileOutputStream("consult.txt");
			Mrecord consult = Masic.opens("consult@cunderwrite");
			int count = 1;
			boolean found = consult.first();
			while(found){
				if(consult.get("processNo").compareTo("03")==0 && consult.get("referenceNo").trim().length()==9){
					System.out.println("++++++++++++++++++++++++");
					out.write(M.utos("referenceNo:"+consult.get("referenceNo")+"|"+"commanderID:"+consult.get("commanderID")+"|"+"toConsultDate:"+consult.get("toConsultDate")+"\n"));
				}
				
				// This test is independent of the one above, so a record meeting both is written
				// twice.
				if(consult.get("processNo").compareTo("03")==0 && consult.get("jobNo").compareTo("19")==0){
					System.out.println("-------------------------");
					out.write(M.utos("referenceNo:"+consult.get("referenceNo")+"|"+"commanderID:"+consult.get("commanderID")+"|"+"toConsultDate:"+consult.get("toConsultDate")+"\n"));
				}
				
				count++;
				// count starts at 1 and is incremented before printing, so the first record prints
				// 2.
				System.out.println("========== "+count);
				found = consult.next();
				
			}
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}
		
	}
}
