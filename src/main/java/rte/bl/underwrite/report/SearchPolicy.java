/*
 * Writes to effectiveDate.txt, one CR LF line each, policyNo:effectiveDate for every record in the
 * given month's daily file whose policy number starts with '3' and whose effective date lies in
 * that yyyymm. main takes the month from its first argument.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchPolicy{
	public SearchPolicy(String yyyymm) throws Exception{
		FileOutputStream fout = new FileOutputStream("effectiveDate.txt");
		Mrecord daily = CFile.opens("daily"+yyyymm+"@cunderwrite");
		daily.start(2);
		for(boolean found = daily.first();found; found = daily.next()){
			if((!(daily.get("policyNo").charAt(0)=='3')) || !(daily.get("effectiveDate").substring(0,6).equals(yyyymm))){continue;}
			fout.write(M.utos(daily.get("policyNo")+":"+daily.get("effectiveDate")));
			fout.write(13);
			fout.write(10);
		}
	}
	public static void main(String[] arg){
		try{
			new SearchPolicy(arg[0]);
		}catch(Exception e){
			System.out.println("Error :"+e.getMessage());
		}
	}
}
