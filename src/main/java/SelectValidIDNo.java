/*
 * Sorts person referenceIDs, read from key args[0] to the end of the file, into two append-mode
 * files: IDs with more than one name record go to validid_more.forrun, the rest to
 * validid_one.forrun.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class SelectValidIDNo {
	public static void main(String[] args) {
		try {
			FileOutputStream one = new FileOutputStream("validid_one.forrun", true);
			FileOutputStream more = new FileOutputStream("validid_more.forrun", true);
			Mrecord person = Masic.opens("person@mstperson");
			person.start(1);
			Mrecord name = Masic.opens("name@mstperson");
			name.start(1);
			Mrecord compensateId = Masic.opens("compensateid@mstperson");
			compensateId.start(1);
			for (boolean p = person.great(args[0]); p; p = person.next()) {
				// The length check runs first, so the two-character TL test below always has
				// characters to read.
				if (person.get("referenceID").trim().length() < 13)
					continue;
				if (person.get("referenceID").substring(0, 2).compareTo("TL") == 0)
					continue;
				if (!M.numeric(person.get("referenceID")))
					continue;
				if (compensateId.equal(person.get("referenceID")))
					continue;
				int cnt = 0;
				// porcpId is tested before ++cnt, so cnt counts only name records with this
				// personID and stops at 2; no match leaves 0, one match leaves 1.
				for (boolean p2 = name.equal(person.get("personID")); porcpId(p2, person, name) && (++cnt <= 1); p2 = name.next())
					;
				if (cnt > 1) {
					more.write(person.get("referenceID").getBytes());
					more.write(10);
				} else {
					one.write(person.get("referenceID").getBytes());
					one.write(10);
				}
			}
			person.close();
		} catch (Exception e) {
			System.out.println("Error - " + e.getMessage());
		}
	}

	/**
	 * True only while the name cursor is valid and still on the person's personID.
	 */
	private static boolean porcpId(boolean p2, Mrecord person, Mrecord name) throws Exception {
		if (!p2) {
			return false;
		}
		if (person.get("personID").compareTo(name.get("personID")) != 0) {
			return false;
		}
		return true;
	}
}
