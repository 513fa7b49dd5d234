package utility.branch.cheque;

/**
 * ChequeService of package utility.branch.cheque: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class ChequeService {

	public static String isPass(String a0, String a1, String a2)
	{
		return "";
	}
}
