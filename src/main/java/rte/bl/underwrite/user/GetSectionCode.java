/*
 * Returns ConsultPerson.getSectionByBranch for the two branch codes in p[0] and p[1].
 */
package rte.bl.underwrite.user;

import rte.MrteUsr;

public class GetSectionCode extends MrteUsr {
	//p[0] Branch
	//p[1] Branch2
	public boolean paramOK(Object p) {
		return (p instanceof String[]);
	}

	public Object result(Object p) throws Exception {
		return getSectionByBranch((String[])p);
	}
		
  String getSectionByBranch(String[] p) throws Exception {
    return ConsultPerson.getSectionByBranch(p[0], p[1]);
  }
}
