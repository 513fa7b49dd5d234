package rte.bl.underwrite.newcase;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.CitizenID;
import utility.underwrite.newcase.VRecord;

/**
 * The policy master files a new case is checked against: one master per kind (ordinary,
 * industrial, whole life, unit link), their riders, and the person, name, address and telephone
 * files of mstperson. Files are opened on first use and kept.
 */
public class MasterFiles {
	/**
	 * The kind constants index MASTER, RIDER, mst and rid, and MST_TYPE is their common length. A
	 * new kind needs a row in both tables.
	 */
	public static final int ORD = 0, IND = 1, WHL = 2, UL = 3;
	public static final int MST_TYPE = 4;

	static final String[][] MASTER = {
		{"mstpolicy", "ordmast"}, {"mstpolicy", "indmast"},
		{"mstpolicy", "whlmast"}, {"universal", "universallife"}};
	// Industrial and whole life policies have no rider file.
	static final String[][] RIDER = {
		{"mstpolicy", "rider"}, null, null, {"universal", "ulrider"}};

	/**
	 * There is one file per kind, opened on first use by master() or searchRider() and kept open
	 * for the life of this object.
	 */
	Mrecord[] mst = new Mrecord[MST_TYPE], rid = new Mrecord[MST_TYPE];
	Mrecord person, name, address, phone;

	private Mrecord master(int type) throws Exception {
		if (mst[type] == null)
			mst[type] = CFile.opens(MASTER[type][0], MASTER[type][1]);
		return mst[type];
	}

	private Mrecord nameFile() throws Exception {
		if (name == null)
			name = CFile.opens("mstperson", "name");
		return name;
	}

	private Mrecord personFile() throws Exception {
		if (person == null)
			person = CFile.opens("mstperson", "person");
		return person;
	}

	/**
	 * The name IDs of a person: every name of the persons with this citizen ID, and every name
	 * whose first and last name match one of the pairs {first, last}.
	 */
	public String[] searchNameID(String idNo, String[][] names) throws Exception {
		Vector v = new Vector();
		Mrecord p = personFile();
		Mrecord n = nameFile();
		// A null or undefined citizen ID skips this part, so only the name pairs add IDs.
		if (idNo != null && !CitizenID.isUndefined(idNo)) {
			p.start(3);
			// Person key 3 is the citizen ID. The loop runs while the trimmed citizenID still
			// equals the one searched.
			for (boolean ok = p.equal(idNo); ok && p.get("citizenID").trim().compareTo(idNo.trim()) == 0; ok = p.next()) {
				String pid = p.get("personID");
				n.start(1);
				// Here personID is compared as stored, without trimming.
				for (boolean b = n.equal(pid); b && n.get("personID").compareTo(pid) == 0; b = n.next())
					if (!v.contains(n.get("nameID")))
						v.add(n.get("nameID"));
			}
		}
		for (int i = 0; names != null && i < names.length; i++) {
			// A pair with no first name is skipped. A missing last name counts as "", which
			// matches only names whose last name is blank.
			if (names[i] == null || names[i][0] == null || names[i][0].trim().length() == 0)
				continue;
			String first = names[i][0].trim();
			String last = names[i].length > 1 && names[i][1] != null ? names[i][1].trim() : "";
			n.start(2);
			for (boolean b = n.equal(first); b && n.get("firstName").trim().compareTo(first) == 0; b = n.next())
				if (n.get("lastName").trim().compareTo(last) == 0 && !v.contains(n.get("nameID")))
					v.add(n.get("nameID"));
		}
		// The IDs found by citizen ID come first, then those found by name, each only once.
		String[] s = new String[v.size()];
		v.copyInto(s);
		return s;
	}

	/** The policies of one master kind held under any of the name IDs. */
	public Record[] searchMaster(int type, String[] nameID) throws Exception {
		VRecord v = new VRecord();
		Mrecord f = master(type);
		// Key 1 (nameID) is set once, and each equal() below searches it again for the next ID.
		f.start(1);
		for (int i = 0; nameID != null && i < nameID.length; i++) {
			String id = nameID[i];
			for (boolean ok = f.equal(id); ok && f.get("nameID").trim().compareTo(id.trim()) == 0; ok = f.next())
				v.add(f);
		}
		return v.array();
	}

	/** The riders of a policy; null for a kind with no rider file. */
	public Record[] searchRider(int type, String policyNo) throws Exception {
		// The type must be 0 to 3, or the lookup throws. IND and WHL give null, not an empty
		// array, so callers must test for null.
		if (RIDER[type] == null)
			return null;
		if (rid[type] == null)
			rid[type] = CFile.opens(RIDER[type][0], RIDER[type][1]);
		Mrecord f = rid[type];
		f.start(0);
		VRecord v = new VRecord();
		for (boolean ok = f.equal(policyNo); ok && f.get("policyNo").trim().compareTo(policyNo.trim()) == 0; ok = f.next())
			v.add(f);
		return v.array();
	}

	/** The person record, or null. */
	public Record personRec(String personID) throws Exception {
		Mrecord p = personFile();
		p.start(0);
		return p.equal(personID) ? p.copy() : null;
	}

	/** The name record of a name ID, or null. */
	public Record nameRecByID(String nameID) throws Exception {
		Mrecord n = nameFile();
		n.start(0);
		return n.equal(nameID) ? n.copy() : null;
	}

	/**
	 * Names matching the search text "first [last]": the first name must match, and the last name
	 * too when given. Each of the optional pairs {first, last} adds its own matches.
	 */
	public Record[] searchName(String search, String[][] more) throws Exception {
		VRecord v = new VRecord();
		Vector seen = new Vector();
		String s = search == null ? "" : search.trim();
		int sp = s.indexOf(' ');
		String[][] all = new String[(more == null ? 0 : more.length) + 1][];
		// The text splits at the first space: "ANN LEE WONG" gives {"ANN", "LEE WONG"}. With no
		// space the last name is "", which matches any last name.
		all[0] = sp < 0 ? new String[] {s, ""} : new String[] {s.substring(0, sp), s.substring(sp + 1).trim()};
		for (int i = 1; i < all.length; i++)
			all[i] = more[i - 1];
		Mrecord n = nameFile();
		for (int i = 0; i < all.length; i++) {
			// Each pair in more needs a non-null first element, since it is trimmed here without a
			// check.
			String first = all[i][0].trim();
			String last = all[i].length > 1 && all[i][1] != null ? all[i][1].trim() : "";
			if (first.length() == 0)
				continue;
			n.start(2);
			for (boolean b = n.equal(first); b && n.get("firstName").trim().compareTo(first) == 0; b = n.next())
				if ((last.length() == 0 || n.get("lastName").trim().compareTo(last) == 0)
						&& !seen.contains(n.get("nameID"))) {
					seen.add(n.get("nameID"));
					v.add(n);
				}
		}
		return v.array();
	}

	/** The address record, or null. */
	public Record address(String addressID) throws Exception {
		if (address == null)
			address = CFile.opens("mstperson", "address");
		address.start(0);
		return address.equal(addressID) ? address.copy() : null;
	}

	/** The telephone numbers of an address. */
	public Record[] telephone(String addressID) throws Exception {
		if (phone == null)
			phone = CFile.opens("mstperson", "telephone");
		phone.start(0);
		VRecord v = new VRecord();
		for (boolean ok = phone.equal(addressID); ok && phone.get("addressID").trim().compareTo(addressID.trim()) == 0; ok = phone.next())
			v.add(phone);
		return v.array();
	}
}
