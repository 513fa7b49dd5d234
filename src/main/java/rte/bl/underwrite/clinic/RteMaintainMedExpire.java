/*
 * Records expired quantities of a medicine in clinic_expire and marks the matching clinic_medicine
 * order row as reserved. params carries a type, a String array and a paramtype. The array holds
 * medicine, expiry date, amount, inDate and orderDate. Paramtype '1' only marks the medicine row.
 * Otherwise type '1' inserts and marks, '2' rewrites amount and recordDate, and '3' deletes the
 * entry.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class RteMaintainMedExpire extends Mrte
{
	Mrecord exp;

	public boolean paramOK(Object paramObject)
	{
		return paramObject instanceof Vector;
	}

	public Object result(Object paramObject) throws Exception
	{
		Vector params = (Vector) paramObject;
		String type = (String) params.elementAt(0);
		
		String[] paramdata = (String[])params.elementAt(1);
		String paramtype = (String)params.elementAt(2);
		
		String medicine = paramdata[0];
		String expDate = paramdata[1];

		System.out.println("-------- RteMaintainMedExpire --------   " + type);

		if (paramtype.charAt(0) == '1' )
		{
			setMedicine(paramdata);
		}
		else
		{
			// exp is opened here, before setField uses it; the paramtype '1' path never opens it.
			exp = CFile.opens("clinic_expire@cunderwrite");
			if (type.charAt(0) == '1')
			{
				setField(paramdata, "1");
				boolean r = exp.insert();
				System.out.println("insert ok = "+r);
				if (!r)
					throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 !!!"));
				setMedicine(paramdata);
			}
			else if (type.charAt(0) == '2') //update
			{
				// The key is the medicine name padded to 60 characters followed by the expiry
				// date; a missing entry throws on update but is ignored on delete.
				if (exp.equal(TextUtility.fillString(medicine, 60, false) + expDate))
				{
					setField(paramdata, "2");
					exp.update();
				}
				else
				{
					throw new Exception(M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
				}
			}
			else if (type.charAt(0) == '3') //delete
			{
				if (exp.equal(TextUtility.fillString(medicine, 60, false) + expDate))
				{
					System.out.println("delete medicine OK");
					exp.delete();
				}
			}
		}
		return new Boolean(true);
	}

	/**
	 * The medicine name is set only on insert, since on update it is part of the key already
	 * matched. The amount drops the first character of params[2], so "012" is stored as "12".
	 */
	void setField(String[] params, String inputtype)
	{
		if (inputtype.charAt(0)=='1')
		{
			exp.set("medicine", params[0]); //ชื่อยา
		}
		exp.set("expDate", params[1]); //วันหมดอายุ
		System.out.println("amount = "+params[2].substring(1));
		exp.set("amount", params[2].substring(1)); //จำนวนที่หมดอายุ
		exp.set("recordDate", DateInfo.sysDate());
	}

	void setMedicine(String[] params)throws Exception
	{
		Mrecord med = CFile.opens("clinic_medicine@cunderwrite");
		// Walks rows with this medicine name and inDate and marks only the first whose orderDate
		// equals params[4]; if none matches, nothing changes.
		boolean ok = med.equal(TextUtility.fillString(params[0], 60, false) + params[3]);
		
		while (ok && M.cmps(med.get("medicine"), params[0]) == 0 && M.cmps(med.get("inDate"), params[3]) == 0)
		{
			if (M.cmps(params[4],med.get("orderDate")) == 0)
			{
				med.set("reserve","1");
				med.update();
				break;
			}
			ok = med.next();
		}
	}
}
