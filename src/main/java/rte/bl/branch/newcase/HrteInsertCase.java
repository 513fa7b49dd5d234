package rte.bl.branch.newcase;

import manit.Masic;
import manit.Mrecord;
import rte.Mrte;
import rte.search.Masters;
import utility.support.DateInfo;

/**
 * Opens a branch new case for a bank channel. Parameter: String[18] {branch, bank code, sequence,
 * prename, first name, last name, plan code, occupation type, mode, sum insured, total premium,
 * first pay, premium due, branch code, birth date, age, sex, effective date}. A new temp policy
 * number is taken (TempPolicy) and the case written to nbapplication (no application yet: nine
 * zeros, yymm 0000), nbinsured and a blank insured address (type I, sequence 1) in nbaddress of cbranch.
 * Result: the temp policy number.
 */
public class HrteInsertCase extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 18;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// The number is taken before anything is inserted; if a later insert fails, that running
		// number stays used.
		String temp = TempPolicy.next(p[0]);
		Mrecord app = Masic.opens("nbapplication@cbranch");
		Mrecord ins = Masic.opens("nbinsured@cbranch");
		Mrecord adr = Masic.opens("nbaddress@cbranch");
		if (app.lastError() != 0 || ins.lastError() != 0)
			exit("Cannot open nbapplication / nbinsured of cbranch");
		Masters.blank(app);
		app.set("tempPolicyNo", temp);
		// Nine zeros and yymm "0000" mark a case with no underwriting application yet;
		// UpdateToBranch later writes the real applicationNo and yymm.
		app.set("applicationNo", "000000000");
		app.set("yymm", "0000");
		// p[13] is the branch that owns the case, p[0] the branch that records it.
		app.set("caseOwnerBranch", p[13]);
		app.set("recorderBranch", p[0]);
		// The bank code at p[1] is stored as the case's salesID.
		app.set("salesID", p[1]);
		app.set("planCode", p[6]);
		app.set("occupationType", p[7]);
		app.set("mode", p[8]);
		app.set("totalPremium", p[10]);
		app.set("firstPay", p[11]);
		app.set("effectiveDate", p[17]);
		// The effective date doubles as the pay date.
		app.set("payDate", p[17]);
		app.set("recordDate", DateInfo.sysDate());
		app.set("firstName", p[4]);
		app.set("lastName", p[5]);
		// Rows go in the order application, insured, address; a failure at a later step leaves the
		// earlier rows written.
		if (!app.insert())
			exit("Insert nbapplication error : " + app.lastError());
		Masters.blank(ins);
		ins.set("tempPolicyNo", temp);
		ins.set("preName", p[3]);
		ins.set("firstName", p[4]);
		ins.set("lastName", p[5]);
		ins.set("birthDate", p[14]);
		ins.set("age", p[15]);
		ins.set("sex", p[16]);
		if (!ins.insert())
			exit("Insert nbinsured error : " + ins.lastError());
		Masters.blank(adr);
		adr.set("tempPolicyNo", temp);
		adr.set("addressType", "I");
		adr.set("sequence", "1");
		if (!adr.insert())
			exit("Insert nbaddress error : " + adr.lastError());
		return temp;
	}
}
