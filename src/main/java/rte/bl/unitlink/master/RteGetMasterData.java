package rte.bl.unitlink.master;

import java.util.ArrayList;
import java.util.Vector;

import layout.unitlink.master.Rider;
import layout.unitlink.master.SubUnitlink;
import layout.unitlink.master.UnitLink;
import layout.unitlink.master.UnitLinkMaster;
import manit.Mrecord;
import manit.Record;
import rte.Mrte;
import rte.bl.dataaccess.BeanRecord;
import rte.search.MasicSearch;

/**
 * The master of a unit-linked policy. Parameter: the policy number. Result: UnitLinkMaster with
 * the unitlink@unitlink row, its sub-unitlink rows (by premium type) and its riders
 * (rider@unitlink); status 1 when the policy is not found.
 */
public class RteGetMasterData extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String;
	}

	public Object result(Object param) throws Exception
	{
		// The number is trimmed so padding in the parameter does not change the lookup.
		String pol = ((String) param).trim();
		Mrecord m = MasicSearch.find("unitlink@unitlink", 0, pol);
		// exit must not return here, because the lines below read m.
		if (m == null)
			exit("Unit-linked policy not found : " + pol, 1);
		UnitLinkMaster mst = new UnitLinkMaster();
		mst.setUnitLink((UnitLink) BeanRecord.toBean(m, UnitLink.class));
		mst.setSubUnitlink(beans("subunitlink@unitlink", pol, SubUnitlink.class));
		mst.setRider(beans("rider@unitlink", pol, Rider.class));
		return mst;
	}

	/**
	 * Every row of the table under key 0 for the policy, each made a bean of class c. The list is
	 * empty when there are none.
	 */
	static ArrayList beans(String table, String pol, Class c)
	{
		ArrayList a = new ArrayList();
		Vector r = MasicSearch.records(table, 0, pol);
		for (int i = 0; i < r.size(); i++)
			a.add(BeanRecord.toBean((Record) r.elementAt(i), c));
		return a;
	}
}
