/*
 * Rule entry point taking two strings: paramOK accepts only a two-element String array, then
 * result passes it to checkStatus, which finds the tlfund record keyed by the first string and
 * stores the second as its status.
 */
package rte.bl.underwrite.newmis;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class UpdateStatus extends Mrte
{
	public boolean paramOK(Object o)
	{
		return CheckParam.checkStringArray(o,2);
	}
	
	public Object result(Object o) throws Exception
	{
		return checkStatus((String[]) o);
	}

	String checkStatus(String[] getEle) throws Exception
	{
		// ใช้ getEle[1] เป็น status
		System.out.println("RTE > > > Status " + getEle[0] + getEle[1]);
		String status = "Update Status Fail !! ";

		Mrecord listTlfund = Masic.opens("tlfund@cunderwrite");
		// The Fail text is returned both when no record matches and when update reports failure.
		if (listTlfund.equal(getEle[0])) { listTlfund.set("status", getEle[1]); if (listTlfund.update()) status = "Update Status OK !!!"; }

		return status;
	}
}
