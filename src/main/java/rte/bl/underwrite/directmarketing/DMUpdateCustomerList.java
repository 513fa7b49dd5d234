/*
 * Merges a phone list into the customer file. Each phone-list row is matched to a customer by
 * first and last name. The customer gets the row's usable numbers, or is created if no match is
 * found. The row's status then records whether that write succeeded.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class DMUpdateCustomerList extends Mrte {

	public boolean paramOK(Object param) {
		return true;
	}

	public Object result(Object param) throws Exception {
		Mrecord customer = CFile.opens("dmlistcustomer@cunderwrite");
		Mrecord phoneList = CFile.opens("dmlistcustomer@dmapp");
		for (boolean more = phoneList.first(); more; more = phoneList.next()) {
			// The lookup key is the first name, then the last name, each run through fillString at
			// width 30, so it must follow the customer file's key layout.
			String finder = TextUtility.fillString(phoneList.get("firstName"), 30, false) + TextUtility.fillString(phoneList.get("lastName"), 30, false);
			if (customer.equal(finder)) {
				// add phone
				if (phoneList.get("phoneNumber1").trim().length() > 7) {
					customer.set("phoneNumber1", phoneList.get("phoneNumber1"));
				}
				if (phoneList.get("phoneNumber2").trim().length() > 7) {
					customer.set("phoneNumber2", phoneList.get("phoneNumber2"));
				}
				if (phoneList.get("phoneNumber3").trim().length() > 7) {
					customer.set("phoneNumber3", phoneList.get("phoneNumber3"));
				}
				// status becomes Y when the customer write succeeds and N when it fails; the
				// insert path below sets it the same way.
				phoneList.set("status", customer.update() ? "Y" : "N");
				phoneList.update();
			} else {
				// create person
				customer.set(' ');
				customer.set("preName", "");
				customer.set("firstName", phoneList.get("firstName"));
				customer.set("lastName", phoneList.get("lastName"));
				if (phoneList.get("phoneNumber1").trim().length() > 7) {
					customer.set("phoneNumber1", phoneList.get("phoneNumber1"));
				}
				if (phoneList.get("phoneNumber2").trim().length() > 7) {
					customer.set("phoneNumber2", phoneList.get("phoneNumber2"));
				}
				if (phoneList.get("phoneNumber3").trim().length() > 7) {
					customer.set("phoneNumber3", phoneList.get("phoneNumber3"));
				}
				// fileName is set only when a customer is created; matched customers keep their
				// own.
				customer.set("fileName", phoneList.get("fileName"));
				phoneList.set("status", customer.insert() ? "Y" : "N");
				phoneList.update();
			}
		}
		return null;
	}
}
