package rte.bl.unitlink.data;

import manit.Masic;
import manit.Mrecord;
import utility.support.DateInfo;

/**
 * Investment orders of unit linked policies (investmentorder@unitlink): insertOrderPending
 * records an order waiting for its job.
 */
public class InvestmentOrderData
{
	public void insertOrderPending(String orderNo, String policyNo, String jobNo) throws Exception
	{
		Mrecord m = Masic.opens("investmentorder@unitlink");
		if (m.lastError() != 0)
			throw new Exception("cannot open investmentorder@unitlink");
		m.set(' ');
		m.set("orderNo", orderNo);
		m.set("policyNo", policyNo);
		m.set("jobNo", jobNo);
		m.set("status", "P");
		m.set("orderDate", DateInfo.sysDate());
		if (!m.insert())
			throw new Exception("cannot insert order " + orderNo + " error " + m.lastError());
	}
}
