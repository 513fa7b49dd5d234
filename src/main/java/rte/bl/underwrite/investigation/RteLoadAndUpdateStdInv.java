/*
 * Optionally writes the standard investigation values, then returns every stdinvestigation record
 * as raw bytes. args[0] is a mode and args[1..4] are preBkk, preProvince, postBkk and
 * postProvince, so at least five strings are required. startSearch walks the file backward from
 * the last record, copies each record into a TempFile, and passes it to insertVector, which fills
 * info. An empty result gives code 2 and an exception gives -1.
 */
package rte.bl.underwrite.investigation;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class RteLoadAndUpdateStdInv implements Task {
	Mrecord stdinv;
	Vector info = new Vector() ; 
	
	public Result execute(Object object) {
		if(!(object instanceof String[]))
		return new Result
			("Parameter is not Array of String !",-1);
		System.out.println("check step 1");
		String[] args = (String[]) object;
		System.out.println("check step 2");		
		// The length check comes before the file is opened, so a short array never touches
		// stdinvestigation.
		if(args.length < 5)
		return new Result("Parameter length < 5 !!",-1);
		System.out.println("check step 3");
		try {			
			stdinv =  CFile.opens("stdinvestigation@unwtable");
			System.out.println("check step 4");
			startSearch(args);						
			}catch (Exception e) {
				return new Result(e.getMessage(),-1);  		
				}
		if(info.size() == 0){
			return new Result("Find not found match search!", 2);
			}else
		return new Result(info, 0);

	} //end Execute

	
private void startSearch(String[] args){
			
		for(int i = 0;i < args.length; i++){
			System.out.println("args [ " + i +" ] = "+args[i]);
		} //end for
		System.out.println("Start Searching stdinvestigation !!!");
		boolean flaglast = true;
		
		// The returned record layout is stdDate at 8 characters followed by four 3-character
		// values.
		TempFile temp = new TempFile(new String[] {
			"stdDate","preBkk","preProvince",
			"postBkk","postProvince"	
					
		},new int[] {8,3,3,3,3});
		
			System.out.println("check step 5");		
			boolean flag = stdinv.last();
			while (flag) {
				System.out.println("check step 6");
				// only the last record is written: inserted when args[0] is "1", updated otherwise unless "0"
				if("0".compareTo(args[0]) != 0 && flaglast ){
						System.out.println("check step 7");
						stdinv.set("preBkk",args[1]);
						stdinv.set("preProvince" , args[2]);
						stdinv.set("postBkk" , args[3]);
						stdinv.set("postProvince" , args[4]);
			
					// Mode "1" inserts a new record stamped with the system date, keeping only the
					// four set values from this call. Any other mode except "0" updates the last
					// record. Because flaglast is cleared afterwards, later records pass through
					// unchanged.
					if("1".compareTo(args[0]) == 0)
						{
							System.out.println("check step 8 - insert before");
							stdinv.set("stdDate",DateInfo.sysDate());
							stdinv.insert();
							System.out.println("check step 8 - insert After ");
						}
					else
						{
							System.out.println("check step 9 - before update");
							stdinv.update();
							System.out.println("check step 10 - After update");
						}
					flaglast = false;
					System.out.println("flaglast = "+flaglast);
				}
			// Copies from the current buffer, so on the first pass temp holds the values just
			// written.
			temp.set("stdDate",stdinv.get("stdDate"));
			System.out.println("stdDate = "+stdinv.get("stdDate"));
			temp.set("preBkk",stdinv.get("preBkk"));
			System.out.println("preBkk = "+stdinv.get("preBkk"));
			temp.set("preProvince",stdinv.get("preProvince"));
			System.out.println("preProvince = "+stdinv.get("preProvince"));
			temp.set("postBkk",stdinv.get("postBkk"));
			System.out.println("postBkk "+stdinv.get("postBkk"));
			temp.set("postProvince",stdinv.get("postProvince"));
			System.out.println("postProvince = "+stdinv.get("postProvince"));
			temp.add();
			flag = stdinv.previous();
		}

		System.out.println("After get data form file");		
		System.out.println("temp size = "+temp.fileSize());
		insertVector(temp);
		System.out.println("############  End  ##############");		
	} 	 	

/**
 * Collects each TempFile record's bytes into info from temp's first record onward. An empty
 * TempFile leaves info empty, which execute reports as code 2.
 */
private void insertVector(TempFile temp){
	System.out.println("----------  InsertVector Method ( ) -----------");
	byte[] bt = null;
	boolean flag = temp.first();
	while(flag)
    {
		bt = temp.tempRecord().getBytes();
		info.addElement(bt);
		flag = temp.next();
	}
	System.out.println("----------  InsertVector Method ( ) -----------");
}


}
