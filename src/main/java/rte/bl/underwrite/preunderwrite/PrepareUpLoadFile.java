/*
 * Writes a CSV upload file for one date: a fixed header row, then one row for each laundertrans
 * record of that date whose result field is blank. main takes the date from the first argument or
 * from the system date. The constructor opens the output through createFileToUpLoad, then walks
 * the table from the first key at or after that date until transactionDate changes.
 */
package rte.bl.underwrite.preunderwrite;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

/******************************************************************************
 *    	Description: writes the unchecked laundering transactions of one date
 *    	             to a watchlist upload file (CSV)
 *
 *******************************************************************************/

class PrepareUpLoadFile {

	public static void main(String[] args){
		try {		
			if(args.length >0) {
				new PrepareUpLoadFile(args[0]);
			}else{
				new PrepareUpLoadFile(DateInfo.sysDate());
			}	
		} catch(Exception e) {
			System.out.println("Error run : "+e.getMessage());	
			System.exit(2);		
		}		
	}//end main
	
	PrepareUpLoadFile(String now) throws Exception {
	
		FileOutputStream writeFile = createFileToUpLoad(now);
		
		Mrecord launderTrans = CFile.opens("laundertrans@amlo");
		boolean c = launderTrans.equalGreat(now);	
		while(c && launderTrans.get("transactionDate").compareTo(now) == 0) {
			if( launderTrans.get("result").trim().length() <=0 ){
				// The remark column joins transactionType, the date and the trimmed referenceNo
				// with colons, so type X and reference 12 give X:<date>:12. The entity name is the
				// trimmed first and last names joined by one space.
				String referenceNo =((String)launderTrans.get("transactionType"))+":"+now+":"+launderTrans.get("referenceNo").trim();			
				String 	dataLine = "C,,ALL,,,,"+referenceNo+","+launderTrans.get("firstName").trim()+" "+launderTrans.get("lastName").trim()+","+launderTrans.get("idNo")+",,,";
				writeFile.write(M.utos(dataLine+"\n")); 			
			}
			c = launderTrans.next();	
		}	
		launderTrans.close();		
	}
		
	FileOutputStream createFileToUpLoad(String now) throws Exception {
		FileOutputStream writeFile = new FileOutputStream("TL_trans_"+now+".csv");	
		String head = "FILE_FORMAT,FIELD_SEPERATOR,WATCHLIST_TYPE,ACCOUNT_NO,CIF_NO,BRANCH_CODE,REMARK_FIELD,ENTITY_NAME,ID_VALUE,COUNTRY_NAME,ORG_ID,USER_ID";
		writeFile.write((head+"\n").getBytes());
		return writeFile; 
	}//end createFileToUpLoad     
}
