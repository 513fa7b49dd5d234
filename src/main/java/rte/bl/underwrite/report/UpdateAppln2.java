/*
 * Reads fileAppln_<in>.txt line by line, splits each line on ":", and uses the first part as the
 * key into appln<in>. For each application found, it writes the second part into agent and updates
 * the record.
 */
package rte.bl.underwrite.report;

import java.io.RandomAccessFile;

import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateAppln2 {
	public UpdateAppln2(String in) throws Exception {
			int n = 0;
			Mrecord m = CFile.opens("appln" + in + "@cunderwrite");
			RandomAccessFile	fin	= new	RandomAccessFile("fileAppln_"+in+".txt","r");
	        String data; 
			while ( (data  = fin.readLine()) != null) {
				// A line without ":" has no strSp[1], which throws and ends the run through the
				// catch in main.
				String strSp[] = data.split(":");
				if ( m.equal(strSp[0]) ) {
					m.set("agent",strSp[1]);
					m.update();
				}
			}
	}

	public static void main(String args[]){
		try {
			UpdateAppln2 s = new UpdateAppln2(args[0]);
		}catch(Exception e) { System.out.println("Error : "+ e.getMessage() ); }
	}
}
