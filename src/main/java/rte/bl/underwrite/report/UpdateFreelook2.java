/*
 * Reads fileFreelook.txt, looks up each trimmed policyNo in freelook, and writes the second field
 * of the line back into agentCode.
 */
package rte.bl.underwrite.report;

import java.io.RandomAccessFile;

import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateFreelook2 {
	public UpdateFreelook2() throws Exception {
			int n = 0;
			Mrecord m = CFile.opens("freelook@cunderwrite");
			RandomAccessFile	fin	= new	RandomAccessFile("fileFreelook.txt","r");
	        String data; 
			while ( (data  = fin.readLine()) != null) {
				String strSp[] = data.split(":");
				// The lookup uses whichever index is current, since no start call comes before
				// this loop.
				if ( m.equal(strSp[0].trim()) ) {
					m.set("agentCode",strSp[1]);
					m.update();
				}
			}
	}

	public static void main(String args[]){
		try {
			UpdateFreelook2 s = new UpdateFreelook2();
		}catch(Exception e) { System.out.println("Error : "+ e.getMessage() ); }
	}
}
