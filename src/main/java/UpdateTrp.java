/*
 * Loads old-to-new policy number pairs from a colon-separated text file into a TempFile keyed on
 * the old number. It then scans creceipt and prints the new number for each receipt whose
 * cancelDate starts with a fixed prefix and whose policy number is in the table. No records are
 * changed, and any exception is printed and ends the run.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;

import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

class UpdateTrp{
	public static void main(String[] s){
		try {
			Mrecord orc = Masic.opens("orctrl@receipt");
			orc.start(1);
			FileInputStream in = new FileInputStream("/home/tleuser/validate/new.txt");
			FileOutputStream out = new FileOutputStream("/home/tleuser/validate/creceipt.txt");
			// Two 8-character fields, with a single key on oldPolicy only.
			TempFile T = new TempFile(new String[]{"oldPolicy","newPolicy"},new int[]{8,8});
			T.setNoOfKey(1);
			T.setKey(0,new String[]{"oldPolicy"});
			// The buffer is sized by available() and filled by one read call.
			byte[] b = new byte[in.available()];
			in.read(b);
			String[] bb = new String(b).split("\n");
			for(int i =0 ;i < bb.length;i++) {
				String[] aa = bb[i].split(":");
				T.newRecord();
				T.set("oldPolicy",aa[0]);
				// The new policy number is the seventh colon field, so each line needs at least
				// seven fields.
				T.set("newPolicy",aa[6].trim());
				T.add();
			}
			System.out.println("filesize -- "+T.fileSize());

			Mrecord rec = Masic.opens("creceipt@cunderwrite");
			boolean bo = rec.first();
			while(bo) {
				if(rec.get("cancelDate").substring(0,4).compareTo("2553") == 0) { 
					if(T.equal(rec.get("policyNo"))) {
						System.out.println("found -- > "+T.get("newPolicy"));
					}
				}
				bo = rec.next();
			}
			rec.close();
		}catch(Exception e) {
			System.out.println("err = "+e.getMessage());
		}
	}
}
