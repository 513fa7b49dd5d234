/*
 * Reads fileCancelRefuse.txt, looks up each trimmed referenceNo through index 1 of cancelrefuse,
 * and writes the second field back into unitCode.
 */
package rte.bl.underwrite.report;

import java.io.RandomAccessFile;

import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateCancelRefuse2 {
	public UpdateCancelRefuse2() throws Exception {
			int n = 0;
			Mrecord m = CFile.opens("cancelrefuse@cunderwrite");
            // Index 1 must be selected before the loop, because every equal call below searches by
            // that index.
            m.start(1);
			RandomAccessFile	fin	= new	RandomAccessFile("fileCancelRefuse.txt","r");
	        String data; 
			while ( (data  = fin.readLine()) != null) {
				String strSp[] = data.split(":");
				if ( m.equal(strSp[0].trim()) ) {
					m.set("unitCode",strSp[1]);
					m.update();
				}
			}
	}

	public static void main(String args[]){
		try {
			UpdateCancelRefuse2 s = new UpdateCancelRefuse2();
		}catch(Exception e) { System.out.println("Error : "+ e.getMessage() ); }
	}
}
