/*
 * Moves distributor records listed in bank.csv to new strID keys. Each line's salesID finds a
 * record, which is copied into a temp file with a rewritten strID and license, logged to
 * testBAAC.txt and deleted. The finally block then inserts every temp record back into distributor
 * in strID order and logs it. After all inserts have been tried, an exception is thrown if any
 * failed.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

public class UpdateBranchBAAC {

	public static void main(String arg[]) {
		try {
			new UpdateBranchBAAC();
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
		}
	}

	/**
	 * Log stream shared by the read phase and the insert phase.
	 */
	FileOutputStream fout = null;

	public UpdateBranchBAAC() throws Exception {
		System.out.println("========== Set TempFile ==========");

		fout = new FileOutputStream("testBAAC.txt");
		RandomAccessFile in = new RandomAccessFile("bank.csv", "r");
		Mrecord distributor = Masic.opens("distributor@cunderwrite");
		distributor.start(3);
			String f[] = { "salesID", "preName", "firstName", "lastName", "license", "validDate", "employeeID", "strID",
					"parentStrID", "type" };
			// Field widths, parallel to f: s[i] is the width of f[i].
			int s[] = { 10, 30, 30, 30, 10, 8, 10, 10, 10, 1 };
			TempFile tmp = new TempFile(f, s);
			// One key on strID, so tmp.first/next return records in strID order.
			tmp.setNoOfKey(1);
			tmp.setKey(0, new String[] { "strID" });

			boolean insertFailed = false;
			try {
			String temps = in.readLine();
			while (temps != null) {
				String y[] = temps.split(":");
				String strID = y[0];
				String salesID = y[1];
				String prename = y[2];
				String license = y[3];

				if (distributor.equal("B0340" + salesID + "V")) {

					tmp.newRecord();
					tmp.initRecord('0');
					// With ten fields, i runs 0 to 8, so "type" is not copied and keeps the '0'
					// fill from initRecord.
					for (int i = 0; i < s.length - 1; i++) {
						tmp.set(f[i], distributor.get(f[i]));
					}

					tmp.set("strID", "B0340" + strID + "V");
					// License becomes prename + "000" + license, e.g. "AB" and "123" give
					// "AB000123".
					tmp.set("license", prename + "000" + license);
					
					tmp.add();
					
					String msg = "";
					for(int f1 = 0; f1 < f.length; f1++){
						msg += tmp.get(f[f1]).trim()+":";
					}
					msg += "B0340" + salesID +"V";
					
					fout.write(M.utos(msg));
					fout.write(0x0D);
					fout.write(0x0A);
					
					// The record is deleted only after its copy is in tmp, and the finally block
					// reinserts it.
					distributor.delete();
				}else{
					System.out.println("B0340" + salesID +"V");
				}

				temps = in.readLine();
			}
			} finally {

			// ---------- insert --------//
			fout.write(M.utos("-------- INSERT --------"));
			fout.write(0x0D);
			fout.write(0x0A);
			
			boolean b2 = tmp.first();
			while (b2) {
				String msg = "";
				for(int i1 = 0; i1 < f.length; i1++){
					msg += tmp.get(f[i1]).trim()+":";
				}
				fout.write(M.utos(msg));
				fout.write(0x0D);
				fout.write(0x0A);

				// A failed insert is reported and the remaining deleted records are still
				// inserted.
				if (!distributor.insert(tmp.tempRecord().copy())) {
					System.out.println("inser error " + tmp.get("strID"));
					insertFailed = true;
				}
				b2 = tmp.next();
			}
			}
			if (insertFailed) {
				throw new Exception("inser error");
			}

			
	}
}
