package rte.search.underwrite.master;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import rte.Mrte;

/**
 * The insured's name of a policy: getMasterName fills v with {prename, first name, last name}
 * of the policy's nameID (ordmast, indmast or whlmast of mstpolicy, then name@mstperson);
 * v stays empty when the policy or the name is not found. As a task: parameter {Integer 1, policy
 * number}, result the Vector getMasterName fills.
 */
public class SearchMasterName extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Object[] && ((Object[]) param).length == 2;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = new Vector();
		getMasterName(v, ((Object[]) param)[1].toString().trim());
		return v;
	}

	public void getMasterName(Vector v, String policyNo)
	{
		String[] masters = { "ordmast@mstpolicy", "indmast@mstpolicy", "whlmast@mstpolicy" };
		for (int i = 0; i < masters.length; i++) {
			Mrecord m = Masic.opens(masters[i]);
			// Skips a master that cannot be opened, does not hold the key, or whose record's
			// trimmed policyNo differs from the one asked for.
			if (m.lastError() != 0 || !m.equal(policyNo) || !m.get("policyNo").trim().equals(policyNo.trim()))
				continue;
			Mrecord n = Masic.opens("name@mstperson");
			if (n.lastError() == 0 && n.equal(m.get("nameID"))) {
				v.addElement(n.layout().hasField("preName") ? n.get("preName").trim() : "");
				v.addElement(n.get("firstName").trim());
				v.addElement(n.get("lastName").trim());
			}
			// The first master holding the policy ends the search, even when its nameID has no
			// name row.
			return;
		}
	}
}
