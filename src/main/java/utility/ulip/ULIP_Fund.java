package utility.ulip;

import manit.M;
import manit.Mrecord;

import layout.ulip.FundValue;

import utility.cfile.CFile;

/**
 * Unit prices of the unit-linked funds. No price table appears in the catalog; the price of a
 * fund on a date is the one its orders were dealt at that day (investment_order_detail@unitlink,
 * deposit or withdrawal side), and "0" when no order of the fund was priced that day.
 */
public class ULIP_Fund {

	public static FundValue getFundValue(String fundID, String priceDate)
	{
		String f = fundID == null ? "" : fundID.trim();
		String d = priceDate == null ? "" : priceDate.trim();
		FundValue v = FundValue.newInstance();
		v.setFundID(f);
		v.setPriceDate(d);
		v.setUnitPrice("0");
		try {
			Mrecord r = CFile.opens("investment_order_detail@unitlink");
			// Scans the whole file. The first order that priced the fund that day wins, with the
			// deposit side tried before the withdrawal side.
			for (boolean ok = r.first(); ok; ok = r.next()) {
				String p = price(r, "deposit", f, d);
				if (p == null)
					p = price(r, "withdraw", f, d);
				if (p != null) {
					v.setUnitPrice(p);
					break;
				}
			}
		}
		catch (Exception e) {
			System.out.println("getFundValue: " + e.getMessage());
		}
		return v;
	}

	/** The side's unit price when it deals the fund on the date and is not zero, else null. */
	static String price(Mrecord r, String side, String fundID, String date)
	{
		String p = r.get(side + "UnitPrice").trim();
		// A blank or zero price is not taken, so the scan goes on to later orders.
		if (r.get(side + "FundID").trim().equals(fundID) && r.get(side + "PriceDate").trim().equals(date)
			&& p.length() > 0 && M.cmps(p, "0") != 0)
			return p;
		return null;
	}
}
