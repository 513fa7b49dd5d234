package rte.bl.unitlink.data;

import manit.Masic;
import manit.Mrecord;
import utility.support.DateInfo;

/**
 * Investment orders of unit linked policies (investment_order@unitlink): insertOrderPending
 * records an order waiting for its job (or gives an order already written its job number).
 */
public class InvestmentOrderData
{
	public void insertOrderPending(String orderNo, String policyNo, String jobNo) throws Exception
	{
		Mrecord m = Masic.opens("investment_order@unitlink");
		if (m.lastError() != 0)
			throw new Exception("cannot open investment_order@unitlink");
		// an order already written (ULIP_AV.insertWithdrawOrder) gets its job number
		m.start(0);
		// The second test makes sure the row found carries this exact order number before it is
		// updated. Otherwise a new pending row is inserted.
		if (m.equal(orderNo) && m.get("orderNo").trim().equals(orderNo.trim())) {
			m.set("jobNo", jobNo);
			if (!m.update())
				throw new Exception("cannot update order " + orderNo + " error " + m.lastError());
			return;
		}
		// Fills the record with spaces first, so fields not set below do not keep values from the
		// row read by the lookup.
		m.set(' ');
		m.set("orderNo", orderNo);
		m.set("policyNo", policyNo);
		m.set("jobNo", jobNo);
		m.set("orderStatus", "P");
		m.set("orderDate", DateInfo.sysDate());
		if (!m.insert())
			throw new Exception("cannot insert order " + orderNo + " error " + m.lastError());
	}
}
