/*
 * Adds a yellowindex entry for the person behind one policy master record, unless an entry already
 * linked to that person has a whiteCardDate that M.itis matches with '0' or ' '. The constructor
 * resolves master, name and person records in turn and maps a COMP reference through the
 * compensateid file. It then walks the person's existing yellowinfo chain, and scans yellowinfo
 * for the first qualifying entry to link.
 */
package rte.bl.underwrite.test;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class InsertServiceYC {
	public static void main(String args[]) {
		String channelId = args[0];
		String masterId = args[1];
		try {
			new InsertServiceYC(channelId, masterId);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public InsertServiceYC(String channelId, String masterId) throws Exception {
		// Channel "O" selects ordmast, "I" selects indmast, and any other value falls back to
		// whlmast.
		String fileName = channelId.compareTo("O") == 0 ? "ordmast" : channelId.compareTo("I") == 0 ? "indmast" : "whlmast";
		Mrecord mst = Masic.opens(fileName+"@mstpolicy");
		Mrecord mperson = Masic.opens("person@mstperson");
		Mrecord mname = Masic.opens("name@mstperson");
		Mrecord comp = Masic.opens("compensateid@mstperson");
		Mrecord yindex = Masic.opens("yellowindex@cunderwrite");
		Mrecord yinfo = Masic.opens("yellowinfo@cunderwrite");
		
		if (!mst.equal(masterId)) throw new Exception("Master Not Found");
		if (!mname.equal(mst.get("nameID"))) throw new Exception("Name Not Found");
		if (!mperson.equal(mname.get("personID"))) throw new Exception("Person Not Found");
		String referenceId = mperson.get("referenceID");
		// substring(0, 4) here and substring(8) later need a reference id of at least eight
		// characters, else a StringIndexOutOfBoundsException ends the run.
		if (referenceId.substring(0, 4).compareTo("COMP") == 0) {
			if (comp.equal(referenceId)) referenceId = comp.get("referenceID");
		}
		// ตรวจสอบ yindex
		yindex.start(3);
		if (yindex.equal(referenceId)) {
			String yptr = yindex.get("yptr");
			// Each yellowinfo entry points to the next through nextYptr, so this walks the
			// person's whole chain and stops when a pointer finds no record.
			while (yinfo.equal(yptr)) {
				if (M.itis(yinfo.get("whiteCardDate"), '0') || M.itis(yinfo.get("whiteCardDate"), ' ')) {
					throw new Exception("Already have YC");
				}
				yptr = yinfo.get("nextYptr");
			}
		}
		String yptr = M.setlen(referenceId.substring(8), 10); //ใส่ใน otlyindex default yptr = pid
		while (yinfo.great(yptr)) {
			yptr = yinfo.get("yptr");
			if (M.itis(yinfo.get("whiteCardDate"), '0') || M.itis(yinfo.get("whiteCardDate"), ' ')) {
				yindex.set(' ');
				yindex.set("firstName", mname.get("firstName"));
				yindex.set("lastName", mname.get("lastName"));
				yindex.set("birthDate", mperson.get("birthDate"));
				yindex.set("sex", mperson.get("sex"));
				yindex.set("yptr", yptr);
				yindex.set("idNo", referenceId);
				yindex.set("reserve", "V");
				yindex.insert();
				System.out.println("Yellow Card Inserted");
				break;
			}	
		}
	}
}
