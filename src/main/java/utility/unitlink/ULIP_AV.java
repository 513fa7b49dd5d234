package utility.unitlink;

import layout.unitlink.accountvalue.SerieFundBalance;
import layout.unitlink.accountvalue.InvestmentOrderForm;
import java.util.ArrayList;

/**
 * ULIP_AV of package utility.unitlink: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class ULIP_AV {

	public static ArrayList<SerieFundBalance> getFundBalance(String a0, String a1)
	{
		return null;
	}

	public static String insertWithdrawOrder(String a0, String a1, java.util.ArrayList a2, java.util.ArrayList a3, String a4)
	{
		return "";
	}

	public static ArrayList<InvestmentOrderForm> searchOrderByPolicyNo(String a0, String a1)
	{
		return null;
	}
}
