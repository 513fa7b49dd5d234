/*
 * Writes clinic_medicine order records from a Vector whose element 0 is a type string and whose
 * later elements are String arrays of at least 13 fields. Each row is looked up under index 1 by
 * orderDate plus medicine. Type '1' updates a row when it is found and inserts it otherwise; any
 * other type updates the rows it finds and skips the rest. A failed insert or update throws, and
 * rows written before it stay written.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteMaintainAccMedicine extends Mrte  {

	Mrecord stock ;
	public RteMaintainAccMedicine () {
	}

	public boolean paramOK (Object param) {
		return (param instanceof Vector) ;
	}

	public Object result (Object param) throws Exception {

		Vector vParam = (Vector) param;
		String type = (String) vParam.elementAt (0) ;
		
		System.out.println ("======== RteMaintainAccMedicine ========   ") ;

		stock = CFile.opens ("clinic_medicine@cunderwrite") ;
		stock.start (1) ; // orderDate + medicine
		String []sObj ;
		System.out.println ("type="+type) ;
		if (type.charAt (0)=='1') { // add
			for (int i = 1 ; i < vParam.size() ; i++) {
				sObj = (String[]) vParam.elementAt (i) ;
				System.out.println ("orderDate="+sObj [0]+"  med="+sObj [1]) ;
				if (stock.equal (sObj [0]+sObj [1])) {// OrderDate+ Medicine // setindex
					setField (sObj ,"2") ;
					if (!stock.update ())
						throw new Exception (M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8\u00a4\u00e8\u00d0")) ;
				}
				else {
					setField (sObj ,"1") ;
					if (!stock.insert ())
						throw new Exception (M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8\u00a4\u00e8\u00d0")) ;
				}
			} // for
		}
		else { // other types: update existing records only
			for (int i = 1 ; i < vParam.size() ; i++) {
				sObj = (String[]) vParam.elementAt (i) ;
				if (stock.equal (sObj [0]+sObj [1])) {// OrderDate+ Medicine
					setField (sObj ,"2") ;
					if (!stock.update ())
						throw new Exception (M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8\u00a4\u00e8\u00d0")) ;
				}
			} // for
		}
		return new Boolean (true) ;
	}

	/**
	 * Mode '1' also sets the key fields on a record cleared to zeros, while mode '2' keeps the
	 * found keys; both copy amount into remainder as well. When unit1 and unit2 compare equal
	 * under M.cmps, quantityPay becomes "0001.00" and price is taken from priceOrder; otherwise
	 * those two fields keep their earlier values.
	 */
	void setField (String []sObj ,String type) {
		if (type.charAt(0)=='1') {
			stock.set ('0') ; // set all field = 0
			stock.set ("medicine" ,sObj [1]) ;
			stock.set ("orderDate" ,sObj [0]) ;
		}
		stock.set ("surplus" ,sObj [2]) ;
		stock.set ("orderNum" ,sObj [3]) ;
		stock.set ("unit1" ,sObj [4]) ;
		stock.set ("quantity" ,sObj [5]) ;
		stock.set ("unit2" ,sObj [6]) ;
		stock.set ("inDate" ,sObj [7]) ;
		stock.set ("expDate" ,sObj [8]) ;
		stock.set ("priceOrder" ,sObj [9]) ;
		stock.set ("company" ,sObj [10]) ;
		stock.set ("approve" ,sObj [11]) ;
		stock.set ("amount" ,sObj [12]) ;
		stock.set ("remainder" ,sObj [12]) ;
		if (M.cmps (sObj [4] ,sObj [6])==0) {
			stock.set ("quantityPay" ,"0001.00") ;
			stock.set ("price" ,sObj [9]) ;  // from priceOrder
		}
	}
}
