package rte.bl.underwrite.privilege;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

/**
 * Looks up a customer in the masters for the privilege tasks: the person behind a name,
 * the person's names, the insured of a sales agent and the customer of a policy.
 */
public class Master {
	Mrecord name;
	Mrecord person;
	Mrecord ordmast;

	/**
	 * All three files open here, so the constructor throws if any open fails.
	 */
	public Master() throws Exception {
		name = CFile.opens("mstperson", "name");
		person = CFile.opens("mstperson", "person");
		ordmast = CFile.opens("mstpolicy", "ordmast");
	}

	/**
	 * The person record of the name nameID; a blank one when the name or the person is missing
	 * (the callers read it without a check).
	 */
	public Record getPersonRecord(String nameID) throws Exception {
		name.start(0);
		person.start(0);
		// Only nameID is trimmed. The personID of the name row is used as stored.
		if (name.equal(nameID.trim()) && person.equal(name.get("personID")))
			return person.copy();
		// This fills the current person buffer with spaces, so callers get a blank record rather
		// than null.
		person.set(' ');
		return person.copy();
	}

	/** Every name of the person behind nameID: {firstName, lastName, nameID}; empty when none. */
	public String[][] searchName(String nameID) throws Exception {
		Vector v = new Vector();
		name.start(0);
		if (name.equal(nameID.trim())) {
			String personID = name.get("personID");
			// Key 1 (personID) lists every name of the person, including nameID itself.
			name.start(1);
			for (boolean ok = name.equal(personID); ok && name.get("personID").compareTo(personID) == 0; ok = name.next())
				v.addElement(new String[] { name.get("firstName"), name.get("lastName"), name.get("nameID") });
		}
		String[][] s = new String[v.size()][];
		v.copyInto(s);
		return s;
	}

	/**
	 * The policies sold by salesID: for each, {policyNo, firstName, lastName, birthDate, referenceID,
	 * policyStatus1, planCode, sum, nameID}.
	 */
	public Vector searchBySalesID(String salesID) throws Exception {
		Vector v = new Vector();
		// Ordmast key 3 is salesID.
		ordmast.start(3);
		String sid = salesID.trim();
		for (boolean ok = ordmast.equal(sid); ok && ordmast.get("salesID").trim().compareTo(sid) == 0; ok = ordmast.next())
			v.addElement(customer());
		return v;
	}

	/** The customer of policy policyNo in the form searchBySalesID gives; null when no policy. */
	public String[] getCustomerInfo(String policyNo) throws Exception {
		ordmast.start(0);
		if (!ordmast.equal(policyNo.trim()))
			return null;
		return customer();
	}

	String[] customer() throws Exception {
		String nameID = ordmast.get("nameID");
		// These stay blank when the name or the person is missing.
		String first = "", last = "", birth = "", ref = "";
		name.start(0);
		if (name.equal(nameID)) {
			first = name.get("firstName");
			last = name.get("lastName");
			person.start(0);
			if (person.equal(name.get("personID"))) {
				birth = person.get("birthDate");
				ref = person.get("referenceID");
			}
		}
		return new String[] { ordmast.get("policyNo"), first, last, birth, ref, ordmast.get("policyStatus1"),
				ordmast.get("planCode"), ordmast.get("sum"), nameID };
	}
}
