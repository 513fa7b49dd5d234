package rte.search.master.mstnewcase;

import java.util.Vector;

import rte.Mrte;
import rte.search.History;

/**
 * The nameIDs a person has on the master service. Parameter: Vector {ID number, Vector of name
 * pairs String[] {first name, last name}}. The persons with that ID number as referenceID (person@mstperson key 1) give
 * their names, and each name pair its matches in name@mstperson. Result: Vector of nameIDs.
 */
public class GetNameID extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector && ((Vector) param).size() >= 2;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		Object id = v.elementAt(0);
		// A null ID number becomes "", and a name list that is not a Vector becomes an empty
		// Vector.
		return History.nameIDs(id == null ? "" : id.toString(), v.elementAt(1) instanceof Vector ? (Vector) v.elementAt(1) : new Vector());
	}
}
