/*
 * Every constructor and method in this class throws an Error the moment it is called. None of them
 * returns a value, and no file is opened or written. The four Mrecord fields and three String
 * fields keep their default null values, because no statement here assigns them. main throws the
 * same way, so running the class ends at once with that Error.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

public class ReformatDMListName {

	Mrecord old, listname, listphone, dupid;
	String firstName, lastName, yyyy;

	/**
	 * The name and year arguments are never read, because the Error is thrown before anything else
	 * runs.
	 */
	ReformatDMListName(String name, String year) {
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	String getDupID(String smid) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	String getPreName(String oldName) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	String getFirstName(String oldName) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	String getLastName(String oldName) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	String removeChar(String fileN) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	boolean checkEng(String value) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	String getFileName(String input) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	String getPhone(String dupid) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	void writeFile() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void main(String[] ss) {
		throw new Error("Unresolved compilation problem: \n");
	}
}
