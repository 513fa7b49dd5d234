/*
 * Sets the sysDate of branch-795 dsubmit records to the recordDate of their nbapplication. It
 * scans key 3 from 795 and stops at the first record of another branch.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

public class ReadUpdateDSubmit {
	String st = "",ft = "";
	public static void main(String arg[]){
		ReadUpdateDSubmit rd = new ReadUpdateDSubmit();	
	}

	ReadUpdateDSubmit(){
		this.readDsubmit();
	}
	public void readDsubmit() {
		try {
			Record rec = new Record();
			Vector v = new Vector();
			Mrecord dsub = Masic.opens("dsubmit@cbranch");
			dsub.start(3);
			Mrecord nb = Masic.opens("nbapplication@cbranch");
			for (boolean recs = dsub.equalGreat("795"); recs; recs = dsub.next()) {
				if (dsub.get("forBranch").compareTo("795") == 0) {
					String s1 = dsub.get("sysDate");
					String id = dsub.get("tempPolicyNo");
					String rpno = dsub.get("rpNo");
					String check = "";
					if (nb.equal(id)){
						if (nb.get("recordDate").compareTo(s1) != 0) {
							// A record is changed only when the application exists, its date
							// differs and its tempRpNo equals the record's rpNo; otherwise it is
							// left as it is.
							if (rpno.compareTo(nb.get("tempRpNo")) == 0) {
								System.out.println("dsubmi --- "+dsub.get("tempPolicyNo")+" "+dsub.get("sysDate")+" "+nb.get("recordDate"));
								dsub.set("sysDate",nb.get("recordDate"));
								dsub.update();
							}
						}
					}
				}
				else {
					break;
				}
			}

			
		}catch(Exception ex){
			System.out.println("ERROR : "+ex.getMessage());
		}
	}
}
