/*
 * Picks out clients who hold exactly one qualifying policy, with a contact address that AddressFnc
 * reports as Bangkok or boundary, and writes up to 2000 of them to DM1Policy.txt in reverse
 * premium-key order. startCreateFile scans order-master and then industrial-master policy ranges,
 * calls countPolicy for each new nameID, and stores name, three-line address, telephones and
 * premium in a TempMasicFile keyed by nameID and by premium. Second cursors on both masters
 * (ordmast1, indmast1) let countPolicy scan a client's policies without moving the main scans. The
 * constructor opens all files, selects index 1 on the second cursors, builds the temp file and
 * then writes it.
 */
package rte.bl.underwrite.directmarketing;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.TempMasicFile;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.underwrite.DMUtility;

public class DM1Policy {

	Mrecord ordmast;
	Mrecord indmast;
	Mrecord name;
	Mrecord person;
	Mrecord addr;
	Mrecord ordmast1;
	Mrecord indmast1;
	Mrecord tele;
	TempMasicFile temp;

	/**
	 * Any exception from opening, building or writing is caught here and only printed, so a
	 * failure ends the run without rethrowing.
	 */
	DM1Policy() throws Exception {
		try {
			ordmast = CFile.opens("ordmast@mstpolicy");
			ordmast1 = CFile.opens("ordmast@mstpolicy");
			indmast = CFile.opens("indmast@mstpolicy");
			indmast1 = CFile.opens("indmast@mstpolicy");
			name = CFile.opens("name@mstperson");
			person = CFile.opens("person@mstperson");
			addr = CFile.opens("address@mstperson");
			tele = CFile.opens("telephone@mstperson");

			ordmast1.start(1);
			indmast1.start(1);
			startCreateFile();
			writeFile();
			System.out.println("----------End ---------" + temp.fileSize());
		} catch (Exception e) {
			System.out.println("Error = " + e);
		}

	}

	private void startCreateFile() throws Exception {
		boolean st, su;
		String[] fieldName = { "nameID", "preName", "firstName", "lastName",
				"address1", "address2", "address3", "tele", "premium" };

		// Widths match fieldName position by position; premium's 9 matches the length countPolicy
		// pads to.
		int[] lenField = { 13, 50, 50, 50, 130, 130, 130, 90, 9 };
		String[] key = { "nameID" };
		String[] key1 = { "premium" };
		// Two keys: nameID, for finding clients already stored, and premium, which writeFile reads
		// through key 1.
		temp = new TempMasicFile("dmapp", fieldName, lenField);
		temp.keyField(false, false, key);
		temp.keyField(true, true, key1);
		temp.buildTemp();// Create File

		// Order Master
		String sNo = "";
		// Stops at the end of the "90000000"–"91000000" range or once temp holds exactly 100
		// records.
		for (st = ordmast.equalGreat("90000000"); st
				&& M.cmps(ordmast.get("policyNo"), "91000000") == -1
				&& temp.fileSize() != 100; st = ordmast.next()) {
			// A nameID already stored is skipped, so countPolicy runs only once per client.
			if (temp.equal(ordmast.get("nameID")))
				continue;
			Object[] obj = countPolicy(ordmast.get("nameID"));
			// A client is kept only when countPolicy found exactly one qualifying policy, the
			// contact address exists and is Bangkok or boundary, and the name record is found.
			if (((Boolean) obj[0])
					&& addr.equal(ordmast.get("contactAddressID"))
					&& ((AddressFnc.itisBangkok(addr.get("tumbon")))
							|| (AddressFnc.itisBoundary(addr.get("tumbon"))))
					&& name.equal(ordmast.get("nameID"))) {
				temp.set("nameID", ordmast.get("nameID"));
				// A preName that M.itis reports as '0' is replaced by a fixed placeholder text
				// instead of a Prename lookup.
				if (M.itis(name.get("preName"), '0')) {
					temp.set("preName", M.stou("ไม่มีการระบุ"));
				} else {
					temp.set("preName", Prename.getFull(name.get("preName")));
				}
				temp.set("firstName", name.get("firstName"));
				temp.set("lastName", name.get("lastName"));
				// format2MultiLineAddress is given address, tumbon and zip code and returns the
				// three address lines stored below.
				String[] address = AddressFnc.format2MultiLineAddress(true,
						addr.get("address"), addr.get("tumbon"), addr
								.get("zipCode"));
				temp.set("address1", address[0]);
				temp.set("address2", address[1]);
				temp.set("address3", address[2]);
				temp.set("premium", obj[1].toString());

				Vector vTelephone = new Vector();
				String[] sTelephone;
				// Gathers all telephone rows for the contact address. Numbers of eight or more
				// characters are kept with dashes removed; shorter ones are skipped.
				for ( su = tele.equalGreat(ordmast.get("contactAddressID")); su
						&& ordmast.get("contactAddressID").equals(
								tele.get("addressID")); su = tele.next()) {
					 sNo="";
			           sNo = tele.get("phoneNo");

			           if(sNo.length() >= 8){
			              if(sNo.length() > 1){
			                String[] no = sNo.split("-");
			                sNo = "";
			                for(int i = 0;i<no.length;i++){
			                   sNo += no[i];
			                }
			              }
			              sTelephone =new String[4];
			              sTelephone[0]  = tele.get("sequence");
			              sTelephone[1] = tele.get("phoneType");
			              sTelephone[2] = sNo;
			              sTelephone[3] = tele.get("extension");

			              vTelephone.add(sTelephone);
			            }
				}

				String tel = "";
	             tel = AddressFnc.formatTelephoneString(vTelephone);
				// If formatting produced only blanks, such as when no number qualified, a fixed
				// placeholder text is stored instead.
				if (tel.trim().length() <= 0) {
					tel = M.stou("ไม่พบข้อมูล");
				}
				temp.set("tele", tel);

				temp.insert();

			}
		}

		// Individual
		for (st = indmast.equalGreat("92000000"); st
				&& M.cmps(indmast.get("policyNo"), "93000000") == -1
				&& temp.fileSize() != 200; st = indmast.next()) {
			if (temp.equal(indmast.get("nameID")))
				continue;
			Object[] obj = countPolicy(indmast.get("nameID"));
			if (((Boolean) obj[0])
					&& addr.equal(indmast.get("contactAddressID"))
					&& ((AddressFnc.itisBangkok(addr.get("tumbon")))
							|| (AddressFnc.itisBoundary(addr.get("tumbon"))))
					&& name.equal(indmast.get("nameID"))) {
				temp.set("nameID", indmast.get("nameID"));
				if (M.itis(name.get("preName"), '0')) {
					temp.set("preName", M.stou("ไม่พบข้อมูล"));
				} else {
					temp.set("preName", Prename.getFull(name.get("preName")));
				}
				temp.set("firstName", name.get("firstName"));
				temp.set("lastName", name.get("lastName"));
				String[] address = AddressFnc.format2MultiLineAddress(true,
						addr.get("address"), addr.get("tumbon"), addr
								.get("zipCode"));
				temp.set("address1", address[0]);
				temp.set("address2", address[1]);
				temp.set("address3", address[2]);
				temp.set("premium", obj[1].toString());

				Vector vTelephone = new Vector();
				String[] sTelephone;
				for ( su = tele.equalGreat(indmast.get("contactAddressID")); su
						&& indmast.get("contactAddressID").equals(
								tele.get("addressID")); su = tele.next()) {
					 sNo="";
			           sNo = tele.get("phoneNo");

			           if(sNo.length() >= 8){
			              if(sNo.length() > 1){
			                String[] no = sNo.split("-");
			                sNo = "";
			                for(int i = 0;i<no.length;i++){
			                   sNo += no[i];
			                }
			              }
			              sTelephone =new String[4];
			              sTelephone[0]  = tele.get("sequence");
			              sTelephone[1] = tele.get("phoneType");
			              sTelephone[2] = sNo;
			              sTelephone[3] = tele.get("extension");

			              vTelephone.add(sTelephone);
			            }
				}

				String tel = "";
	             tel = AddressFnc.formatTelephoneString(vTelephone);
				if (tel.trim().length() <= 0) {
					tel = M.stou("ไม่พบข้อมูล");
				}
				temp.set("tele", tel);

				temp.insert();

			}
		}

	}

	/**
	 * Returns {Boolean, premium}. It counts the client's policies in both masters whose number
	 * starts with '9' and whose policyStatus1 starts with 'I'. The Boolean is true only when
	 * exactly one such policy exists. The premium is the yearly figure of the last policy counted,
	 * because each match overwrites it; it is padded to 9 characters.
	 */
	Object[] countPolicy(String nameID) throws Exception {
		boolean su;
		int count = 0;
		String premium = "0";
		for (su = ordmast1.equalGreat(nameID); su
				&& ordmast1.get("nameID").equals(nameID); su = ordmast1.next()) {
			if (ordmast1.get("policyNo").charAt(0) == '9'
					&& ordmast1.get("policyStatus1").charAt(0) == 'I') {
				count++;
				premium = DMUtility.getMasterPremium(ordmast1.get("policyNo"),
						ordmast1.get("payPeriod"));
				// Order-master yearly factor by mode: '0' ×12, '1' and '9' ×1, '2' ×2, '4' ×3. For
				// example, a master premium of 500 with mode '2' gives 1000. Any other mode leaves
				// the figure unscaled and prints a message.
				if (ordmast1.get("mode").charAt(0) == '0') {
					premium = M.multiply("12", premium, 0);
				} else if (ordmast1.get("mode").charAt(0) == '1') {
					premium = M.multiply("1", premium, 0);
				} else if (ordmast1.get("mode").charAt(0) == '2') {
					premium = M.multiply("2", premium, 0);
				} else if (ordmast1.get("mode").charAt(0) == '4') {
					premium = M.multiply("3", premium, 0);
				} else if (ordmast1.get("mode").charAt(0) == '9') {
					premium = M.multiply("1", premium, 0);
				} else {
					System.out.println("no mode " + ordmast.get("policyNo"));
				}

			}
		}

		for (su = indmast1.equalGreat(nameID); su
				&& indmast1.get("nameID").equals(nameID); su = indmast1.next()) {
			if (indmast1.get("policyNo").charAt(0) == '9'
					&& indmast1.get("policyStatus1").charAt(0) == 'I') {
				count++;
				premium = DMUtility.getMasterPremium(indmast1.get("policyNo"),
						indmast1.get("payPeriod"));
				// Industrial-master policies are always multiplied by 12, whatever their mode.
				premium = M.multiply("12", premium, 0);
			}
		}

		if (count == 1) {
			return new Object[] { new Boolean(true), M.setlen(premium, 9) };
		} else
			return new Object[] { new Boolean(false), M.setlen(premium, 9) };

	}

	public void writeFile() throws Exception {
		// Key 1 (premium) is selected, and last/previous then walk it from the end, writing at
		// most 2000 rows.
		temp.start(1);
		FileOutputStream fout = new FileOutputStream("DM1Policy.txt");
		BufferedOutputStream bout = new BufferedOutputStream(fout);
		PrintStream ps = new PrintStream(bout);
		String data = "คำนำหน้า|ชื่อ|นามสกุล|ที่อยู่1|ที่อยู่2|ที่อยู่3|โทรศัพท์|เบี้ย\n";
		fout.write(M.utos(data));

		boolean st = temp.last();

		for (int i = 0; st && i < 2000; i++, st = temp.previous()) {
			data = temp.get("preName") + "|" + temp.get("firstName") + "|"
					+ temp.get("lastName") + "|" + temp.get("address1").trim()
					+ "|" + temp.get("address2").trim() + "|"
					+ temp.get("address3").trim() + "|" + temp.get("tele").trim()
					+ "|" + M.edits(temp.get("premium")) + "\n";
			fout.write(M.utos(data));
		}

	}

	public static void main(String[] args) throws Exception {
		new DM1Policy();
	}

}
