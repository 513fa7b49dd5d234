/*
 * Sets oldUnderwriteClass to "1" on every restructure record, walking the file from first to last
 * and updating each record in place.
 */
package rte.bl.underwrite.restructure;

import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateOldUnderwriteClass{

	public static void main(String argv[]){
		try{
			new UpdateOldUnderwriteClass();
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	//----------------------------------------------------------------
	public UpdateOldUnderwriteClass()throws Exception{
		Mrecord restructure=CFile.opens("restructure@cunderwrite");
		if (restructure.first()){
			do {
				restructure.set("oldUnderwriteClass","1");
				restructure.update();
			} while (restructure.next()); 
		}
	}
	
}
