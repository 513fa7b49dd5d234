/*
 * Walks every rider record in order and prints the policy number of each rider whose trimmed type
 * equals the M.stou value and whose status date is blank or passes M.itis with '0'.
 */
package rte.bl.underwrite.newmis;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadGuardian {

	public static void main(String[] args) {
		new ReadGuardian();
	}

	ReadGuardian() {
		readData();

	}

	public void readData() {
		try {

			Mrecord rider = Masic.opens("rider@mstpolicy");

			int countFile = 0;
			String strNullDate = "00000000";
			for (boolean b = rider.first(); b; b = rider.next()) {

				if (rider.get("riderType").trim().compareTo(M.stou("\u00a4\u00ba")) == 0) {
					if (rider.get("riderStatusDate").trim().length()==0 || M.itis(rider.get("riderStatusDate"),(char)'0')){

			System.out.println("PolicyNo + " + rider.get("policyNo"));
		}

				}
				countFile++;
				// The count rises for every record read, whether or not it matched.
				System.out.println("Count " + countFile);
			}
		} catch (Exception err) {
			System.out.println("ERROR : " + err.getMessage());

		}
	}


}
