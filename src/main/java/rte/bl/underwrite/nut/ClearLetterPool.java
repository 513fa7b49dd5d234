/*
 * Marks letters in letterpool as printed. Scanning from the first key greater than "2555", each
 * record whose letterNo compares above "09068" and whose printStatus starts with 'N' is replaced
 * by a copy with printStatus "Y".
 */
package rte.bl.underwrite.nut;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

public class ClearLetterPool {
	static final long serialVersionUID = 25550720001L;
	
	public static void main(String[] args){
		Mrecord letter = Masic.opens("letterpool@cunderwrite");
		boolean found = letter.great("2555");
		while(found){
			System.out.println("------------");
			if(M.cmps(letter.get("letterNo"),"09068")>0){
				System.out.println("++++++++++++");
				if(letter.get("printStatus").charAt(0)=='N'){
					System.out.println("////////////");
					// The copy is taken before delete, so the fields survive to be reinserted.
					Record rec = letter.copy();	
					letter.delete();
					rec.set("printStatus","Y");
					letter.insert(rec);
					
					System.out.println(letter.get("letterNo"));
				}
			}
			found = letter.next();
		}
	}

}
