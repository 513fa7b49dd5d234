package utility.grouplife.mortgage;

import layout.grouplife.mortgage.Rmortpolicy;
import layout.master.Rpersondetail;

/**
 * MortgageService of package utility.grouplife.mortgage: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class MortgageService {

	public static void accessClaimRate(String a0, String a1, String a2, String a3, String a4, String a5)
	{
		
	}

	public static Rmortpolicy accessMortPolicy(String a0, String a1)
	{
		return null;
	}

	public static String calyyddd(String a0, String a1)
	{
		return "";
	}

	public static String getADDCode(String a0)
	{
		return "";
	}

	public static String getAccidentPremium(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9, String a10, String a11)
	{
		return "";
	}

	public static String getAccidentSum(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9, String a10)
	{
		return "";
	}

	public static String getAllNissan(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9, String a10, String a11, String a12, String a13)
	{
		return "";
	}

	public static String getAllNissan(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9, String a10, String a11, String a12, String a13, String a14)
	{
		return "";
	}

	public static String getAllTLT(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9, String a10, String a11, String a12, String a13, String a14, String a15)
	{
		return "";
	}

	public static String getAmePremium(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9, String a10, String a11)
	{
		return "";
	}

	public static String getAmeSum(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9, String a10)
	{
		return "";
	}

	public static String getClaimAmount(manit.Record a0, String a1)
	{
		return "";
	}

	public static String getEmAmount(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8)
	{
		return "";
	}

	public static String getLifePremium(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9, String a10, String a11)
	{
		return "";
	}

	public static String getLifeSum(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9, String a10)
	{
		return "";
	}

	public static Rpersondetail getPersonDetail(manit.Mrecord a0, manit.Mrecord a1, manit.Mrecord a2, String a3)
	{
		return null;
	}

	public static Rpersondetail getPersonDetail(String a0)
	{
		return null;
	}

	public static String getPremium(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9, String a10, String a11, String a12)
	{
		return "";
	}

	public static String getSMI(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9, String a10)
	{
		return "";
	}

	public static String getTdPremium(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9, String a10, String a11)
	{
		return "";
	}

	public static String getTdSum(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9, String a10)
	{
		return "";
	}

	public static String getTpdPremium(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9, String a10, String a11)
	{
		return "";
	}

	public static String getTpdSum(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9, String a10)
	{
		return "";
	}

	public static boolean haveClaimRate(String a0)
	{
		return false;
	}

	public static boolean isPolicyToRein5Million(String a0)
	{
		return false;
	}
}
