package rte.bl.underwrite.user;

import java.util.Vector;

import rte.Mrte;

public class GetBODLowerEmployee extends Mrte {

	// *********************************************************
	// * GET BOD MANAGER OF LOWER APPITEM
	// * p[0] applicationNo
	// * p[1] branchCode
  // * p[2] section 
	// * return Vector
	// *********************************************************
	public boolean paramOK(Object param) {
		return (param instanceof String[]);
	}

  public Object result(Object param) throws Exception {
    String[] p = (String[]) param;
    return getLowerEmployee(p);
  }

  /**
   * Needs at least three elements; paramOK checks only the type, so a shorter array throws here.
   */
  public Vector getLowerEmployee(String[] p) throws Exception {
    return ConsultPerson.getBODLowerEmployee(p[0], p[1], p[2]);
  }

}
