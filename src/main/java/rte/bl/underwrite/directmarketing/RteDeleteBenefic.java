/*
 * paramOK prints a trace line and accepts input that CheckParam.checkStringArray passes for length
 * 3; result throws an Error on every call.
 */
package rte.bl.underwrite.directmarketing;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;

public class RteDeleteBenefic extends MrteUsr {

	DAOInterface benDAO ;

	public boolean paramOK(Object o) {
		System.out.println("check Param ");
		return CheckParam.checkStringArray(o, 3);
	}

	public Object result(Object o) throws Exception {
		throw new Error("Unresolved compilation problem: \n\tThe method getBeneficiaryByPolicyNo(String, String) is undefined for the type PolicyData\n");
	}
}
