package rte.bl.adc;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import rte.bl.branch.newcase.TempPolicy;
import rte.bl.underwrite.application.GetAppNo;
import utility.underwrite.AppFnc;

/**
 * Records a credit life case sent by a bank: result(Vector whose element 0 is the String[] of the
 * case's values in the order of the bankcase_cl@adc layout) inserts one bankcase_cl@adc record;
 * a blank tempPolicyNo is given a new number (TempPolicy.next of tlbranch). The case is opened under
 * an application number drawn for tlbranch as CInsertApplication draws one (GetAppNo): its
 * nbapplication@cbranch row (that number, a zero tempRpNo, planCode) and its appln row (policyNo
 * zeros, planCode), both in the period of the first application, whose tempPolicyNo the
 * approveloan@adc row of keyLoan holds (the drawn period when there is no such row).
 * Answers {tempPolicyNo}.
 */
public class RteBankInsertCase_CL
{
	public Object result(Vector fields) throws Exception
	{
		String[] p = (String[]) fields.elementAt(0);
		Mrecord m = Masic.opens("bankcase_cl@adc");
		// Blanking first leaves the fields past the end of p as spaces.
		m.set(' ');
		String[] f = m.layout().fieldName();
		// Values go by position: p[i] fills the i-th layout field, and values beyond the last
		// field are dropped.
		for (int i = 0; i < f.length && i < p.length; i++)
			m.set(f[i], p[i]);
		// The number is given before the insert, so the stored row holds it.
		if (m.get("tempPolicyNo").trim().length() == 0)
			m.set("tempPolicyNo", TempPolicy.next(m.get("tlbranch")));
		if (!m.insert())
			throw new Exception("bankcase_cl insert failed: " + m.get("tempPolicyNo"));
		char planType = AppFnc.whichPlanType(m.get("planCode"));
		// && binds before ||, so a P plan outside branch "001", or any M plan, draws as 'O'; a P
		// plan at "001" stays P.
		if (planType == 'P' && m.get("tlbranch").compareTo("001") != 0 || planType == 'M')
			planType = 'O';
		String[] newApp = new GetAppNo().getAppNo(m.get("tlbranch"), planType, 'N');
		String yymm = newApp[0];
		Mrecord loan = Masic.opens("approveloan@adc");
		Mrecord nb = Masic.opens("nbapplication@cbranch");
		// The drawn period applies unless keyLoan finds its approveloan row and that row's
		// tempPolicyNo has an nbapplication row.
		if (loan.equal(m.get("keyLoan")) && nb.equal(loan.get("tempPolicyNo")))
			yymm = nb.get("yymm");
		// equal loaded the first application into nb's buffer, so it is blanked before the new row
		// is set.
		nb.set(' ');
		nb.set("tempPolicyNo", m.get("tempPolicyNo"));
		nb.set("applicationNo", newApp[1]);
		nb.set("yymm", yymm);
		nb.set("tempRpNo", M.clears('0', 12));
		nb.set("planCode", m.get("planCode"));
		nb.insert();
		// The appln table is chosen by yymm, so this row lies in the same period as the
		// nbapplication row.
		Mrecord app = Masic.opens("appln" + yymm + "@cunderwrite");
		app.set(' ');
		app.set("applicationNo", newApp[1]);
		app.set("policyNo", M.clears('0', 8));
		app.set("planCode", m.get("planCode"));
		app.insert();
		return new String[] { m.get("tempPolicyNo") };
	}
}
