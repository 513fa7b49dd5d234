/*
 * Writes every glacc record, first to last, to bglacc.txt as pipe-separated fields with a CRLF
 * ending, each line passed through M.utos. main passes its first argument, and the backup runs
 * only when that argument starts with '1'. Errors are printed.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class BackupGlacc{

	public BackupGlacc(String ch){
		if (ch.charAt(0)=='1') backupGlacc();
	}
	
	public void backupGlacc(){
		try{
			String file1="/c/rte/bl/underwrite/directmarketing/bglacc.txt";
			String file2="/c/rte/bl/underwrite/directmarketing/glacc.txt";
			// The false flag overwrites the file rather than appending.
			FileOutputStream fout = new FileOutputStream(file1,false);
	
			Mrecord glacc = CFile.opens("glacc@cunderwrite");
			String key="",str="";
	    	for(boolean st=glacc.first(); st; st=glacc.next()){
                str =glacc.get("paymentType")+"|"+ glacc.get("transactionDate")+"|"+
                    glacc.get("seqNo")+"|"+glacc.get("policyType")+"|"+
                    glacc.get("premiumType")+"|"+glacc.get("amount")+"|"+
                    glacc.get("fee")+"|"+glacc.get("docDate")+"|"+
                    glacc.get("docNo")+"|"+glacc.get("accode")+"|"+
                    glacc.get("partCode")+"\r\n";  
                fout.write(M.utos(str)); 
	               
			}
	    	
		 	}catch(Exception e){
	System.out.println("ERROR:"+e.getMessage()); }
	}
	
	public static void main(String args[]){
		new BackupGlacc(args[0]);
	}	
}
