/*
 * Looks up sales people in the current person and name records, and falls back to the oldperson
 * and oldname records when the current ones lack a match. Lookups by sales ID, person ID or name
 * prefixes return a seven-column row: sales ID, person ID, first name, last name, highStrid,
 * preName and branch code. They return null when nothing matches. The four records are shared
 * instance fields, so each lookup moves cursors that later calls read.
 */
package rte.bl.underwrite.privilege;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

public class TLSale
{
Mrecord 		person		= null;
Mrecord			name		= null;
Mrecord			oldPerson	= null;
Mrecord			oldName		= null;
public TLSale() throws Exception
{
	person 	 = CFile.opens("sales"	,"person"	);
	name	 = CFile.opens("sales"	,"name"		);
	oldPerson= CFile.opens("sales"	,"oldperson");
	oldName	 = CFile.opens("sales"	,"oldname"	);
}
/**
 * Builds "first last[personID]". The old records are tried only when the current person is absent,
 * so a current person without a name record yields "" without checking the old ones.
 */
public String getDesc(String personID)
{
	if	(person.equal(personID))
	{
		name.start(0);
		if	(name.equal(person.get("nameID")))
			return name.get("firstName")+" "+
			 	   name.get("lastName") +"["+
			 	   person.get("personID")+"]";
	}
	else if	(oldPerson.equal(personID))
	{
		if	(oldName.equal(oldPerson.get("nameID")))
			return oldName.get("firstName")+" "+
			 	   oldName.get("lastName") +"["+
			 	   oldPerson.get("personID")+"]";
	}
	return "";
}
public String[] getInfoBySalesID(String salesID)
{
	// The record may come from person or oldPerson. Its nameID is tried in name first and oldName
	// second, regardless of which person table supplied it.
	Record	record = searchBySalesID(salesID);
	if	(record == null)
		return null;
	name.start(0);
	if	(name.equal(record.get("nameID")))
		return new String[]{record.get("salesID"),
							record.get("personID"),
							name.get("firstName"),
							name.get("lastName"),
							record.get("highStrid"),
							name.get("preName"),
							record.get("branchCode")};
	oldName.start(0);
	if	(oldName.equal(record.get("nameID")))
		return new String[]{record.get("salesID"),
							record.get("personID"),
							oldName.get("firstName"),
							oldName.get("lastName"),
							record.get("highStrid"),
							oldName.get("preName"),
							record.get("branchCode")};
	return null;
}
public String[] getInfoByID(String personID)
{
	Record	record = searchByPersonID(personID);
	if	(record == null)
		return null;
	name.start(0);
	if	(name.equal(record.get("nameID")))
		return new String[]{record.get("salesID"),
							record.get("personID"),
							name.get("firstName"),
							name.get("lastName"),
							record.get("highStrid"),
							name.get("preName"),
							record.get("branchCode")};
	oldName.start(0);
	if	(oldName.equal(record.get("nameID")))
		return new String[]{record.get("salesID"),
							record.get("personID"),
							oldName.get("firstName"),
							oldName.get("lastName"),
							record.get("highStrid"),
							oldName.get("preName"),
							record.get("branchCode")};
	return null;
}
public String[][] getInfoByName(String firstName,String lastName)
{
	Vector vector = new Vector();
	name.start(2);
	person.start(0);
	// Only current records are searched. A name is skipped when its sales ID has no person, or
	// when M.itis holds on the person ID with '0' or ' '. No matches gives null rather than an
	// empty array.
	for	(boolean b = name.equalGreat(firstName);
		 b && name.get("firstName").startsWith(firstName);
		 b = name.next())
	{
		if	(!name.get("lastName").startsWith(lastName)
		||	 !person.equal(name.get("salesID")))continue;

		if	(M.itis(person.get("personID"),'0')
		||	 M.itis(person.get("personID"),' '))
			continue;
		vector.add(new String[]{person.get("salesID"),
								person.get("personID"),
								name.get("firstName"),
								name.get("lastName"),
								person.get("highStrid"),
								name.get("preName"),
								person.get("branchCode")});
	}
	if	(vector.isEmpty())
		return null;
	String[][] result = new String[vector.size()][];
	for	(int i = 0;i < result.length;i++)
		result[i] = (String[])(vector.get(i));
	return result;
}
public Record searchByPersonID(String personID)
{
	// start(1) precedes the match on person ID, while searchBySalesID uses start(0) for sales ID.
	// The old table is tried only when the current one has no match.
	person.start(1);
	if	(person.equal(personID))
		return person.copy();
	oldPerson.start(1);
	if	(oldPerson.equal(personID))
		return oldPerson.copy();
	return null;
}
public Record searchBySalesID(String salesID)
{
	person.start(0);
	if	(person.equal(salesID))
		return person.copy();
	oldPerson.start(0);
	if	(oldPerson.equal(salesID))
		return oldPerson.copy();
	return null;
}
public boolean positionOK(String salesID)
{
	person.start(0);
	if	(person.equal(salesID))
		return positionOK(person.copy());
	return false;
}
/**
 * Passes when the first highStrid character is 'G' or any later character. An empty highStrid
 * makes charAt(0) throw.
 */
public boolean positionOK(Record record)
{
	return record.get("highStrid").charAt(0) >= 'G';
}
}
