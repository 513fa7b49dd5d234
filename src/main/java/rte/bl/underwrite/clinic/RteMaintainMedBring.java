/*
 * Issues a quantity of one medical item from stock. It draws from successive
 * clinic_medicalsupplies lots until the request is covered or the item's lots run out, then logs
 * one clinic_medbring row. Each lot drawn from gets its lower remainder written back at once. So
 * when stock runs short, the partial draw is still saved and logged.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteMaintainMedBring extends Mrte 
{
  Mrecord stock;
  Mrecord bring;

  public boolean paramOK(Object paramObject) 
  {
    // Six strings are required; params[5] is not read here.
    return CheckParam.checkStringArray(paramObject, 6);
  }

  public Object result(Object paramObject) throws Exception 
  {
    String[] params = (String[]) paramObject;
    stock = CFile.opens("clinic_medicalsupplies@cunderwrite");
    bring = CFile.opens("clinic_medbring@cunderwrite");
    System.out.println("========== RteMaintainMedBring ==========");
    System.out.println(params[0]+"   "+params[1]+"   "+params[2]+"   "+params[3]);
    
    String medical    = params[0];
    String num        = params[1];    
    String payType    = params[2];
    String remark     = params[3];    
    String outDate    = params[4];
    // update marks that at least one lot changed; while it stays false no bring row is written, as
    // when the item has no lots or every lot is empty.
    boolean update   = false;
    String  price    = "0.00";  
    String  inDate   = "00000000";

    // Starts at the medical code with great; the loop runs only while the row is still this item
    // and num compares above "0" under M.cmps.
    boolean found = stock.great(params[0]);
    
    while (found && (M.cmps(stock.get("medical"),medical) == 0 && M.cmps(num,"0") > 0)) 
    {
      System.out.println("stock.get(remainder)="+stock.get("remainder")+"    inDate="+stock.get("inDate"));
      // A lot holding less than the outstanding num is emptied and num reduced by its remainder;
      // lots already at zero are skipped without an update.
      if (M.cmps(stock.get("remainder"),num) < 0) 
      {
        if (!M.itis(stock.get("remainder"),'0')) 
        {
          System.out.println("-- else --");
          System.out.println("medical = "+medical);
          System.out.println("amount = "+num);
          System.out.println("price = "+stock.get("price"));
          System.out.println("remainder = "+M.subnum(num,stock.get("remainder")));
          num            = M.subnum(num,stock.get("remainder"));
          System.out.println("num = "+num);
          stock.set("remainder","0");
          stock.update();
          update = true;
          price = stock.get("price");
          inDate = stock.get("inDate");
        }
        found = stock.next();
      } 
      else 
      {
      	// This lot covers the rest: its remainder drops by num, for example 20 less 6 leaves 14,
      	// num becomes "0" and the loop ends, so later lots stay untouched.
      	System.out.println("-- if --");
        System.out.println("medical = "+medical);
        System.out.println("amount = "+num);
        System.out.println("price = "+stock.get("price"));
        System.out.println("remainder = "+M.subnum(stock.get("remainder"),num));
      	stock.set("remainder",M.subnum(stock.get("remainder"),num));
        stock.update();
        update = true;
        price = stock.get("price");
        inDate = stock.get("inDate");
        num = "0";
        found = false;
      }
    }
    // The bring row takes price and inDate from the last lot touched. amount is the requested
    // quantity less the num left uncovered after the loop, that is the quantity actually drawn.
    if (update) 
    {
      bring.set("outDate",outDate);
      bring.set("inDate",inDate);
      bring.set("medical",medical);
      bring.set("payType",payType);
      bring.set("amount",M.subnum(params[1],num));
      bring.set("price",price);
      bring.set("remark",remark);
      bring.insert();
    }
    System.out.println("num = "+num);

    return new Boolean(true);
  }
}
