/*
 * Accepts three strings and returns ConsultPerson.getInternalConsultant for them plus the caller's
 * user.
 */
package rte.bl.underwrite.user;

import java.util.Vector;

import rte.CheckParam;
import rte.MrteUsr;

public class GetInternalConsultant extends MrteUsr {

	public boolean paramOK(Object param) {
		return (CheckParam.checkStringArray(param, 3));
	}

	public Object result(Object param) throws Exception {
		String[] inData = (String[])param;
		// Elements map in order to applicationNo, region and candidateEmpID.
		return getInternalConsultant(inData[0], inData[1], inData[2]);
	}

	public Vector getInternalConsultant(String applicationNo,
                                      String region, 
																			String candidateEmpID)
		                                   	throws Exception 
  {
    return ConsultPerson.getInternalConsultant(applicationNo, region, candidateEmpID, user);
  }
}
