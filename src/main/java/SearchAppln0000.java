/*
 * Finds one application in appln0000 by number, prints its current totalPrem and totalPaid, then
 * overwrites them with the two given values and reports when the update fails. An unknown number
 * changes and prints nothing.
 */
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchAppln0000 {
	
	SearchAppln0000(String appno, String monri, String monpai) throws Exception {
		
		Mrecord appln0000 = CFile.opens("appln0000@cunderwrite");
		
		if(appln0000.equal(appno)){
			System.out.println("totalPrem : "+appln0000.get("totalPrem"));
			System.out.println("totalPaid : "+appln0000.get("totalPaid"));
			appln0000.set("totalPrem", monri);
			appln0000.set("totalPaid", monpai);
			if(!appln0000.update()){
				System.out.println("Update Fail");
			}
		}
		
	}
	
	public static void main(String args[]){
		try {
			new SearchAppln0000(args[0], args[1], args[2]);
		}
		catch (Exception ex) {
			System.out.println("Error = "+ex.getMessage());
		}
	}
}
