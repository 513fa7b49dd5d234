/*
 * Exports to a colon-separated file the in-force policies of people born in a given month whose
 * contact address is in the Bangkok area. createTemp fills a keyed temporary file with one row per
 * qualifying policy. sumPremium then writes each person's total premium onto all of that person's
 * rows, and createFile reads the rows in descending order of that total. The constructor runs
 * these steps in that order, after setTemp has built the temporary file they all share.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

class ProjectBirthDate {
	
	/**
	 * Stays null until setTemp runs, so setTemp must come before the other steps.
	 */
	TempFile temp;
	
	ProjectBirthDate(String month) throws Exception {
		setTemp();
		createTemp(month);
		System.out.println("t size " + temp.fileSize());
		sumPremium();
		createFile(month);
	}
	
	void createFile(String month) throws Exception {
		// Key 1 orders by allPremium and then nameID, so walking from last to previous lists
		// people by descending total and keeps each person's policies together.
		temp.changeKey(1);
		String old = "";
		String line = "";
		String str = "";
		FileOutputStream out = new FileOutputStream("DMBirthDate" + month + ".csv");
		int seq = 0;
		boolean t = false;
		for(t = temp.last() ; t ; t = temp.previous()) {
			str = "";
			// A person's first row gets the next sequence number and full details. Later rows for
			// the same person fill only the policy number, plan, premium and effective date and
			// leave the other columns empty, so both forms have 14 columns.
			if(old.compareTo(temp.get("nameID")) != 0) {
				seq++;
				line = M.itoc(seq) + ":" + DateInfo.formatDate(1 , temp.get("birthDate")) + ":" + 
						Prename.getFull(temp.get("preName")) + ":" + temp.get("firstName") + ":" + temp.get("lastName") + ":" + 
						temp.get("policyNo") + ":" + temp.get("planCode") + ":" + M.edits(temp.get("premium")) + ":" + 
						M.edits(temp.get("allPremium")) + ":" + DateInfo.formatDate(1 , temp.get("effectiveDate")) + ":" + 
						temp.get("address1") + ":" + temp.get("address2") + ":" + temp.get("mobilePhone") + ":" + 
						temp.get("phone");
			} else
				line = ":::::" + temp.get("policyNo") + ":" + temp.get("planCode") + ":" + M.edits(temp.get("premium")) + ":" + 
						":" + DateInfo.formatDate(1 , temp.get("effectiveDate")) + ":" + ":" + ":" + ":";
				
			out.write(M.utos(line + "\n"));
			old = temp.get("nameID");
		}
	}
	
	void sumPremium() throws Exception {
		// A side file keyed by nameID that holds the running premium total for each person.
		TempFile t = new TempFile(new String[] {"nameID" , "allPremium"} , new int[] {13 , 9});
		t.setNoOfKey(1);
		t.setKey(0 , new String[] {"nameID"});
		boolean z = false;
		for(z = temp.first() ; z ; z = temp.next()) {
			if(t.equal(temp.get("nameID")))  {
				t.set("allPremium" , M.addnum(t.get("allPremium") , temp.get("premium")));
				t.update();
			} else {
				t.newRecord();
				t.set("nameID" , temp.get("nameID"));
				t.set("allPremium" , temp.get("premium"));
				t.add();				
			}
		}
		// The second pass copies each total back to every temp row of that person, fixed to the
		// 9-character field width.
		for(z = t.first() ; z ; z = t.next()) {
			for(z = temp.equal(t.get("nameID")) ; z && temp.get("nameID").compareTo(t.get("nameID")) == 0 ; z = temp.next()) {
				temp.set("allPremium" , M.setlen(t.get("allPremium") , 9));
				temp.update();
			}
		}
	}
	
	void createTemp(String month) throws Exception {

		Mrecord ord = CFile.opens("ordmast@mstpolicy");
		Mrecord dmr = CFile.opens("dmmaster@cunderwrite");
		Mrecord name = CFile.opens("name@mstperson");
		Mrecord per = CFile.opens("person@mstperson");
		Mrecord addr = CFile.opens("address@mstperson");
		Mrecord tel = CFile.opens("telephone@mstperson");
		String premium;
		boolean t = false;
		boolean r = false;
		// Scans ordmast policies whose number starts with 90, keeping those with status I, mode 1
		// and complete name, person and address links.
		for(r = ord.equalGreat("9") ; r && ord.get("policyNo").startsWith("90") ; r = ord.next()) { 
			if(ord.get("policyStatus1").compareTo("I") != 0) continue;
			if(ord.get("mode").compareTo("1") != 0) continue;
			if(!name.equal(ord.get("nameID"))) continue;
			if(!per.equal(name.get("personID"))) continue;
			// Characters 5 and 6 of birthDate must equal the month argument, so the month must be
			// given in that two-character form.
			if(per.get("birthDate").substring(4 , 6).compareTo(month) != 0) continue;
			if(!addr.equal(ord.get("contactAddressID"))) continue;
			if(!AddressFnc.itisBangkok(addr.get("tumbon")) && !AddressFnc.itisBoundaryForParcel(addr.get("tumbon"))) continue;
			String address[] = AddressFnc.format2LineAddress(addr.get("address") , addr.get("tumbon"));
			System.out.println("address : " + address.length);
			premium = DMUtility.getMasterPremium(ord.get("policyNo") , ord.get("payPeriod"));
			String mphone = "";
			String phone = "";
			// The dmmaster mobile number is used when it is non-blank and M.itis with '0' is
			// false; otherwise the first type-M telephone supplies it.
			if(dmr.equal(ord.get("policyNo")) && dmr.get("mobilePhone").trim().length() != 0 && !M.itis(dmr.get("mobilePhone") , '0'))
				mphone = AddressFnc.formatTelephone(dmr.get("mobilePhone"));
			for(t = tel.equalGreat(ord.get("contactAddressID")) ; t && tel.get("addressID").compareTo(ord.get("contactAddressID")) == 0 ; t = tel.next()) {
				// Numbers shorter than 5 characters after trimming are skipped, and each
				// non-mobile number is appended with a leading comma and space.
				if(tel.get("phoneNo").trim().length() < 5) continue;
				if(tel.get("phoneType").compareTo("M") == 0) {
					if(mphone.length() == 0) 
					mphone = AddressFnc.formatTelephone(tel.get("phoneNo"));
				}
				else phone = phone + ", " + AddressFnc.formatTelephone(tel.get("phoneNo"));
			}
			System.out.println("phone :" + phone);
			System.out.println("mphone :" + mphone);
			// Drops the leading separator: numbers A and B build ", A, B", which becomes "A, B".
			if(phone.length() > 0) phone = phone.substring(2);
			temp.newRecord();
			temp.set("nameID" , ord.get("nameID"));
			temp.set("policyNo" , ord.get("policyNo"));
			temp.set("birthDate" , per.get("birthDate"));
			temp.set("preName" , name.get("preName"));
			temp.set("firstName" , name.get("firstName"));
			temp.set("lastName" , name.get("lastName"));
			temp.set("planCode" , ord.get("planCode"));
			temp.set("effectiveDate" , ord.get("effectiveDate"));
			temp.set("address1" , address[0]);
			temp.set("address2" , address[1]);
			temp.set("mobilePhone" , mphone);
			temp.set("phone" , phone);
			temp.set("premium" , premium);
			// Starts at 0 until sumPremium writes the person's total.
			temp.set("allPremium" , "0");
			temp.add();
		}
	}
	
	void setTemp() throws Exception {
		String[] named = new String[] { "nameID" , "policyNo" , "birthDate" , "preName" , "firstName" , "lastName" , "planCode" ,
				"effectiveDate" , "address1" , "address2" , "mobilePhone" , "phone" , "premium" , "allPremium" };
		// The widths pair one to one with the names above; the 9 for allPremium matches the setlen
		// used in sumPremium.
		int[] size = new int[] { 13 , 8 , 8 , 6 , 30 , 30 , 4 , 8 , 200 , 200 , 20 , 100 , 9 , 9 };
		temp = new TempFile(named , size);
		temp.setNoOfKey(2);
		temp.setKey(0 , new String[] { "nameID" });
		temp.setKey(1 , new String[] { "allPremium" , "nameID" });
	}
	public static void main(String[] arg) {
		try {

			// arg[0] is the month; a missing argument or any other failure is printed instead of
			// thrown.
			new ProjectBirthDate(arg[0]);
		} catch (Exception e) {

			System.out.println("Err " + e.getMessage());
		}
	}
}
