/*
 * Builds two colon-separated lists of in-force policyholders whose contact address is in Bangkok,
 * both drawn from dmmaster joined to its dmapplication record and to ordmast or indmast. The
 * constructor must call createBirthDate first because it creates the shared temp file that
 * createMode then empties and refills. An exception in either step stops the rest. createBirthDate
 * keeps insured born in May and writes project5446_2.csv, and createMode keeps receipts matching a
 * pay-date range, mode and pay period and writes project5446_1.csv.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;

class Project5446 {
	/**
	 * Shared by both passes, it holds one row per selected policy, with key 0 on nameID and key 1
	 * on premium+nameID.
	 */
	TempFile temp;
	
	public static void main(String[] args) {
		new Project5446();
	}
	Project5446() {
		try {
			createBirthDate();
			createMode();
		} catch (Exception e) {
			System.out.println("Error : "+e.getMessage());
		}
	}
	
	void createMode() throws Exception {
		temp.removeAllData();
		
		Mrecord orctrl = CFile.opens("orctrl@receipt");
		Mrecord dm = CFile.opens("dmmaster@cunderwrite");
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		Mrecord indmast = CFile.opens("indmast@mstpolicy");
		Mrecord address = CFile.opens("address@mstperson");

		// The scan uses orctrl's key 1 and ends at the first record whose policyNo does not start
		// with 9, so it depends on that key's ordering.
		orctrl.start(1);
		boolean eore = orctrl.equalGreat("90");
		while (eore && orctrl.get("policyNo").startsWith("9")) {
			// Keeps receipts whose payDate lies in the inclusive range bounded by the two
			// literals, with mode 1 and a payPeriod not starting with 01.
			if (M.cmps(orctrl.get("payDate"),"25560101")>=0 && M.cmps(orctrl.get("payDate"),"25560328")<=0) {
				if (orctrl.get("mode").compareTo("1")==0) {
					if (!orctrl.get("payPeriod").startsWith("01")) {
						if (dm.equal(orctrl.get("policyNo"))) {
							// The application file name takes the first four characters of
							// referenceNo and the record key is the rest, so referenceNo must be
							// at least four characters long.
							String dmfile = "dmapplication" + dm.get("referenceNo").substring(0,4) + "@cunderwrite";
				
							if (CFile.isFileExist(dmfile)) {
								Mrecord dmapp = CFile.opens(dmfile);
								if (dmapp.equal(dm.get("referenceNo").substring(4))) {
					
									Record data = null;
									
									// ordmast is tried first, indmast is used only when ordmast
									// has no such policy, and data stays null when neither has it.
									if (ordmast.equal(dm.get("policyNo"))) data = ordmast.copy();
									else if (indmast.equal(dm.get("policyNo"))) data = indmast.copy();
					
									if (data != null && data.get("policyStatus1").compareTo("I")==0) {
										if (address.equal(data.get("contactAddressID"))) {
											if (AddressFnc.itisBangkok(address.get("tumbon"))) {			
	
												temp.newRecord();
																
												temp.set("nameID",data.get("nameID"));
												temp.set("policyNo",data.get("policyNo"));
												temp.set("premium",getPremium(dmapp.copy()));
												temp.set("preName",dm.get("preName"));
												temp.set("firstName",dm.get("firstName"));
												temp.set("lastName",dm.get("lastName"));
	
												String[] outaddr = AddressFnc.format2LineAddress(address.get("address"),address.get("tumbon"));
												temp.set("address1",outaddr[0]);
												temp.set("address2",outaddr[1] + " " + address.get("zipCode"));
	
												temp.set("mobilePhone",dm.get("mobilePhone"));
												temp.set("birthDate",dmapp.get("birthDate"));
												temp.add();
											}
										}
									}
									
								}
							}
						}

					}
				}

			}
			eore = orctrl.next();
		}
		System.out.println("temp2 size "+temp.fileSize());
			
		createFile("project5446_1.csv");
	}
	
	void createBirthDate() throws Exception {
		
		String key[] = new String[] { "nameID","policyNo","premium","preName","firstName","lastName","address1","address2","mobilePhone","birthDate" };
		int length[] = new int[] { 13,8,9,6,30,30,200,200,20,8 };
		// Column widths follow the key list position by position, so premium is 9 wide to match
		// getPremium's setlen.
		temp = new TempFile(key,length);
		temp.setNoOfKey(2);
		temp.setKey(0,new String[] { "nameID" });
		temp.setKey(1,new String[] { "premium","nameID" });
		
		Mrecord dm = CFile.opens("dmmaster@cunderwrite");
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		Mrecord indmast = CFile.opens("indmast@mstpolicy");
		Mrecord address = CFile.opens("address@mstperson");
		
		boolean eof = dm.first();
		while (eof) {
			
			String dmfile = "dmapplication" + dm.get("referenceNo").substring(0,4) + "@cunderwrite";
			
			if (CFile.isFileExist(dmfile)) {
				Mrecord dmapp = CFile.opens(dmfile);
				if (dmapp.equal(dm.get("referenceNo").substring(4))) {
					
					// only insured born in May
					if (dmapp.get("birthDate").substring(4,6).compareTo("05")==0) {
						Record data = null;
				
						if (ordmast.equal(dm.get("policyNo"))) data = ordmast.copy();
						else if (indmast.equal(dm.get("policyNo"))) data = indmast.copy();
					
						if (data != null && data.get("policyStatus1").compareTo("I")==0) {
							if (address.equal(data.get("contactAddressID"))) {
								if (AddressFnc.itisBangkok(address.get("tumbon"))) {
						
									temp.newRecord();
									
									temp.set("nameID",data.get("nameID"));
									temp.set("policyNo",data.get("policyNo"));
									temp.set("premium",getPremium(dmapp.copy()));
									temp.set("preName",dm.get("preName"));
									temp.set("firstName",dm.get("firstName"));
									temp.set("lastName",dm.get("lastName"));
									String[] addr = AddressFnc.format2LineAddress(address.get("address"),address.get("tumbon"));
									temp.set("address1",addr[0]);
									temp.set("address2",addr[1] + " " + address.get("zipCode"));
									temp.set("mobilePhone",dm.get("mobilePhone"));
									temp.set("birthDate",dmapp.get("birthDate"));
									temp.add();
								}
							}
						}
					}
				}
			}
			
			eof = dm.next();
		}
		System.out.println("temp size "+temp.fileSize());
		
		createFile("project5446_2.csv");
	}
	
	// writes the records ordered by premium, highest first
	void createFile(String filename) throws Exception {
		FileOutputStream fout = new FileOutputStream(filename);
		// Key 1 orders by premium and then nameID, and walking from last to previous gives
		// descending order. Key 0 is restored afterwards for later lookups by nameID.
		temp.changeKey(1);
		
		boolean eof = temp.last();
		while (eof) {
			String l = M.edits(temp.get("premium"))+
					":"+temp.get("policyNo")+
					":"+Prename.getFull(temp.get("preName"))+
					":"+temp.get("firstName")+
					":"+temp.get("lastName")+
					":"+temp.get("address1")+
					":"+temp.get("address2")+
					":"+temp.get("mobilePhone")+
					":"+DateInfo.formatDate(1,temp.get("birthDate"))+"\n";
			fout.write(M.utos(l));
			
			eof = temp.previous();
		}
		
		temp.changeKey(0);
	}
		
	// annualized premium
	String getPremium(Record dmapp) throws Exception {
		// For example, lifePremium 1000 and riderPremium 200 in mode 0 sum to 1200 and become
		// 14400. Modes 2 and 4 multiply by 2 and 3, any other mode keeps the sum, and setlen fits
		// the result to the 9-character premium column.
		String premium = M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium"));
		switch (dmapp.get("mode").charAt(0)) {
			case '0': premium = M.multiply(premium,"12",0); break;
			case '2': premium = M.multiply(premium,"2",0); break;
			case '4': premium = M.multiply(premium,"3",0); break;
		}
		return M.setlen(premium,9);
	}
}
