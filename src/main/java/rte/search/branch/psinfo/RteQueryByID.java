package rte.search.branch.psinfo;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.search.MasicSearch;

/**
 * A person's data by ID number (read by GetInsuredForNew through utility.branch.psinfo). Parameter:
 * {ID number, command}; each character of the command asks one part, and the result is a Vector of
 * the parts in that order, each a Vector of String[] rows:
 * '0' general rows {sex, birthDate, startDate} of person@mstperson (key 1 referenceID);
 * 'A' name rows {preName, firstName, lastName, startDate} of name@mstperson (key 1 personID);
 * 'B' address rows {address, tumbon, zipCode, startDate, then phoneNo and extension of each
 * telephone} of address@mstperson, the contact addresses of the person's policies (ordmast, indmast,
 * whlmast by nameID), with telephone@mstperson. Another character gives an empty part.
 * Status 1 when no person holds the ID.
 */
public class RteQueryByID extends Mrte
{
	static final String[] MASTERS = {"ordmast@mstpolicy", "indmast@mstpolicy", "whlmast@mstpolicy"};

	public boolean paramOK(Object param)
	{
		// Both elements must be non-null, since the ID is trimmed and the command's length is
		// read.
		return CheckParam.checkStringArray(param, 2) && ((String[]) param)[0] != null && ((String[]) param)[1] != null;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		String id = p[0].trim();
		// A blank ID is not searched and ends like an unknown one, with status 1.
		Vector persons = id.length() == 0 ? new Vector() : MasicSearch.records("person@mstperson", 1, id);
		if (persons.isEmpty())
			exit("Person not found : " + id, 1);
		Vector gen = new Vector(), names = new Vector(), nameIDs = new Vector();
		for (int i = 0; i < persons.size(); i++) {
			Record ps = (Record) persons.elementAt(i);
			// The general row's startDate is always "".
			gen.addElement(new String[] {ps.get("sex").trim(), ps.get("birthDate").trim(), ""});
			// The names of every person holding the ID go into one list. nameIDs runs parallel to
			// names.
			Vector n = MasicSearch.records("name@mstperson", 1, ps.get("personID").trim());
			for (int j = 0; j < n.size(); j++) {
				Record r = (Record) n.elementAt(j);
				names.addElement(new String[] {r.get("preName").trim(), r.get("firstName").trim(),
						r.get("lastName").trim(), r.get("startDate").trim()});
				nameIDs.addElement(r.get("nameID").trim());
			}
		}
		Vector result = new Vector();
		String command = p[1];
		// All parts are built before the command is read. A repeated '0' or 'A' adds the same
		// Vector again, and each 'B' builds a new address list.
		for (int c = 0; c < command.length(); c++) {
			switch (command.charAt(c)) {
			case '0': result.addElement(gen); break;
			case 'A': result.addElement(names); break;
			case 'B': result.addElement(addresses(nameIDs)); break;
			default: result.addElement(new Vector());
			}
		}
		return result;
	}

	// the contact addresses of the policies of these names, each once
	private Vector addresses(Vector nameIDs)
	{
		Vector done = new Vector(), rows = new Vector();
		for (int i = 0; i < nameIDs.size(); i++) {
			String nameID = (String) nameIDs.elementAt(i);
			// Blank nameIDs are not searched.
			if (nameID.length() == 0)
				continue;
			for (int m = 0; m < MASTERS.length; m++) {
				Vector pols = MasicSearch.records(MASTERS[m], 1, nameID);
				for (int j = 0; j < pols.size(); j++) {
					String adr = ((Record) pols.elementAt(j)).get("contactAddressID").trim();
					// An address shared by several policies or names is given once, at its first
					// occurrence.
					if (adr.length() == 0 || done.contains(adr))
						continue;
					// Marked before the lookup, so an address that is not found is not looked up
					// again.
					done.addElement(adr);
					Mrecord a = MasicSearch.find("address@mstperson", 0, adr);
					// find matches by prefix. The exact test rejects an address whose ID only
					// starts with adr.
					if (a == null || !a.get("addressID").trim().equals(adr))
						continue;
					Vector row = new Vector();
					row.addElement(a.get("address").trim());
					row.addElement(a.get("tumbon").trim());
					row.addElement(a.get("zipCode").trim());
					row.addElement(a.get("startDate").trim());
					// Searched with the untrimmed addressID, as the key field holds it. Each
					// telephone adds two columns, so a row has 4 + 2 × phones entries.
					Vector tel = MasicSearch.records("telephone@mstperson", 0, a.get("addressID"));
					for (int t = 0; t < tel.size(); t++) {
						Record r = (Record) tel.elementAt(t);
						row.addElement(r.get("phoneNo").trim());
						row.addElement(r.get("extension").trim());
					}
					rows.addElement((String[]) row.toArray(new String[row.size()]));
				}
			}
		}
		return rows;
	}
}
