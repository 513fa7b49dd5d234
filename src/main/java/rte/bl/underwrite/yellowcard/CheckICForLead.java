/*
 * Looks up a person in three record files that the constructor opens: yellowindex, previousname
 * and familyhealth. It returns the raw bytes of the records that match. searchIndex visits the
 * files in that order, trying the ID-number key first and then walking the records that share the
 * last name. The three record fields are shared by every search, so they must be open before
 * searchIndex runs.
 */
package rte.bl.underwrite.yellowcard;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class CheckICForLead
{
   /**
    * Pass numbers for the loop in searchIndex: IDX picks yellowindex, PRV previousname and FAM
    * familyhealth, and MAX is the pass count; PRV's value 1 is also handed to start() as a key
    * number.
    */
   private static final int IDX = 0;
   private static final int PRV = 1;
   private static final int FAM = 2;
   private static final int MAX = 3;
   Mrecord      yxfile,pvfile,fmfile;
  
   /**
    * Runs one sample search and prints how many records came back; any exception prints its
    * message and exits with status 3.
    */
   public static void main (String [] args)
   {
      try
      {
            Vector v = new CheckICForLead().searchIndex("1234567890123","ss","ss","");
         System.out.println("v = " + v.size());

      }
      catch (Exception e)
      {
         System.out.println ("Error - " + e.getMessage());
         System.exit(3);
      }
   }

   /**
    * A date counts as absent when it is blank or passes M.itis with '0'; an absent date on either
    * side matches any birth date in searchIndex.
    */
   private boolean nodate (String date)
   {
       if (date.trim().length() == 0 ||
           M.itis(date, '0'))
          return true;
       else
          return false;
   }
   public Vector searchIndex ( String idno, String fname, String lname, String dob)
   {
      boolean ok;
      Mrecord fx;
      Vector  vIdx = new Vector();

      for (int i = 0; i < MAX; i++)
      {
         fx = yxfile;
         if (i == PRV)
            fx = pvfile;
         else
            if (i == FAM)
             fx = fmfile;

         // The ID lookup runs only for a non-null ID that differs, ignoring case, from "N" plus
         // M.clears('0', 12) and that fails M.itis(idno, '0').
         if (idno != null)
            if (idno.toUpperCase().compareTo("N" + M.clears('0', 12)) != 0)
               if ( !M.itis(idno,'0') )
               {
                     fx.start(3);  // so we can set key
                     ok = fx.equal(idno);
                     // A hit also needs a non-blank ID and a stored idNo exactly equal to idno.
                     if (ok &&
                             idno.trim().length() > 0 &&
                             fx.get("idNo").compareTo(idno) == 0)
                     {
                        vIdx.addElement (fx.copy().getBytes());
                     }
                     fx.start(PRV);
               }

         // A non-empty list here, from this file's ID lookup or an earlier file's name match, ends
         // the search before this file's name scan.
         if (vIdx.size() != 0)
            break;

         fx.start(PRV);
         ok = fx.equal(lname);
         // Walks the records in key order while the last name still equals lname; the first record
         // with the same first name and a compatible birth date is added, and the break ends only
         // this file's scan.
         while (ok && fx.get("lastName").compareTo(lname) == 0)
         {
            if (fx.get("firstName").compareTo(fname) == 0)
            {
               String bdate = fx.get("birthDate");
               if ( dob == null ||
                    nodate(dob) ||
                    nodate(bdate) ||
                    dob.compareTo(bdate) == 0)
               {
                  vIdx.addElement (fx.copy().getBytes());
                  break;
               }
            }
            ok = fx.next();
         }
      }
      return (vIdx);
   }

   public CheckICForLead () throws Exception
   {
      try
      {
         yxfile   = Masic.opens("yellowindex@cunderwrite");
         pvfile   = Masic.opens("previousname@cunderwrite");
         fmfile   = Masic.opens("familyhealth@cunderwrite");
      }
      catch (Exception e)
      {
         System.out.println ("err - " + e.getMessage());
      }
   }
}
