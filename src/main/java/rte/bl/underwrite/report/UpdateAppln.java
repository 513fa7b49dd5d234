/*
 * Selects application records in appln<in>@cunderwrite whose branch is 804 and whose agent code,
 * when trimmed, is longer than three characters and begins with 022. For each one it writes
 * "applicationNo:agent" as a CR LF line to fileAppln_<in>.txt, which UpdateAppln2 reads back.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateAppln {
	FileOutputStream fout = null;

	public UpdateAppln(String in) throws Exception {
			int n = 0;
			this.fout = new FileOutputStream("fileAppln_"+in+".txt");

			Mrecord m = CFile.opens("appln" + in + "@cunderwrite");

			boolean p = m.first();
			while ( p ) {
				   // The length check runs first, so substring(0,3) always has at least three
				   // characters to take.
				   if ( m.get("branch").equals("804") && m.get("agent").trim().length() > 3 && 
					    m.get("agent").substring(0,3).equals("022") ) {
					   String str = "";
					   str  = m.get("applicationNo") + ":" + m.get("agent");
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
			UpdateAppln s = new UpdateAppln(args[0]);
		}catch(Exception e) { System.out.println("Error : "+ e.getMessage() ); }
	}
}
