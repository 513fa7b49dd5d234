/*
 * Writes one line policyNo:riderType to the file r<argument>.txt for each rider whose type starts
 * with 'G'. The riders come from policies listed in the daily table named by the command-line
 * argument that are also found in ordmast. The constructor runs the whole job, so creating the
 * object is the run, and an exception is printed and ends it.
 */
package rte.bl.underwrite.newmis;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadSPGold {
	public static void main(String args[]) {
		ReadSPGold rs = new ReadSPGold(args[0]);
	}
	String st = "";
	String ft = "";
	ReadSPGold(String st) {
		this.st = st;
		this.readDaily(this.st);
		
	}
	public void readDaily(String s) {
		try {
			System.out.println("st : "+s);
			FileOutputStream fo = new FileOutputStream("r"+s+".txt");
			Mrecord rider = Masic.opens("rider@mstpolicy");
			Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
			Mrecord daily = Masic.opens("daily"+s+"@cunderwrite");
			int count = 0;
			String g = "0";
			String s1 = "0";
			String r1 = "0";
			String g1 = "";
			for (boolean dy = daily.first(); dy; dy = daily.next()){
				System.out.println("----------"+count+" "+daily.get("policyNo"));
				if (ordmast.equal(daily.get("policyNo"))) {
					// Rider records are read from the positioned key onward, and the first record
					// of another policy ends the scan for this policy.
					for (boolean ri = rider.great(ordmast.get("policyNo")); ri; ri = rider.next()) {
						if (rider.get("policyNo").compareTo(ordmast.get("policyNo")) == 0) {
							
							if (rider.get("riderType").charAt(0) == 'G') {
								fo.write(M.utos(daily.get("policyNo")+":"+rider.get("riderType")+"\n"));
								count++;
							}
						}
						else {
							break;
						}
						
					}
				}
				
			}
		}catch(Exception ex){
			System.out.println("ERROR : "+ex.getMessage());
		}
	}
}
