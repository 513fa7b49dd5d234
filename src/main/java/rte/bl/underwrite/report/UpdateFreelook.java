/*
 * Selects freelook records whose branchCode is 804 and whose trimmed agentCode is longer than
 * three characters and begins with 022. For each one it writes "policyNo:agentCode" as a CR LF
 * line to fileFreelook.txt, which UpdateFreelook2 reads back.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateFreelook {
	FileOutputStream fout = null;

	public UpdateFreelook() throws Exception {
			int n = 0;
			this.fout = new FileOutputStream("fileFreelook.txt");

			Mrecord m = CFile.opens("freelook@cunderwrite");

			boolean p = m.first();
			while ( p ) {
				   // The length guard is checked first, so substring(0,3) never runs on a code
				   // shorter than three characters.
				   if ( m.get("branchCode").equals("804") && m.get("agentCode").trim().length() > 3 && 
					    m.get("agentCode").substring(0,3).equals("022") ) {
					   String str = "";
					   str  = m.get("policyNo") + ":" + m.get("agentCode");
					   byte b[] = M.utos(str);
		    			this.fout.write(b);
		    			this.fout.write(13);
		    			this.fout.write(10);
				   }
				p = m.next();
			}
	}

	public static void main(String args[]){
		try {
			UpdateFreelook s = new UpdateFreelook();
		}catch(Exception e) { System.out.println("Error : "+ e.getMessage() ); }
	}
}
