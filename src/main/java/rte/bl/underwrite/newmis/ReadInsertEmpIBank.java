/*
 * Reads a colon-separated employee file into a Vector, then inserts each row into the
 * employeeIbank table under company code "066". Any employee whose "066"-plus-old-ID key is
 * already found is skipped.
 */
package rte.bl.underwrite.newmis;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadInsertEmpIBank {

	public static void main(String[] args) {
		new ReadInsertEmpIBank();
	}

	ReadInsertEmpIBank() {
		readFile();
	}

	Vector v = new Vector();
	Mrecord emp;

	public void readFile() {
		try {
			RandomAccessFile rf= new RandomAccessFile("/c/rte/bl/underwrite/newmis/emp.csv", "r");

			int countFile = 0;
			String tempStr = "";
			String[] rows = new String[] { "", "", "", "", "", "", "" };

			tempStr = rf.readLine();
			while (tempStr != null) {
				// searchData reads columns 0 to 6, so a line with fewer fields throws inside
				// searchData, and its catch stops the remaining inserts.
				String[] aStr = tempStr.split(":");
				v.addElement(aStr);

				tempStr = rf.readLine();
			}


		searchData(v);

		} catch (Exception err) {
			System.out.println("ERROR : " + err.getMessage());
			err.printStackTrace();
		}

	}


	public void searchData(Vector v) {

		try {


			emp = Masic.opens("employeeIbank@cumis");

			System.out.println("--------- searchData ----------" + v.size());
			int countFile = 0;
			int countData = 1;
			for (int i = 0; i < v.size(); i++) {

			String[] status = (String[]) v.elementAt(i);
				String oldEmpID = status[0].trim();
				String preName = status[1].trim();
				String firstName = status[2].trim();
				String lastName = status[3].trim();
				String newEmpID = status[4].trim();
				String lisenNo = status[5].trim();
				String idNo = status[6].trim();

				System.out.println("FILE === " + M.stou(firstName) + " " + oldEmpID);

				// The lookup key is "066" followed by the trimmed old ID; a new record is built
				// only when nothing matches.
				if (!emp.equal("066"+oldEmpID)){

					emp.set("compCode", "066");
					emp.set("oldEmpID", M.setlen(oldEmpID, 8));
					emp.set("newEmpID", M.setlen(newEmpID, 8));
					emp.set("preName", preName);

					emp.set("firstName", firstName);
					emp.set("lastName", lastName);

					emp.set("licenseNo", lisenNo);
					emp.set("idNo", idNo);

					// The insert result is only printed, so a false return does not stop the loop.
					boolean b = emp.insert();
					System.out.println("Update OK " + b + " " + oldEmpID);

					}

				countData++;


			}

		} catch (Exception err) {
			System.out.println("ERROR : " + err.getMessage());

		}

	}

}
