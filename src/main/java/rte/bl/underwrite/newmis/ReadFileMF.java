/*
 * Re-keys a month's commission check file. Each semicolon-separated line of
 * CheckComm_P_<month>.txt is filled in from dsubmit and kept in a vector. After every line,
 * setTempFile copies the whole vector into a new TempFile, and writeTextFileMF rewrites
 * Comm_P_<month>.txt from it. The output is therefore rewritten once per input line, and only the
 * last write holds every row.
 */
package rte.bl.underwrite.newmis;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

public class ReadFileMF {

	TempFile temp;

	public static void main(String argv[]) {
		ReadFileMF rf = new ReadFileMF(argv[0]);
	}

	ReadFileMF(String month) {
		readTextFileMF(month);
	}

	public void readTextFileMF(String month) {
		try {

			RandomAccessFile rand = new RandomAccessFile("CheckComm_P_" + month
					+ ".txt", "r");

			Vector vec = new Vector();

			Mrecord sub = Masic.opens("dsubmit@cbranch");
			sub.start(1);
			boolean chk1 = false;

			String line;
			String fields[];

			int i = 0;

			line = rand.readLine();

			while (line != null) {

				// Each line needs at least 13 fields for setTempFile, and 20 when a dsubmit record
				// is found, since fields 18 and 19 are overwritten; split drops trailing empty
				// fields, which can shorten the array.
				fields = line.split(";");
				System.out.println("param 3 : " + fields[3]);

				chk1 = sub.equal(fields[3]);
				if (chk1) {
					fields[18] = sub.get("forBranch");
					fields[19] = sub.get("submitLinker");
					System.out.println("111" + fields[18]);
				}

				vec.add(fields);

				i++;
				System.out.println("boolean > > > > > > > > > : " + i);

				// Called inside the loop with the growing vector, so each call rebuilds the table
				// from all rows read so far.
				setTempFile(month, vec);

				line = rand.readLine();

			}
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			e.printStackTrace();
		}
	}

	public void writeTextFileMF(TempFile m) {
		try {

			String policyNo = "";
			String payPeriod = "";
			String premium = "";
			String sysDate = "";
			String submitNo = "";
			String cStatus = "";

			FileOutputStream file = new FileOutputStream("Comm_P_"
					+ m.get("mm") + ".txt");

			boolean q = m.first();

			while (q) {
				policyNo = m.get("policyNo");
				payPeriod = m.get("payPeriod");
				premium = m.get("premium");
				sysDate = m.get("sysDate");
				submitNo = m.get("submitNo");
				cStatus = m.get("cStatus");

				file.write(M.utos(policyNo + ";" + payPeriod + ";" + premium
						+ ";" + sysDate + ";" + submitNo + ";" + cStatus + "\n"));

				q = m.next();
			}

			file.close();

		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			e.printStackTrace();
		}
	}

	public void setTempFile(String month, Vector vec) {
		// Nine columns with fixed widths, for example policyNo with 8 and premium with 9.
		temp = new TempFile(new String[] { "policyNo", "payPeriod", "premium",
				"sysDate", "submitNo", "cStatus", "mm", "branch", "submitLink" },

		new int[] { 8, 6, 9, 8, 12, 1, 2, 3, 12 });
		temp.setNoOfKey(1);
		temp.setKey(0, new String[] { "policyNo" });
		temp.newRecord();
		// The record is initialized once before the loop, and each row overwrites the same seven
		// fields before add.
		temp.initRecord('0');

		
		String[] args;
		
		for(int ii = 0;ii<vec.size();ii++){
			args = (String[])vec.elementAt(ii);
			
			// Input columns map as 3 to policyNo, 5 to payPeriod, 12 to premium, 7 to sysDate, 0
			// to submitNo and 9 to cStatus.
			temp.set("policyNo", args[3]);
			
			temp.set("payPeriod", args[5]);
			
			temp.set("premium", args[12]);
			
			temp.set("sysDate", args[7]);
			
			temp.set("submitNo", args[0]);
			
			temp.set("cStatus", args[9]);
			
			temp.set("mm", month);
			
			temp.add();
		}

		writeTextFileMF(temp);
	}

}
