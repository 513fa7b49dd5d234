/*
 * Builds a pipe-separated report of clients with a contact address that AddressFnc.itisBangkok
 * accepts and whose direct-marketing premium reaches 20000, sorted by birth date. startCreateFile
 * scans two policy-number ranges of the order and industrial masters, looks up each client's
 * address, name and person records, and totals premiums from the dmmaster and dmapplication files
 * through getPremium. Accepted clients go into a TempFile keyed by nameID, which also keeps each
 * client to one row. writeFile then walks that TempFile by its birthDate key and writes
 * ReportProject1049.csv; the constructor runs both steps in that order.
 */
package rte.bl.underwrite.directmarketing;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class DM1049 {

	TempFile temp;
	/**
	 * Main cursor for the order-master range scan; ordmast1 is a second cursor on the same file,
	 * so summing a client's premiums does not move the main scan.
	 */
	Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
	Mrecord indmast;
	Mrecord dmapp;
	Mrecord name;
	Mrecord person;
	Mrecord addr;
	Mrecord dmmas;
	Mrecord tele;
	Mrecord ordmast1 = CFile.opens("ordmast@mstpolicy");
	Mrecord indmast1;

	DM1049() throws Exception {
		// indmast1 is the second cursor on the industrial master for the same reason as ordmast1.
		indmast = CFile.opens("indmast@mstpolicy");
		indmast1 = CFile.opens("indmast@mstpolicy");
		addr = CFile.opens("address@mstperson");
		name = CFile.opens("name@mstperson");
		person = CFile.opens("person@mstperson");
		dmmas = CFile.opens("dmmaster@cunderwrite");
		tele = CFile.opens("telephone@mstperson");

		// Index 1 is selected once here on both second cursors; the equalGreat(nameID) scans in
		// startCreateFile depend on it.
		ordmast1.start(1);
		indmast1.start(1);
		startCreateFile();
		writeFile();
		System.out.println("----------End ---------");
	}

	private void startCreateFile() throws Exception {

		String[] fieldName = { "nameID", "birthDate", "name", "address1",
				"address2", "premium", "tele" };
		// Field widths, in the same order as fieldName.
		int[] lenField = { 13, 8, 100, 200, 200, 9, 200 };
		temp = new TempFile(fieldName, lenField);
		// Key 0 (nameID) lets the scans find clients already added; key 1 (birthDate) gives the
		// report order used by writeFile.
		temp.setNoOfKey(2);
		temp.setKey(0, new String[] { "nameID" });
		temp.setKey(1, new String[] { "birthDate" });

		// Order Master
		boolean st, su;
		// Covers policy numbers from "90000000" up to, but not including, "92000000".
		for (st = ordmast.equalGreat("90000000"); st
				&& (M.cmps(ordmast.get("policyNo"), "92000000") == -1); st = ordmast
				.next()) {
			// A nameID already in temp is skipped, so a client with several policies is written
			// only once.
			if (temp.equal(ordmast.get("nameID")))
				continue;
			// alive
			if (!ordmast.get("policyStatus1").equals("I"))
				continue;
			// find address
			if (!addr.equal(ordmast.get("contactAddressID")))
				continue;
			// bangkok
			if (!AddressFnc.itisBangkok(addr.get("tumbon")))
				continue;
			// find Name
			if (!name.equal(ordmast.get("nameID")))
				continue;
			// find Person
			if (!person.equal(name.get("personID")))
				continue;

			// Running total kept as a numeric string and combined with M.addnum; it starts at "0",
			// so a client with no direct-marketing policy totals "0".
			String premium = "0";
			// Walks every order-master policy of this client. Only policies that have a dmmaster
			// row add a premium.
			for (su = ordmast1.equalGreat(ordmast.get("nameID")); su
					&& ordmast1.get("nameID").equals(ordmast.get("nameID")); su = ordmast1
					.next()) {
				if (dmmas.equal(ordmast1.get("policyNo"))) {
					// The application file name is built from the first four characters of
					// referenceNo, so each matching policy may read a different dmapplication
					// file.
					dmapp = CFile.opens("dmapplication"
							+ dmmas.get("referenceNo").substring(0, 4)
							+ "@cunderwrite");
					dmapp.start(1);
					if (dmapp.equal(ordmast1.get("policyNo"))) {
						premium = M.addnum(premium, getPremium(dmapp
								.get("lifePremium"), dmapp.get("riderPremium"),
								dmapp.get("mode")));
					} else {
						System.out.println("no eq dmapp policy ="
								+ ordmast.get("policyNo"));
					}
				}
			}

			// Then adds the same client's industrial-master policies to the same total.
			for (su = indmast1.equalGreat(ordmast.get("nameID")); su
					&& indmast1.get("nameID").equals(ordmast.get("nameID")); su = indmast1
					.next()) {
				if (dmmas.equal(indmast1.get("policyNo"))) {
					dmapp = CFile.opens("dmapplication"
							+ dmmas.get("referenceNo").substring(0, 4)
							+ "@cunderwrite");
					dmapp.start(1);
					if (dmapp.equal(indmast1.get("policyNo"))) {
						premium = M.addnum(premium, getPremium(dmapp
								.get("lifePremium"), dmapp.get("riderPremium"),
								dmapp.get("mode")));
					} else {
						System.out.println("no eq dmapp policy ="
								+ indmast.get("policyNo"));
					}
				}
			}

			// Clients whose total M.cmps ranks below "20000" are dropped before any phone or
			// address work.
			if (M.cmps(premium, "20000") == -1) continue;
			 String telephone = "";

		         // Collects every telephone row for the contact address. Each number is formatted
		         // on its own and appended with a leading space.
		         for(su = tele.equalGreat(addr.get("addressID"));su && tele.get("addressID").equals(addr.get("addressID"));su=tele.next()){

		           Vector vTele= new Vector();
		           String[] sTele =new String[4];
		           String sNo = "";
		           sNo = tele.get("phoneNo");

		           // Only numbers of eight or more characters are used; dashes are removed, so
		           // "02-123-4567" becomes "021234567".
		           if(sNo.length() >= 8){
		               if(sNo.length() > 1){
		                   String[] no = sNo.split("-");
		                   sNo = "";
		                   for(int i = 0;i<no.length;i++){
		                       sNo += no[i];
		                 }
		             }
		             sTele[0]  = "";
		             sTele[1] = tele.get("phoneType");
		             sTele[2] = sNo;
		             sTele[3] = tele.get("extension");

		             vTele.add(sTele);
		            telephone += " "+AddressFnc.formatTelephoneString(vTele);


		           }
		        }

		     // Address
			String[] add = AddressFnc.format2LineAddress(addr.get("address"), addr
					.get("tumbon"));
			// Fills one temp record from the current ordmast, person, name and addr rows; temp.add
			// below stores it.
			temp.set("nameID", ordmast.get("nameID"));
			temp.set("birthDate", person.get("birthDate"));
			temp.set("name", Prename.getFull(name.get("preName"))
					+ name.get("firstName") + "  " + name.get("lastName"));
			temp.set("address1", add[0]);
			temp.set("address2", add[1] + " " + addr.get("zipCode"));
			// Here the premium passes through M.edits before it is stored.
			temp.set("premium", M.edits(premium));
			temp.set("tele", telephone);
			temp.add();
		}
		System.out.println("End Ord");

		// Industrial Master
		for (st = indmast.equalGreat("92000000"); st
				&& (M.cmps(indmast.get("policyNo"), "93000000") == -1); st = indmast
				.next()) {
			if (temp.equal(indmast.get("nameID")))
				continue;
			// alive
			if (!indmast.get("policyStatus1").equals("I"))
				continue;
			// find address
			if (!addr.equal(indmast.get("contactAddressID")))
				continue;
			// bangkok
			if (!AddressFnc.itisBangkok(addr.get("tumbon")))
				continue;
			// find Name
			if (!name.equal(indmast.get("nameID")))
				continue;
			// find Person
			if (!person.equal(name.get("personID")))
				continue;

			// Only industrial-master policies add to this total.
			String premium = "0";
			for (su = indmast1.equalGreat(indmast.get("nameID")); su
					&& indmast1.get("nameID").equals(indmast.get("nameID")); su = indmast1
					.next()) {
				if (dmmas.equal(indmast1.get("policyNo"))) {
					dmapp = CFile.opens("dmapplication"
							+ dmmas.get("referenceNo").substring(0, 4)
							+ "@cunderwrite");
					dmapp.start(1);
					if (dmapp.equal(indmast1.get("policyNo"))) {
						premium = M.addnum(premium, getPremium(dmapp
								.get("lifePremium"), dmapp.get("riderPremium"),
								dmapp.get("mode")));
					} else {
						System
								.out.println("no eq dmapp policy ="
										+ indmast.get("policyNo"));
					}
				}
			}
			if (M.cmps(premium, "20000") == -1)	continue;
			 String telephone = "";

		         for(su = tele.equalGreat(addr.get("addressID"));su && tele.get("addressID").equals(addr.get("addressID"));su=tele.next()){

		           Vector vTele= new Vector();
		           String[] sTele =new String[4];
		           String sNo = "";
		           sNo = tele.get("phoneNo");

		           if(sNo.length() >= 8){
		               if(sNo.length() > 1){
		                   String[] no = sNo.split("-");
		                   sNo = "";
		                   for(int i = 0;i<no.length;i++){
		                       sNo += no[i];
		                 }
		             }
		             sTele[0]  = "";
		             sTele[1] = tele.get("phoneType");
		             sTele[2] = sNo;
		             sTele[3] = tele.get("extension");

		             vTele.add(sTele);
		            telephone += " "+AddressFnc.formatTelephoneString(vTele);


		           }
		        }

			// Address
			String[] add = AddressFnc.format2LineAddress(addr.get("address"), addr
					.get("tumbon"));
			temp.set("nameID", indmast.get("nameID"));
			temp.set("birthDate", person.get("birthDate"));
			temp.set("name", Prename.getFull(name.get("preName"))
					+ name.get("firstName") + "  " + name.get("lastName"));
			temp.set("address1", add[0]);
			temp.set("address2", add[1] + " " + addr.get("zipCode"));
			// Here the premium is stored as the raw total, without M.edits.
			temp.set("premium", premium);
			temp.set("tele", telephone);
			// The filled record is added, so the industrial rows reach the file.
			temp.add();
			System.out.println("size = " + temp.fileSize());
		}
		System.out.println("End Ind");

	}

	/**
	 * Turns one application's premium into a yearly figure: life plus rider, multiplied by a
	 * factor chosen by mode. Mode "0" multiplies by 12, "1" and "9" by 1, "2" by 2 and "4" by 3.
	 * For example life 1000, rider 200, mode "0" gives 1200 × 12 = 14400. Any other mode returns
	 * "0", so that application adds nothing to the total.
	 */
	public String getPremium(String life, String rider, String mode) {
		String sumPremium = M.addnum(life, rider);
		String sReturn = "0";
		if (mode.equals("0")) {
			sReturn = M.multiply(sumPremium, "12", 0);
		} else if (mode.equals("1")) {
			sReturn = M.multiply(sumPremium, "1", 0);
		} else if (mode.equals("2")) {
			sReturn = M.multiply(sumPremium, "2", 0);
		} else if (mode.equals("4")) {
			sReturn = M.multiply(sumPremium, "3", 0);
		} else if (mode.equals("9")) {
			sReturn = M.multiply(sumPremium, "1", 0);
		}
		return sReturn;
	}

	public void writeFile() throws Exception {
		String[] fieldName = { "nameID", "birthDate", "name", "address1",
				"address2", "tele" };
		// Switches to key 1 so that first/next go through the records in birthDate order.
		temp.changeKey(1);
		FileOutputStream fout = new FileOutputStream("ReportProject1049.csv");
		BufferedOutputStream bout = new BufferedOutputStream(fout);
		PrintStream ps = new PrintStream(bout);
		// Header row; its six labels are in the same order as the data columns written below.
		String data = "วันเกิด|ชื่อ - นามสกุล|ที่อยู่1|ที่อยู่2|เบอร์โทรศัพท์|เบี้ยประกัน\n";
		// Bytes are written to fout directly, after M.utos has converted the text.
		fout.write(M.utos(data));
		for (boolean st = temp.first(); st; st = temp.next()) {
			// Birth date is formatted by DateInfo.formatDate with style 2; the name, address and
			// phone columns are the stored strings.
			data = DateInfo.formatDate(2,temp.get("birthDate"))+"|" + temp.get("name") + "|"
					+ temp.get("address1") + "|" + temp.get("address2") + "|"+ temp.get("tele") +"|"
					+ temp.get("premium") + "\n";
			fout.write(M.utos(data));
		}
	}


    public static void main(String[] args) throws Exception {
        new DM1049();
    }
}
