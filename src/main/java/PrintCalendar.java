/*
 * Builds mailing data for people who hold policies numbered from '9', in two passes. The first
 * pass collects the distinct name IDs from dmmaster. For each ID it picks one matching policy,
 * joins name, contact address and receipt premium, and stores a temp record keyed by area, zip
 * code and policy number. The second pass walks the temp file by that key. It writes each person
 * as a fixed-width record into one of four .dat files, or as a '|' delimited line into one of two
 * text files, chosen by address line length and the area flag.
 */
import insure.PlanType;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;

class PrintCalendar {

	/**
	 * All work runs in the constructor; main only builds the object and prints the message of any
	 * exception it throws.
	 */
	public static void main(String[] arg) {
		try {
		  new PrintCalendar();
		}catch(Exception e) {
		  System.out.println("Errr - "+e.getMessage());
		}
	}

	PrintCalendar() throws Exception {
		Mrecord dmMaster = Masic.opens("dmmaster@cunderwrite");
		Mrecord ordMaster = Masic.opens("ordmast@mstpolicy");
		Mrecord indMaster = Masic.opens("indmast@mstpolicy");
		Mrecord nameFile = Masic.opens("name@mstperson");
		Mrecord addressFile = Masic.opens("address@mstperson");
		Mrecord orctrlFile = Masic.opens("orctrl@receipt");
		Mrecord irctrlFile = Masic.opens("irctrl@receipt");
		// Field names and widths are parallel arrays, so policyNo holds 8 characters and addr
		// holds 128. The single key area+zipCode+policyNo fixes the order that the second pass
		// reads with first()/next().
		TempFile temp = new TempFile(
				new String[] { "area","zipCode", "policyNo", "effectiveDate",  "preName", "firstName","lastName",
						"premium", "year", "mode","addr","tumbon","zipCode"},
				new int[] {    1,5,        8,       10,  20,   30,             30,                 9,     7,   1, 128,5,5});
			temp.setNoOfKey(1);
			 temp.setKey(0,new String[] { "area","zipCode","policyNo"});
		Vector total = new Vector();
		String nameid = null;
		Record ordMaster_rec = null;
		Record indMaster_rec = null;

		// great("9") positions at the first key not below "9", and the loop ends at the first
		// policyNo that does not start with '9'. Plans that PlanType.isDMINDPlan accepts are
		// looked up in indMaster, and all others in ordMaster.
		for (boolean success = dmMaster.great("9"); success && dmMaster.get("policyNo").charAt(0) == '9'; success = dmMaster
				.next()) {
			Mrecord determinedFile = ordMaster;
			if (PlanType.isDMINDPlan(dmMaster.get("planCode"))) {
				determinedFile = indMaster;
			}
			// A policy counts only if the chosen master has it, its approveDate compares at or
			// above the literal 25551027, and its policyStatus1 is found in "IJ". An empty status
			// also passes, because indexOf("") returns 0.
			if (determinedFile.equal(dmMaster.get("policyNo")) && "IJ".indexOf(determinedFile.get("policyStatus1")) >= 0
					&& M.cmps(dmMaster.get("approveDate"), "25551027") >=0) {
				// The linear contains() check keeps each nameID once, in order of first
				// appearance.
				if (!total.contains(determinedFile.get("nameID")))
					total.add(determinedFile.get("nameID"));
			}
		}
		System.out.println(total.size());
		// Both masters switch to index 1 so that equal(nameid) lands on that person's policies,
		// which the loops below check by comparing nameID.
		ordMaster.start(1);
		indMaster.start(1);
		for (int n = 0; n < total.size(); n++) {
			Record selected = null;
			String premium = "0";
			nameid = (String) total.elementAt(n);
			for (boolean flag = ordMaster.equal(nameid); flag
					&& ordMaster.get("nameID").compareTo(nameid) == 0; flag = ordMaster.next()) {
				if (ordMaster.get("policyNo").charAt(0) != '9' || "IJ".indexOf(ordMaster.get("policyStatus1")) < 0)
					continue;
				selected  = ordMaster.copy();
				if(orctrlFile.equal(selected.get("rpNo")))
					premium = orctrlFile.get("premium");
				break;
			}
			// The selected == null test means the industrial master is searched only when no
			// ordinary policy was found, so an ordinary policy takes precedence.
			for (boolean flag = indMaster.equal(nameid); flag && selected == null
					&& indMaster.get("nameID").compareTo(nameid) == 0; flag = indMaster.next()) {
				if (indMaster.get("policyNo").charAt(0) != '9' || "IJ".indexOf(indMaster.get("policyStatus1")) < 0)
					continue;
				selected  = indMaster.copy();
				if(irctrlFile.equal(selected.get("rpNo")))
					premium = irctrlFile.get("premium");
				break;
			}
			// A person is dropped silently unless both the name record and the contact address
			// record are found.
			if (selected != null && nameFile.equal(selected.get("nameID")) && addressFile.equal(selected.get("contactAddressID"))) {
				String addr[] = AddressFnc.format2LineAddress(addressFile.get("address"), addressFile.get("tumbon"),
						addressFile.get("zipCode"));  		
	    		// The area starts as "P" and becomes "M" when AddressFnc.itisBoundaryForParcel
	    		// accepts the tumbon. Because area leads the key, it groups the records and later
	    		// picks the bankkok output files.
	    		String area = "P";
	    		if(AddressFnc.itisBoundaryForParcel(addressFile.get("tumbon")) )
	    			area = "M";
				temp.newRecord();
				temp.set("area", area);
				temp.set("addr", addressFile.get("address"));
				temp.set("tumbon", addressFile.get("tumbon"));
				temp.set("zipCode", addressFile.get("zipCode"));
				temp.set("policyNo", selected.get("policyNo"));
				temp.set("effectiveDate", DateInfo.formatDate(1, selected.get("effectiveDate")));
				temp.set("preName", nameFile.get("preName"));
				temp.set("firstName", nameFile.get("firstName").trim());
				temp.set("lastName", nameFile.get("lastName").trim());
				temp.set("premium", premium);
				// A six-character payPeriod sets mode "0", and the year is built from substring(4)
				// and substring(2, 4). Other lengths take the first two characters plus substring(2)
				// and keep the policy mode. Both paths assume at least four characters, or
				// substring throws.
				if (selected.get("payPeriod").trim().length() == 6) {
					temp.set("year", selected.get("payPeriod").substring(4) + "/"+selected.get("payPeriod").substring(2, 4));
					temp.set("mode", "0");
				} else {
					temp.set("year", selected.get("payPeriod").substring(0, 2) + "/"+selected.get("payPeriod").substring(2));
					temp.set("mode", selected.get("mode"));

				}
				temp.set("addr", addressFile.get("address"));
				temp.add();
			}
		}
		String[] address = { "", "" };
		byte[] buf188 = new byte[188];
		byte[] buf288 = new byte[288];
		int cnt188 = 0;
		int cnt288 = 0;
		int cnt388 = 0;
		FileOutputStream out388 = new FileOutputStream("PrintCalendar_bankkok_388.txt");
		FileOutputStream _out388 = new FileOutputStream("PrintCalendar_388.txt");
		BufferedOutputStream buf388 = new BufferedOutputStream(_out388);
		PrintStream out = new PrintStream(buf388);
		String record = "";
		String bankkok188="PrintCalendar_bankkok_188.dat";
		String bankkok288="PrintCalendar_bankkok_288.dat";
		String data188 = "PrintCalendar_188.dat";
		String data288 = "PrintCalendar_288.dat";
		
		RandomAccessFile out_bankkok188 = new RandomAccessFile(bankkok188, "rw");
		RandomAccessFile out_bankkok288 = new RandomAccessFile(bankkok288, "rw");
		RandomAccessFile out188 = new RandomAccessFile(data188, "rw");
		RandomAccessFile out288 = new RandomAccessFile(data288, "rw");
		// Opening a RandomAccessFile with "rw" keeps existing content, so truncating here stops
		// bytes from a longer earlier run from remaining after the new data.
		out_bankkok188.setLength(0);
		out_bankkok288.setLength(0);
		out188.setLength(0);
		out288.setLength(0);
		
		System.out.println("temp "+temp.fileSize());
		for (boolean flag = temp.first(); flag; flag = temp.next()) {
			// Records whose zip code is "00000" are reported and skipped.
			if(temp.get("zipCode").equals("00000"))
			{
				System.out.println(temp.get("policyNo")+":found zipcode");
				continue;				
			}
			String policyNo = setLength(temp.get("policyNo"), 8);
			String firstName = setLength(temp.get("firstName"), 30);
			String lastName = setLength(temp.get("lastName"), 30);

			address = AddressFnc.format2LineAddress(false, temp.get("addr"), temp.get("tumbon"), temp.get("zipCode"));
			if(firstName.trim().equals(M.mapt("v6f,")))
				System.out.println("found testuser");
			// Records whose first address line contains both of the two fixed strings are reported
			// and skipped.
			if(address[0].indexOf(M.mapt("wmpxitdyo=u;b9"))>=0 && address[0].indexOf(M.mapt("iy=fk4bgKd"))>=0) {
				System.out.println(temp.get("policyNo")+":found thaiprakan");
				continue;
			}
			String preName = setLength(Prename.getAbb(temp.get("preName")), 20);
			// Both address lines must have non-blank text, or the record is reported and skipped.
			if(address[0].trim().length() == 0 || address[1].trim().length() == 0) {
				
				System.out.println(temp.get("policyNo")+":found address");
				continue;
			}
			// Both lines of at most 40 characters select the short layout: 8+20+30+30+50+50 = 188
			// characters. Lines of at most 100 select the 288 layout: 8+20+30+30+100+100. Area "M"
			// records go to the bankkok files.
			if (address[0].length() <= 40 && address[1].length() <= 40) { // row
																			// 188
				record = policyNo + preName + firstName + lastName + setLength(address[0], 50) + setLength(address[1], 50);
				byte[] buf = M.utok(record);
				if(temp.get("area").compareTo("M") == 0)
					out_bankkok188.write(buf);
				else
					out188.write(buf);
				cnt188++;
			} else if (address[0].length() <= 100 && address[1].length() <= 100) { // row
																					// 288
				record = policyNo + preName + firstName + lastName + setLength(address[0], 100)
						+ setLength(address[1], 100);
				byte[] buf = M.utok(record);
				if(temp.get("area").compareTo("M") == 0)
					out_bankkok288.write(buf);
				else
					out288.write(buf);
				cnt288++;
			} else {
				// longer addresses go to the delimited 388 text output
				cnt388++;
				// Unlike the fixed-width rows, this line uses the full prename and an address
				// re-split into three lines. Its first field is "1" for Bangkok or parcel-boundary
				// tumbons.
				String addrType = getAddrType(temp.get("tumbon"));
				address = AddressFnc.format2MultiLineAddress(true, temp.get("addr"), temp.get("tumbon"),
						temp.get("zipCode"));
				record = (addrType + "|" + temp.get("zipCode") + "|" + temp.get("policyNo") + "|"
						+ Prename.getFull(temp.get("preName")) + "|" + temp.get("firstName") + "|" + temp.get("lastName") + "|"
						+ address[0] + "|" + address[1] + "|" + address[2]) + "\n";
				if(temp.get("area").compareTo("M") == 0)
					out388.write(M.utos(record));
				else
					_out388.write(M.utos(record));
			}
		}
		System.out.println("188 " + cnt188 + " 288 " + cnt288 + " 388 " + cnt388);
	}
	/**
	 * Right-pads s with spaces to n characters, so "1234" with n=8 gives "1234    ". It never cuts
	 * s, so the width is fixed only when s has at most n characters.
	 */
	static String setLength(String s, int n) {
		return s + M.clears(' ', n - s.length());
	}

	/**
	 * Returns true for a blank address, or unless one newline-separated line starts with 'N' and
	 * another starts with 'S', 'A' or 'M'. For "N12\nM3" it sets no and moo, so it returns false.
	 */
	public static boolean invalidAddr(String addr) {
		if (addr.trim().equals(""))
			return true;
		int i = 0;
		int moo = 0;
		int soi = 0;
		int alley = 0;
		int no = 0;

		if (addr.substring(0, 1).equals("N"))
			no = 1;

		// The loop ends when no newline remains, when the newline is at index 0, or when it is the
		// last character.
		while ((i = addr.indexOf(10)) > 0) {
			if (i == addr.length() - 1)
				break;
			addr = addr.substring(i+1).trim();
			if (addr.length() == 0)
				break;
			if (addr.substring(0, 1).equals("N"))
				no = 1;
			if (addr.substring(0, 1).equals("S"))
				soi = 1;
			if (addr.substring(0, 1).equals("A"))
				alley = 1;
			if (addr.substring(0, 1).equals("M"))
				moo = 1;
		}
		if (no == 0)
			return true;

		if (soi == 0 && alley == 0 && moo == 0)
			return true;
		return false;
	}

	/**
	 * Returns "1" when the tumbon is in Bangkok or inside the parcel boundary, and "0" otherwise.
	 */
	static String getAddrType(String addr) {
		if (AddressFnc.itisBangkok(addr))
			return "1";
		if (AddressFnc.itisBoundaryForParcel(addr))
			return "1";
		else
			return "0";
	}


}
