/*
 * Saves the yellow-card data of a claim. result opens the cunderwrite files, decodes the index and
 * info records from the byte arrays in the second and third parameters, and passes the employee
 * number and optional detail messages to saveFromClaim. For a claim number not yet in yellowinfo,
 * it reuses a matching person's yptr or allocates a new one, draws a health code from the sequence
 * file, and appends the info record to the tail of that person's yptr chain. For a known claim it
 * updates only the result, reason and claimAuto fields. It then logs a modifycard row, records the
 * employee in whodone and, when details are given, replaces the health detail lines.
 */
package rte.bl.underwrite.yellowcard;

import java.util.Vector;

import layout.underwrite.Ryellowindex;
import layout.underwrite.Ryellowinfo;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;

public class SaveClaimIC extends Mrte 
{
  /**
   * Record handles that openYellowFile assigns on every result call; saveFromClaim needs all of
   * them.
   */
  Mrecord    yellowIndex, familyHealth, previousName, 
             yellowInfo, healthDetail, indexNo, yellowSequence, whoDone,modyc;
  Ryellowindex   inxRec;
  Ryellowinfo    infoRec;
  /**
   * The yptr set by isSamePerson or getNewYptr and read by saveFromClaim after either call.
   */
  String         thisYptr;
  
  public boolean paramOK(Object input) 
  {
    // Four elements are expected: the employee number, a Vector with the yellowindex record bytes,
    // a Vector with the yellowinfo record bytes, and a Vector of detail strings or null.
    return CheckParam.checkObjectArray(input,4);
  }  
  
  public Object result(Object input) 
    throws Exception 
  {
    Object[] param = (Object[])input;
    openYellowFile();
    toLayout("yellowindex",(byte[])((Vector)param[1]).elementAt(0));
    toLayout("yellowinfo" ,(byte[])((Vector)param[2]).elementAt(0));
    return new Boolean(saveFromClaim((String)param[0],(Vector)param[3]));
   }

   /**
    * Any name other than "yellowindex" is loaded as a yellowinfo record.
    */
   void toLayout(String layoutName, byte[] bytes)
   {
     if (layoutName.compareTo("yellowindex") == 0)
     {
        inxRec = new Ryellowindex();
        inxRec.setRecord(bytes);
     }
     else
     {
        infoRec  = new Ryellowinfo();
        infoRec.setRecord(bytes);
     }
   }
 
   void  openYellowFile()
   {
      yellowIndex    = Masic.opens("yellowindex@cunderwrite");
      familyHealth   = Masic.opens("familyhealth@cunderwrite");
      previousName   = Masic.opens("previousname@cunderwrite");
      yellowInfo     = Masic.opens("yellowinfo@cunderwrite");
      healthDetail   = Masic.opens("healthdetail@cunderwrite");
      indexNo        = Masic.opens("indexno@cunderwrite");
      yellowSequence = Masic.opens("yellowsequence@cunderwrite");
      whoDone        = Masic.opens("whodone@cunderwrite");
      modyc          = Masic.opens("modifycard@cunderwrite");


   }
   public String getCardName(String cardCode,String sequence) 
   {
      String cardName = "";
      // Only the first character of cardCode picks the prefix: codes 1 to 4 and 6 give "EM." plus
      // the sequence, so ("2", "000123") gives "EM.000123". Code 5 gets another prefix, and any
      // other code gives an empty name.
      switch (cardCode.charAt(0))
      {
         case '1':
         case '2':
         case '3':
         case '4':
         case '6':
            cardName = "EM."+sequence;  break;

         case '5':
            cardName = M.stou("\u00bb.")+sequence; break;
      }
      System.out.println("cname="+cardName);
      return cardName;
   }
   /**
    * Scans index key 1 by last name when one is given, and otherwise key 0 by first name; a record
    * matches when the names agree and its 8-character birth date equals birthDate. The scan runs
    * to the end of the name run, so with several matches thisYptr ends up holding the last one,
    * and with no match it stays a single space.
    */
   public boolean isSamePerson(String firstName, String lastName, String birthDate) 
   {
      thisYptr       = " ";
      boolean found  = false;
      if (lastName.trim().length() > 0)
      {
         yellowIndex.start(1);
         boolean more   = yellowIndex.equal(lastName);
         while (more && M.cmps(lastName.trim(), yellowIndex.get("lastName")) == 0)
         {
            // In the last-name path, records with a blank first name never match.
            if (yellowIndex.get("firstName").trim().length() > 0)
            {
               if (M.cmps(firstName.trim(), yellowIndex.get("firstName").trim()) == 0)
               {
                  if ( (yellowIndex.get("birthDate").length() == 8) &&
                       (M.cmps(birthDate, yellowIndex.get("birthDate")) == 0))
                  {
                        found = true;
                        thisYptr = yellowIndex.get("yptr");
                  }
               }
            }
            more = yellowIndex.next();
         }
         // Puts key 0 back as the active key after the last-name scan.
         yellowIndex.start(0);
      }
      else
      {
         yellowIndex.start(0);
         boolean more   = yellowIndex.equal(firstName);
         while (more && M.cmps(firstName.trim(), yellowIndex.get("firstName")) == 0)
         {
            if ( (yellowIndex.get("birthDate").length() == 8) &&
                 (M.cmps(birthDate, yellowIndex.get("birthDate")) == 0))
            {
                  found = true;
                  thisYptr = yellowIndex.get("yptr");
            }
            more = yellowIndex.next();
         }
      }
      return found;
   }
   /**
    * Under the indexNo lock, reads the pointer of the record keyed "99" and writes M.inc of it
    * back. It leaves the old pointer plus "01" in thisYptr as the first entry of a new chain; if
    * that record is missing, thisYptr keeps its earlier value.
    */
   public void getNewYptr() 
   {
      indexNo.lock();
      if (indexNo.equal("99"))
      {
         thisYptr = indexNo.get("pointer");
         indexNo.set("pointer", M.inc(thisYptr));
         indexNo.update();
         thisYptr = thisYptr+"01";
      }
      indexNo.release();
   }
   /**
    * Walks yellowinfo from yptr while the first 8 characters still match and returns the last such
    * yptr, the tail of the chain. For example, with 1234567801 to 1234567803 present, "1234567801"
    * gives "1234567803"; with no record from yptr on, yptr itself comes back.
    */
   public String findLastYptr(String yptr) 
   {
      String lastYptr = "";
      yellowInfo.start(0);
      boolean more = yellowInfo.equalGreat(yptr);
      while (more)
      {
         if (M.cmps(yptr.substring(0,8), yellowInfo.get("yptr").substring(0,8)) == 0)
         {
            lastYptr = yellowInfo.get("yptr");
            more = yellowInfo.next();
         }
         else
            break;
      }
      if (lastYptr.length() == 0)
         lastYptr = yptr;
      return lastYptr;
   }
   /**
    * Under lock, takes the current number of the cardType sequence record, stores M.inc of it back
    * and builds the card name from cbType. A cbType starting with 2 or 4 adds "CL", so
    * saveFromClaim's call with "2" yields a name such as "EM.000123CL".
    */
   public String getYellowCode(String cardType,String cbType) 
    throws Exception
   {
      String number = "0";
      yellowSequence.lock();
      System.out.println("CardType="+cardType);
      // When the card type is missing, the lock is released before the throw.
      if (yellowSequence.equal(cardType))
      {
         number = yellowSequence.get("current");
         yellowSequence.set("current",M.inc(yellowSequence.get("current")));
         yellowSequence.update();
         yellowSequence.release();
         String cardName = getCardName(cbType,number);
         System.out.println("cardType="+cardType+"cbType="+cbType+"number="+cardName);
         if ("24".indexOf(cbType.charAt(0)) >= 0)
            cardName = cardName+"CL";
         return cardName;
      }
      else
      {
         yellowSequence.release();
         throw new Exception(M.stou("\u00aa\u00e8\u00c7\u00a7\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 index \u00c1\u00d5\u00bb\u00d1\u00ad\u00cb\u00d2\u00e1\u00a8\u00e9\u00a7\u00c8\u00d9\u00b9\u00c2\u00ec\u00a4\u00cd\u00c1\u00cf\u00b4\u00e8\u00c7\u00b9"));
      }
   }

 public boolean saveFromClaim(String employeeNo, Vector details) 
    throws Exception
 {
   boolean inserted = true;
   boolean ok;
   int i   = 0;
   String recordYptr;
   String code;

   
   // Looks up yellowinfo key 2 by claim number; on a hit that record stays current for the update
   // in the else branch.
   yellowInfo.start(2);
   boolean claimExist = yellowInfo.equal(infoRec.get("claimNo"));
   System.out.println("claimExist="+claimExist);
   if (!claimExist)
   {
      boolean same = isSamePerson(inxRec.get("firstName"),inxRec.get("lastName"),
                                  inxRec.get("birthDate"));
      System.out.println("same="+same);
      if (!same)
         getNewYptr();
   
      String thisYptr = this.thisYptr;
     System.out.println("insert Yellowindex");
      infoRec.set("healthCode", getYellowCode("E","2"));

      // A matched person already has an index record, so only a new yptr gets one inserted;
      // otherwise inserted stays true.
      if (!same)
      {
         inxRec.set("yptr",thisYptr);
  		  inserted = yellowIndex.insert(inxRec);
      }
  		System.out.println("update lastRecord"); 
  		// If the chain tail exists, both its nextYptr and the new record's yptr become the tail's
  		// first 8 characters plus M.inc of its last 2; otherwise the new record takes lastYptr as
  		// it is.
  		String lastYptr = findLastYptr(thisYptr);
  		if (yellowInfo.equal(lastYptr))
  		{
        yellowInfo.set("nextYptr",
                        lastYptr.substring(0,8)+M.inc(lastYptr.substring(8,10)));
        yellowInfo.update();
        infoRec.set("yptr",
                        lastYptr.substring(0,8)+M.inc(lastYptr.substring(8,10)));
    }
    else
        infoRec.set("yptr",lastYptr);
    
		recordYptr  = infoRec.get("yptr");
		code        = infoRec.get("healthCode"); 
		// Marks the new record as the end of its chain.
		infoRec.set("nextYptr","-000000001");
  		ok = inserted && yellowInfo.insert(infoRec);  		
      System.out.println("insert healthCode="+infoRec.get("healthCode")+
                         "clm="+infoRec.get("claimNo")+" "+recordYptr);
	}
   else
   {
		// For an existing claim, the stored yptr and health code are kept, and only three result
		// fields are overwritten from infoRec.
		recordYptr  = yellowInfo.get("yptr");

       yellowInfo.set("resultCode",infoRec.get("resultCode"));
       yellowInfo.set("reasonCode",infoRec.get("reasonCode"));
       yellowInfo.set("claimAuto",infoRec.get("claimAuto"));

  		ok = inserted && yellowInfo.update();

		code        = yellowInfo.get("healthCode"); 
  		System.out.println("ClaimNo is exist "+ok);
  		System.out.println("After Update exist record="+yellowInfo.get("healthCode")+"clmNo="+yellowInfo.get("claimNo"));
   }

	System.out.println("Yinfo="+ok);

   // A modifycard row is added on every call, for new and existing claims alike, and its insert
   // result is not folded into ok.
   modyc.set("modifyDate",DateInfo.sysDate());
   modyc.set("firstName", inxRec.get("firstName").trim());
   modyc.set("lastName",  inxRec.get("lastName").trim());
   modyc.set("idNo"    , inxRec.get("idNo")) ;
   modyc.insert();

   // record who handled this yptr unless already recorded
   System.out.println("Will Whodon with - "+recordYptr+" "+employeeNo);
   if (!whoDone.equal(recordYptr))
   {
      whoDone.set(' ');
      whoDone.set("yptr"    ,recordYptr);
      whoDone.set("employeeNo",employeeNo);
  	   ok = ok && whoDone.insert();
      System.out.println("whodone="+ok+"healthCode="+code);
   }

   System.out.println (details == null);
   // Without details the result is just ok, and healthdetail is left untouched.
   if (details == null)
   {
      if (ok)
         return true;
      else
         return false;
   }

   // Positions with great(code) and deletes rows while healthCode still equals code, clearing the
   // old lines before the new ones are written.
   boolean more = healthDetail.great(code);
   while (more)
   {
      if (M.cmps(healthDetail.get("healthCode"),code) == 0)
      {
   	   healthDetail.delete();
         more = healthDetail.next();
      }
      else
         break;
   }
   // Writes one row per message, with sequenceNo built as M.setlen(M.itoc(idx+1), 2). Once ok is
   // false, the && short-circuit skips the remaining inserts.
   for (int idx = 0; idx < details.size(); idx++)
   {
   		healthDetail.set(' ');
   		healthDetail.set("healthCode", code);
   		healthDetail.set("sequenceNo", M.setlen(M.itoc(idx+1),2));
   		healthDetail.set("message",  (String)details.elementAt(idx));
   		healthDetail.set("employeeID", employeeNo);
   		ok = ok && healthDetail.insert();
   		System.out.println("detail="+ok);
   }
   if (ok)
      return true;
   else
      return false;
  }
}
