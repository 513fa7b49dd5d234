package rte.bl.underwrite.book;

import java.util.Vector;

import rte.Mrte;
import rte.bl.underwrite.datarequest.internal.SelectHivhospitalCunderwrite;

import utility.cfile.XTempList;

public class RteHIVPlace  extends Mrte  {
	public RteHIVPlace() {
		super();
	}
    public boolean paramOK(Object param) {
	     return param instanceof String;
    }
	
	public Object result(Object param) throws Exception {
		String provCode = param.toString();
		Vector<String[]> v = new Vector<String[]>();
		SelectHivhospitalCunderwrite h = new SelectHivhospitalCunderwrite();
		XTempList list = h.searchByProvinceCode(provCode);
		boolean f = list.first();
		while (f) {
			if (list.get("status").compareTo("Y") == 0) {
				String[] x = new String[3];
				x[0] = list.get("amphur");
				x[1] = list.get("hospitalName");
				x[2] = list.get("phoneNo");
				v.add(x);
			}
			f = list.next();
		}
		return v;
	}

	public static void main(String[] args) {
		try {
			Vector v = (Vector)new RteHIVPlace().result(args[0]);
			for (int i = 0; i < v.size(); i++) {
				String[] str = (String[])v.elementAt(i);
				for (int k = 0; k < str.length; k++)
					System.out.print(str[k].trim() + ":");
				System.out.println();
			}
		}
		catch (Exception e) {
			System.out.println("Exception = " + e.getMessage());
		}
	}
}
