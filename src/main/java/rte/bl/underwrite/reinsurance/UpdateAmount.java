/*
 * Standalone batch that scans every row of amountrisk@headtable and, for rows whose planCode
 * trimmed is exactly NG, replaces amount with amount divided by ten and writes the row back in
 * place; other rows are untouched and any exception ends the scan with only a printed message.
 */
package rte.bl.underwrite.reinsurance;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateAmount
{
  static final long serialVersionUID=25550720001L;

  UpdateAmount()
  {
    int count = 1;
    Mrecord headtable2 = null;
    try
    {
      Mrecord headtable = CFile.opens("amountrisk@headtable");
      for(boolean status = headtable.first();status;status = headtable.next())
      {
        String planCode = headtable.get("planCode");

        if(planCode.trim().compareTo("NG") == 0)
        {
          String amount = headtable.get("amount");
          String amountRi = M.divide(amount,"10",0);
          System.out.println("plan:"+planCode+" "+headtable.get("amount")+":"+amountRi);
          // The quotient is fitted to six characters with M.setlen before it is stored.
          headtable.set("amount",M.setlen(amountRi,6));
          headtable.update();
        }
      }
    }   //End try
    catch(Exception e)
    {
      System.out.println("Market:--"+e.getMessage());
    }
  }

  public static void main(String args[])
  {
    new UpdateAmount();
  }
}
