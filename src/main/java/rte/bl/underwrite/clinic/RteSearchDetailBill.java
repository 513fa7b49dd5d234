/*
 * Produces bill rows of bill number, bill date, net total and net total after returns from a
 * three-string parameter, of which only the company and bill number are read. With a blank company
 * it reads the bill records equal to the bill number. Otherwise it scans every bill record. In
 * both cases each bill record yields one row per matching return record, and the fourth field
 * always uses the requested bill number.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteSearchDetailBill extends Mrte {
	/**
	 * RteSearchDetailBill constructor comment.
	 */
	public RteSearchDetailBill() {
		super();
	}
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 3);
	}
	public Object result(Object param) throws Exception {
		String[] data=(String[]) param ;
		String sick=data[0] ;
		String com=data[1] ;
		String bill=data[2] ;
		Vector res=new Vector() ;
		Mrecord bil=CFile.opens("clinic_bill@cunderwrite");
		 Mrecord bil2=CFile.opens("clinic_returnbill@cunderwrite");
		boolean found ;
		 String count ;
      count="0";String a="0";String v="0";String amount="0" ;
 if (com.trim().length()==0){
   found=bil.equal(bill);
      while ( found ){
		   // The loop stops at the first bill record carrying another number.
		   if ( !bill.equals(bil.get("billNo")) ) break ;
		boolean w=bil2.great(bill);
        while ( w  ){
           if ( !TextUtility.fillString(bill,10,false).equals(bil2.get("billNo")) ) break ;
		String[] detail={bil.get("billNo"),bil.get("billDate"),getAmount(bil.get("billNo"),false),
           getAmount(bill,true),""} ;
		res.addElement(detail) ;
		   w=bil2.next();
      }
	    found=bil.next() ;
          }
          }
 else {
    found=bil.first();
    while ( found ) {
	boolean w=bil2.great(bill);
        while ( w  ){
		   if ( !bill.equals(bil2.get("billNo")) ) break ;
		String[] detail={bil.get("billNo"),bil.get("billDate"),getAmount(bil.get("billNo"),false),
           getAmount(bill,true),""} ;
		res.addElement(detail) ;
		   w=bil2.next();
       }
		found=bil.next() ;
	}
}
		  return res ;
    }

  /**
   * Totals a bill's supply lines by summing orderNum times price and applying the first non-zero
   * discount and vat percentages found. When flag is set, it subtracts price times amount for each
   * return keyed by the padded bill number plus medicalCode. For example, lines worth 1000 with
   * discount 10 and vat 7 give 1000 - 100 + 70 = 970, because vat is taken on the amount before
   * the discount.
   */
  String getAmount ( String bill,boolean flag) throws Exception {
      Vector res=new Vector();
      Mrecord bil=CFile.opens("clinic_medicalsupplies@cunderwrite");
      Mrecord bil2=CFile.opens("clinic_returnbill@cunderwrite");
      bil.start(4);
      boolean found=bil.equal(bill);
      String count,amount,v,a,rtPrice;
      count="0";amount="0";v="0";a="0";rtPrice="0";
      while ( found && bill.equals(bil.get("billNo")) ){
         rtPrice=bil.get("orderNum") ;
		// returned items are deducted from the bill total
		if ( flag && bil2.equal(TextUtility.fillString(bill,10,false)+bil.get("medicalCode"))) {
			amount=M.addnum(amount,M.multiply(bil2.get("price"),bil2.get("amount"),2));
			System.out.println("AMOUNT = "+bil2.get("amount")+"  "+rtPrice);
        }
         count=M.addnum(count, M.multiply(rtPrice,bil.get("price"),2) );
		   if ( M.cmps(a,"0")==0 )
					   a=bil.get("discount");
				if ( M.cmps(v,"0")==0 )
					   v=bil.get("vat");

      found=bil.next();
      }
String disc=M.multiply(count,M.divide(a,"100",5),2);
String vat=M.multiply(count,M.divide(v,"100",5),2);
count=M.addnum(M.subnum(count,disc),vat) ;
count=M.subnum(count,amount) ;

return count ; }

}
