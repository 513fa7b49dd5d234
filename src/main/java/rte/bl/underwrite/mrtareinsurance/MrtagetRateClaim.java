/*
 * Lists the distinct rates recorded for one type in the claimrate file. result stores the list in
 * vin and returns it. doSearchAm collects one-element String arrays, one for each run of equal
 * consecutive rates.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class MrtagetRateClaim extends Mrte {
	static final long serialVersionUID = 25550720001L;
	Mrecord sum;
	Vector vin = new Vector();

	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 1);
	}

	public Object result(Object param) throws Exception {
		Object[] pa = (Object[]) param;
		String type = (String) pa[0];
		System.out.println("type : "+type);
		vin = doSearchAm(type);
		return vin;
	}

  public Vector doSearchAm(String type) throws Exception {
		Vector v = new Vector();
		String rate="";
		try {
		Mrecord sum = CFile.opens("claimrate@mortgage");

			System.out.println("type : "+type);
			// Reading begins at the position equalGreat(type) gives and ends when the type field
			// no longer equals type.
			for(boolean ok = sum.equalGreat(type); ok && sum.get("type").equals(type) ;ok=sum.next()){
				// Rates A, B, B add [A] here when B appears, and the trailing B is added after the
				// loop.
				if(!sum.get("rate").equals(rate) && !rate.equals("")){

					String st[] = new String[1];
					st[0] = rate;
				  v.add(st);

				}
					rate=sum.get("rate");
			}
				// This adds the final run, or a lone "" when no record matched.
				String st[] = new String[1];
				st[0] = rate;
				v.add(st);
		}catch(Exception e){
			// A failure is printed rather than thrown, and the vector collected so far is
			// returned.
			System.out.println("error : "+e.getMessage());
		}
		return v;
	}


}
