/*
 * Adds, updates or looks up a clinic_stock record, chosen by the type code in the first parameter.
 * Type '1' inserts from six parameters and copies amount into remainder. Type '2' finds the record
 * by TextUtility.fillString(medicine, 60, false) plus date and overwrites its fields. Type '3'
 * only looks the record up and logs when it exists. A failed insert or update returns false, an
 * unknown key on update throws, and every other path returns true.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteMainTainStock extends Mrte  {

	Mrecord stock ;

	public RteMainTainStock () {
	}

	public boolean paramOK (Object param) {
		return CheckParam.checkObjectArray (param ,6 ) ||
				 CheckParam.checkObjectArray (param ,3 ) ;
	}

	public Object result (Object param) throws Exception {

		String []paramStr = (String []) param ;
		String type = paramStr [0] ;
		String key = paramStr [1] ;
		String key1 = paramStr [2] ;
		System.out.println ("type="+type) ;
		System.out.println ("key="+key+" "+key1) ;
		stock = CFile.opens ("clinic_stock@cunderwrite") ;
		if (type.charAt (0)=='1') { // add stock
			setField (paramStr ,"1") ;
			if (!stock.insert ())
				return new Boolean(false) ;
		}
		else if (type.charAt (0)=='2') { // update
			if (!stock.equal (TextUtility.fillString (key ,60 ,false)+ key1))
				throw new Exception (M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8")) ;
			setField (paramStr ,"2") ;
			if (!stock.update ())
				return new Boolean(false) ;
		}
		else if (type.charAt (0)=='3') { // delete 
			if (stock.equal (TextUtility.fillString (key ,60 ,false)+ key1)) {
				System.out.println ("delete medicine OK") ;
			}
		}
		return new Boolean(true) ;

	}

	/**
	 * This needs six parameters: with the three-element form that paramOK also accepts, reading
	 * index 3 throws ArrayIndexOutOfBoundsException.
	 */
	void setField (String[] paramStr ,String type) {
		stock.set ("medicine" ,paramStr [1]) ;
		stock.set ("date" ,paramStr [2]) ;
		stock.set ("expDate" ,paramStr [3]) ;
		stock.set ("price" ,paramStr [4]) ;
		stock.set ("amount" ,paramStr [5]) ;
		if (type.charAt(0)=='1')
			stock.set ("remainder" ,paramStr [5]) ;  // from amount
	}
}
