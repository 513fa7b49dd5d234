package rte.bl.underwrite.book;

import java.util.Vector;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectHivhospitalCunderwrite;

import utility.cfile.XTempList;

public class RteHIVProvince  extends MrteUsr  {
	public RteHIVProvince() {
		super();
	}
	public boolean paramOK(Object param) {
		return true;
	}
	
	public Object result(Object param) throws Exception {
		Vector<String> v = new Vector<String>();
		SelectHivhospitalCunderwrite h = new SelectHivhospitalCunderwrite();
		XTempList list = h.searchAll();
		boolean f = list.first();
		while (f) {
			if (!v.contains(list.get("provinceCode")))
				v.add((String)list.get("provinceCode"));
			f = list.next();
		}
		return v;
	}

	public static void main(String[] args) {
		try {
			Vector v = (Vector)new RteHIVProvince().result("");
			System.out.println("v.size() : " + v.size());
			for (int i = 0; i < v.size(); i++) {
				String str = (String)v.elementAt(i);
				System.out.println(str);
			}
		}
		catch (Exception e) {
			System.out.println("Exception = " + e.getMessage());
		}
	}
}
