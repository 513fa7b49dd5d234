/*
 * Holds a lock on contentrun while it looks up record "B". If the record exists, it resets running
 * to "0B0001", saves it and prints the value before and after. When there is no "B" record,
 * nothing changes, and the lock is released either way.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateContentRun {
	FileOutputStream fout = null;

	public UpdateContentRun() throws Exception {
			Mrecord m = CFile.opens("contentrun@cunderwrite");
			m.lock();
				if (m.equal("B")) {
					System.out.println("before running "+m.get("running"));
					m.set("running","0B0001");
					m.update();
					System.out.println("after running "+m.get("running"));
				}
			m.release();
	}

	public static void main(String args[]){
		try {
			UpdateContentRun s = new UpdateContentRun();
		}catch(Exception e) { System.out.println("Error : "+ e.getMessage() ); }
	}
}
