package rte.bl.branch.newcase;

import manit.Mrecord;

import rte.Mrte;
import rte.search.MasicSearch;

/**
 * The cheque quota of a payer at the branch (rte.bl.underwrite.newcase.ChequeFile). Parameter:
 * {"S", citizen ID, bank, account} for a sales payer: the result is the remaining quota, the
 * netAmount of the payer's salecheq@cbranch row (ChequeFile takes each accepted cheque off it),
 * "0" when the payer has none. {"A", citizen ID, bank, account, agent, sale} asks the quota of an
 * agent payer: no file of the program holds an agent's cheque limit (agcheque@cbranch only adds up
 * the cheques taken), so it ends with status 1.
 */
public class RteCheque extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 4 && ((String[]) param)[0] != null
				&& ((String[]) param)[1] != null;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		String citizen = p[1].trim();
		// Any payer type other than "S" ends with status 1.
		if (!p[0].trim().equals("S"))
			exit("Cheque : no cheque limit held for payer type " + p[0].trim() + " : " + citizen, 1);
		// The row is used only when its citizenID equals the given one; a blank ID or any other
		// row gives "0".
		Mrecord s = citizen.length() == 0 ? null : MasicSearch.find("salecheq@cbranch", 0, citizen);
		if (s == null || !s.get("citizenID").trim().equals(citizen))
			return "0";
		return s.get("netAmount").trim();
	}
}
