import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

/**
 * Looks up each employee ID from shadowlastchange.txt together with its branch, adds them to a
 * temp file keyed on branch then employee, and writes its records to lastchange.txt in that order.
 */
class LastChange {

	public static void main(String args[]) {

		try {

			// This output file is created, which empties any old copy, and gets the temp records at
			// the end.
			FileOutputStream outFile = new FileOutputStream("lastchange.txt");

			String[] fName = { "branch", "emp", "branchName" };
			int[] fSize = { 3, 5, 100 };

			TempFile tmp = new TempFile(fName, fSize);
			tmp.setNoOfKey(1);
			tmp.setKey(0, new String[] { "branch", "emp" });

			RandomAccessFile in = new RandomAccessFile("shadowlastchange.txt",
					"r");

			Mrecord employee = Masic.opens("employee@cimb");
			Mrecord branch = Masic.opens("branch@cimb");

			String strLine = "";

			strLine = in.readLine();

			while (strLine != null) {
				System.out.println(strLine);
				// A line is kept only when both the employee and that employee's branch are found;
				// otherwise it is printed as not found.
				if (employee.equal(strLine.trim())
						&& branch.equal(employee.get("branchCode"))) {

					tmp.newRecord();
					tmp.set("branch", employee.get("branchCode"));
					tmp.set("emp", employee.get("employeeID"));
					tmp.set("branchName", branch.get("branchName"));
					tmp.add();
				} else {
					System.out.println("NOT FOUND ---> " + strLine);
				}

				strLine = in.readLine();
			}

			for (boolean ok = tmp.first(); ok; ok = tmp.next()) {
				outFile.write(tmp.tempRecord().getBytes());
				outFile.write('\n');
			}
			outFile.close();

		} catch (Exception e) {
			System.out.println("Error - " + e.getMessage());

		}

	}
}
