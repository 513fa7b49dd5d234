/*
 * Selects cancel/refuse records whose branchCode is 804 and whose trimmed unitCode is longer than
 * three characters and begins with 022. For each one it writes "referenceNo:unitCode" as a CR LF
 * line to fileCancelRefuse.txt, the input of UpdateCancelRefuse2.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateCancelRefuse {
 	FileOutputStream fout = null;

	public UpdateCancelRefuse() throws Exception {
			int n = 0;
			this.fout = new FileOutputStream("fileCancelRefuse.txt");
			Mrecord m = CFile.opens("cancelrefuse@cunderwrite");

			boolean p = m.first();
			while ( p ) {
				   // The length guard comes before substring(0,3), so short unit codes are skipped
				   // rather than throwing.
				   if ( m.get("branchCode").equals("804") && m.get("unitCode").trim().length() > 3 && 
					    m.get("unitCode").substring(0,3).equals("022") ) {
					   String str = "";
					   str  = m.get("referenceNo") + ":" + m.get("unitCode");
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
			UpdateCancelRefuse s = new UpdateCancelRefuse();
		}catch(Exception e) { System.out.println("Error : "+ e.getMessage() ); }
	}
}
