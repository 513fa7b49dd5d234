package rte.bl.adc;

import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * How far a bank (ADC) new case has come at the bank. Parameter: the temp policy number. Result:
 * boolean[3]: 0 the bank sent the application detail (bankappdetail@adc), 1 the bank approved the
 * application (approvebankapp@adc), 2 the loan is approved (an approveloan@adc row with status
 * "A").
 */
public class RteBankAppStatus extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String;
	}

	public Object result(Object param) throws Exception
	{
		String temp = ((String) param).trim();
		boolean[] af = new boolean[3];
		// Each file is searched by its own key number. A found row is enough; its contents are not
		// read.
		af[0] = MasicSearch.find("bankappdetail@adc", 0, temp) != null;
		af[1] = MasicSearch.find("approvebankapp@adc", 1, temp) != null;
		manit.Mrecord loan = MasicSearch.open("approveloan@adc", 0);
		// The scan stops at the first matching row. A file that fails to open (null) leaves af[2]
		// false.
		for (boolean ok = loan != null && loan.first(); ok && !af[2]; ok = loan.next())
			af[2] = loan.get("tempPolicyNo").trim().equals(temp) && loan.get("status").trim().equals("A");
		return af;
	}
}
