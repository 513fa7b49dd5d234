/*
 * Ignores its parameter and returns ConsultPerson.getUCC for the caller's user. paramOK accepts
 * anything, including null.
 */
package rte.bl.underwrite.user;

import rte.MrteUsr;

public class GetUCCUnderwriter  extends MrteUsr {
  public boolean paramOK(Object p) {
    return true;
  }


  public Object result(Object p) throws Exception {
    return getUCCUnderwriter();
  }

	public String[] getUCCUnderwriter() throws Exception {
    return ConsultPerson.getUCC(user);
	}

}
