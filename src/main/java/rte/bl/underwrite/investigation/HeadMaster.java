/*
 * Finds a policy in one of three policy master files and follows its nameID or contactAddressID
 * into the person name and address files. It also searches the name file by name prefix. All six
 * files are opened when the object is built, and every method moves the same cursors. Lookups
 * return a single space or null when nothing matches.
 */
package rte.bl.underwrite.investigation;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

public class HeadMaster {

	Mrecord master = CFile.opens("ordmast@mstpolicy");
	Mrecord whlmast = CFile.opens("whlmast@mstpolicy");
	Mrecord indmast = CFile.opens("indmast@mstpolicy");
	Mrecord name;
	Mrecord address;
	Mrecord brafile;
	Vector tvec;

	public HeadMaster() throws Exception {
		name = CFile.opens("name@mstperson");
		address = CFile.opens("address@mstperson");
		brafile = CFile.opens("brafile@commontable");
	}

	/**
	 * Checks ordmast, then indmast, then whlmast, and returns 'O', 'I' or 'W' for the first file
	 * that holds policyNo, so a policy found in several files is reported under the first only.
	 */
	public String typeOfMaster(String policyNo) {
		if (master.equal(policyNo))
			return "O";
		else if (indmast.equal(policyNo))
			return "I";
		else if (whlmast.equal(policyNo))
			return "W";
		return " ";
	}

	public String getStatusPolicy(String policyNo) {
		if (master.equal(policyNo))
			return master.get("policyStatus1");
		else if (indmast.equal(policyNo))
			return indmast.get("policyStatus1");
		else if (whlmast.equal(policyNo))
			return whlmast.get("policyStatus1");
		return " ";
	}
	public Record searchAddressByPolicy(String policyNo, String typeOfMaster) {
		// cases fall through to the next master file when no address is found
		switch (typeOfMaster.charAt(0)) {
			case 'I' :
				if (indmast.equal(policyNo)) {
					if (address.equal(indmast.get("contactAddressID")))
						return address.copy();
				}
			case 'O' :
				if (master.equal(policyNo)) {
					if (address.equal(master.get("contactAddressID")))
						return address.copy();
				}
			case 'W' :
				if (whlmast.equal(policyNo)) {
					if (address.equal(whlmast.get("contactAddressID")))
						return address.copy();
				}
				break;
		}
		return null;
	}

	/**
	 * Here every case breaks, so only the master named by typeOfMaster is tried; any other first
	 * letter returns null.
	 */
	public Record searchNameByPolicy(String policyNo, String typeOfMaster) {
		switch (typeOfMaster.charAt(0)) {
			case 'I' :
				if (indmast.equal(policyNo)) {
					if (name.equal(indmast.get("nameID")))
						return name.copy();
				}
				break;
			case 'O' :
				if (master.equal(policyNo)) {
					if (name.equal(master.get("nameID")))
						return name.copy();
				}
				break;
			case 'W' :
				if (whlmast.equal(policyNo)) {
					if (name.equal(whlmast.get("nameID")))
						return name.copy();
				}
				break;
		}
		return null;
	}

	public Vector searchByName(String firstName, String lastName, String policyNo) {
		tvec = new Vector();

		getByName(firstName, lastName);
		getByName(firstName, lastName);

		return tvec;
	}
	/**
	 * Appends copies to tvec. A non-blank firstName walks key 2, keeping records whose firstName
	 * starts with it and whose lastName starts with lastName, or any lastName when that is empty.
	 * Otherwise a non-blank lastName walks key 1. Each walk stops at the first record whose field
	 * no longer starts with the search text, e.g. 'SOM' stops at 'SON'.
	 */
	public void getByName(String firstName, String lastName) {
		if (firstName.trim().length() != 0) {
			name.start(2);
			boolean flag = name.equalGreat(firstName);
			while (flag) {
				if (firstName.length()
						> name.get("firstName").length()
					|| firstName.compareTo(name.get("firstName").substring(0, firstName.length())) != 0)
					break;
				if (lastName.length() == 0
					|| (lastName.length() <= name.get("lastName").length() && lastName.compareTo(name.get("lastName").substring(0, lastName.length())) == 0)) {
					tvec.addElement(name.copy());
				}
				flag = name.next();
			}
		} else if (lastName.trim().length() != 0) {
			name.start(1);
			boolean flag = name.equalGreat(lastName);
			while (flag) {
				if (lastName.length() > name.get("lastName").length()
					|| lastName.compareTo(name.get("lastName").substring(0, lastName.length())) != 0)
					break;
				tvec.addElement(name.copy());
				flag = name.next();
			}
		}
		// Resets the name file to key 0 so that later equal() lookups by nameID work after a
		// search.
		name.start(0);
	}
}
