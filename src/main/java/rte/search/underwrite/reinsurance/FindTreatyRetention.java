package rte.search.underwrite.reinsurance;

import rte.Mrte;

/**
 * The company's treaty retention limit for a cession. Parameter: Object[] {commencement date
 * (yyyymmdd, Buddhist era), class ("N" standard, "S" substandard), EM rate}. Result: String[]
 * {retention limit}. The limit is the date rule underwriting applies to new business
 * (ReinsInfo.getWkSheet): 3,000,000 from 25520101 on, 2,000,000 before. The program holds no
 * separate limit for substandard lives, so class and EM rate do not change it.
 */
public class FindTreatyRetention extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Only the commencement date is read and required; class and EM rate may be absent.
		return param instanceof Object[] && ((Object[]) param).length >= 1 && ((Object[]) param)[0] instanceof String;
	}

	public Object result(Object param) throws Exception
	{
		String commencementDate = ((String) ((Object[]) param)[0]).trim();
		// A plain string compare, valid for eight-digit yyyymmdd: "25511231" gives 2,000,000, and
		// "25520101" gives 3,000,000.
		String limit = commencementDate.compareTo("25520101") >= 0 ? "3000000" : "2000000";
		return new String[] {limit};
	}
}
