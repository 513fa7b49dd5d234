/*
 * Returns ConsultPerson.getSectionManager for a single section string.
 */
package rte.bl.underwrite.user;

import java.util.Vector;

import rte.Mrte;

public class GetSectionManager extends Mrte {
	public boolean paramOK(Object p) {
		return (p instanceof String);
	}

	public Object result(Object p) throws Exception {
		return getSectionManager((String) p);
	}
	
	public Vector getSectionManager(String section) throws Exception {
    return ConsultPerson.getSectionManager(section);
	}
}
