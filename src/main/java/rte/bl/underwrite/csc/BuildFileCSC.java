/*
 * Creates the eleven CSC files for one month, each named kind plus yymm plus "@csc". main picks
 * the date, and the constructor builds each kind in a fixed order, then exits.
 */
package rte.bl.underwrite.csc;

import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class BuildFileCSC{
	
	public static void main(String[] args) {
		try{
			String s = DateInfo.sysDate();
			if(args.length > 0){
				s = args[0];
			}
			// Only a date whose characters from index 6 on are exactly "01" goes on; any other day
			// exits with status 0 and builds nothing.
			if(s.substring(6).compareTo("01") != 0){
				System.exit(0);	
			}
			String yymm = s.substring(2,6);
			System.out.println("yymm : "+yymm);
			new BuildFileCSC(yymm);
		}catch(Exception ex){
			System.out.println("Error : "+ex.getMessage());
			System.exit(1);	
		}
	}
	
	BuildFileCSC(String yymm) throws Exception{
		buildFile("application"+yymm+"@csc");
		buildFile("occupation"+yymm+"@csc");
		buildFile("rider"+yymm+"@csc");
		buildFile("payer"+yymm+"@csc");
		buildFile("address"+yymm+"@csc");
		buildFile("beneficiary"+yymm+"@csc");
		buildFile("beneficiaryaddress"+yymm+"@csc");
		buildFile("medical"+yymm+"@csc");
		buildFile("email"+yymm+"@csc");
		buildFile("phone"+yymm+"@csc");
		buildFile("guardian"+yymm+"@csc");
		System.out.println("finish build file");
		System.exit(0);	
	}
	
	public void buildFile(String fileName) throws Exception{
		System.out.println("fileName : "+fileName);
    	// An existing file is skipped. A failed build throws, so the remaining kinds go unbuilt
    	// and main exits with status 1.
    	if(CFile.isFileExist(fileName)){
			System.out.println("stf true");
			return;
		}
		Mrecord newFile = Masic.build(fileName);
		if(newFile == null || newFile.lastError() != 0){
			System.out.println("transFile null or error : "+fileName);
			throw new Exception("build failed : "+fileName);
		}
		System.out.println("build finish "+fileName);
		newFile.close();
	}
}
