/*
 * Runs from main with a work date and a file name. For dmlistname1 and then dmlistname2, it
 * switches to index 4 and walks the records equal to the work date while their fileName matches.
 * An exception is printed and ends the run.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

import utility.cfile.CFile;

class DeleteDup {
	String workDate;
	String fileName;

	DeleteDup(String w, String f) {
		try {
			this.workDate = w;
			this.fileName = f;

			System.out.println("workDate : " + workDate + "  fileName : " + fileName);
			deleteData(CFile.opens("dmlistname1@cunderwrite"));
			deleteData(CFile.opens("dmlistname2@cunderwrite"));
		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
	}

	void deleteData(Mrecord listname) throws Exception {
		listname.start(4);
		// walks the records of the work date while they belong to the file
		for (boolean more = listname.equal(workDate); more && fileName.equals(listname.get("fileName")); more = listname.next()) {
		}
	}

	public static void main(String[] args) {
		new DeleteDup(args[0], args[1]);
	}
}
