package utility.unitlink;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import layout.unitlink.accountvalue.InvestmentOrderForm;
import layout.unitlink.accountvalue.SerieFundBalance;

import utility.cfile.CFile;

/**
 * The account value of unit-linked policies from their investment orders
 * (investment_order@unitlink, by policy on key 1, and their fund lines in
 * investment_order_detail@unitlink, by order number): the orders of a policy, its unit balance
 * by series and fund, and a new withdrawal order. Cancelled orders (status "C") move no units.
 */
public class ULIP_AV {

	/** The unit balances of a policy's premium type, one per series and fund, those above zero. */
	public static ArrayList<SerieFundBalance> getFundBalance(String policyNo, String premiumType)
	{
		ArrayList<SerieFundBalance> list = new ArrayList<SerieFundBalance>();
		Vector keys = new Vector();
		Hashtable unit = new Hashtable();
		// A null policy or premium type is treated as an empty key.
		String pol = policyNo == null ? "" : policyNo.trim();
		String type = premiumType == null ? "" : premiumType.trim();
		try {
			Mrecord order = CFile.opens("investment_order@unitlink");
			Mrecord detail = CFile.opens("investment_order_detail@unitlink");
			order.start(1);
			// Key 1 is by policy. The scan stops at the first record whose trimmed policyNo
			// differs, so only this policy's orders are read.
			for (boolean ok = order.equal(pol); ok && order.get("policyNo").trim().equals(pol); ok = order.next()) {
				if (order.get("orderStatus").trim().equals("C"))
					continue;
				String no = order.get("orderNo");
				// orderNo is compared untrimmed, exactly as read from the order, to match the
				// detail key.
				for (boolean d = detail.equal(no); d && detail.get("orderNo").equals(no); d = detail.next()) {
					if (!detail.get("premiumType").trim().equals(type))
						continue;
					String series = detail.get("seriesNo").trim();
					// One detail line may both deposit into one fund and withdraw from another. A
					// blank fund ID on either side is skipped in add.
					add(keys, unit, series, detail.get("depositFundID").trim(), detail.get("depositUnit"), false);
					add(keys, unit, series, detail.get("withdrawFundID").trim(), detail.get("withdrawUnit"), true);
				}
			}
		}
		catch (Exception e) {
			throw new RuntimeException("getFundBalance: " + e.getMessage(), e);
		}
		// keys keeps the first-seen order of series and fund for the output, which the Hashtable
		// alone would not.
		for (int i = 0; i < keys.size(); i++) {
			String[] k = (String[]) keys.elementAt(i);
			String u = (String) unit.get(k[0] + "\t" + k[1]);
			// Zero or negative balances are dropped. For example, a deposit of 100 units then a
			// withdrawal of 100 gives 0, and no row is returned.
			if (M.cmps(u, "0") <= 0)
				continue;
			SerieFundBalance b = SerieFundBalance.newInstance();
			b.setPolicyNo(pol);
			b.setPremiumType(type);
			b.setSeriesNo(k[0]);
			b.setFundID(k[1]);
			b.setFundUnit(u);
			list.add(b);
		}
		return list;
	}

	static void add(Vector keys, Hashtable unit, String series, String fund, String units, boolean withdraw)
	{
		if (fund.length() == 0)
			return;
		// A tab joins series and fund into one map key.
		String k = series + "\t" + fund;
		String u = (String) unit.get(k);
		if (u == null) {
			keys.addElement(new String[] { series, fund });
			u = "0";
		}
		// Blank or null units count as 0.
		String n = units == null || units.trim().length() == 0 ? "0" : units.trim();
		unit.put(k, withdraw ? M.subnum(u, n) : M.addnum(u, n));
	}

	/**
	 * Writes a withdrawal order of a policy dated date with the status given: the order (number
	 * date + a 4-digit running number of that date, transaction type the first element of
	 * transaction) and one fund line for each {premiumType, seriesNo, fundID, units} of orderList,
	 * the price left to the dealing. Gives the order number.
	 */
	public static String insertWithdrawOrder(String policyNo, String status, ArrayList orderList, ArrayList transaction, String date)
		throws Exception
	{
		String d = date == null ? "" : date.trim();
		Mrecord order = CFile.opens("investment_order@unitlink");
		Mrecord detail = CFile.opens("investment_order_detail@unitlink");
		// Key 0 is by order number. The last running number is read and the new order inserted
		// while the lock is held. The finally block releases the lock even when an insert throws.
		order.start(0);
		order.lock();
		try {
			String last = "0000";
			// The scan takes the highest numeric suffix among orders whose number starts with the
			// date. Non-numeric suffixes are ignored. For date 25670105 with 256701050003 present,
			// the next number is 25670105 + 0004.
			for (boolean ok = order.equal(d); ok && order.get("orderNo").startsWith(d); ok = order.next()) {
				String s = order.get("orderNo").trim().substring(d.length());
				if (M.numeric(s) && M.cmps(s, last) > 0)
					last = s;
			}
			String orderNo = d + M.setlen(String.valueOf(M.ctoi(last) + 1), 4);
			// Blanking first leaves every field not set below as spaces.
			order.set(' ');
			order.set("orderNo", orderNo);
			order.set("transactionType", transaction == null || transaction.isEmpty() ? "" : String.valueOf(transaction.get(0)));
			order.set("orderStatus", status == null ? "" : status);
			order.set("policyNo", policyNo);
			order.set("orderDate", d);
			if (!order.insert())
				throw new Exception("insert investment_order@unitlink error " + order.lastError());
			for (int i = 0; orderList != null && i < orderList.size(); i++) {
				String[] o = (String[]) orderList.get(i);
				detail.set(' ');
				detail.set("orderNo", orderNo);
				detail.set("premiumType", o[0]);
				detail.set("seriesNo", o[1]);
				detail.set("withdrawFundID", o[2]);
				detail.set("withdrawUnit", o[3]);
				detail.set("withdrawUnitPrice", "0");
				detail.set("withdrawPriceDate", "00000000");
				detail.set("withdrawAmount", "0");
				// depositFundID stays blank and depositUnit is 0, so getFundBalance counts only
				// the withdrawal side of this line.
				detail.set("depositUnit", "0");
				detail.set("depositUnitPrice", "0");
				detail.set("depositPriceDate", "00000000");
				if (!detail.insert())
					throw new Exception("insert investment_order_detail@unitlink error " + detail.lastError());
			}
			return orderNo;
		}
		finally {
			order.release();
		}
	}

	/** The orders of a policy with the status given, in order-date order of the file. */
	public static ArrayList<InvestmentOrderForm> searchOrderByPolicyNo(String policyNo, String status)
	{
		ArrayList<InvestmentOrderForm> list = new ArrayList<InvestmentOrderForm>();
		String pol = policyNo == null ? "" : policyNo.trim();
		String st = status == null ? "" : status.trim();
		try {
			Mrecord order = CFile.opens("investment_order@unitlink");
			order.start(1);
			for (boolean ok = order.equal(pol); ok && order.get("policyNo").trim().equals(pol); ok = order.next()) {
				// Status is compared trimmed. A null status matches orders whose status is blank.
				if (!order.get("orderStatus").trim().equals(st))
					continue;
				InvestmentOrderForm f = InvestmentOrderForm.newInstance();
				f.setPolicyNo(pol);
				f.setOrderNo(order.get("orderNo").trim());
				f.setOrderDate(order.get("orderDate").trim());
				f.setStatus(st);
				list.add(f);
			}
		}
		catch (Exception e) {
			// Unlike getFundBalance, a read failure does not throw. It returns the orders found so
			// far.
			System.out.println("searchOrderByPolicyNo: " + e.getMessage());
		}
		return list;
	}
}
