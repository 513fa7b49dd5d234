/*
 * Reads every record of the named file in the mortgage store and returns, as a String array, the
 * type value starting each run of equal consecutive types. result takes the file name from the
 * one-element parameter array and returns what the static doSearch produces.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class MrtagetType extends Mrte {
	static final long serialVersionUID = 25550720001L;
	Mrecord sum;
	Vector vin = new Vector();
	String type ="";
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 1);
	}

	public Object result(Object param) throws Exception {
		Object[] pa = (Object[]) param;
		String filename = (String) pa[0];
		System.out.println("filename : "+filename);
		String st[] = doSearch(filename);
		return st;
	}

  public static String[] doSearch(String filename) throws Exception {
		String st[] = {""};
		Vector v = new Vector();
		String type="";
		try {
			Mrecord sum = CFile.opens(filename+"@mortgage");
			System.out.println("type : "+type);
			// The types X, X, Y, X yield X, Y, X, because a type is compared only with the type of
			// the record just before it.
			for(boolean ok = sum.first(); ok; ok=sum.next()){
				if(!sum.get("type").equals(type)){
					v.addElement(sum.get("type"));
				}
					type=sum.get("type");
			}
			// When nothing was collected, whether from an empty file or an error, the initial
			// one-element array holding "" is returned.
			if(v.size() > 0){
				st = new String[v.size()];
				v.copyInto(st);
			}

		}catch(Exception e){
			// Exceptions are printed and swallowed, so the caller still receives an array.
			System.out.println("error : "+e.getMessage());
		}
		return st;
	}


}
