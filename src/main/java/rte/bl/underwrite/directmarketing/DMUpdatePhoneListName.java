/*
 * Applies an uploaded phone list to the yearly name and phone files. Each upload row is matched by
 * id to a name record. When the stored names match, its usable numbers are inserted and the name
 * record is stamped with the caller's values. Rows left unmatched in the current year are retried
 * against two earlier years. listphone and sysDate are shared with addPhone, so it writes into the
 * phone file of the year being processed.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class DMUpdatePhoneListName extends Mrte {

	String sysDate;
	Mrecord listphone;
	Mrecord listname;

	public boolean paramOK(Object param) {
		return true;
	}

	public Object result(Object param) throws Exception {
		System.out.println("DMUpdatePhoneListName");
		// param must be a String array of at least two items: the channel code stored as phoneBy,
		// then the value stored as useByOther.
		String[] para = (String[])param;
		String channelCode=para[0];
		String use = para[1];

		sysDate = DateInfo.sysDate();
		// The first four characters of the system date choose which yearly files are opened first.
		String yyyy = sysDate.substring(0, 4);
		Mrecord loadphone = CFile.opens("dmupdatephone@dmapp");
		listname = CFile.opens("dmlistname" + yyyy + "@cunderwrite");
		listphone = CFile.opens("dmlistphone" + yyyy + "@cunderwrite");
		listname.start(3);
		for (boolean more = loadphone.first(); more; more = loadphone.next()) {
			System.out.println("update id : " + loadphone.get("id"));
			if (loadphone.get("status").compareTo("A") == 0)
				continue;

			if (listname.equal(loadphone.get("id"))) {
				loadphone.set("firstNameSend",listname.get("firstName"));
				loadphone.set("lastNameSend", listname.get("lastName"));

				// Names are compared after trimming. A full match marks the row Z, a found id with
				// other names marks it C, and a missing id marks it B for the later passes.
				if (listname.get("firstName").trim().equals(loadphone.get("firstName").trim()) && listname.get("lastName").trim().equals(loadphone.get("lastName").trim())) {
					// A number is inserted only when it has more than 7 characters after trimming,
					// e.g. "1234567" is skipped and "12345678" is added.
					if (loadphone.get("phoneNumber1").trim().length() > 7) {
						System.out.println("addphone 1");
						addPhone(loadphone.get("id"), loadphone.get("phoneNumber1").trim());
					}
					if (loadphone.get("phoneNumber2").trim().length() > 7) {
						System.out.println("addphone 2");
						addPhone(loadphone.get("id"), loadphone.get("phoneNumber2").trim());
					}
					if (loadphone.get("phoneNumber3").trim().length() > 7) {
						System.out.println("addphone 3");
						addPhone(loadphone.get("id"), loadphone.get("phoneNumber3").trim());
					}
					listname.set("useByOther",use);
					listname.set("phoneBy",channelCode);
					listname.update();
					loadphone.set("status", "Z");
				} else {
					loadphone.set("status", "C");
				}
			} else {
				loadphone.set("status", "B");
			}
			loadphone.update();
		}
		System.out.println("end cur year");
		// Two more passes step yyyy with M.dec and reopen both files; listphone must be reassigned
		// here before any addPhone call.
		for (int i = 0; i < 2; i++) {
			yyyy = M.dec(yyyy);
			System.out.println("new year : " + yyyy);
			listname = CFile.opens("dmlistname" + yyyy + "@cunderwrite");
			listphone = CFile.opens("dmlistphone" + yyyy + "@cunderwrite");
			listname.start(3);
			for (boolean more = loadphone.first(); more; more = loadphone.next()) {
				// Only rows still marked B are retried, so rows set to Z or C earlier stay as they
				// are.
				if (loadphone.get("status").compareTo("B") != 0)
					continue;

				if (listname.equal(loadphone.get("id"))) {
					loadphone.set("firstNameSend",listname.get("firstName"));
					loadphone.set("lastNameSend", listname.get("lastName"));
				
					if (listname.get("firstName").trim().equals(loadphone.get("firstName").trim()) && listname.get("lastName").trim().equals(loadphone.get("lastName").trim())) {
						if (loadphone.get("phoneNumber1").trim().length() > 7) {
							addPhone(loadphone.get("id"), loadphone.get("phoneNumber1"));
						}
						if (loadphone.get("phoneNumber2").trim().length() > 7) {
							addPhone(loadphone.get("id"), loadphone.get("phoneNumber2"));
						}
						if (loadphone.get("phoneNumber3").trim().length() > 7) {
							addPhone(loadphone.get("id"), loadphone.get("phoneNumber3"));
						}
						listname.set("useByOther",use);
						listname.set("phoneBy",channelCode);
						listname.update();
						loadphone.set("status", "Z");
					} else {
						loadphone.set("status", "C");
					}
				} else {
					loadphone.set("status", "B");
				}
				loadphone.update();
			}
		}
		return "";
	}

	/**
	 * Inserts one phone row for the id, marked Y and dated with this run's system date.
	 */
	void addPhone(String id, String phone) throws Exception {
		listphone.set("id", id);
		listphone.set("phoneNumber", phone);
		listphone.set("status", "Y");
		listphone.set("workDate", sysDate);
		listphone.insert();
	}
}
