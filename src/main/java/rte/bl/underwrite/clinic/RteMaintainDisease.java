/*
 * Maintains clinic_disease rows grouped by disease group. Type '1' inserts, type '3' deletes
 * matching rows in the group, and any other type rewrites them. setField fills the shared dis
 * buffer, so it runs only after result has opened dis.
 */
package rte.bl.underwrite.clinic;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteMaintainDisease extends Mrte {
	Mrecord dis;

	public boolean paramOK(Object paramObject) 
	{
		return CheckParam.checkObjectArray(paramObject, 4); //4 ++++ type, group, eng, name
	}

	public Object result(Object paramObject) throws Exception 
	{
		String[] params = (String[]) paramObject;
		String type = params[0];
		String group = params[1];
		String eng = params[2];
		String name = params[3];
		
		System.out.println("type="+type+"  "+group+"  "+eng+"  "+name);

		dis = CFile.opens("clinic_disease@cunderwrite");

		if (type.charAt(0)=='1') 
		{
			setField(params);
			dis.insert();
		} 
		else 
		{
			// The lookup key is the group padded to 30 characters; the loop then continues only
			// while the group field still equals the unpadded group.
			boolean ok = dis.equal(TextUtility.fillString(group, 30, false));
			while (ok && dis.get("group").equals(group)) 
			{
				if (type.charAt(0)=='3') 
				{
					// Delete matches on either the English or the local name; update matches on
					// the English name only.
					if (dis.get("diseaseEng").equals(eng) || dis.get("diseaseName").equals(name)) 
					{
						System.out.println("delete medicine OK");
						dis.delete();
					}
				} 
				else 
				{
					if (dis.get("diseaseEng").equals(eng)) 
					{
						System.out.println("diseaseEng="+dis.get("diseaseEng")+"  "+eng);
						setField(params);
						dis.update();
					}
				}
				ok = dis.next();
			}
		}
		return new Boolean(true);
	}

	void setField(String[] params) 
	{
		dis.set("group", params[1]);
		dis.set("diseaseEng", params[2]);
		dis.set("diseaseName", params[3]);
	}
}
