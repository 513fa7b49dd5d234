/*
 * Writes rideroffer.txt for one batch. Each policy in warn_rideroffer<batch>@receipt that has no
 * endorsedrider record produces one CRLF-terminated line: the policy number, ":m=" and the mode,
 * then the rider types from rider@mstpolicy, each followed by ':'.
 */
package rte.bl.underwrite.postunderwrite;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchCaseTest {
	FileOutputStream fout;
	
	public SearchCaseTest(String batch) throws Exception {
		fout = new FileOutputStream("rideroffer.txt");
		
		Mrecord warn  = CFile.opens("warn_rideroffer"+batch+"@receipt");
		Mrecord enrider = CFile.opens("endorsedrider@cunderwrite");
		Mrecord rider = CFile.opens("rider@mstpolicy");
		for(boolean ok = warn.first(); ok; ok = warn.next()) {
			if(enrider.great(warn.get("policyNo")) &&
			   enrider.get("policyNo").equals(warn.get("policyNo"))) continue;
			String ridertype = "";
			boolean ok1 = rider.great(warn.get("policyNo"));
			while(ok1 && rider.get("policyNo").equals(warn.get("policyNo"))) {
				ridertype += rider.get("riderType")+":";
				ok1 = rider.next();
			}
			// For policy "P1", mode "12" and riders "A" and "B", the line is "P1:m=12:A:B:".
			String out = warn.get("policyNo")+":m="+warn.get("mode")+":"+
			             ridertype;
			// M.utos converts the line to the byte form written to the file.
			fout.write(M.utos(out));
			fout.write('\r');
			fout.write('\n');
		}
	}
	
	public static void main(String[] p) {
		try {
			SearchCaseTest search = 
				new SearchCaseTest(p[0]);
		}
		catch(Exception e) {
			System.out.println("Error : "+e.getMessage());
		}
	}	
}
