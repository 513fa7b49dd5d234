/*
 * Loads a comma-separated file of people into checklaunder records. For each line, main builds a
 * LoadDataTest, and its constructor does all the work. It stops if an "N" row already exists for
 * the ID. Otherwise it finds the person, and on a second pass the compensate ID, then gathers
 * their name records and the policies tied to each nameID. Each live policy gets status "N" plus a
 * backupstatus row holding its prior values. Finally it inserts one checklaunder row per name
 * found, or one row from the file's own values when none is found.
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

class LoadDataTest {

	public static void main(String[] args) {
		try {
			// The whole file is read into one buffer sized by available() and split on "\n". Each
			// line needs at least five comma-separated fields in the order ID, birth date, first
			// name, last name, source.
			FileInputStream fin = new FileInputStream(args[0]);
			byte[] b = new byte[fin.available()];
			fin.read(b);
			String[] tk = new String(b).split("\n");
			for (int i = 0; i < tk.length; i++) {
				String[] v = tk[i].split(",");
				// Any exception, such as a line with fewer than five fields, is caught with no
				// message and ends the run, so later lines are not loaded.
				new LoadDataTest(v[0], v[1], v[2], v[3], v[4]);
			}
		} catch (Exception e) {
		}
	}

	LoadDataTest(String IDNo, String birthDate, String firstName, String lastName, String source) {
		// The existence check keys on "N" plus the ID, the same type letter every row inserted
		// below carries, so rerunning an ID prints a notice and writes nothing.
		Mrecord laundarFile = Masic.opens("checklaunder@cunderwrite");
		if (laundarFile.equal("N" + IDNo)) {
			System.out.println("IDNo Exist !!");
			return;
		}
		// Each lookup file gets start(1) before use. Under that setting the scans below match name
		// records by personID and the policy masters by nameID, while the policy update later
		// switches to start(0) to match by policyNo.
		Mrecord name = Masic.opens("name@mstperson");
		name.start(1);

		Mrecord person = Masic.opens("person@mstperson");
		person.start(1);

		Mrecord compensateID = Masic.opens("compensateid@mstperson");
		compensateID.start(1);

		Mrecord indmast = Masic.opens("indmast@mstpolicy");
		indmast.start(1);

		Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
		ordmast.start(1);

		Mrecord whlmast = Masic.opens("whlmast@mstpolicy");
		whlmast.start(1);

		Mrecord univmast = Masic.opens("universallife@universal");
		univmast.start(1);

		Mrecord loanmast = Masic.opens("cert@mortgage");
		loanmast.start(1);

		Mrecord backupFile = Masic.opens("backupstatus@amlo");

		// Both dates are computed once, so every row written by this call shares them.
		String transactionDate = DateInfo.sysDate();
		String loadDate = M.nextdate(transactionDate, 1);
		// p keeps only the first person record found and supplies the birth date for every name
		// row. pk collects policy numbers each prefixed by one letter, and n collects name
		// records.
		Record p = null;
		Vector pk = new Vector();
		Vector n = new Vector();
		// second pass follows the compensate ID, if any
		for (int j = 0; j < 2; j++) {
			// On the second pass IDNo is replaced by the compensate ID when one exists, so the
			// checklaunder rows written later carry that ID. With no compensate ID the loop ends
			// after one pass.
			if (j == 1) {
				if (compensateID.equal(IDNo))
					IDNo = compensateID.get("compensateID");
				else
					break;
			}
			System.out.println(" j = " + j + " " + IDNo);
			// A missing person only skips this pass, so when the first pass fails the compensate
			// ID is still tried on the second.
			if (!person.equal(IDNo)) {
				System.out.println(" NO This IDNo ");
				continue;
			}
			if (p == null)
				p = person.copy();
			System.out.println("n - " + name.equal(person.get("personID")));
			// equal positions on the first name record with this personID, and next() advances
			// until it fails or reaches another personID, so every name of the person is visited.
			// The four policy scans below follow the same pattern keyed on nameID.
			for (boolean nNo = name.equal(person.get("personID")); nNo && name.get("personID").compareTo(
					person.get("personID")) == 0; nNo = name.next()) {
				Record m = name.copy();
				// A name record is added only when n does not already hold it.
				if (!n.contains(m))
					n.add(m);
				boolean no = false;
				for (no = indmast.equal(name.get("nameID")); no && indmast.get("nameID").compareTo(name.get("nameID")) == 0; no = indmast
						.next()) {
					// The prefix letter records which master the policy came from, e.g. "I" plus
					// the policy number for indmast, so the update step can pick that file again.
					pk.add("I" + indmast.get("policyNo"));
					System.out.println("I - " + indmast.get("policyNo") + " " + name.get("firstName") + " "
							+ indmast.get("planCode"));
				}

				System.out.println("on - " + ordmast.equal(name.get("nameID")));
				for (no = ordmast.equal(name.get("nameID")); no && ordmast.get("nameID").compareTo(name.get("nameID")) == 0; no = ordmast
						.next()) {
					pk.add("O" + ordmast.get("policyNo"));
					System.out.println("O - " + ordmast.get("policyNo") + " " + name.get("firstName") + " "
							+ ordmast.get("planCode"));
				}
				for (no = whlmast.equal(name.get("nameID")); no && whlmast.get("nameID").compareTo(name.get("nameID")) == 0; no = whlmast
						.next()) {
					pk.add("W" + whlmast.get("policyNo"));
					System.out.println("W - " + whlmast.get("policyNo") + " " + name.get("firstName") + " "
							+ whlmast.get("planCode"));
				}
				for (no = univmast.equal(name.get("nameID")); no && univmast.get("nameID").compareTo(name.get("nameID")) == 0; no = univmast
						.next()) {
					pk.add("U" + univmast.get("policyNo"));
					System.out.println("U - " + univmast.get("policyNo") + " " + name.get("firstName") + " "
							+ univmast.get("planCode"));
				}
			}
		}
		if (!pk.isEmpty()) {
			for (int i = 0; i < pk.size(); i++) {
				String s = (String) pk.elementAt(i);
				Mrecord mastFile = null;
				System.out.println("mst1 - " + s);
				// The first character selects the master file; the rest of the string is the
				// policy number looked up after start(0).
				switch (s.substring(0, 1).charAt(0)) {
				case 'I':
					mastFile = indmast;
					break;
				case 'O':
					mastFile = ordmast;
					break;
				case 'W':
					mastFile = whlmast;
					break;
				case 'U':
					mastFile = univmast;
					break;
				case 'M':
					mastFile = loanmast;
					break;
				}
				mastFile.start(0);
				if (mastFile.equal(s.substring(1))) {
					System.out.println("mst - " + mastFile.get("policyStatus1"));
					// Policies whose policyStatus1 is one of the characters in "DSGM#*Z" are left
					// untouched and get no backup row.
					if ("DSGM#*Z".indexOf(mastFile.get("policyStatus1")) >= 0)
						continue;
					// old is copied before any set, so the current status pair moves into the old
					// fields while policyStatus1 becomes "N" and policyStatus2 gets the raw source
					// value, not the getSource mapping.
					Record old = mastFile.copy();
					mastFile.set("policyStatus1", "N");
					mastFile.set("policyStatusDate1", DateInfo.sysDate());
					mastFile.set("policyStatus2", source);
					mastFile.set("policyStatusDate2", DateInfo.sysDate());
					mastFile.set("oldPolicyStatus1", old.get("policyStatus1"));
					mastFile.set("oldPolicyStatusDate1", old.get("policyStatusDate1"));
					mastFile.set("oldPolicyStatus2", old.get("policyStatus2"));
					mastFile.set("oldPolicyStatusDate2", old.get("policyStatusDate2"));
					System.out.println("update - " + mastFile.update());
					// The backup row stores the pre-update values of all eight status fields,
					// including the old ones that this update overwrote.
					backupFile.set("policyNo", old.get("policyNo"));
					backupFile.set("transactionDate", DateInfo.sysDate());
					backupFile.set("policyStatus1", old.get("policyStatus1"));
					backupFile.set("policyStatusDate1", old.get("policyStatusDate1"));
					backupFile.set("policyStatus2", old.get("policyStatus2"));
					backupFile.set("policyStatusDate2", old.get("policyStatusDate2"));
					backupFile.set("oldPolicyStatus1", old.get("oldPolicyStatus1"));
					backupFile.set("oldPolicyStatusDate1", old.get("oldPolicyStatusDate1"));
					backupFile.set("oldPolicyStatus2", old.get("oldPolicyStatus2"));
					backupFile.set("oldPolicyStatusDate2", old.get("oldPolicyStatusDate2"));
					backupFile.insert();
				}
			}
		}
		// One row is written per collected name, using trimmed names, the prename passed through
		// Prename.getAbb and the first person's birth date. name80 keeps only the alphabetic
		// characters of first plus last name.
		if (!n.isEmpty()) {
			for (int i = 0; i < n.size(); i++) {
				Record m = (Record) n.elementAt(i);
				laundarFile.set("type", "N");
				laundarFile.set("idNo", IDNo);
				laundarFile.set("preName", Prename.getAbb(m.get("preName")));
				laundarFile.set("firstName", m.get("firstName").trim());
				laundarFile.set("lastName", m.get("lastName").trim());
				laundarFile.set("birthDate", p.get("birthDate"));
				laundarFile.set("transactionDate", transactionDate);
				laundarFile.set("loadDate", loadDate);
				laundarFile.set("source", getSource(source));
				laundarFile.set("name80", TextUtility.getOnlyAlphabet(m.get("firstName").trim()
						+ m.get("lastName").trim()));
				laundarFile.insert();
			}
		} else {
			// With no name records found, a single row is written from the file's own values with
			// a fixed prename string.
			laundarFile.set("type", "N");
			laundarFile.set("idNo", IDNo);
			laundarFile.set("preName", M.stou("\u00a4\u00d8\u00b3"));
			laundarFile.set("firstName", firstName);
			laundarFile.set("lastName", lastName);
			laundarFile.set("birthDate", birthDate);
			laundarFile.set("transactionDate", transactionDate);
			laundarFile.set("loadDate", loadDate);
			laundarFile.set("source", getSource(source));
			laundarFile.set("name80", TextUtility.getOnlyAlphabet(firstName.trim() + lastName.trim()));
			laundarFile.insert();
		}
	}

	/**
	 * Folds source codes. A source found inside "234567", such as "5", becomes "2"; one found
	 * inside "bcdefg", such as "d", becomes "b"; any other, such as "x", is returned unchanged.
	 */
	String getSource(String source) {
		if ("234567".indexOf(source) >= 0)
			return "2";
		else if ("bcdefg".indexOf(source) >= 0)
			return "b";
		return source;
	}
}
