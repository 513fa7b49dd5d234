package rte.bl.adc.reconcile.preorderform.service;

import layout.bean.bancamodel.reconcile.preorderform.CheckingValueBean;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * Checks on the bank's pre-order form of a case (preorderform@adc). Parameter: CheckingValueBean
 * {method, temp policy number}. Method IS_ZERO_INSTALLMENT: Boolean.TRUE when the case's form
 * chose the zero-percent instalment plan (installmentType "0").
 */
public class RtePreOrderFormService extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof CheckingValueBean;
	}

	public Object result(Object param) throws Exception
	{
		CheckingValueBean b = (CheckingValueBean) param;
		// exit throws, so another method never reaches the lookup.
		if (!"IS_ZERO_INSTALLMENT".equals(b.getMethod().trim()))
			exit("Unknown method " + b.getMethod());
		String t = Masters.val(MasicSearch.find("preorderform@adc", 0, b.getTempPolicyNo().trim()), "installmentType");
		// Only installmentType "0" answers TRUE.
		return new Boolean(t.equals("0"));
	}
}
