/*
 * Sets the premium and extra premium on receipt-control rows for a list of policy periods. Each
 * Vector element is a String array of receipt type, policy number, pay period, premium and extra
 * premium. The first two characters of the first element's pay period set how many earlier yearly
 * files are searched after the unsuffixed one. Types starting with 'U' always use the universal
 * lrctrl file. Only rows with original status N, current status P, B or E and an equal pay period
 * are updated, and true is returned unless an exception escapes.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteAdjustReceiptPremium extends Mrte
{
  public boolean paramOK(Object param)
  {
    return param instanceof Vector;
  }

  public Object result(Object param) throws Exception
  {
    Vector p = (Vector)param;

    if(updatePremium(p))
      return new Boolean(true);

    return new Boolean(false);
  }

  boolean updatePremium(Vector aDetail) throws Exception
  {
    Mrecord rctrl           = null;
    String policyNo         = "";
    String tmp              = "";

    String year = ((String[])aDetail.elementAt(0))[2].substring(0,2);
    System.out.println("year="+year);

    tmp   = DateInfo.sysDate().substring(0,4);

   // Pass 0 reads the file without a year suffix; pass 1 uses M.dec of the current year, and each
   // later pass uses M.dec of the previous suffix.
   for(int j=0; j<M.ctoi(year)+1; j++)
   {
     if(j == 0)
        tmp = "";
     else if(j == 1)
        tmp = M.dec(DateInfo.sysDate().substring(0,4));
     else
        tmp = M.dec(tmp);

       System.out.println("open orctrl@receipt "+"yyyy : "+tmp);

       for(int i=0; i<aDetail.size(); i++)
       {
         String[] detail = (String[])aDetail.elementAt(i);
         String rrr = detail[0].trim();
         rctrl   = null;

         // universal-life types use the lrctrl file in universal
         if(rrr.charAt(0) == 'U')
            rctrl = CFile.opens(rrr.toLowerCase()+"lrctrl@universal");
         else
            rctrl = CFile.opens(rrr.toLowerCase()+"rctrl"+tmp.trim()+"@receipt");

         rctrl.start(1);

         policyNo = detail[1];

         if(rctrl == null || rctrl.lastError() != 0)
           throw new Exception("Open Fail rctrl@receipt");

         // Pass 0 positions with great and later passes with equal; either way, only rows whose
         // policyNo matches are processed.
         boolean found = j==0?rctrl.great(policyNo):rctrl.equal(policyNo);

         while(found && M.cmps(rctrl.get("policyNo"), policyNo) == 0)
         {
           if(rctrl.get("originalStatus").charAt(0) == 'N'
              && "PBE".indexOf(rctrl.get("currentStatus").charAt(0)) >= 0 )
           {
             System.out.println("get field payPeriod => "+rctrl.get("payPeriod")+"    "+detail[2]);
             if(M.cmps(detail[2], rctrl.get("payPeriod")) == 0)
             {
                System.out.println("update orctrl@receipt "+tmp);
                // The new amounts are fitted to widths 9 and 8 by M.setlen before the row is
                // rewritten.
                rctrl.set("premium", M.setlen(detail[3], 9));
                rctrl.set("extraPrem", M.setlen(detail[4], 8));
                rctrl.update();
             }
           }

           found = rctrl.next();
         }
       }
     }
    return true;
  }
}
