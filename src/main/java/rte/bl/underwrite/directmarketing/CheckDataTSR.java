/*
 * Exports sales-person rows from the dmsalename_old table to a text file, one line for each agent
 * in channel 905, 918 or 919.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class CheckDataTSR {
	Mrecord sn;

	public static void main(String[] args) {
		// Any exception is printed to standard output with its stack trace instead of being passed
		// on.
		try {
			new CheckDataTSR();
		} catch(Exception e) {
			System.out.println("Error :"+e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * All the work runs in the constructor. Opening the output file in the working directory
	 * empties it first, and each matching row is written as agent;firstName;lastName;licenseNo
	 * with trimmed fields, converted by M.utos.
	 */
	CheckDataTSR() throws Exception {
		FileOutputStream txt = new FileOutputStream("TSRDataOld2.txt");
		sn = Masic.opens("dmsalename_old@cunderwrite");

		for(boolean st=sn.first(); st; st = sn.next()) {
			String channelCode = sn.get("channelCode").trim();
			System.out.println("channelCode : " + channelCode);
			if(channelCode.equals("905") || channelCode.equals("918") || channelCode.equals("919")) {
				String str = sn.get("agent").trim()+";"+sn.get("firstName").trim()+";"+sn.get("lastName").trim()+";"+sn.get("licenseNo").trim()+"\n";
				txt.write(M.utos(str));
			} 
		}
	}
}
