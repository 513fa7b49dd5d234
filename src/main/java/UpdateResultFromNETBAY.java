/*
 * Gives every policy of each listed ID number the status "N" and records the ID in the
 * checklaunder table. main reads a comma-separated file and builds one object per line, and the
 * constructor does all of the work. It finds the person by ID, and once more through a linked
 * compensate ID. It gathers their name rows and the policy numbers under each name from four
 * policy tables. Each eligible policy's status is rewritten, its prior values go to a backup
 * table, and checklaunder rows are inserted. An ID that already has a checklaunder row of type "N"
 * is skipped entirely.
 */
import java.io.FileInputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.prename.Prename;
import utility.support.DateInfo;
import utility.support.TextUtility;

class UpdateResultFromNETBAY {
	
	public static void main(String[] args) {	
		try {
			
			FileInputStream fis = new FileInputStream(args[0]);
			// available() is taken as the size of the whole file and one read fills the buffer;
			// the text is split on "\n" only.
			byte[] b = new byte[fis.available()];
			fis.read(b);
			String[] rec = new String(b).split("\n");
			String[] field;
			
			for (int i = 0; i < rec.length; i++) {
				field = rec[i].split(",");
				// Each line needs at least five comma-separated fields; a short line throws, the
				// catch reports the error and ends the run, and later lines are skipped.
				new UpdateResultFromNETBAY(field[0], field[1], field[2], field[3], field[4]);
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The five arguments are the fields of one input line. ch24 becomes the policyStatus2 of each
	 * updated policy and, through getSource, the checklaunder source. birthDate, firstName and
	 * lastName are used only when no name rows are found.
	 */
	UpdateResultFromNETBAY(String idno, String birthDate, String firstName, String lastName, String ch24) {
		Mrecord checkLauder = Masic.opens("checklaunder@cunderwrite");
		// The key is the type letter "N" followed by the ID, the same pair written at the end
		// unless the second pass below replaces idno. A repeated ID in the file or a rerun
		// therefore adds nothing.
		if (checkLauder.equal("N" + idno)) {
			System.out.println("IDNo Exist !!");
			return;
		}
		// Index 1 is selected on each lookup table so that equal() below finds rows by ID number,
		// personID or nameID.
		Mrecord name = Masic.opens("name@mstperson");
		name.start(1);
		Mrecord person = Masic.opens("person@mstperson");
		person.start(1);
		Mrecord compensateid = Masic.opens("compensateid@mstperson");
		compensateid.start(1);
		Mrecord indmast = Masic.opens("indmast@mstpolicy");
		indmast.start(1);
		Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
		ordmast.start(1);
		Mrecord whlmast = Masic.opens("whlmast@mstpolicy");
		whlmast.start(1);
		Mrecord universal = Masic.opens("universallife@universal");
		universal.start(1);
		Mrecord mortgage = Masic.opens("cert@mortgage");
		mortgage.start(1);
		Mrecord amlo = Masic.opens("backupstatus@amlo");
		String transactionDate = DateInfo.sysDate();
		// loadDate is the day after transactionDate.
		String loadDate = M.nextdate(transactionDate, 1);
		Record r = null;
		String stmp = null;
		Vector Q = new Vector();
		Vector Q_NETBAY = new Vector();
		for (int j = 0; j < 2; j++) {
			// second pass: look up the person again by compensate ID
			if (j == 1) {
				// idno is replaced only when a compensate row exists, and the replaced value is
				// the one written to checklaunder later; with no row, only one pass is made.
				if (compensateid.equal(idno)) {
					idno = compensateid.get("compensateID");
				}else {
					break;
				}
			}
			System.out.println(" j = " + j + " " + idno);
			if (!person.equal(idno)) {
				System.out.println(" NO This IDNo ");
				continue;
			}
			// r keeps the first person found, from pass 0 if it matched, and its birthDate goes
			// into every checklaunder row built from names. Names are gathered only after this
			// line, so r is set whenever Q_NETBAY is not empty.
			if (r == null)
				r = person.copy();
			System.out.println("n - " + name.equal(person.get("personID")));
			// Walks name rows from the first one with this personID until the personID changes.
			// Each policy loop inside does the same by nameID and tags the policy number with its
			// table letter, for example "I" plus the number for indmast.
			for (boolean n = name.equal(person.get("personID")); n && name.get("personID").compareTo(person.get("personID")) == 0; n = name.next()) {
				Record rName = name.copy();
				if (!Q_NETBAY.contains(rName)) {
					Q_NETBAY.add(rName);
				}
				for (boolean b = indmast.equal(name.get("nameID")); b
						&& indmast.get("nameID").compareTo(name.get("nameID")) == 0; b = indmast
						.next()) {
					Q.add("I" + indmast.get("policyNo"));
					System.out.println("I - " + indmast.get("policyNo") + " "
							+ name.get("firstName") + " "
							+ indmast.get("planCode"));
				}
				System.out.println("on - " + ordmast.equal(name.get("nameID")));
				for (boolean b = ordmast.equal(name.get("nameID")); b && ordmast.get("nameID").compareTo(name.get("nameID")) == 0; b = ordmast.next()) {
					Q.add("O" + ordmast.get("policyNo"));
					System.out.println("O - " + ordmast.get("policyNo") + " "
							+ name.get("firstName") + " "
							+ ordmast.get("planCode"));
				}				
				for (boolean b = whlmast.equal(name.get("nameID")); b && whlmast.get("nameID").compareTo(
						name.get("nameID")) == 0; b = whlmast.next()) {
					Q.add("W" + whlmast.get("policyNo"));
					System.out.println("W - " + whlmast.get("policyNo") + " "
							+ name.get("firstName") + " "
							+ whlmast.get("planCode"));
				}
				for (boolean b = universal.equal(name.get("nameID")); b && universal.get("nameID").compareTo(
						name.get("nameID")) == 0; b = universal.next()) {
					Q.add("U" + universal.get("policyNo"));
					System.out.println("U - " + universal.get("policyNo") + " "
							+ name.get("firstName") + " "
							+ universal.get("planCode"));
				}
			}
		} //End For j
		Record r1, r2 = null;
		int i;
		Mrecord mst;
		if (!Q.isEmpty()) {
			for (i = 0; i < Q.size(); i++) {
				stmp = (String) Q.elementAt(i);
				mst = null;
				System.out.println("mst1 - " + stmp);
				// The first letter picks the table the number came from; only I, O, W and U are
				// added above.
				switch (stmp.substring(0, 1).charAt(0)) {
				case 'I':
					mst = indmast;
					break;
				case 'W':
					mst = whlmast;
					break;
				case 'O':
					mst = ordmast;
					break;
				case 'M':
					mst = mortgage;
					break;
				case 'U':
					mst = universal;
					break;
				}
				// Index 0 lets equal() find the policy by its number, without the letter; the
				// nameID loops that needed index 1 have already finished.
				mst.start(0);
				if (!mst.equal(stmp.substring(1)))
					continue;
				System.out.println("mst - "+mst.get("policyStatus1"));
				// A status that is any one of D, S, G, M, #, * or Z is left alone. For example,
				// "A" gives -1 and is updated, while "D" gives 0 and is skipped. An empty status
				// also gives 0 and is skipped.
				if ("DSGM#*Z".indexOf(mst.get("policyStatus1")) >= 0)
					continue;
				// The copy is taken before any set, so the earlier status values survive for the
				// old fields and for the backup row.
				r2 = mst.copy();
				mst.set("policyStatus1", "N");
				mst.set("policyStatusDate1", DateInfo.sysDate());
				mst.set("policyStatus2", ch24);
				mst.set("policyStatusDate2", DateInfo.sysDate());
				mst.set("oldPolicyStatus1", r2.get("policyStatus1"));
				mst.set("oldPolicyStatusDate1", r2.get("policyStatusDate1"));
				mst.set("oldPolicyStatus2", r2.get("policyStatus2"));
				mst.set("oldPolicyStatusDate2", r2.get("policyStatusDate2"));
				System.out.println("update - "+mst.update());
				// One backup row per policy, holding its values from before this update; it is
				// inserted whatever update() returned.
				amlo.set("policyNo", r2.get("policyNo"));
				amlo.set("transactionDate", DateInfo.sysDate());
				amlo.set("policyStatus1", r2.get("policyStatus1"));
				amlo.set("policyStatusDate1", r2.get("policyStatusDate1"));
				amlo.set("policyStatus2", r2.get("policyStatus2"));
				amlo.set("policyStatusDate2", r2.get("policyStatusDate2"));
				// All four old fields are taken from the old record's old fields.
				amlo.set("oldPolicyStatus1", r2.get("oldPolicyStatus1"));
				amlo.set("oldPolicyStatusDate1", r2.get("oldPolicyStatusDate1"));
				amlo.set("oldPolicyStatus2", r2.get("oldPolicyStatus2"));
				amlo.set("oldPolicyStatusDate2", r2.get("oldPolicyStatusDate2"));
				amlo.insert();
			}
		}
		// One checklaunder row per collected name, all under the same idno and the person's
		// birthDate. name80 keeps only the letters of the trimmed first and last names joined
		// together.
		if (!Q_NETBAY.isEmpty()) {
			for (i = 0; i < Q_NETBAY.size(); i++) {
				r1 = (Record) Q_NETBAY.elementAt(i);
				checkLauder.set("type", "N");
				checkLauder.set("idNo", idno);
				checkLauder.set("preName", Prename.getAbb(r1.get("preName")));
				checkLauder.set("firstName", r1.get("firstName").trim());
				checkLauder.set("lastName", r1.get("lastName").trim());
				checkLauder.set("birthDate", r.get("birthDate"));
				checkLauder.set("transactionDate", transactionDate);
				checkLauder.set("loadDate", loadDate);
				checkLauder.set("source", getSource(ch24));
				checkLauder.set("name80", TextUtility
						.getOnlyAlphabet(r1.get("firstName").trim()
								+ r1.get("lastName").trim()));
				checkLauder.insert();
			}
	} else {
		// With no name found, the row comes from the input fields, with a fixed preName converted
		// by M.stou.
		checkLauder.set("type", "N");
		checkLauder.set("idNo", idno);
		checkLauder.set("preName", M.stou("\u00a4\u00d8\u00b3"));
		checkLauder.set("firstName", firstName);
		checkLauder.set("lastName", lastName);
		checkLauder.set("birthDate", birthDate);
		checkLauder.set("transactionDate", transactionDate);
		checkLauder.set("loadDate", loadDate);
		checkLauder.set("source", getSource(ch24));
		checkLauder.set("name80", TextUtility
				.getOnlyAlphabet(firstName.trim() + lastName.trim()));
		checkLauder.insert();
	}
		return;
}

	/**
	 * Any value found inside "234567" becomes "2", and any found inside "bcdefg" becomes "b";
	 * other values pass through. For example, "5" gives "2", "c" gives "b" and "1" stays "1". An
	 * empty string is found inside "234567" and so gives "2".
	 */
	String getSource(String s) {
		if ("234567".indexOf(s) >= 0)
			s = "2";
		else if ("bcdefg".indexOf(s) >= 0)
			s = "b";
		return s;
	}
}
