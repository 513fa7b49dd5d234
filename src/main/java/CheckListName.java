/*
 * Writes one line per dmapprovename record to a fixed output file. It starts with the record's own
 * three file names and looks up its policy in dmmaster. Through that master it finds the
 * application's phone records in the monthly dmphone file named by the first four characters of
 * referenceNo. It appends the non-blank file names that dmapprovephone holds for each phone and
 * policy pair.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

class CheckListName {
	public static void main(String[] args) {
		try {
			Mrecord in = CFile.opens("dmapprovename@rptcunw");
			Mrecord dm = CFile.opens("dmmaster@cunderwrite");
			Mrecord ph = CFile.opens("dmapprovephone@rptcunw");
			FileOutputStream fout = new FileOutputStream("CheckApprove1-9_"+".csv");
			for (boolean b1 = in.first();b1;b1 = in.next()) {
				String t1 = in.get("fileName1");
				String t2 = in.get("fileName2");
				String t3 = in.get("fileName3");
				if (dm.equal(in.get("policyNo"))) {
					// referenceNo carries the file's yymm in its first four characters and the
					// applicationNo in the rest.
					String yymm = dm.get("referenceNo").substring(0,4);
					String appln = dm.get("referenceNo").substring(4);
					Mrecord phone = CFile.opens("dmphone"+yymm+"@cunderwrite");
					// equalGreat positions at or after appln, and the loop breaks at the first
					// phone record of another application.
					for (boolean f1 = phone.equalGreat(appln);f1;f1=phone.next()) {
						if (!phone.get("applicationNo").equals(appln)) break;
						if (ph.equal(phone.get("phoneNo")+in.get("policyNo"))) {
							if (ph.get("fileName1").trim().length()>0)
								t1 = t1 + ","+ph.get("fileName1");
							if (ph.get("fileName2").trim().length()>0)
								t2 = t2 + ","+ph.get("fileName2");
							if (ph.get("fileName3").trim().length()>0)
								t3 = t3 + ","+ph.get("fileName3");
						}
					}
				}
				// Strips a leading comma, left when the field's own content was empty and
				// file names were appended.
				if (t1.trim().length()>0) { if (t1.trim().startsWith(",")) t1=t1.trim().substring(1); } else t1="";
				if (t2.trim().length()>0) { if (t2.trim().startsWith(",")) t2 = t2.trim().substring(1); } else t2=""; 
				if (t3.trim().length()>0) { if (t3.trim().startsWith(",")) t3 = t3.trim().substring(1); } else t3=""; 
				// Fields are joined with colons, not commas, because the file-name fields
				// themselves may hold comma lists.
				String s1 = in.get("policyNo")+":"+in.get("preName") +":"+in.get("firstName")+":"+in.get("lastName")+":"+
					in.get("effectiveDate") +":"+in.get("premium")+":"+t1+":"+t2+":"+t3;
				fout.write(M.utos(s1+"\n"));
			}
			fout.close();
		}catch(Exception e) { System.out.println("Error : "+e.getMessage());}
	}
}
