/*
 * Turns each reinsure master record into a yearly transaction: a renewal row in the rntrans file
 * for the work year, a termination row in tmtrans, or an in-force row copied from a matching
 * payment record. result picks one of three entry points: findRenewal and findInforceList loop
 * over the reinsure file, while findRWEQUAL builds one renewal without writing it. findRNBuffer
 * decides the outcome for one cession by filling the shared rn buffer through
 * moveReinsureToRenewal and then recomputing risk amounts and premiums. It returns 0 to terminate,
 * 1 to keep the filled buffer and 2 to skip. Files are opened by name with CFile.opens and the
 * open handles are passed down, so helpers read and move the callers' cursors.
 */
package rte.bl.underwrite.reinsurance;

import insure.Insure;
import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.AppException;
import utility.support.DateInfo;
import utility.support.ReinsMsg;
import utility.underwrite.ReinsFunction;

public class CreateRWTrans extends Mrte {

  static final long serialVersionUID = 25550720001L;

/**
 * Accepts only an object array of four elements, which is the layout result reads.
 */
public boolean paramOK(Object param) {
    return (CheckParam.checkObjectArray(param, 4));
}

/**
 * param[0] = work year, param[1] = company code + cession (operation 1) or compromise flag,
         param[2] = userID,
         param[3] = operation: 1 = single renewal record, 2 = findRenewal, other =
         findInforceList
 */

public Object result(Object param) throws Exception {
    Object pa[] = (Object[]) param;
    String yyyymm = (String) pa[0];
    String userID = (String) pa[2];
    int op = ((Integer) pa[3]).intValue();

    // Operation 1 splits pa[1] by position, so "MG123456" gives company code "MG" and cession
    // "123456". Characters past the eighth are ignored, and a shorter string makes substring
    // throw. The built record is returned as raw bytes. Operations 2 and 3 return three six-digit
    // counters.
    if (op == 1) {
        String cc = (String) pa[1];
        Record rnRec = findRWEQUAL(yyyymm, cc.substring(0, 2), cc.substring(2, 8), userID);
        return rnRec.getBytes();
    } else if (op == 2) {
        String compromise = (String) pa[1];
        String countTrans[] = findRenewal(yyyymm, compromise, userID);
        return countTrans;
    } else {
        String compromise = (String) pa[1];
        String countTrans[] = findInforceList(yyyymm, compromise, userID);
        return countTrans;
    }
}

/**
 * Builds the renewal record for one company and cession without inserting it. It fails with
 * DuplicateRecord when rntrans already holds that key and with ReinsNotFound when the reinsure
 * file has no record keyed by the cession. It fails with NoRenewal when findRNBuffer answers
 * anything other than 1.
 */
public Record findRWEQUAL(String workYear, String companyCode,
    String cession, String userID) throws Exception {

    Mrecord ms = (Mrecord) CFile.opens("ordmast@mstpolicy");
    Mrecord rn = (Mrecord) CFile.opens("rntrans" + workYear + "@cunderwrite");
    Mrecord reins = (Mrecord) CFile.opens("reinsure@cunderwrite");
 	  Mrecord pay=(Mrecord) CFile.opens("payment@cunderwrite");
 	  Mrecord rename = (Mrecord) CFile.opens("rename@cunderwrite");
 	  Mrecord tm=(Mrecord)CFile.opens("tmtrans"+workYear+"@cunderwrite");
      Mrecord ex=(Mrecord)CFile.opens("rextended@cunderwrite");
      Mrecord pu = (Mrecord) CFile.opens("repaidup@headtable");

      Mrecord gseq = (Mrecord) CFile.opens("gioseq@cunderwrite");

      Mrecord rseq = (Mrecord) CFile.opens("riderseq@cunderwrite");

      Mrecord nb = (Mrecord) CFile.opens("nbtrans" + workYear + "@cunderwrite");
     	 Mrecord wkre= (Mrecord) CFile.opens("workreins@cunderwrite");

    // The rntrans key is the company code followed by the cession, so a hit means this renewal row
    // already exists.
    if (rn.equal(companyCode + cession)) {
        ms.close();
        rn.close();
        reins.close();
	    pay.close();
	    rename.close();
	    tm.close();
	    ex.close();
            pu.close();
            gseq.close();
            nb.close();
	    wkre.close();
        throw new AppException(ReinsMsg.DuplicateRecord);
    }

    if (reins.equal(cession))
    {
              int p = findRNBuffer(ms, reins, rn, rename, pay, ex, pu, gseq, nb, wkre, rseq, workYear);
              // The copy is taken while rn is still open. A termination (0) or skip (2) result
              // leaves rnCopy null, which leads to NoRenewal below.
              Record rnCopy = (p == 1) ? rn.copy() : null;

          ms.close();
          rn.close();
          reins.close();
	    pay.close();
	    rename.close();
	    tm.close();
	    ex.close();
            pu.close();
            gseq.close();
            nb.close();
	    wkre.close();
          if (rnCopy != null)
	      return (rnCopy);
          throw new AppException(ReinsMsg.NoRenewal);
    }

          ms.close();
          rn.close();
          reins.close();
	    pay.close();
	    rename.close();
	    tm.close();
	    ex.close();
            pu.close();
            gseq.close();
            nb.close();
	    wkre.close();
          throw new AppException(ReinsMsg.ReinsNotFound);
}

/**
 * Runs the renewal pass over the whole reinsure file for a work year. It returns six-digit
 * counters for records scanned, terminations written and renewals inserted. It refuses to run when
 * rntrans already holds a record. It also stops when the alter file is empty and compromise starts
 * with 'N'.
 */
public String[] findRenewal(String workYear, String compromise,
        String userID) throws Exception {

  		System.out.println("in findRenewal");
        int p;
        String msg = "";
  		String[]countTrans= {"000000","000000","000000"};	//insp, indel, inrn
  		Mrecord rn=(Mrecord)CFile.opens("rntrans"+workYear+"@cunderwrite");
		// first() succeeding means the renewal file is not empty, so a second run is rejected
		// rather than appended to.
		if (rn.first())
		  throw new AppException(ReinsMsg.RenewalDone);

           
  		Mrecord alt=(Mrecord)CFile.opens("alter"+workYear+"@cunderwrite");
    	  	if (alt.first()==false && compromise.charAt(0)=='N')
      		   throw new AppException(ReinsMsg.ProcessStop);

  		Mrecord pc=(Mrecord)CFile.opens("process@cunderwrite");
  		// When the work year has a process record, it is marked renMain = 1 before any transaction
  		// is produced; a failed update aborts the pass.
  		if (pc.equal(workYear)) {
  			pc.set("renMain","1");
			if (pc.update()==false)
				throw new AppException(ReinsMsg.UpdateError+" :ReadRenewal("+DateInfo.formatDate(6,workYear)+")");
			}


        Mrecord ms=(Mrecord)CFile.opens("ordmast@mstpolicy");
        Mrecord reins=(Mrecord)CFile.opens("reinsure@cunderwrite"); 
        Mrecord pay=(Mrecord)CFile.opens("payment@cunderwrite");
	Mrecord rename = (Mrecord) CFile.opens("rename@cunderwrite");
	Mrecord tm=(Mrecord)CFile.opens("tmtrans"+workYear+"@cunderwrite");
        Mrecord ex=(Mrecord)CFile.opens("rextended@cunderwrite");
        Mrecord pu = (Mrecord) CFile.opens("repaidup@headtable");
        Mrecord gseq = (Mrecord) CFile.opens("gioseq@cunderwrite");
        Mrecord rseq = (Mrecord) CFile.opens("riderseq@cunderwrite");
         		Mrecord nb=(Mrecord)CFile.opens("nbtrans"+workYear+"@cunderwrite");
 			Mrecord wkre=(Mrecord)CFile.opens("workreins@cunderwrite");
        
  		boolean foundTrans;
  		boolean stat = reins.first();
       	// Each cession that already has a termination in tmtrans or an alteration in alter is
       	// counted as scanned but left out; every other cession goes to findRNBuffer.
       	while (stat) {
  			countTrans[0]=M.inc(countTrans[0]);
  			foundTrans = false;
  			if (tm.equal(reins.get("companyCode") + reins.get("cession")))
  			    foundTrans=true;
   			// great positions alter on the first key after company + cession + "00". The two match
   			// calls confirm that record still belongs to the same company and cession, so any
   			// alteration for the cession counts.
   			if (alt.great(reins.get("companyCode") + reins.get("cession") + "00")==true &&
    		        M.match(2, reins.get("companyCode"),0, alt.get("companyCode"), 0) &&
  			    M.match(6, reins.get("cession"), 0, alt.get("cession"), 0)) 
   		            foundTrans=true;
                        if (!foundTrans) {

          	      System.out.println ("begin  findRN.......". concat( reins.get("cession")));
              		  p = findRNBuffer(ms, reins, rn, rename, pay, ex, pu, gseq, nb, wkre, rseq, workYear);
         System.out.println ("END  findRN......." .concat( reins.get("cession")));
  			    // A result of 0 writes a termination, using the name and start date that
  			    // findRNBuffer left in rn. A 1 inserts the filled rn buffer, and a 2 adds nothing
  			    // beyond the scan count.
  			    if (p==0) { 
                                              msg = writeTermination(reins, tm, rn.get("name"),rn.get("startDate"), userID);
  				    if (msg!="")
  					throw new AppException(msg);
  				    countTrans[1]=M.inc(countTrans[1]);
               		    } else if (p==1) {
			        System.out.println ("insert rntrans : ".concat(rn.get("cession")));
  				    // The insert is stamped with the numeric user ID. A failure aborts the pass,
  				    // and rows inserted earlier in the loop stay in the file.
  				    if (rn.insert(M.ctoi(userID))==false)
  					
  					throw new AppException(ReinsMsg.InsertError + " rntrans" + workYear+" "+rn.get("cession")+" "+rn.lastError());
  				    countTrans[2]=M.inc(countTrans[2]);
                                    // A reinsure record whose flagEnd is T is re-read by its
                                    // cession and its flag reset to N under the same user.
                                    if ( reins.get("flagEnd").charAt(0) == 'T')
                                         if (reins.equal(reins.get("cession"))) {
                                                reins.set("flagEnd", "N");
                                                reins.update(M.ctoi(userID));
                                         }

                     } 	// end else
           		} 		// end if
              stat = reins.next();

 		}   	// end while

	// close files
	ms.close(); rn.close(); alt.close();pc.close(); reins.close(); rename.close(); 
	pay.close(); tm.close(); ex.close();pu.close();gseq.close();
          rseq.close(); nb.close(); wkre.close();
	return countTrans;
}

/**
 * Builds the in-force list for the work year. For each reinsure record whose matching payment
 * findIFBuffer finds, one row goes into the inforcelist file. The counters are records scanned and
 * rows inserted; the middle counter stays 000000.
 */
public String[] findInforceList(String workYear, String compromise, String userID) throws Exception {

    String[] countTrans = {"000000", "000000", "000000"}; //insp, indel, inin

    Mrecord reins = (Mrecord) CFile.opens("reinsure@cunderwrite");
    Mrecord rename = (Mrecord) CFile.opens("rename@cunderwrite");
    Mrecord pay = (Mrecord) CFile.opens("payment@cunderwrite");

    Mrecord rn;
   		
    // A fileStatus below 2 means the file is built first. If compromise starts with 'N' the run
    // stops with ProcessStop instead.
    if (Masic.fileStatus("inforcelist" + workYear + "@cunderwrite") < 2) {
        if (compromise.charAt(0) == 'N')
            throw new AppException(ReinsMsg.ProcessStop);
        CFile.build("inforcelist" + workYear + "@cunderwrite");
        rn = (Mrecord) CFile.opens("inforcelist" + workYear + "@cunderwrite");
      } else
          rn = (Mrecord) CFile.opens("inforcelist" + workYear + "@cunderwrite");



    boolean stat = reins.first();
    int p;
    while (stat) {
         countTrans[0] = M.inc(countTrans[0]);
        p = findIFBuffer(reins, rn, rename, pay, workYear);
        if (p == 1) {
            if (rn.insert(M.ctoi(userID)) == false)
                throw new AppException(ReinsMsg.InsertError + ": Inforce" + workYear);
            countTrans[2] = M.inc(countTrans[2]);
        }
        stat = reins.next();
    }
    reins.close();
    rename.close();
    pay.close();
    rn.close();
    return countTrans;
}

/**
 * Returns false when any monthly tmtrans file holds a termination for the record's company and
 * cession. The search starts at December of the work year and runs up to the month before the
 * current system month. It ends early, returning true, at the first month whose file does not
 * exist. December is always checked, even when the current month is not later.
 */
public boolean transactionOK(String workYear, Mrecord reins) throws Exception {
	String fileName;
        String yyyymm = workYear.substring(0, 4) + "12";
        boolean st = true;
	Mrecord tmtrans;
    while (st) {
             fileName = "tmtrans" + yyyymm + "@cunderwrite";
            if (CFile.isFileExist(fileName) == false)
                return true;
            tmtrans = (Mrecord) CFile.opens("tmtrans" + yyyymm + "@cunderwrite");
            if (tmtrans.equal(reins.get("companyCode") + reins.get("cession")))
                return false;
             // Incrementing past month 12 gives month 13, which is rolled to month 01 of the next
             // year, so year Y month 12 is followed by year Y+1 month 01.
             yyyymm = M.inc(yyyymm);
	        if (M.cmps(yyyymm.substring(4), "13") == 0)
	            yyyymm = M.inc(yyyymm.substring(0, 4)) + "01";

                st = yyyymm.compareTo(DateInfo.sysDate().substring(0, 6)) < 0;
    }
    return true;
}

/**
 * Returns 1 and fills rn through moveInforce when the cession has a matching payment record,
 * otherwise returns 2. A match has a transDate in the work year's calendar year, a period equal to
 * lastPaid, status N and a blank reserve. The payment cursor is left on the match, which
 * moveInforce then reads.
 */
public int findIFBuffer(Mrecord reins, Mrecord rn, Mrecord rename, Mrecord pay,
      String workYear) throws Exception {

         String prename = "";
         String firstname = "";
         String lastname = "";

	    boolean found = false;
   	    // great on the bare cession lands on that cession's first payment. The cession compare
   	    // stops the scan once records of another cession are reached.
   	    if (pay.great(reins.get("cession")) && reins.get("cession").compareTo(pay.get("cession")) == 0)
	        while (true) {
	            if (M.match(4, pay.get("transDate"), 0, workYear, 0) && M.cmps(pay.get("period"), reins.get("lastPaid")) == 0 && pay.get("status").charAt(0) == 'N' && pay.get("reserve").charAt(0) == ' ') {
		      found = true;
		      break;
	 	    }
                    if (!pay.next() || reins.get("cession").compareTo(pay.get("cession")) != 0)
                          break;
              }

          if (found) {
             // A missing name record gives single spaces, which moveInforce turns into a blank
             // name.
             if (rename.equal(reins.get("idxName"))) {
                 prename = rename.get("preName");
	         firstname = rename.get("firstName");
                 lastname = rename.get("lastName");
              } else {
                  prename = " ";
                  firstname = " ";
                  lastname = " ";
              }
	      moveInforce(reins, pay, rn, prename, firstname, lastname);
	      return (1);
          } else
	     return (2);
}

/**
 * Decides the renewal outcome for the current reinsure record: 2 skips it, 0 asks for a
 * termination, and 1 means rn holds a complete renewal row. Eligibility checks run first, then rn
 * is filled from reinsure, and one of four branches sets the risk amounts: D03, the plan coded
 * อพ7, GIO plans, and all others. Only the general branch reaches the shared premium,
 * extra-premium and proration steps at the end. The caller's reins cursor must be on the record;
 * the GIO and rider lookups move it, so it is re-read by cession.
 */
public int findRNBuffer(Mrecord ms, Mrecord reins, Mrecord rn, Mrecord rename, Mrecord pay, Mrecord ex, Mrecord pu,
            Mrecord gseq, Mrecord nb, Mrecord wkre, Mrecord rseq,String workYear) throws Exception {

    String prename = " ";
    String firstname = " ";
    String lastname = " ";
    String minRisk = "";
    String minre = "";

    // This triple is filled whenever the plan is a GIO plan, which is also the only branch that
    // reads it; index 2 becomes the life amount at risk.
    String[] gioRe = {"0000000000", "0000000000", "0000000000"};

    if (reins.get("planCode").trim().compareTo("D03") == 0) {
        if (reins.get("pStatus").charAt(0) != 'I')
            return 2;
    } else {
        if (reins.get("planCode").trim().compareTo(M.stou("อพ7")) == 0) {
            if (reins.get("pStatus").charAt(0) != 'I' && reins.get("pStatus").charAt(0) != 'J')
                return 2;
        } else {
            if (reins.get("pStatus").charAt(0) != 'E'&& reins.get("pStatus").charAt(0) != 'A' && reins.get("pStatus").charAt(0) != 'I' &&
                  reins.get("pStatus").charAt(0) != 'R' && reins.get("pStatus").charAt(0) != 'B' && reins.get("pStatus").charAt(0) != 'J' &&
		          reins.get("pStatus").charAt(0) != 'F'  && reins.get("pStatus").charAt(0) != 'U' )
		        return 2;
        }
    }

    if (reins.get("flagEnd").charAt(0) == 'T') {	// record termination
        return 2;
    }

    // With a six-character work year, characters 4 and 5 of effectiveDate must equal the work
    // year's month, so a run only renews policies whose anniversary falls in that month.
    if (workYear.length() == 6 && !M.match(2, reins.get("effectiveDate"), 4, workYear, 4))
        return 2;

    // A lastPaid of zero means no policy year has been paid, so there is nothing to renew.
    if (M.cmps(reins.get("lastPaid"), "0") == 0)
        return 2;

    // Policies whose effective year is the work year or later are skipped.
    if (M.cmps(reins.get("effectiveDate").substring(0, 4), workYear.substring(0, 4)) >= 0)
            return 2;

   // pyearx is the policy duration in calendar years; a work year five years after the effective
   // year gives 5. A record whose lastPaid exceeds this is skipped.
   String pyearx = M.subnum(workYear.substring(0,4), reins.get("effectiveDate").substring(0,4), 0);
   if (Integer.parseInt(pyearx) < Integer.parseInt(reins.get("lastPaid"))) return 2;

    String newPaid = "00";
    // Records whose lastPaid has reached payYear are skipped. The general branch's later lastPaid
    // < payYear test therefore holds for the records that get that far.
    if (M.cmps(reins.get("lastPaid"), reins.get("payYear")) >= 0)
        return 2;

    System.out.println("findRNBuffer=before GIO==>".concat(reins.get("cession")).concat(" " + PlanType.isReGIOPlan(reins.get("planCode")) + " " + reins.get("planCode")));
    // getGIOReSet receives a copy of the record and can move reins, so the record is re-read by
    // its saved cession afterwards. A failed re-read aborts.
    if (PlanType.isReGIOPlan(reins.get("planCode")) ) {
        String current = reins.get("cession");
        System.out.println ("findRNBuffer=GIO==>".concat(reins.get("cession")));
        gioRe = ReinsFunction.getGIOReSet (ms, reins, gseq, pu, pay, nb, wkre, rn, reins.copy(), workYear, "R");
        System.out.println("findRNBuffer=GIOEnd=====>"+current+ " " + gioRe[2]);
        if (!reins.equal(current))
            throw new AppException ("CreateRWTrans: Getequal  Error==>"+ current + " " + reins.lastError());
    }

    if (rename.equal(reins.get("idxName"))) {
        prename = rename.get("preName");
        firstname = rename.get("firstName");
        lastname = rename.get("lastName");
    } else {
        prename = " ";
        firstname = " ";
        lastname = " ";
    }

    System.out.println("01 ======== cession : " + reins.get("cession") + " " + rn.get("cession"));      
    // Fills identity, dates, age and zeroed amounts. Each branch below then overwrites the amounts
    // it needs.
    moveReinsureToRenewal(reins, rn, workYear, prename, firstname, lastname, "rn");
    System.out.println("02 ======== cession : " + reins.get("cession") + " " + rn.get("cession"));      

    // D03: an insuredAge of -1 is set by moveReinsureToRenewal when the attained age passes 99,
    // and here it ends the cover with a termination.
    if (reins.get("planCode").trim().compareTo("D03") == 0) {
        if (M.cmps(rn.get("insuredAge"), "-1") == 0)
            return (0);
        newPaid = reins.get("lastPaid");
        newPaid = M.inc(newPaid);
        // The life amount at risk is the next year's NAR times a ratio. The ratio is 0.50 unless
        // reserve is C, when getCIRatio supplies it, so a NAR of 400000 at 0.50 gives 200000. Term
        // risk copies life risk, and accident risk copies it only up to age 70.
        String narRe = ReinsFunction.findNAR(reins.get("cession"), reins.get("planCode"),
        reins.get("sex"), reins.get("insuredAge"), newPaid, reins.get("sumLife"), "N");
        String ratio = "0.00";
        if (reins.get("reserve").charAt(0)=='C')
               ratio = ReinsFunction.getCIRatio(reins.get("cession"), workYear, reins.get("companyCode")	);
        else   ratio = "0.50";
        rn.set("amtRiskLife", M.multiply(narRe, ratio, 0));
        rn.set("amtRiskTerm", rn.get("amtRiskLife"));

        if (M.cmps(rn.get("insuredAge"), "70") > 0)
            rn.set("amtRiskAcc", M.clears('0', 10));
        else
            rn.set("amtRiskAcc", rn.get("amtRiskLife"));

        String buf = "";
        // Rates are looked up with codes 4, 5 and 6 for life, term and accident. For D03 policies
        // commencing on or after the compared cut-off, the term and accident rates come from
        // getPremiumRate instead.
        String bpremium = ReinsFunction.findPremiumRate(reins.get("planCode"),
        reins.get("companyCode"), reins.get("commencementDate"), reins.get("sex"),
               rn.get("insuredAge"), newPaid, "4", reins.get("reType"));
        buf = ReinsFunction.basicPremium(bpremium, rn.get("amtRiskLife"));
        rn.set("premiumLife", buf);

        bpremium = ReinsFunction.findPremiumRate(reins.get("planCode"),
        reins.get("companyCode"), reins.get("commencementDate"), reins.get("sex"),
               rn.get("insuredAge"), newPaid, "5", reins.get("reType"));
        if (reins.get("planCode").trim().equals("D03") && M.cmps(reins.get("commencementDate"), "20180401") >= 0) 
              bpremium = ReinsFunction.getPremiumRate("1");
        buf = ReinsFunction.basicPremium(bpremium, rn.get("amtRiskTerm"));
        rn.set("premiumTerm", buf);

        bpremium = ReinsFunction.findPremiumRate(reins.get("planCode"),
        reins.get("companyCode"), reins.get("commencementDate"), reins.get("sex"),
               rn.get("insuredAge"), newPaid, "6", reins.get("reType"));
        if (reins.get("planCode").trim().equals("D03") && M.cmps(reins.get("commencementDate"), "20180401") >= 0) 
              bpremium = ReinsFunction.getPremiumRate("2");
        buf = ReinsFunction.basicPremium(bpremium, rn.get("amtRiskAcc"));
        rn.set("premiumAcc", buf);
	// yearOfPayment is set only when rn holds a non-blank cession. It receives lastPaid + 1, the
	// value moveReinsureToRenewal already wrote.
	if (M.itis(rn.get("cession"), ' ')==false)        
               rn.set("yearOfPayment", newPaid);
        return (1);
    } 
    else {

        // อพ7 plan: getRiderReSet works out the reinsured accident amount across the insured's
        // riders. Its lookups can move reins and load rntrans into rn, so the record is re-read
        // and rn refilled before pricing.
        if (reins.get("planCode").trim().compareTo(M.stou("อพ7")) == 0) {
            System.out.println("AP7 EQUAL!!! "+reins.get("cession") );
            String current = reins.get("cession");
            String apRe[] = getRiderReSet(ms, reins, rseq, pu, pay, nb, wkre, rn, reins.copy(), workYear, "R");

            System.out.println("AP7 CURRENT : " + current);
            if (!reins.equal(current))
              throw new AppException ("CreateRWTrans: Getequal  Error==>"+ current + " " + reins.lastError());
            moveReinsureToRenewal(reins, rn, workYear, prename, firstname, lastname, "rn");

            newPaid = reins.get("lastPaid");
            newPaid = M.inc(newPaid);
	    
            System.out.println(">>>>>>>> rn cession : "+ rn.get("cession"));      
            if ( !(rn.get("cession").equals(reins.get("cession"))) )        
                  rn.set("cession", reins.get("cession"));         
	    	    
            // Only accident cover is reinsured here: life and term risk are zero, and the accident
            // premium is priced on apRe[2] only when that is positive.
            rn.set("amtRiskLife", M.clears('0', 10));
            rn.set("amtRiskTerm", M.clears('0', 10));
            rn.set("amtRiskAcc", apRe[2]);
            String buf = "";
            String bpremium = "";
            if (M.cmps(rn.get("amtRiskAcc"), "0") > 0) {
	          bpremium = ReinsFunction.findPremiumRate(reins.get("planCode"),
	          reins.get("companyCode"), reins.get("effectiveDate"), reins.get("sex"),
	          rn.get("insuredAge"), newPaid, reins.get("reType"), true);
	          buf = ReinsFunction.basicPremium(bpremium, rn.get("amtRiskAcc"));
	          rn.set("premiumAcc", buf);
	    } else 
	         rn.set("premiumAcc", "00000000.00");
           rn.set("premiumLife", "00000000.00");
           rn.set("premiumTerm", "00000000.00");

            if (M.itis(rn.get("cession"), ' ') == false)
                rn.set("yearOfPayment", newPaid);

            System.out.println(">>>>>>>> return rn cession : "+ rn.get("cession"));      
            return (1);
        }

        // GIO plans reinsure only life cover, with gioRe[2] as the amount at risk. A zero amount
        // gives a zero life premium.
        if (PlanType.isReGIOPlan(reins.get("planCode")) ) {
            newPaid = reins.get("lastPaid");
            newPaid = M.inc(newPaid);
            rn.set("amtRiskLife", gioRe[2]);
            rn.set("amtRiskTerm", "0");
            rn.set("amtRiskAcc", "0");
            String buf = "";
            String bpremium = "";
            if (M.cmps(rn.get("amtRiskLife"), "0") > 0) {
                bpremium = ReinsFunction.findPremiumRate(reins.get("planCode"),
                reins.get("companyCode"), reins.get("effectiveDate"), reins.get("sex"),
                           rn.get("insuredAge"), newPaid, reins.get("reType"), true);
		buf = ReinsFunction.basicPremium(bpremium, rn.get("amtRiskLife"));
		rn.set("premiumLife", buf);
	    } else 
	        rn.set("premiumLife", "00000000.00");
            if (M.itis(rn.get("cession"), ' ') == false)
                rn.set("yearOfPayment", newPaid);
            return 1;
        }

        // General branch: statuses other than A and E get next year's NAR from findNAR on
        // psReLife, while A and E keep psReLife unchanged.
        if (M.cmps(reins.get("lastPaid"), reins.get("payYear")) < 0) {
            newPaid = reins.get("lastPaid");
            newPaid = M.inc(newPaid);
            String amountRiskLife="";
    	    if ( reins.get("pStatus").charAt(0)!='A' && reins.get("pStatus").charAt(0)!='E')
    	       amountRiskLife = ReinsFunction.findNAR(reins.get("cession"), reins.get("planCode"), 
              		reins.get("sex"), reins.get("insuredAge"), newPaid, reins.get("psReLife"), "O");
            else amountRiskLife=reins.get("psReLife");
            rn.set("amtRiskLife", amountRiskLife);
        }

        rn.set("amtRiskTerm", reins.get("psReTerm"));
        rn.set("amtRiskAcc", reins.get("psReAcc"));

        // Term cover is dropped for new plans past payment year 19 and for any plan past payYear.
        if ( (M.itis(rn.get("amtRiskTerm"), '0') == false)) {
            if ((Insure.isNewPlan(reins.get("planCode")) && (M.cmps(newPaid, "19") > 0)) || (M.cmps(newPaid, reins.get("payYear")) > 0))
               rn.set("amtRiskTerm", M.clears('0', 10));
        }

        if (M.itis(rn.get("amtRiskAcc"), '0') == false) {
            // An accident year below 01 from minAccYear means no accident cover remains, so
            // accident risk is zeroed.
            String accYear = Insure.minAccYear(reins.get("lastPaid"), rn.get("insuredAge"), reins.get("payYear"));

            if (M.cmps(accYear, "01") < 0)
                rn.set("amtRiskAcc", M.clears('0', 10));
        }

        // minRisk is life plus term risk, checked against the minimum getMinRate gives for the
        // commencement date. Below it, and when pStatus is not found in AERU, the record
        // terminates if accident risk is zero. Otherwise only life and term are zeroed and
        // accident cover continues.
        minRisk = M.addnum(rn.get("amtRiskLife"), rn.get("amtRiskTerm"));
        minre = ReinsFunction.getMinRate(reins.get("commencementDate"));
        System.out.println("Renewal===>"+minRisk+" "+minre+" "+reins.get("cession"));
        if ( (M.cmps(minRisk, minre) < 0) && "AERU".indexOf(reins.get("pStatus")) < 0 ) {
                 if ( M.itis(rn.get("amtRiskAcc"), '0') )
                        return 0;
                 else {
                        rn.set("amtRiskLife", M.clears('0', 10));
                        rn.set("amtRiskTerm", M.clears('0', 10));
                 }
        }

        // Statuses R and U with an extension keyed cession + "PU" take life risk from the paid-up
        // table. The age key is insuredAge plus the years from the effective date to the
        // extension's date, clamped to 15..80. The year key is payYear minus lastPaid. psReLife
        // 1000000 with a table amount of 250 gives 1000000 * 250 / 1000 = 250000.
        if (reins.get("pStatus").charAt(0) == 'R' || reins.get("pStatus").charAt(0) == 'U') {
            if (ex.equal(reins.get("cession") + "PU")) {
                String puAge = M.subnum(ex.get("effectiveDate").substring(0, 4),
                         reins.get("effectiveDate").substring(0, 4));
                puAge = M.setlen(M.addnum(reins.get("insuredAge"), puAge), 2);
                String puYear = M.setlen(M.subnum(reins.get("payYear"), reins.get("lastPaid")), 2);

                if (M.cmps(puAge, "15") < 0)
                    puAge = "15";
                else if (M.cmps(puAge, "80") > 0)
                             puAge = "80";

                if (pu.equal(puAge + puYear)) {
                    String tSum = M.multiply(reins.get("psReLife"),
                       pu.get("amount"), 0);
                    rn.set("amtRiskLife", M.setlen(M.divide(tSum, "1000", 0), 10));
                }

                // After the table lookup, life risk below the minimum ends the cover unless
                // accident risk remains.
                if (M.cmps(rn.get("amtRiskLife"), minre) < 0)
                    if (M.itis(rn.get("amtRiskAcc"), '0'))
	                return 0;
            }
        } else if (reins.get("pStatus").charAt(0) == 'A' || reins.get("pStatus").charAt(0) == 'E') {
                     // Statuses A and E with an extension keyed cession + "ET" compute a due date
                     // of effectiveDate plus lastPaid years, built as "00" + lastPaid + "0000".
                     // With lastPaid 03 the year moves forward three. On or after the extension's
                     // expiry date, startDate becomes that expiry and the record terminates.
                     if (ex.equal(reins.get("cession") + "ET")) {
                         String dueDate = M.addnum(reins.get("effectiveDate"), "00" + reins.get("lastPaid") + "0000");
                         if (M.cmps(dueDate, ex.get("expireDate")) >= 0) {
                             rn.set("startDate", ex.get("expireDate"));
                             return 0;
                          }
                         // The cover period is cut at the expiry date. When the year would end
                         // after it, days counts from the due date through the expiry, inclusive.
                         // The due date was already advanced a year, so offsetting it by 05420000
                         // and the expiry by 05430000 puts both on the same footing before Julian
                         // conversion.
                         dueDate = M.addnum(dueDate, "00010000");
                         if (M.cmps(rn.get("endDate"), ex.get("expireDate")) > 0)
                             rn.set("endDate", ex.get("expireDate"));
                            if (M.cmps(dueDate, ex.get("expireDate")) > 0) {
                                String xDate = dueDate;
	                        xDate = M.addnum(xDate, "05420000");
	                        int dd = DateInfo.julian(xDate);
	                        xDate = ex.get("expireDate");
	                        xDate = M.addnum(xDate, "05430000");
	                        dd = DateInfo.julian(xDate) - dd + 1;
	                        rn.set("days", M.setlen(M.itoc(dd), 3));
                            }
                     }
        } else if (reins.get("pStatus").charAt(0) == 'I') {
                                System.out.println("Renewal I===>"+minRisk+" "+minre+" "+reins.get("cession"));
                               if (M.itis(minRisk, '0') && M.itis(rn.get("amtRiskAcc"), '0') )
                                     return 0;
        }

          	  // Accident risk below the minimum is dropped, and a record with all three risks zero
          	  // terminates.
          	  if (M.cmps(rn.get("amtRiskAcc"), minre) < 0)
            	    rn.set("amtRiskAcc", M.clears('0', 10));

      		  if (M.itis(rn.get("amtRiskLife"), '0') && M.itis(rn.get("amtRiskTerm"), '0') && M.itis(rn.get("amtRiskAcc"), '0') )
           	    return 0;

    }

    // Shared pricing for the general branch. The life premium comes from the rate table, the term
    // premium uses the same rate on psReTerm, and the accident premium comes from basicPremiumAcc
    // with the plan's account code.
    String buf = "";
    String bpremium = ReinsFunction.findPremiumRate(reins.get("planCode"),
    reins.get("companyCode"), reins.get("effectiveDate"), reins.get("sex"),
           rn.get("insuredAge"), newPaid, reins.get("reType"), true);
    buf = ReinsFunction.basicPremium(bpremium, rn.get("amtRiskLife"));
    rn.set("premiumLife", buf);

    if (reins.get("planCode").trim().equals("D03") && M.cmps(reins.get("commencementDate"), "20180401") >= 0) 
         bpremium = ReinsFunction.getPremiumRate("1");
    buf = ReinsFunction.basicPremium(bpremium, reins.get("psReTerm"));
    rn.set("premiumTerm", buf);

    String accountCode = ReinsFunction.getAccountCode(reins.get("planCode"),
      reins.get("companyCode"), reins.get("reType"), reins.get("effectiveDate"));

    buf = ReinsFunction.basicPremiumAcc(reins.get("psReAcc"), reins.get("effectiveDate"),
          accountCode, reins.get("insuredAge"), reins.get("sex"), reins.get("occupation"));
    rn.set("premiumAcc", buf);

	String amtNar;
    // For company codes MG, UN and SR the extra life premium is based on psReLife. For any other
    // company it is based on the computed life risk.
    if ((M.match(2, reins.get("companyCode"),0, "MG", 0) ||
    M.match(2, reins.get("companyCode"),0, "UN", 0) || 
    M.match(2, reins.get("companyCode"),0, "SR", 0)))
	   amtNar=reins.get("psReLife");
	else
	   amtNar=rn.get("amtRiskLife");
	
	  if (M.itis(rn.get("amtRiskLife"), '0') == false) {
       // findSpeRate can zero the special rate when the due date falls outside the special-rate
       // period.
       String speRate=findSpeRate(reins, ex);
       buf =ReinsFunction.extraPremiumLife(reins.get("cession"), amtNar, M.undot(rn.get("premiumLife")),
           M.undot(reins.get("emRate")), M.undot(reins.get("epLife")), speRate,
           reins.get("epYrLife"), reins.get("speYear"), newPaid);
       rn.set("extraPmLife", buf);
    }

    if (M.itis(rn.get("amtRiskTerm"), '0') == false) {
      buf = ReinsFunction.extraPremiumTerm(reins.get("cession"), reins.get("psReTerm"),
         M.undot(rn.get("premiumTerm")), M.undot(reins.get("emRate")), M.undot(reins.get("epTerm")),
         M.undot(reins.get("speRate")), reins.get("epYrTerm"), reins.get("speYear"), newPaid);
      rn.set("extraPmTerm", buf);
    }

    if (M.itis(rn.get("amtRiskAcc"), '0') == false) {
           buf = ReinsFunction.extraPremiumAcc(M.undot(rn.get("premiumAcc")), M.undot(reins.get("accTime")));
        rn.set("extraPmAcc", buf);
    }

    // A non-zero, non-blank days field, set only in the ET branch, scales every premium by
    // days/365 to six decimals. For 146 days the ratio is 0.400000, so a life premium of 1000.00
    // becomes 400.00.
    if ((M.itis(rn.get("days"), '0') == false) && (M.itis(rn.get("days"), ' ') == false)) {
        String ratio = M.divide(rn.get("days"), "365", 6);
        buf = M.multiply(rn.get("premiumLife"), ratio, 2);
        rn.set("premiumLife", buf);
        buf = M.multiply(rn.get("premiumTerm"), ratio, 2);
        rn.set("premiumTerm", buf);
        buf = M.multiply(rn.get("premiumAcc"), ratio, 2);
        rn.set("premiumAcc", buf);
        buf = M.multiply(rn.get("extraPmLife"), ratio, 2);
        rn.set("extraPmLife", buf);
        buf = M.multiply(rn.get("extraPmTerm"), ratio, 2);
        rn.set("extraPmTerm", buf);
        buf = M.multiply(rn.get("extraPmAcc"), ratio, 2);
        rn.set("extraPmAcc", buf);
    }

    // Any cover with zero risk ends with zero basic and extra premium, overriding amounts computed
    // above.
    if (M.itis(rn.get("amtRiskLife"), '0')) {
        rn.set("premiumLife", "0.00");
        rn.set("extraPmLife", "0.00");
    }

    if (M.itis(rn.get("amtRiskTerm"), '0')) {
        rn.set("premiumTerm", "0.00");
        rn.set("extraPmTerm", "0.00");
    }

    if (M.itis(rn.get("amtRiskAcc"), '0')) {
        rn.set("premiumAcc", "0.00");
        rn.set("extraPmAcc", "0.00");
    }

  if (M.itis(rn.get("cession"), ' ') == false)
      rn.set("yearOfPayment", newPaid);

  return (1);
}

/**
 * Returns the special extra rate without its decimal point. With an extension keyed cession +
 * "SP", the rate becomes "0000.00" unless the current due date is on or after that record's
 * effectiveDate and before its expireDate.
 */
public String findSpeRate(Mrecord reins, Mrecord ex) {
	String cSPErate=reins.get("speRate");
	
	if (ex.equal(reins.get("cession") + "SP")) {
            String dueDate = M.addnum(reins.get("effectiveDate"), "00" + reins.get("lastPaid") + "0000");
            if ((M.cmps(dueDate, ex.get("effectiveDate")) < 0) || ((M.cmps(dueDate, ex.get("expireDate")) >= 0)))
		cSPErate="0000.00";    	
	}

	return M.undot(cSPErate);
}

/**
 * Writes a TM row to tmtrans for the reinsure record. It returns an empty string on success, or a
 * message when the key already exists or the insert fails; findRenewal throws on a non-empty
 * message.
 */
public String writeTermination(Mrecord reins, Mrecord tm, String name, String tmEffectiveDate,
      String userID) {

	if (tm.equal(reins.get("companyCode")+reins.get("cession")))
	    return "Record found : tmtransyyyymm";
	    
	tm.set("companyCode", reins.get("companyCode"));
	tm.set("cession", reins.get("cession"));
	tm.set("reType", reins.get("reType"));
	tm.set("accountCode", reins.get("accountCode"));
	tm.set("policyNo", reins.get("policyNo"));
	tm.set("effectiveDate", tmEffectiveDate);
	tm.set("name", name);
	tm.set("altCode", "TM");
	tm.set("remark", " ");
	tm.set("reserve", " ");
	if (tm.insert(M.ctoi(userID)))
	    return "";
	else
	     return "Insert fail: tmtransyyyymm";

 }

/**
 * Copies identity fields from reinsure into rn and sets a one-year cover from effectiveDate plus
 * lastPaid years. It computes the attained age and zeroes every amount and premium. The type
 * argument matters only when effectiveDate equals commencementDate: "if" gives insuredAge +
 * lastPaid - 1, and any other value gives insuredAge + lastPaid.
 */
public void moveReinsureToRenewal (Mrecord reins, Mrecord rn, String workYear, String prename,
    String firstname, String lastname, String type) {

	String agex = "000";
	rn.set("companyCode", reins.get("companyCode"));
	System.out.println("cession :::: ".concat(reins.get("cession")));
	rn.set("cession", reins.get("cession"));
	System.out.println("cession :::: ".concat(rn.get("cession")));	
	rn.set("reType", reins.get("reType"));
	rn.set("accountCode", reins.get("accountCode"));
	rn.set("policyNo", reins.get("policyNo"));
  	if (M.itis(firstname, ' ')) 
  	       rn.set("name", " ");
      	else 
        	rn.set("name", ReinsFunction.uniteName(prename, firstname, lastname));
	rn.set("startDate", M.addnum(reins.get("effectiveDate"), "00" + reins.get("lastPaid") + "0000"));
	rn.set("endDate", M.addnum(rn.get("startDate"),"00010000"));

	// When effectiveDate differs from commencementDate, the age is insuredAge plus calendar years
	// since the effective year. An insuredAge of 35 five years on gives 40. Ages above 99 are
	// stored as -1.
	if (M.match(8,reins.get("effectiveDate"),0,reins.get("commencementDate"),0)==false) {
      	   agex = M.subnum(workYear.substring(0, 4), reins.get("effectiveDate").substring(0, 4));
      	   agex = M.addnum(agex, reins.get("insuredAge"));
           if (M.cmps(agex,"99")>0)
              rn.set("insuredAge","-1");
           else 
              rn.set("insuredAge", M.setlen(agex, 2));
        } else if (type.equals("if")) {
                  String attage = M.addnum(reins.get("insuredAge"), reins.get("lastPaid"));
                  attage = M.subnum(attage, "1");
                  rn.set("insuredAge", M.setlen(attage, 2));
		  System.out.println("xTrace..CreateRWTrans.B..."+ reins.get("cession")+" "+ agex+" "+ 
                  reins.get("insuredAge")+" "+ reins.get("lastPaid"));
               }	else {
			agex = M.addnum(reins.get("lastPaid"), reins.get("insuredAge"));
                	if (M.cmps(agex, "99") > 0)
                	    rn.set("insuredAge", "-1");
                	else 	rn.set("insuredAge", M.setlen(agex, 2));
            	      }

	rn.set("days", "000");
	rn.set("amtRiskLife", "0000000000");
	rn.set("amtRiskTerm", "0000000000");
	rn.set("amtRiskAcc", "0000000000");
	rn.set("premiumLife", "00000000.00");
	rn.set("premiumTerm", "00000000.00");
	rn.set("premiumAcc", "00000000.00");
	rn.set("extraPmLife", "00000000.00");
	rn.set("extraPmTerm", "00000000.00");
	rn.set("extraPmAcc", "00000000.00");
	// yearOfPayment is the next policy year, so lastPaid 03 gives 04. reserve carries the policy
	// status.
	rn.set("yearOfPayment", M.inc(reins.get("lastPaid")));
	rn.set("reserve", reins.get("pStatus"));
	
}

/**
 * Fills rn from the located payment record for the in-force list. Dates, amounts at risk, premiums
 * and period are copied from pay, and the age is insuredAge + lastPaid - 1.
 */
public void moveInforce(Mrecord reins, Mrecord pay, Mrecord rn, String prename, String firstname,
                    String lastname)  {

  	    byte[] year = new byte[2];
  	    byte[] day = new byte[3];
  	    String days = "0";

  	    rn.set("companyCode", reins.get("companyCode"));
  	    rn.set("cession", reins.get("cession"));
  	    rn.set("reType", reins.get("reType"));
  	    rn.set("accountCode", reins.get("accountCode"));
  	    rn.set("policyNo", reins.get("policyNo"));

  	    if (M.itis(firstname, ' ')) 
  	       rn.set("name", " ");
      	else 
        	rn.set("name", ReinsFunction.uniteName(prename, firstname, lastname));

  	    rn.set("startDate", pay.get("dueDate"));
  	    rn.set("endDate", pay.get("endDate"));
  	    String attage = M.addnum(reins.get("insuredAge"), reins.get("lastPaid"));
  	    attage = M.subnum(attage, "1");
  	    rn.set("insuredAge", M.setlen(attage, 2));

  	    // The year and day buffers receive the span between the shifted due and end dates. A span
  	    // of one year or more stores 000 days, while statuses E and A add one day to a shorter
  	    // count.
  	    days = M.itoc(DateInfo.calDay(M.addnum(pay.get("dueDate"), "05430000"), M.addnum(pay.get("endDate"), "05430000"), year, day));
      	    String sYear = new String(year);
      	    if (M.cmps(sYear, "01") >= 0)
          	days = "000";
    	    else if (reins.get("pStatus").charAt(0)=='E' || reins.get("pStatus").charAt(0)=='A') 
    	        days = M.inc(days);

  	    rn.set("days", days);
  	    rn.set("amtRiskLife", pay.get("narLifeRe"));
  	    rn.set("amtRiskTerm", pay.get("narTermRe"));
  	    rn.set("amtRiskAcc", pay.get("narAccRe"));
  	    rn.set("premiumLife", pay.get("premiumLife"));
  	    rn.set("premiumTerm", pay.get("premiumTerm"));
  	    rn.set("premiumAcc", pay.get("premiumAcc"));
  	    rn.set("extraPmLife", pay.get("extraPmLife"));
  	    rn.set("extraPmTerm", pay.get("extraPmTerm"));
  	    rn.set("extraPmAcc", pay.get("extraPmAcc"));
  	    rn.set("yearOfPayment", pay.get("period"));
  	    rn.set("reserve", reins.get("pStatus"));

}

/**
 * Sums NAR over the insured's other policies in the rider sequence whose master status is I, E, A,
 * R or U. อพ7 riders use getNarRider on a separately opened reinsure handle, and other riders add
 * narSum directly.
 */
private String getRiderSeq(Mrecord ms, Mrecord rseq, Record currentData) throws Exception {
    String sum = "0";
    Mrecord reins_eq = (Mrecord) CFile.opens("reinsure@cunderwrite");
    
    boolean w = rseq.equalGreat(currentData.get("idNo"));
    while (w && currentData.get("idNo").equals(rseq.get("idNo")) ) {

        if ( !currentData.get("policyNo").equals(rseq.get("policyNo")) ) {
            if ( ms.equal(rseq.get("policyNo")) && "IEARU".indexOf(ms.get("policyStatus1"))>=0 ) {
                 if (  rseq.get("riderType").trim().equals(M.stou("อพ7")) )  {
                    String sumNar = getNarRider(reins_eq, rseq.copy());
                    sum = M.addnum(sum, sumNar);
                 } else  {
                     sum = M.addnum(sum, rseq.get("narSum"));
                 }
            }
        }//end if           
        w = rseq.next();
    }//end while
    reins_eq.close();
    return sum;
}

/**
 * Switches re to key 1 and returns the rider NAR from the first record of the rider's policy whose
 * plan is อพ7. It returns "0" when the policy has no such record.
 */
private String getNarRider(Mrecord re, Record rec) throws Exception {
    re.start(1);
    String sumNar = "0";
    boolean w = re.equalGreat(rec.get("policyNo"));
    while (w && rec.get("policyNo").equals(re.get("policyNo"))) {
        if (re.get("planCode").trim().equals(M.stou("อพ7"))) {
            sumNar = ReinsFunction.findNAR_Rider(re.get("planCode"), re.get("sex"), re.get("insuredAge"), re.get("lastPaid"), rec.get("narSum"));                                        
            break;
        }
        w = re.next();
    }    
    return sumNar; 
}

/**
 * Works out reinsured accident amounts for an อพ7 rider. Starting from a retention limit of
 * 3000000, it walks the insured's entries in the rider sequence and subtracts the retention each
 * other qualifying policy already takes, stopping once the limit is used. calculateGIOReSet then
 * splits this year's amount at risk between the remaining retention and reinsurance. reins is
 * switched to key 1 for policy lookups and back to key 0 before returning.
 */
private String[] getRiderReSet(Mrecord ms, Mrecord reins, Mrecord rseq,
  Mrecord pu, Mrecord pay, Mrecord nb, Mrecord wkre, Mrecord rn, Record currentData, String yyyymm, String op)
  throws Exception {

    String maxGIORetention = "3000000", narLife = "0", polY;
    String cmpEndowmentDate;
    boolean seqGreat = false;
    String[] reGIOSet = {
        "0000000000", "00000000", "0000000000"
    };

    cmpEndowmentDate = ReinsFunction.calEndowmentDate(currentData.get("effectiveDate"), 
                              yyyymm.substring(0, 4) + currentData.get("effectiveDate").substring(4, 8) );

    System.out.println(" getGIOReSet==before loop===>" + currentData.get("policyNo")+" "+cmpEndowmentDate);

    boolean con = ( rseq.great(currentData.get("idNo")) && rseq.get("idNo").compareTo(currentData.get("idNo")) == 0 ); 

    reins.start(1);
    while (con) {
        System.out.println(" getGIOReSet==within loop===>" + currentData.get("policyNo")+" "+
        rseq.get("policyNo") +" "+ rseq.get("seqNo") + " " + maxGIORetention);
        
        if (rseq.get("policyNo").compareTo(currentData.get("policyNo")) != 0) {
            // Only policies whose effective date is no later than the current effective date plus
            // the added constant draw on the shared retention.
            if ( M.cmps(M.addnum(currentData.get("effectiveDate"), "5430000") , rseq.get("effectiveDate")) >= 0 ) {
                reGIOSet = findGIOReSet(ms, reins, pu, pay, nb, wkre, rn, maxGIORetention, rseq.get("policyNo"), currentData.get("sex"), cmpEndowmentDate, op, seqGreat);
                if (reGIOSet[0].charAt(0) == 'A' && !rseq.get("riderType").startsWith(M.stou("อพ"))) {
                    reGIOSet[0] = rseq.get("narSum");
                    reGIOSet[1] = (M.cmps(maxGIORetention, rseq.get("narSum")) >= 0) ? rseq.get("narSum") : maxGIORetention;
                    reGIOSet[2] = rseq.get("narSum");
                }
                maxGIORetention = M.subnum(maxGIORetention, reGIOSet[1]);
            }
        } else
            seqGreat = true;
        System.out.println (currentData.get("cession")+" ======= maxGIORetention "+maxGIORetention);
        con = (rseq.next() && rseq.get("idNo").compareTo(currentData.get("idNo")) == 0 && M.cmps(maxGIORetention, "0") > 0 );    
    }
    
    System.out.println (currentData.get("cession")+" ======= end loop maxGIORetention "+maxGIORetention);
    
    // Overdrawn retention is floored at zero before the split.
    if (M.cmps(maxGIORetention, "0") < 0)
    	maxGIORetention = "0";

    // polY is the next policy year up to the comparison date, so a policy age starting "04" gives
    // "05".
    polY = Insure.calPolicyAge(currentData.get("effectiveDate"), cmpEndowmentDate);
    polY = M.inc(polY.substring(0, 2));

    if (op.charAt(0) == 'R') {
        narLife = ReinsFunction.findAmtRisk(pu, currentData.get("planCode"), currentData.get("sex"),
        currentData.get("insuredAge"), polY, currentData.get("sumAcc"), currentData.get("pStatus"));
    	System.out.println("RgetGIOReSet==within max>0===>" + currentData.get("policyNo") + " " + maxGIORetention+" "+narLife+" "+ 
        currentData.get("sumLife") +" "+ polY+" "+ currentData.get("pStatus"));
    }

    reGIOSet = ReinsFunction.calculateGIOReSet(maxGIORetention, narLife);
    reins.start(0);
    return reGIOSet;
}

/**
 * Returns the total, retained and reinsured amounts for another of the insured's policies, and
 * fills them only when op starts with R. A policy with lastPaid zero reads the new-business file.
 * One whose anniversary month matches the comparison date reads its rntrans row. Others read the
 * payment for the policy year. Amounts stay zero for statuses outside IEARU or when nothing
 * matches.
 */
private String[] findGIOReSet(Mrecord ms, Mrecord reins, Mrecord pu, Mrecord pay, Mrecord nb,
    Mrecord wkre, Mrecord rn, String maxGIORetention, String policyNo, String msex,
    String cmpEndowmentDate, String op, boolean seqGreat) throws Exception {

    System.out.println(" FindGIOReSet=====>");
    String endowmentDate = "00000000";
    String polY = "00";
    String narLife = "0";
    String[] reGIOSet = {
        "0000000000", "00000000", "0000000000"
    };

    System.out.println (" FindGIOReSet=====>"+policyNo+ " " + (reins == null) + " "+ op);
    
    if (op.charAt(0) == 'R') {
        System.out.println("Renewal FiindGIOReSet===" + policyNo);
        if (reins.equal(policyNo)) {
            if ("IEARU".indexOf(reins.get("pStatus")) >= 0) {
                endowmentDate = cmpEndowmentDate.substring(0, 4) + reins.get("effectiveDate").substring(4);
                if (M.cmps(reins.get("lastPaid"), "0") == 0) {
                    if (nb.equal(reins.get("companyCode") + reins.get("cession"))) {
                        reGIOSet[0] = M.addnum(nb.get("psRetAcc"), nb.get("psReAcc"));
                        reGIOSet[1] = nb.get("psRetAcc");
                        reGIOSet[2] = nb.get("psReAcc");
                    }
                } else if (M.match(6, endowmentDate, 0, cmpEndowmentDate, 0)) {
                    if (rn.equal(reins.get("companyCode") + reins.get("cession"))) {
                        narLife = ReinsFunction.findAmtRisk(pu, reins.get("planCode"), reins.get("sex"),
                          reins.get("insuredAge"), rn.get("yearOfPayment"), reins.get("sumAcc"), reins.get("pStatus"));
                        reGIOSet[0] = narLife;
                        reGIOSet[1] = M.subnum(narLife, rn.get("amtRiskAcc"));
                        reGIOSet[2] = rn.get("amtRiskAcc");
                    } else {
                        System.out.println("Renewal FiindGIOReSet===within rntrans cannot read ======>" + policyNo + " " + reins.get("cession") + " " + reins.get("companyCode") + " " + rn.lastError());
                    }
                } else {
                    polY = Insure.calPolicyAge(reins.get("effectiveDate"), cmpEndowmentDate);
                    polY = M.inc(polY.substring(0, 2));
                    boolean found = false;
                    // Starts from the cession's first payment record and walks forward while the
                    // cession matches, looking for the policy-year period.
                    if (pay.great(reins.get("cession")) && reins.get("cession").compareTo(pay.get("cession")) == 0) {
                        do {
                            // substring(2) drops the first two characters of retLife for the
                            // retained slot. The loop stops at the first qualifying period or when
                            // the cession changes.
                            if (M.match(2, pay.get("period"), 0, polY, 0) && pay.get("reserve").charAt(0) == ' ' && pay.get("status").charAt(0) == 'N') {
                                reGIOSet[0] = M.addnum(pay.get("retLife"), pay.get("narAccRe"));
                                reGIOSet[1] = pay.get("retLife").substring(2);
                                reGIOSet[2] = pay.get("narAccRe");
                                found = true;
                            }
                        } while (!found && pay.next() && pay.get("cession").compareTo(reins.get("cession")) == 0);
                    }
                }
                
            }
            System.out.println("Renewal FiindGIOReSet===" + policyNo+ " " + reGIOSet[0]+ " " + reGIOSet[1]+ " " + reGIOSet[2]);
        } else {
        	System.out.println (">>>>> pppp "+policyNo+" "+ ms.equal(policyNo));
        	if (ms.equal(policyNo) && "IJ".indexOf(ms.get("policyStatus1"))>=0 ) {
        	    reGIOSet[0] = "A";
        	    reGIOSet[1] = "00000000";
        	    reGIOSet[2] = M.subnum("0","0");
        	}
        }
    }
    return reGIOSet;
}

}
