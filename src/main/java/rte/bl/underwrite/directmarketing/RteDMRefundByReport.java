/*
 * Declares a refund-report operation on MrteUsr whose constructor and every method throw
 * java.lang.Error as soon as they run.
 */
package rte.bl.underwrite.directmarketing;

import rte.MrteUsr;

public class RteDMRefundByReport extends MrteUsr{

	/**
	 * Because the constructor throws, no instance can be created, so paramOK, result and
	 * getPayDate are never reached through an object. RteDMRefundByReport2 declares the same three
	 * methods with bodies that query the refund tables.
	 */
	public RteDMRefundByReport() {
		throw new Error("Unresolved compilation problems: \n\tThe import rte.bl.underwrite.datarequest.internal.SelectDmcounterservice cannot be resolved\n\tThe import rte.bl.underwrite.datarequest.internal.SelectDmrecuringnewcase cannot be resolved\n\tThe import rte.bl.underwrite.datarequest.internal.SelectDmrefundmain cannot be resolved\n\tThe import rte.bl.underwrite.datarequest.internal.SelectDmtransferbanknewcase cannot be resolved\n\tSelectDmrefundmain cannot be resolved\n\tSelectDmrecuringnewcase cannot be resolved\n\tSelectDmcounterservice cannot be resolved\n\tSelectDmtransferbanknewcase cannot be resolved\n");
	}
	public boolean paramOK(Object param) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public Object result(Object  data) throws Exception{
		throw new Error("Unresolved compilation problem: \n\tSelectDmrefundmain cannot be resolved\n");
	}
	private String getPayDate(String refNo,String payType)throws Exception{
		throw new Error("Unresolved compilation problems: \n\tSelectDmrecuringnewcase cannot be resolved\n\tSelectDmcounterservice cannot be resolved\n\tSelectDmtransferbanknewcase cannot be resolved\n");
	}
}
