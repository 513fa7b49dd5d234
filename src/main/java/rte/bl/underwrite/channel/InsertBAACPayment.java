/*
 * Takes a Vector whose first element is a String and whose remaining elements are raw payment
 * records. For each record it calls BAACSubmit.insertNewCase with six of its fields, stores the
 * result in the record's "error" field, and inserts the record into "baacpayment".
 */
package rte.bl.underwrite.channel;

import java.util.Vector;

import layout.underwrite.Rbaacpayment;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class InsertBAACPayment
extends Mrte
{
  public boolean paramOK(Object param)
  {
    return (param instanceof Vector);
  }

  public Object result(Object param)
  throws Exception
  {
    return new Boolean(insertBAACPayment((Vector)param));
  }

  public boolean insertBAACPayment(Vector vector)
  throws Exception
  {
  	System.out.println("open file for BAAC");
    // Element 0 of the Vector is passed to BAACSubmit with the fixed values "799" and "034"; one
    // BAACSubmit serves every payment.
    BAACSubmit baacSubmit = new BAACSubmit((String)vector.elementAt(0),"799","034");
System.out.println("open file for BAAC 1");
    Mrecord baacPayment  = CFile.opens("baacpayment@unwbaac");
System.out.println("open file for BAAC 2");
    Rbaacpayment payment;

  	System.out.println("v= " + vector.size());
  // The loop starts at index 1 because index 0 holds the value passed to BAACSubmit, not a
  // payment.
  for (int i=1;i<vector.size();i++) {
      payment = new Rbaacpayment();
      payment.setRecord((byte [])vector.elementAt(i));
      
      System.out.println("payin =" + payment.get("payinNo"));
      
      payment.set
        ("error"
         ,baacSubmit.insertNewCase
           (payment.get("payinNo")
           ,payment.get("payDate")
           ,payment.get("bankBranch")
           ,payment.get("custFirstName")
           ,payment.get("custLastName")
           ,payment.get("amount")
           )
         );
      // The payment is saved whatever insertNewCase returned; that result is kept in the "error"
      // field.
      baacPayment.insert(payment);
   }



    return false;
  }
}
