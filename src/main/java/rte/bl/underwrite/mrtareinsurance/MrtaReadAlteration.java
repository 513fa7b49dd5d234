/*
 * Turns one year's alteration transactions into reinsurance alteration, claim and termination
 * records. The constructor does the whole run. It opens the files and stops when the year's
 * renewal, claim or termination files already hold records, or when the process record shows
 * alterations done. It then reads transactions in key order and gathers consecutive ones of one
 * policy and certificate into an in-memory temporary file. Each gathered group is replayed against
 * the reinsurance record that initAlter loads into the shared reins buffer, through caToAlter and
 * the claim handlers, which fill the shared alt, clm and tm buffers. Counters or error text go to
 * one output file.
 */
package rte.bl.underwrite.mrtareinsurance;

import layout.grouplife.mortgage.Rclaimrate;
import layout.grouplife.mortgage.Rmortpolicy;

import manit.M;
import manit.MasicOutputStream;
import manit.Mrecord;
import manit.Record;
import manit.rte.RemoteTask;
import manit.rte.Result;

import rte.CheckParam;

import utility.cfile.CFile;
import utility.cfile.LogFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.AppException;
import utility.support.DateInfo;
import utility.support.ReinsMsg;
import utility.underwrite.MrtaReinsFunction;
import utility.underwrite.ReinsFunction;

/**
 * All processing runs inside the constructor. Instances keep the open files and the record buffers
 * that the helper methods read and change in turn. The per-group helpers only make sense after
 * initAlter has positioned reins on the certificate being replayed.
 */
public class MrtaReadAlteration {
	static final long serialVersionUID = 25550720001L;
	private String workYear;
    private String userID;
	/**
	 * Open file handles shared by every method, whose current buffers carry state between calls:
	 * reins holds the certificate loaded by initAlter, tm and clm hold the pending termination and
	 * claim, and alt receives each alteration just before its insert.
	 */
	private Mrecord aa,rn,nb,reins,rename,clm,tm, alt,pu,pfd,his, om,pc;
	private RemoteTask task;
	private Result rs;
	private Rmortpolicy rmpol = new Rmortpolicy();
	private Rclaimrate rclaim = new Rclaimrate();

    /**
     * Accepts the parameter when CheckParam confirms an object array with two entries.
     */
    public boolean paramOK(Object param)
    {
      return CheckParam.checkObjectArray(param, 2);
    }

    /**
     * Runs the whole alteration pass for workYear and reports through writeMsg instead of
     * throwing: either a success line with four counters, or the exception text. userID goes
     * through M.ctoi for every insert and update.
     */
    public MrtaReadAlteration(String workYear, String userID) throws Exception{
		System.out.println("======================= MrtaReadAlteration (bl) ==================" + workYear);
        this.workYear = workYear;
        this.userID = userID;
		String  msg="", flagCB, minRisk="", minre="", tmpFlagEnd="N",prename=" ",firstname=" ",lastname=" ";

        // Six-digit counters stepped with M.inc: transactions read, alteration rows inserted,
        // termination rows inserted, and DE or TP claims whose handler returned true.
        String countTR="000000", countAlter="000000", countClaim="000000", countTerminate="000000";


        try{
            // Per-year transaction files carry workYear in their names; reins, rename, pu, pfd,
            // his and pc are opened without it.
            reins = CFile.opens("mrtareinsure@cunderwrite");
            aa = CFile.opens("mrtaaatrans" + workYear + "@cunderwrite");
            alt = CFile.opens("mrtaalter" + workYear + "@cunderwrite");
            rename = CFile.opens("name@mstperson");
            clm = CFile.opens("mrtaclaim" + workYear + "@cunderwrite");
            tm = CFile.opens("mrtatmtrans" + workYear + "@cunderwrite");
            pu = CFile.opens("repaidup@headtable");
            nb = CFile.opens("mrtanbtrans" + workYear + "@cunderwrite");
            rn = CFile.opens("mrtarntrans" + workYear + "@cunderwrite");
            pfd = CFile.opens("mrtapayment@cunderwrite");
            his = CFile.opens("mrtareinshistory@cunderwrite");
            pc = CFile.opens("mrtaprocess@cunderwrite");

            // The run stops before writing anything when the year's renewal, claim or termination
            // file already holds any record.
            if (rn.first()){
                throw new AppException(ReinsMsg.RenewalDone);
            }

            if (clm.first()){
                throw new AppException(ReinsMsg.ClaimDone);
            }

            if (tm.first()){
                throw new AppException(ReinsMsg.TerminateDone);
            }

            // The process record keyed by work year guards against a second run: an altMain flag
            // of '1' aborts, otherwise the flag is set to '1' and saved before any transaction is
            // read. When no process record exists for the year, the run proceeds without marking
            // anything.
            if (pc.equal(workYear)){
                if (pc.get("altMain").charAt(0) == '1'){
                    throw new AppException(ReinsMsg.AlterationDone);
                }else
                    pc.set("altMain", "1");
                    // Reached only on the else path, since the '1' path throws; a failed update
                    // aborts the run with the work year formatted into the message.
                    if (!pc.update(M.ctoi(userID))){
                        throw new AppException( ReinsMsg.UpdateError + " :MrtaReadAlteration(" + DateInfo.formatDate(6, workYear) + ")");
                    }

            }

            // policyx and cert hold the key of the group being gathered. With an empty transaction
            // file status is false, the loop is skipped and only the zero counters are reported.
            boolean status = aa.first();
            String policyx = aa.get("policyNo");
            String cert = aa.get("certNo");
            // Fresh in-memory buffer for the current group; it is rebuilt for each new policy and
            // certificate.
            TempFile altTrans = buildAltTrans();

            if (status){
              // Each pass either adds the current transaction to the group, or, when the key
              // changes or the file ends, replays the gathered group and opens a new one with the
              // current record. The extra pass with status false flushes the last group.
              while(true){
                System.out.println("=======  WHILE LOOP  FIRST =======");
                   System.out.println("*** STATUS  ==>" + status);
                  // Counts only passes that hold a real record, so the end-of-file pass is not
                  // counted.
                  if (status)
                      countTR = M.inc(countTR);
                  // A group is the run of consecutive records whose first four policyNo characters
                  // and first eight certNo characters equal the gathered key; a false status
                  // always sends the pass to the flush branch.
                  if (
                      (status) &&
                      (M.match(4, policyx,0 , aa.get("policyNo"), 0)) &&
                      (M.match(8, cert,0 , aa.get("certNo"), 0))
                     ) {
                      System.out.println("-------- before addAARecord ------");
                      altTrans = addAARecord(aa.copy(), altTrans);
                  }else{
                    System.out.println("ReadAlteration===" + altTrans.fileSize());
                    // Replays the group gathered so far; aa already sits on the next group's first
                    // record, or past the end of the file.
                    if (altTrans.fileSize() > 0){
                        // findCession returns one fixed entry, so this loop runs once per group,
                        // restarting the group with a fresh working record.
                        String [] cession = findCession(policyx, cert);
                        for (int i = 0; i < cession.length; i ++){
                            boolean terminateOk = false;
                            boolean altOK = false;
                            boolean tmOK = false;
                            boolean clmOK  = false;

                            // altRec is a copy of the alt buffer that gathers the certificate's
                            // changes; moveAltrec copies it back into alt before every insert.
                            Record altRec = alt.copy();

                            // Loads the reinsurance record by policy and certificate into reins
                            // and resets altRec from it; a missing record throws and ends the run.
                            initAlter(altRec, policyx, cert);
                            // Rewinds the group so the scan walks it in the order of the key set
                            // by buildAltTrans: policy, certificate, card code, sequence.
                            altTrans.first();
                            // cc0 remembers the card code at the last flush point, used below to
                            // write an intermediate alteration when codes starting with '0' give
                            // way to other codes.
                            String  cc0 = altTrans.get("cardCode");
                            while(true){
                              // Re-evaluated for every transaction against the current reins
                              // flags. A terminated certificate skips the transaction; when the
                              // skipped one is the last, the scan ends with terminateOk still
                              // true.
                              terminateOk = isTerminatedByFlag(reins.get("pStatus"),reins.get("flagEnd"), altTrans.get("cardCode"));
                                System.out.println("ReadAlteration===>" + terminateOk + " " + altTrans.get("cardCode") + " " + altTrans.get("policyNo") +  " " + altTrans.get("certNo") + " " + altTrans.get("sequence"));
                              if (terminateOk) {
                                  if (altTrans.next()){
                                      System.out.println("== continue have altTran ");
                                      continue;}
                                  else {
                                      System.out.println("== break size altTran ");
                                      break;
                                  }
                              } else{
                                  // 2DA changes the accident sum through caToAlter. The change is
                                  // flagged for insert only when the working record's reserve is
                                  // not 'X'.
                                  if (M.match(3, altTrans.get("cardCode"), 0, "2DA", 0)){
                                  caToAlter(altTrans, altRec);
                                  if (altRec.get("reserve").charAt(0) != 'X')
                                      altOK = true;
                              } else if ( M.match(3, altTrans.get("cardCode"), 0, "5CC", 0) ||
                                          M.match(3, altTrans.get("cardCode"), 0, "5SD", 0) ||
                                          M.match(3, altTrans.get("cardCode"), 0, "5NA", 0) ||
                                          M.match(3, altTrans.get("cardCode"), 0, "5UX", 0) 
                                         ){
                                  // Manual terminations 5CC, 5SD, 5NA and 5UX take their date from
                                  // the first eight dummy characters and fill the termination
                                  // buffer with a blank claim flag. They then end the scan, so
                                  // later transactions of the group are not replayed.
                                  System.out.println("***********  Termination UX: Manually entry ***********");
                                  altRec.set("effectiveDate" ,altTrans.get("dummy").substring(0, 8));
                                  getTMbuffer(altRec, " ",altTrans.get("cardCode").substring(1,3));
                                  // reserve records the kind of manual termination: S for 5SD, N
                                  // for 5NA, X for 5UX; 5CC keeps the reserve already on the
                                  // working record.
                                  if( M.match(3, altTrans.get("cardCode"), 0, "5SD", 0)) {

                                    altRec.set("reserve", "S");
                                   } else if(M.match(3, altTrans.get("cardCode"), 0, "5NA", 0)){
                                     altRec.set("reserve", "N");
                                   } else if(M.match(3, altTrans.get("cardCode"), 0, "5UX", 0)){
                                     altRec.set("reserve", "X");
                                   }
                                  tmOK = true;
                                  break;
                              } else if (
                                 M.match(3, altTrans.get("cardCode"), 0, "5CX", 0) ||
                                 M.match(3, altTrans.get("cardCode"), 0, "5DE", 0) ||
                                 M.match(3, altTrans.get("cardCode"), 0, "5DM", 0) ||
                                 M.match(3, altTrans.get("cardCode"), 0, "5TP", 0)){
                                    // Each claim code goes to its own handler by characters 1-2 of
                                    // the card code, and each handler appends that pair to
                                    // altCode.
                                    System.out.println("*******  in Claim Transaction **********");
                                    boolean dataOK = false;
                                    // cxClaim succeeds only for claim flag '1' and does not add to
                                    // the claim counter.
                                    if (M.match(2, altTrans.get("cardCode"), 1, "CX", 0)){
                                        dataOK = cxClaim(altTrans, altRec);
                                        flagCB = altTrans.get("dummy").substring(58, 59);
                                    } else if (M.match(2, altTrans.get("cardCode"), 1, "DE", 0)){
                                        dataOK = deClaim(altTrans, altRec);
                                        // deClaim and tpClaim return true unless they throw, so
                                        // each replayed DE or TP adds one to the claim counter.
                                        if (dataOK)
                                            countClaim = M.inc(countClaim);
                                    }else  if (M.match(2, altTrans.get("cardCode"), 1, "TP", 0)){
                                        dataOK = tpClaim(altTrans, altRec);
                                        if (dataOK)
                                            countClaim = M.inc(countClaim);
                                    }else{
                                        // 5DM has no handler in this branch and ends the scan
                                        // without a claim.
                                        break;
                                    }
                                // A termination follows a claim only when the handler succeeded
                                // and pStatus is 'T'; otherwise control drops to the flush check
                                // below.
                                if (dataOK){
                                  System.out.println("==>pStatus=" + reins.get("pStatus"));
                                  if(reins.get("pStatus").charAt(0)=='T'){
                                      // The claim flag at dummy position 58 becomes the
                                      // termination reserve, and characters 1-2 of the card code
                                      // become altCode.
                                      getTMbuffer(altRec, altTrans.get("dummy").substring(58, 59),altTrans.get("cardCode").substring(1, 3));
                                      tmOK = true;
                                      // When the claim was the group's last transaction, the
                                      // pending termination is written after the scan.
                                      if (!altTrans.next())
                                        break;
                                      // When more transactions follow, a DE termination is
                                      // inserted here at once and counted. The insert step after
                                      // the scan then finds it by key and writes nothing more,
                                      // while a following TP only refills the buffer.
                                      if (M.match(2, tm.get("altCode"), 0, "DE", 0)){
                                          if (!tm.insert(M.ctoi(userID))){
                                              throw new AppException(ReinsMsg.InsertError + "..Termination "
                                                                    + tm.get("companyCode") + " " + tm.get("policyNo") + tm.get("certNo"));
                                          }
                                          countTerminate = M.inc(countTerminate);
                                      }
                                      // Only a following TP keeps the scan going; any other code
                                      // ends it with the termination still pending.
                                      if ( M.match(2, altTrans.get("cardCode"), 1, "TP", 0))
                                          continue;
                                      else
                                          break;
                                  }
                                }
                              }
                            }
                              // Reached after a 2DA, after a claim that did not end the
                              // certificate, or for any code with no branch here. With no further
                              // transaction the scan ends.
                              if (altTrans.next()){
                                  // Crossing from card codes starting with '0' to other codes
                                  // writes the working record as its own alteration row before the
                                  // later codes change it.
                                  if (cc0.charAt(0) == '0' && altTrans.get("cardCode").charAt(0) != '0'){
                                       // belowMinRate works on a copy; when it leaves both narLife
                                       // and narAcc all zeros, the row is remarked as a
                                       // termination.
                                       Record x = MrtaReinsFunction.belowMinRate(altRec.copy(),
                                                                        reins.get("commencementDate"));

                            if(M.itis(x.get("narLife"), '0') && M.itis(x.get("narAcc"), '0'))
                               altRec.set("remark","Terminate");

                            // sequence starts at 00 from initAlter and is stepped before each
                            // insert, so one certificate's rows get 01, 02 and so on.
                            altRec.set("sequence",  M.inc(altRec.get("sequence")));
                            moveAltrec(altRec);

                        if (!alt.insert(M.ctoi(userID))){
                            throw new AppException(ReinsMsg.InsertError + "..alteration "
                                                  + altRec.get("companyCode") + " "
                                                  + "pol" + altRec.get("policyNo") + " cert" + altRec.get("certNo"));
                        }
                        countAlter = M.inc(countAlter);
                        // After the flush, cc0 moves to the new code, and remark, altCode and
                        // altOK are cleared so the next row starts its own description.
                        cc0 = altTrans.get("cardCode");
                        altRec.set("remark", " ");
                        altRec.set("altCode", " ");
                        altOK = false;
                                  }
                                  continue;
                                } else
                                    break;
                            } //while(true) transaction


                            // insert alter
                            if (terminateOk)
                                continue;
                            // Nothing from here on runs for a cession whose scan ended on a
                            // transaction the flags mark terminated. This block writes the row
                            // when a 2DA produced a change.
                            if (altOK){
                                System.out.println("*** before call MrtaFunction belowMinRate ***");
                                Record x =MrtaReinsFunction.belowMinRate(altRec.copy(), reins.get("commencementDate"));
                                altRec.set("sequence", M.inc(altRec.get("sequence")));
                                  // belowMinRate leaving narLife and narAcc all zeros marks the
                                  // row Terminate. If no termination is pending yet, one is built
                                  // with a blank claim flag, taking its code from the transaction
                                  // the scan ended on.
                                  if(M.itis(x.get("narLife"),'0') && M.itis(x.get("narAcc"),'0')){
                                       if(!tmOK) {
                                          tmOK = true;
                                          getTMbuffer(altRec, " ",altTrans.get("cardCode").substring(1,3));
                                       }
                                   // An empty remark becomes Terminate; an existing remark gets it
                                   // appended after a space.
                                   if (M.itis(altRec.get("remark"), ' '))
                                     altRec.set("remark","Terminate");
                                   else
                                     altRec.set("remark", altRec.get("remark") + " " + "Terminate");
                                  }
                            moveAltrec(altRec);
                            // A failed insert throws, and the constructor's catch reports the
                            // message.
                            if (!alt.insert(M.ctoi(userID))){
                                System.out.println("Insert Fail alteration " + altRec.get("companyCode") +altRec.get("policyNo") +altRec.get("certNo"));
                                throw new AppException(ReinsMsg.InsertError + "..alteration "
                                                      + altRec.get("companyCode") + " "
                                                      + altRec.get("policyNo") + " "
                                                      + altRec.get("certNo"));
                            }
                            countAlter = M.inc(countAlter);

                            }

                            // end alter

                            // insert termination
                            if (tmOK){
                                // tm.equal below replaces the buffer with any stored row, so the
                                // pending termination is copied first.
                                Record tmx = tm.copy();
                                // A stored termination for the same company, policy and
                                // certificate is not inserted again. It is overwritten by the
                                // pending one only when it is a TP with reserve '2' or '3'.
                                if (tm.equal(tmx.get("companyCode") + tmx.get("policyNo") + tmx.get("certNo"))){
                                    if (tm.get("altCode").compareTo("TP") == 0 &&
                                        (tm.get("reserve").charAt(0) == '2' || tm.get("reserve").charAt(0)== '3')){
                                        if (!tm.update(M.ctoi(userID), tmx.copy()))
                                            throw new AppException(ReinsMsg.UpdateError + "..more than one Termination Transaction "
                                                              + tm.get("companyCode") + " "
                                                              + tm.get("policyNo") + tm.get("certNo"));
                                    }
                                    // Moves to the next cession, skipping the insert and the
                                    // termination counter.
                                    continue;
                                }
                                // With no stored row for the key, the pending termination is
                                // inserted and counted.
                                if (!tm.insert(M.ctoi(userID)))
                                    throw new AppException(ReinsMsg.InsertError + "..Termination "
                                                      + tm.get("companyCode") + " "
                                                      + tm.get("policyNo") + tm.get("certNo"));
                                countTerminate = M.inc(countTerminate);
                            }
                            // end Termination
                        } // cession.length

                    }
                    // The end-of-file pass stops here, after flushing the last group.
                    if (!status)
                        break;
                    // The current transaction, which broke the previous key, opens the new group
                    // and sets its key.
                    altTrans = buildAltTrans();
                    altTrans = addAARecord(aa.copy(), altTrans);
                    policyx = aa.get("policyNo");
                    cert = aa.get("certNo");

                  }
                  status = aa.next();
              }

            } // aa not eof
             // The success text is followed by one counter per line, in this order: transactions,
             // alterations, terminations, claims.
             writeMsg( ReinsMsg.ProcessSucceed + "\n" +
                   countTR + "\n" +
                   countAlter + "\n" +
                   countTerminate + "\n" +
                   countClaim + "\n");

            closeAllFiles();
            System.out.println("----------------END---------------- ");


        }catch(Exception oe){
            // Any failure, including the guard checks at the start, is reported through the same
            // output as a success: the exception's message, or its text when it has none.
            writeMsg( oe.getMessage() != null ? oe.getMessage() : oe.toString());
        }

    }

    /**
     * Writes msg to a temporary output file, the run's only result channel; a write failure is
     * printed and otherwise ignored.
     */
    public void writeMsg(String msg){
        try{
            MasicOutputStream out = new MasicOutputStream("mrtaprocesstemp@unwcreinstmpfile");
            out.write(msg.getBytes());
            out.close();
        }catch(Exception e){
            System.out.println("masic..." + e.getMessage());
        }
    }

    /**
     * Copies the six gathered fields from a transaction record into the group buffer, adds them as
     * a new row, and returns the same buffer.
     */
    public TempFile addAARecord(Record aa, TempFile altTrans){
            altTrans.set("policyNo", aa.get("policyNo"));
            altTrans.set("certNo", aa.get("certNo"));
            altTrans.set("cardCode", aa.get("cardCode"));
            altTrans.set("sequence", aa.get("sequence"));
            altTrans.set("transDate", aa.get("transDate"));
            altTrans.set("dummy", aa.get("dummy"));
            altTrans.add();
            return altTrans;
    }

    public boolean isTerminatedByFlag(String pStatus, String flagEnd, String altCode){
        System.out.println("===== isTerminatedByFlag ====" + pStatus + " " + flagEnd);
        boolean terminateOK = false;
        if (M.match(2, altCode, 1, "RI", 0) || M.match(2, altCode, 1, "RC", 0))
            terminateOK = (pStatus.charAt(0) == 'I');
        else
            terminateOK = (flagEnd.charAt(0) == 'T');
        return terminateOK;
    }

    /**
     * Closes every handle in one try block; an exception from one close skips the remaining closes
     * and is discarded.
     */
    public void closeAllFiles(){
        try{
            aa.close();rn.close();reins.close();rename.close();clm.close();tm.close();alt.close();
            pu.close();nb.close();pfd.close();his.close();
            // om is never opened in this process
            if (om != null) om.close();
            pc.close();
        }catch(Exception e){}
    }

    /**
     * Fills the shared termination buffer from the working record; altCode is the two-character
     * code from card characters 1-2. The constructor writes the buffer later.
     */
    public void getTMbuffer(Record altRec, String flagClaim, String altCode){
        System.out.println("************** getTMbuffer ********************");
        tm.set("companyCode", altRec.get("companyCode"));
        tm.set("certNo", altRec.get("certNo"));
        tm.set("reType", altRec.get("reType"));
        tm.set("policyNo",altRec.get("policyNo"));
        tm.set("effectiveDate", altRec.get("effectiveDate"));
        tm.set("name", altRec.get("name"));
        tm.set("altCode", altCode);
        tm.set("remark", altRec.get("remark").trim());
        // Only the claim codes CX, DE, DM and TP carry the claim flag into reserve; manual
        // terminations get a blank.
        if (M.match(2, altCode, 0, "CX", 0) || M.match(2, altCode, 0, "DE", 0) ||
             M.match(2, altCode, 0, "DM", 0) || M.match(2, altCode, 0, "TP", 0))
            tm.set("reserve", flagClaim);
        else
            tm.set("reserve", " ");

    }

    /**
     * Handles a TP claim: recomputes the working record's date, age and net amounts at risk, and
     * builds a claim row when the dummy carries a life or accident amount. Returns true unless an
     * exception is thrown; pStatus becomes 'T' only inside the claim block, for claim flags '1' to
     * '6'.
     */
    public boolean tpClaim(TempFile altTrans, Record altRec) throws Exception{
            boolean dataOK = true;
            System.out.println(" ======== tpClaim  ======");
            try{

                // dummy holds positional fields: 0-8 event date, 24-32 life claim amount, 40-48
                // accident claim amount, 48-54 cause number, 57 death type, 58 claim flag.
                altRec.set("effectiveDate", altTrans.get("dummy").substring(0, 8));
                altRec.set("reserve", "D");
                // remark is the claim flag, a space, and the six-character cause number.
                altRec.set("remark", altTrans.get("dummy").substring(58, 59) + " " + altTrans.get("dummy").substring(48, 54));
                altRec.set("attainedAge", MrtaReinsFunction.findAge(altRec.get("effectiveDate")  , altRec.get("commencementDate")
                                            , reins.get("effectiveDate"), altRec.get("insuredAge")));
                // narYear is the policy year used to pick the net amount at risk; it feeds findNAR
                // and the date shift for isOldPlanTLP policies below.
                String narYear = MrtaReinsFunction.findNarYear(altRec.get("effectiveDate") , altRec.get("commencementDate")
                                            , reins.get("effectiveDate") );

                String accountCode = "";
                if(MrtaReinsFunction.useAccountCode(altRec.get("policyNo"),altRec.get("commencementDate")))
                   accountCode = MrtaReinsFunction.getMrtaAccountCode(altRec.get("policyNo"),altRec.get("commencementDate")
                                              ,altRec.get("reType"), altRec.get("companyCode"));

                // narSumLife is the first-year net amount on sumLife. For an isOldPlanTLP policy
                // with an account code it becomes getCurrentSA at the reinsurance effective date.
                String amtNar = MrtaReinsFunction.findNAR(altRec.get("policyNo"), "01",reins.get("sex"),reins.get("payYear")
                                            , reins.get("insuredAge") ,altRec.get("sumLife"),accountCode);

                if (accountCode.trim().length()!=0){
                  if(MrtaReinsFunction.isOldPlanTLP(altRec.get("policyNo"))){
                    amtNar = MrtaReinsFunction.getCurrentSA(altRec.get("policyNo"),reins.get("certNo"), reins.get("effectiveDate"));
                    System.out.println("01 >>>> amount : " + amtNar);
                  }
                }

                altRec.set("narSumLife", M.setlen(amtNar, 10));

                // narLife uses the policy year and the reinsured life amount. For isOldPlanTLP
                // with an account code it is getCurrentSA at the effective date moved forward by
                // narYear minus one years.
                String amountRiskLife =MrtaReinsFunction.findNAR(altRec.get("policyNo"), narYear,reins.get("sex")
                                            ,reins.get("payYear"), reins.get("insuredAge"), altRec.get("reLife"),accountCode);

                if (accountCode.trim().length()!=0){
                  if(MrtaReinsFunction.isOldPlanTLP(altRec.get("policyNo"))){
                     // Example: narYear 03 moves the reinsurance effective date forward two years
                     // before the current sum is asked for.
                     String sysdate = DateInfo.nextYear(reins.get("effectiveDate"), M.ctoi(M.subnum(narYear,"1")));
                     amountRiskLife = MrtaReinsFunction.getCurrentSA(altRec.get("policyNo"),reins.get("certNo"),sysdate);
                     System.out.println("02 >>>> amount : " + amountRiskLife);
                  }
                }

                //find narLife when death
                if(M.cmps(amountRiskLife,"0") == 0 )
                  amountRiskLife = MrtaReinsFunction.getNAR_dead(altRec.get("policyNo"),altTrans.get("dummy").substring(0, 8),
                              reins.get("effectiveDate"),reins.get("payYear"), altRec.get("sumLife"));

                // A zero amount was replaced just above by getNAR_dead at the event date, so
                // narLife is filled even where findNAR gives nothing.
                altRec.set("narLife", M.setlen(amountRiskLife, 10));

                // The claim row is built only when either claim amount in dummy is not all zeros.
                if (!M.itis(altTrans.get("dummy").substring(24, 32), '0') || !M.itis(altTrans.get("dummy").substring(40, 48), '0')) {
                  System.out.println("  ************   Assign Claim buffer   *************" );
                  clm.set("companyCode", altRec.get("companyCode"));
                  clm.set("reType", altRec.get("reType"));
                  clm.set("policyNo", altRec.get("policyNo"));
                  clm.set("certNo" ,altRec.get("certNo"));
                  clm.set("name", altRec.get("name"));
                  clm.set("altCode", altTrans.get("cardCode").substring(1,3));
                  clm.set("lastRwDate", MrtaReinsFunction.findLastRenewal(reins.get("effectiveDate"), reins.get("lastPaid")));
                  clm.set("commencementDate", reins.get("effectiveDate"));
                  clm.set("eventDate", altTrans.get("dummy").substring(0 ,8));

                  // The claim's narLife comes from getNAR_dead when a life amount is present, and
                  // is 0 otherwise.
                  if (!M.itis(altTrans.get("dummy").substring(24, 32), '0'))
                    clm.set("narLife", MrtaReinsFunction.getNAR_dead(altRec.get("policyNo"),clm.get("eventDate")
                                                          ,reins.get("effectiveDate"),reins.get("payYear"), altRec.get("sumLife")));
                  else
                    clm.set("narLife", "0");
                  // narAcc takes reAcc only when it compares above zero.
                  if (M.cmps(altRec.get("reAcc"),"0") > 0)
                    clm.set("narAcc" , altRec.get("reAcc"));
                  else
                    clm.set("narAcc", "0");

                  // The eight-digit whole amounts become two-decimal strings by appending .00.
                  clm.set("totalLife", altTrans.get("dummy").substring(24, 32) +".00");
                  clm.set("totalAcc", altTrans.get("dummy").substring(40, 48) + ".00");

                  clm.set("causeNo" , altTrans.get("dummy").substring(48, 54));
                  // Percent paid divides to four decimals, then multiplies by 100 with no
                  // decimals. Example: totalLife 00050000.00 over narLife 100000 gives 0.5000,
                  // stored as 50.
                  clm.set("lifePercentPaid", M.multiply(M.divide(clm.get("totalLife") , clm.get("narLife"), 4),"100"  ,0));
                  clm.set("remark" ," ");
                  clm.set("status" ,"P");
                  clm.set("flagClaim" , altTrans.get("dummy").substring(58, 59));
                  clm.set("deathType", altTrans.get("dummy").substring(57,58));
                  clm.set("transDate", workYear);
                  // Accident reinsurance and its percent are filled only when an accident amount
                  // is present; otherwise both are zero.
                  if (!M.itis(altTrans.get("dummy").substring(40, 48), '0')){
                      clm.set("reinsAcc", clm.get("narAcc"));
                      clm.set("accPercentPaid", M.multiply(M.divide(clm.get("totalAcc")
                                                          ,clm.get("narAcc"), 4),"100"  ,0));
                  }  else {
                    clm.set("reinsAcc", "0");
                    clm.set("accPercentPaid", "0");
                  }

                  String narClaimYear = MrtaReinsFunction.findNarYear(clm.get("eventDate")
                                         ,altRec.get("commencementDate")
                                         ,reins.get("effectiveDate"));
                  if (M.cmps(clm.get("totalLife"), "0") == 0)
                    clm.set("reinsLife", "0000000000");
                  else
                    clm.set("reinsLife", M.multiply(MrtaReinsFunction.getRatio(altRec.get("policyNo"),altRec.get("certNo")
                           ,reins.get("sex"), reins.get("payYear"), reins.get("insuredAge"),reins.get("sumLife"),accountCode)
                                             , altTrans.get("dummy").substring(24, 32) + ".00", 0));
                  // Claim flags '1' to '6' end the certificate by setting pStatus to 'T' in the
                  // reins buffer, which the caller checks. Any other flag leaves pStatus
                  // unchanged, so no termination follows.
                  switch(altTrans.get("dummy").substring(58, 59).charAt(0)){
                    case '1': {System.out.println("======= TPD#1 100% =========");reins.set("pStatus", "T");break;}
                    case '2': {System.out.println("======= TPD#1 10% =========");reins.set("pStatus", "T");break;}
                    case '3':{ System.out.println("======= TPD#1 50% =========");reins.set("pStatus", "T");break;}
                    case '4':{ System.out.println("======= TPD#2 90% =========");reins.set("pStatus", "T");break;}
                    case '5':{ System.out.println("======= TPD#2 50% =========");reins.set("pStatus", "T");break;}
                    case '6': reins.set("pStatus", "T");break;
                  } // switch
                  // reinsLife stored is the reinsured ratio from getRatio times the life claim
                  // amount, rounded to whole units.
                  clm.set("reinsLife", M.multiply(MrtaReinsFunction.getRatio(altRec.get("policyNo"),altRec.get("certNo")
                     ,reins.get("sex"), reins.get("payYear"), reins.get("insuredAge"),reins.get("sumLife"),accountCode)
                     , altTrans.get("dummy").substring(24, 32) + ".00", 0));
                  // The row is written only when some reinsured amount is not all zeros.
                  if (!M.itis(clm.get("reinsLife"), '0') || !M.itis(clm.get("reinsAcc")  ,'0')){
                    Record clmx = clm.copy();
                    // getClaimSeq repositions the clm file, so the filled buffer is copied first.
                    // The copy, carrying the new sequence, is what gets inserted.
                    clmx.set("sequence" , getClaimSeq(clm, clm.get("policyNo")
                              ,clm.get("certNo") , clm.get("companyCode")  ));
              if (!clm.insert(M.ctoi(userID) , clmx.copy())){
                throw new AppException( ReinsMsg.InsertError + ": " + clm.get("policyNo") + " "
                                                   + clm.get("certNo") + " "
                                                   + clm.get("companyCode")
                                                   + " "
                                                   + clm.get("altCode"));
                                }
                  }

                } // add claim record
                // The two-character claim code is appended to altCode, so several replayed codes
                // build up in one row.
                altRec.set("altCode", altRec.get("altCode").trim() +  altTrans.get("cardCode").substring(1, 3));
                return dataOK;
    } catch (Exception e) {
      throw e;
            }
    }

    /**
     * Handles a CX claim: always marks reserve 'X' and stamps the date from dummy 16-24. Only
     * claim flag '1' succeeds: the date is reset to the reinsurance effective date, the age
     * recomputed and pStatus set to 'T'. Other flags return false with the record already changed
     * and no termination built.
     */
    public boolean cxClaim(TempFile altTrans, Record altRec) throws Exception{
       System.out.println("***************** cxClaim ****************");
       String narYear = "01";
       String polType = "N";
       boolean dataOK = true;
       altRec.set("reserve", "X");
       altRec.set("effectiveDate", altTrans.get("dummy").substring(16, 24));
       altRec.set("remark", altTrans.get("dummy").substring(58, 59) + " " +
                            altTrans.get("dummy").substring(48, 54));
       altRec.set("attainedAge", MrtaReinsFunction.findAge(altRec.get("effectiveDate")
                                                          ,altRec.get("commencementDate")
                                                          ,reins.get("effectiveDate")
                                                          ,altRec.get("insuredAge")));

          switch (altTrans.get("dummy").substring(58, 59).charAt(0)){
              case '1': {
                  altRec.set("effectiveDate" , reins.get("effectiveDate"));
                  altRec.set("attainedAge", MrtaReinsFunction.findAge(altRec.get("effectiveDate")
                                                          ,altRec.get("commencementDate")
                                                          ,reins.get("effectiveDate")
                                                          ,altRec.get("insuredAge")));
                  reins.set("pStatus","T");
                  break;
                }
             // For flags other than '1' the caller falls through to its flush check.
             default: {dataOK = false;break;}
          }

       // altCode is appended even when the flag is rejected.
       altRec.set("altCode", altRec.get("altCode").trim() +  altTrans.get("cardCode").substring(1, 3));
       return dataOK;
    }

    /**
     * Variant of cxClaim with a wider flag table. Flags '3' and '5' end the certificate and return
     * true; '1', '2', '4', '6' and '7' only adjust date and age and return false; any other flag
     * returns false.
     */
    public boolean cxClaim_Old(TempFile altTrans, Record altRec) throws Exception{
       System.out.println("***************** cxClaim ****************");
       String narYear = "01";
       String polType = "N";
       boolean dataOK = true;
       altRec.set("reserve", "X");
       altRec.set("effectiveDate", altTrans.get("dummy").substring(16, 24));
       altRec.set("remark", altTrans.get("dummy").substring(58, 59) + " " +
                            altTrans.get("dummy").substring(48, 54));
       altRec.set("attainedAge", MrtaReinsFunction.findAge(altRec.get("effectiveDate")
                                                          ,altRec.get("commencementDate")
                                                          ,reins.get("effectiveDate")
                                                          ,altRec.get("insuredAge")));

          switch (altTrans.get("dummy").substring(58, 59).charAt(0)){
              case '1':
              case '2':
              case '4': {
                  // Flag '4' uses the reinsurance effective date; '1' and '2' keep the dummy date.
                  if (altTrans.get("dummy").substring(58, 59).charAt(0) == '4')
                    altRec.set("effectiveDate" , reins.get("effectiveDate"));
                  altRec.set("attainedAge", MrtaReinsFunction.findAge(altRec.get("effectiveDate")
                                                          ,altRec.get("commencementDate")
                                                          ,reins.get("effectiveDate")
                                                          ,altRec.get("insuredAge")));

                  dataOK =false;break;
                }
              case '3':
              case '5':{
                  // Flag '5' keeps the dummy date; '3' takes the reinsurance effective date.
                  if (altTrans.get("dummy").substring(58, 59).charAt(0) == '5')
                    altRec.set("effectiveDate", altTrans.get("dummy").substring(16, 24));
                  else
                      altRec.set("effectiveDate" , reins.get("effectiveDate"));

                  altRec.set("attainedAge", MrtaReinsFunction.findAge(altRec.get("effectiveDate")
                                                          ,altRec.get("commencementDate")
                                                          ,reins.get("effectiveDate")
                                                          ,altRec.get("insuredAge")));
                  reins.set("pStatus","T");
                  break;
                }
             case '6':
             case '7':{
                 // Flag '7' takes the reinsurance effective date; '6' keeps the dummy date.
                 if (altTrans.get("dummy").substring(58, 59).charAt(0) == '7')
                     altRec.set("effectiveDate", reins.get("effectiveDate"));

                 altRec.set("attainedAge", MrtaReinsFunction.findAge(altRec.get("effectiveDate")
                                                          ,altRec.get("commencementDate")
                                                          ,reins.get("effectiveDate")
                                                          ,altRec.get("insuredAge")));

                  dataOK = false;break;
             }
             default: {dataOK = false;break;}
          }

       altRec.set("altCode", altRec.get("altCode").trim() +  altTrans.get("cardCode").substring(1, 3));
       return dataOK;
    }

    /**
     * Handles a DE claim: sets date, reserve D, remark and age, and inserts a claim row when
     * either claim amount is present. It then sets pStatus to 'T' in every case, so each DE ends
     * the certificate. Returns true unless an exception is thrown.
     */
    public boolean deClaim(TempFile altTrans, Record altRec) throws Exception{
       System.out.println("*************** deClaim *************");
       boolean dataOK = true;
       String amountRiskLife = "0";
       try{
                altRec.set("effectiveDate", altTrans.get("dummy").substring(0, 8));
                altRec.set("reserve", "D");
                altRec.set("remark", altTrans.get("dummy").substring(58, 59) + " " +
                                            altTrans.get("dummy").substring(48, 54));
                altRec.set("attainedAge", MrtaReinsFunction.findAge(altRec.get("effectiveDate")
                                                              ,altRec.get("commencementDate")
                                                              ,reins.get("effectiveDate")
                                                              ,altRec.get("insuredAge")));
                String narYear = MrtaReinsFunction.findNarYear(altRec.get("effectiveDate")
                       ,altRec.get("commencementDate"),reins.get("effectiveDate"));

                if (!M.itis(altTrans.get("dummy").substring(24, 32), '0') || !M.itis(altTrans.get("dummy").substring(40, 48), '0')) {
                  System.out.println("  ************   Assign Claim buffer   *************" );
                        clm.set("companyCode", altRec.get("companyCode"));
                        clm.set("certNo", altRec.get("certNo"));
                        clm.set("reType", altRec.get("reType"));
                        clm.set("policyNo", altRec.get("policyNo"));
                        clm.set("name", altRec.get("name"));
                        clm.set("altCode", altTrans.get("cardCode").substring(1,3));
                        clm.set("lastRwDate", MrtaReinsFunction.findLastRenewal(reins.get("effectiveDate")
                                                                   ,reins.get("lastPaid")));
                        clm.set("commencementDate", reins.get("effectiveDate"));
                        clm.set("eventDate", altTrans.get("dummy").substring(0 ,8));
                        // The life net amount at risk is looked up only when a life claim amount
                        // is present; otherwise the claim's narLife is 0.
                        if (!M.itis(altTrans.get("dummy").substring(24, 32), '0')){
                          String accountCode = "";
                          if(MrtaReinsFunction.useAccountCode(altRec.get("policyNo"),altRec.get("commencementDate")))
                             accountCode = MrtaReinsFunction.getMrtaAccountCode(altRec.get("policyNo"),altRec.get("commencementDate")
                                                         ,altRec.get("reType"), altRec.get("companyCode"));

                          // findNAR at the policy year on reLife. For isOldPlanTLP with an account
                          // code it is replaced by getCurrentSA at the event date, and a zero
                          // result is replaced by getNAR_dead.
                          amountRiskLife = MrtaReinsFunction.findNAR(altRec.get("policyNo"), narYear,reins.get("sex")
                                            ,reins.get("payYear"), reins.get("insuredAge"), altRec.get("reLife"),accountCode);

                          if (accountCode.trim().length()!=0) {
                            if(MrtaReinsFunction.isOldPlanTLP(altRec.get("policyNo"))){
                                amountRiskLife = MrtaReinsFunction.getCurrentSA(altRec.get("policyNo"),reins.get("certNo"),clm.get("eventDate"));
                                System.out.println("00 >>>> amount : " + amountRiskLife);
                            }
                          }

                          if(M.cmps(amountRiskLife,"0") == 0 )
                            clm.set("narLife", MrtaReinsFunction.getNAR_dead(altRec.get("policyNo"),clm.get("eventDate")
                                                          ,reins.get("effectiveDate"),reins.get("payYear"), altRec.get("sumLife")));
                          else
                            clm.set("narLife", amountRiskLife);
                        } else
                          clm.set("narLife", "0");

                        // narAcc is the reinsured accident amount when an accident claim amount is
                        // present.
                        if (!M.itis(altTrans.get("dummy").substring(40, 48), '0'))
                            clm.set("narAcc", altRec.get("reAcc"));
                        else
                            clm.set("narAcc", "0");
                        clm.set("totalLife", altTrans.get("dummy").substring(24, 32) +".00");
                        clm.set("totalAcc", altTrans.get("dummy").substring(40, 48) + ".00");
                        clm.set("causeNo" , altTrans.get("dummy").substring(48, 54));
                        // Both percentages divide to four decimals and scale by 100 with no
                        // decimals.
                        clm.set("lifePercentPaid", M.multiply(M.divide(clm.get("totalLife") , clm.get("narLife"), 4),"100" ,0));
                        clm.set("accPercentPaid" , M.multiply(M.divide(clm.get("totalAcc") , clm.get("narAcc"), 4),"100",0));
                        clm.set("remark" ," ");
                        clm.set("status" ,"P");
                        clm.set("flagClaim" , altTrans.get("dummy").substring(58, 59));
                        clm.set("deathType", altTrans.get("dummy").substring(57,58));
                        clm.set("transDate", workYear);
                        narYear = MrtaReinsFunction.findNarYear(clm.get("eventDate")
                                                 ,altRec.get("commencementDate")
                                                 ,reins.get("effectiveDate"));
                        // reinsLife is zero without a life amount; otherwise it is getRatio times
                        // the life claim amount.
                        if (M.cmps(clm.get("totalLife"), "0") == 0)
                            clm.set("reinsLife", "0000000000");
                        else{
                            String accountCode = "";
                            if(MrtaReinsFunction.useAccountCode(altRec.get("policyNo"),altRec.get("commencementDate")))
                               accountCode = MrtaReinsFunction.getMrtaAccountCode(altRec.get("policyNo")
                                                                   ,altRec.get("commencementDate")
                                                                   ,altRec.get("reType")
                                                                   ,altRec.get("companyCode"));
                            clm.set("reinsLife", M.multiply( MrtaReinsFunction.getRatio(altRec.get("policyNo")
                            ,altRec.get("certNo"),reins.get("sex")
                            ,reins.get("payYear"), reins.get("insuredAge"),reins.get("sumLife"),accountCode)
                            , altTrans.get("dummy").substring(24, 32) + ".00", 0));
                        }
                        // reinsAcc takes the full narAcc when an accident amount exists, not a
                        // share of it.
                        if (M.cmps(clm.get("totalAcc"), "0") == 0)
                            clm.set("reinsAcc" ,"0000000000");
                        else
                            clm.set("reinsAcc", clm.get("narAcc"));
                        // The sequence is found on a copy, since getClaimSeq moves the clm file.
                        // Unlike tpClaim, the row is inserted whether or not the reinsured amounts
                        // are zero.
                        Record clmx = clm.copy();
                        clmx.set("sequence" , getClaimSeq(clm, clm.get("policyNo")
                                  , clm.get("certNo") ,clm.get("companyCode")));
                        if (!clm.insert(M.ctoi(userID), clmx.copy()) )
                            throw new AppException(ReinsMsg.InsertError + ": " + clm.get("policyNo") + " "
                                                   + clm.get("certNo") + " "
                                                   + clm.get("companyCode")
                                                   + " "
                                                   + clm.get("altCode"));
                } // add claim record
                // Set after the claim block, so a DE with no claim amount still ends the
                // certificate.
                reins.set("pStatus", "T");
                altRec.set("altCode", altRec.get("altCode").trim() +  altTrans.get("cardCode").substring(1, 3));
          return dataOK;
      } catch (AppException e) {
      throw e;
      }
    }

    /**
     * Applies a 2DA change of the accident sum, with the new sum taken from dummy 8-16. The
     * accident retention shrinks in proportion when the sum falls, the reinsured accident amount
     * keeps its share of the sum, and the life amounts at risk are recomputed for the change date.
     * Premiums are then rebuilt from belowMinRate's result, or zeroed when it leaves nothing
     * reinsured.
     */
    public void caToAlter(TempFile altTrans, Record altRec) throws Exception{
        String oldPsRet = "00000000", oldPsRe = "0000000000", psRe = "0000000000", psRet = "0";
        String newSum = "0000000000", oldSum = "0000000000";
        String xClass, accountCode;

        // xClass
        if (M.itis(altRec.get("emRate"), '0') && M.itis(altRec.get("epLife"), '0'))
            xClass = "N";
        else
            xClass = "S";


        oldSum = altRec.get("sumAcc");
        // The eight-digit amount is prefixed with 00 to reach the ten-character sum width.
        newSum = "00" + altTrans.get("dummy").substring(8, 16);

        // psRe
        oldPsRe = altRec.get("reAcc");
        M.addnum(altRec.get("psRetAcc"), reins.get("pvRetAcc"), 0);
        oldPsRet = altRec.get("psRetAcc");

        // Example: old sum 200000, new sum 100000 and retention 50000 give a retention of 25000; a
        // rising sum keeps 50000.
        psRet = findPsRetention(oldSum, newSum, altRec.get("psRetAcc"));
        altRec.set("psRetAcc", M.setlen(psRet, 8));
        // psRe keeps the reinsured share of the old sum. Example: reAcc 150000 over old sum 200000
        // gives 0.75, which times the new sum 100000 gives 75000.
        psRe = newSum;
        String oldNARSum = oldSum;
        String ratio2 = M.divide(oldPsRe, oldNARSum, 10);
        psRe = M.multiply(ratio2, psRe, 0);

        // The change date from dummy 0-8 drives the attained age and the policy year below.
        altRec.set("effectiveDate" , altTrans.get("dummy").substring(0 ,8));
        altRec.set("attainedAge" , MrtaReinsFunction.findAge(altRec.get("effectiveDate"), altRec.get("commencementDate")
                                    ,reins.get("effectiveDate") ,altRec.get("insuredAge")));

        accountCode = "";
            if(MrtaReinsFunction.useAccountCode(altRec.get("policyNo"),altRec.get("commencementDate")))
                accountCode = MrtaReinsFunction.getMrtaAccountCode(altRec.get("policyNo"),altRec.get("commencementDate")
                                                      ,altRec.get("reType"), altRec.get("companyCode"));

        // narSumLife is the first-year net amount at risk on the reinsured life sum, or
        // getCurrentSA at the effective date for isOldPlanTLP with an account code.
        String amtNar = MrtaReinsFunction.findNAR(reins.get("policyNo"), "01",reins.get("sex")
                                                  ,reins.get("payYear"), reins.get("insuredAge"),reins.get("sumLife"),accountCode);

        if (accountCode.trim().length()!=0){
          if(MrtaReinsFunction.isOldPlanTLP(altRec.get("policyNo"))){
             amtNar = MrtaReinsFunction.getCurrentSA(altRec.get("policyNo"),reins.get("certNo"), reins.get("effectiveDate"));
             System.out.println("03 >>>> amount : " + amtNar);
          }
        }

        altRec.set("narSumLife", M.setlen(amtNar, 10));

        // The policy year here comes from ReinsFunction, not from MrtaReinsFunction as in the
        // claim handlers.
        String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate") , altRec.get("commencementDate")
                                       , reins.get("effectiveDate") );

        // The policy-year amount is scaled by getRatio. isOldPlanTLP policies with an account code
        // instead use getCurrentSA at the effective date moved forward by narYear minus one years,
        // also scaled. An isOldPlanTLP policy without an account code keeps the unscaled findNAR
        // value.
        amtNar = MrtaReinsFunction.findNAR(reins.get("policyNo"), narYear,reins.get("sex")
                                            ,reins.get("payYear"), reins.get("insuredAge"), reins.get("sumLife"),accountCode);
        String ratio = MrtaReinsFunction.getRatio(reins.get("policyNo"), reins.get("certNo"),reins.get("sex")
                                                   ,reins.get("payYear"), reins.get("insuredAge"),reins.get("sumLife"),accountCode);

        if (amtNar.trim().length()!=0 && !MrtaReinsFunction.isOldPlanTLP(altRec.get("policyNo")))
            amtNar = M.multiply(amtNar, ratio , 0);
        else if (accountCode.trim().length()!=0){
          if(MrtaReinsFunction.isOldPlanTLP(altRec.get("policyNo"))){
             String sysdate = DateInfo.nextYear(reins.get("effectiveDate"), M.ctoi(M.subnum(narYear,"1")));
             amtNar = MrtaReinsFunction.getCurrentSA(altRec.get("policyNo"),reins.get("certNo"),sysdate);
             amtNar = M.multiply(amtNar, ratio , 0);
             System.out.println("04 >>>> amount : " + amtNar);
          }
        }
         altRec.set("narLife", M.setlen(amtNar, 10));



         // Character 2 of the card code is 'A' for 2DA, the code routed here, so the new sum and
         // its net accident amount are applied.
         if(altTrans.get("cardCode").charAt(2) == 'A') {
            altRec.set("sumAcc",newSum);
            altRec.set("narSumAcc", altRec.get("sumAcc"));
            psRe = MrtaReinsFunction.findNARACC(reins.get("policyNo"), narYear, reins.get("sex"), reins.get("payYear")
                                , reins.get("insuredAge"),psRe);
            altRec.set("narAcc", ReinsFunction.narAccOK(psRe, altRec.get("insuredAge"),altRec.get("attainedAge")
                                                 , reins.get("payYear")));
         }

			// reAcc follows the new net accident amount, so a later change uses it as the old
			// reinsured share.
			altRec.set("reAcc" , altRec.get("narAcc"));
            // belowMinRate works on a copy, and its amounts, not the record's, decide the
            // premiums.
            Record x = MrtaReinsFunction.belowMinRate(altRec.copy(), reins.get("commencementDate"));

           // Both amounts all zeros means nothing stays reinsured, so every premium is zeroed.
           // Otherwise getPremium uses the life amount for both life and TPD.
           if(M.itis(x.get("narLife"), '0') && M.itis(x.get("narAcc"), '0')) {
               initPremium(altRec);
           }
           else
             altRec = getPremium(altRec, x.get("narLife"), x.get("narAcc"),x.get("narLife"), narYear, altTrans.get("cardCode").substring(1, 3));

            altRec.set("altCode", altRec.get("altCode").trim() + altTrans.get("cardCode").substring(1, 3));
    }

    /**
     * Prices the working record for the rest of the reinsurance year. A ratio of remaining time
     * scales the life, TPD and accident premiums, each computed only when its amount is positive;
     * fields not priced keep their previous values. The record passed in is changed and returned.
     */
    public Record getPremium(Record altRec,String narLife,String narAcc
    						 ,String narTpd,String narYear,String altCode) throws Exception{

    	System.out.println("caTOAlter=====>getPremium==>" + narLife + " " + narAcc + " " + narTpd + " " + narYear);

    	// ratio stays 1.000000 when every amount is all zeros, and it replaces a computed ratio of
    	// zero.
    	String ratio = "1.000000";
        if(!M.itis(narLife, '0') ||! M.itis(narAcc, '0') || !M.itis(narTpd, '0')) {
            String startDate =reins.get("effectiveDate");
            String endDate;
            String days="000";
            // When both dates fall on the same day of the month, the ratio counts whole months
            // from the change month to the end month. Example: change month 09 and end month 03
            // give 03 minus 09, which is below zero, plus 12: 6 months and ratio 0.500000.
            if (M.match(2, startDate, 6, altRec.get("effectiveDate"), 6)){
            	endDate = MrtaReinsFunction.findEndDate(altRec.get("effectiveDate"), startDate);
            	days = M.subnum(endDate.substring(4,6),altRec.get("effectiveDate").substring(4, 6));
            	if (M.cmps(endDate.substring(4,6),altRec.get("effectiveDate").substring(4, 6)) < 0)
            	   days = M.addnum(days,"12");
            	ratio = M.divide(days,"12", 6);
            	System.out.println("caTOAlter=====>days==>" + days + " " + reins.get("policyNo") + " " + reins.get("certNo")
            	 																    + " " + ratio);
            }else{
            	endDate = MrtaReinsFunction.findEndDate(altRec.get("effectiveDate"), startDate);
            	// Different days count calendar days to the end date over 365. When the end month
            	// equals the change month and the anniversary day is earlier than the change day,
            	// the count starts on the anniversary day within the change month; otherwise it
            	// starts on the change date.
            	if (M.cmps(endDate.substring(4,6),altRec.get("effectiveDate").substring(4, 6)) == 0 &&
                    M.cmps(startDate.substring(6,8),altRec.get("effectiveDate").substring(6, 8)) < 0)
            	  startDate = altRec.get("effectiveDate").substring(0, 6) + startDate.substring(6,8);
            	else
            	  startDate = altRec.get("effectiveDate");

                days = ReinsFunction.findDays(startDate, endDate);
                System.out.println("caTOAlter=====>match days==>" + days + " " + reins.get("policyNo") + " " + reins.get("certNo") +
                																		" " + startDate + " " + endDate);
                ratio = M.divide(days, "365", 6);
            }

            // A ratio whose digits are all zeros falls back to a full year.
            if (M.itis(M.undot(ratio),'0'))
               ratio = "1.000000";
        }

        System.out.println("caTOAlter=====>" + ratio + " " + reins.get("policyNo") + " " + reins.get("certNo"));
        String buf;
        String bpremium;
        String[] ra;
        if (M.cmps(narLife, "0") > 0){
                String accountCode = "";
                // The life account code is looked up with the change date and the reins type and
                // company. The accident lookup below uses commencementDate and the working record
                // instead.
                if(MrtaReinsFunction.useAccountCode(altRec.get("policyNo"),altRec.get("effectiveDate")))
                   accountCode = MrtaReinsFunction.getMrtaAccountCode(altRec.get("policyNo"),altRec.get("effectiveDate")
                                                       ,reins.get("reType"), reins.get("companyCode"));

				/* find rate */
            	ra = MrtaReinsFunction.findExpmRate(altRec.get("policyNo"), altRec.get("attainedAge"),reins.get("sex"),accountCode);
            	// findExpmRate returns the life rate first and the TPD rate second.
            	bpremium = ra[0]; // life

            	buf = MrtaReinsFunction.PremiumLife(bpremium, narLife);
            	altRec.set("premiumLife", buf);
            	// Each premium is computed on the full amount, then scaled by the ratio at two
            	// decimals.
            	buf = M.multiply(altRec.get("premiumLife"), ratio, 2);
            	altRec.set("premiumLife",buf);

				// TPD rate
				buf = MrtaReinsFunction.PremiumTPD(ra[1], narLife,altRec.get("policyNo"));
            	altRec.set("premiumTPD", buf);
            	buf = M.multiply(altRec.get("premiumTPD"), ratio, 2);
            	altRec.set("premiumTPD", buf);

            	// extra premium life
                  buf = MrtaReinsFunction.extraPremiumLife(altRec.get("premiumLife"), reins.get("emRate"));

                // The extra life premium is derived from the already scaled life premium and the
                // reins emRate.
                altRec.set("extraPmLife", buf);

                // Extra TPD premium: with an account code, extraBayPremiumTPD on premiumTPD and
                // tpdRate; otherwise, for isBayPolicy, extraBayPremiumTPD on the extra life
                // premium and emRate with an empty code; otherwise extraPremiumTPD on premiumTPD
                // and tpdRate.
                if(accountCode.trim().length()!=0)
					buf = MrtaReinsFunction.extraBayPremiumTPD(altRec.get("premiumTPD"), altRec.get("tpdRate"),accountCode);
                else if(MrtaReinsFunction.isBayPolicy(altRec.get("policyNo")))
					buf = MrtaReinsFunction.extraBayPremiumTPD(altRec.get("extraPmLife"), reins.get("emRate"),accountCode);
				else
					buf = MrtaReinsFunction.extraPremiumTPD(altRec.get("premiumTPD"), altRec.get("tpdRate"));

                altRec.set("extraPmTPD", buf);
        }

        // The accident premium uses narAcc with the reins insured age and sex and is scaled by the
        // same ratio; extraPmAcc is not set here.
        if (M.cmps(narAcc, "0") > 0){
           String accountCode = "";
           if(MrtaReinsFunction.useAccountCode(altRec.get("policyNo"),altRec.get("commencementDate")))
              accountCode = MrtaReinsFunction.getMrtaAccountCode(altRec.get("policyNo"),altRec.get("commencementDate")
                                                ,altRec.get("reType"), altRec.get("companyCode"));

           buf = MrtaReinsFunction.PremiumAcc(narAcc, altRec.get("policyNo"),
                                              altRec.get("commencementDate"),
                                               reins.get("insuredAge"),reins.get("sex"),accountCode);
           altRec.set("premiumAcc", buf);
           buf = M.multiply(altRec.get("premiumAcc"), ratio, 2);
           altRec.set("premiumAcc", buf);
        }
        return altRec;
    }

    /**
     * Scales the retention by new over old sum only when the sum falls; otherwise the old
     * retention stands. Multiplying before the whole-unit division keeps the fraction: 100000
     * times 50000 over 200000 gives 25000, while dividing first would round 100000 over 200000 to
     * 0. The result is fitted to eight characters.
     */
    public String findPsRetention(String oldSum, String newSum, String oldPsRetention) throws Exception{
        String psRet = oldPsRetention;
        String retentionLimit = "0";
        if (M.cmps(oldSum, newSum) > 0){
            psRet = M.multiply(newSum, oldPsRetention , 0);
            psRet = M.divide(psRet, oldSum, 0);
        }
        return M.setlen(psRet, 8);
    }

    /**
     * Builds the empty in-memory group buffer with one key over policy, certificate, card code and
     * sequence; the group scan relies on that key for its order.
     */
    public TempFile buildAltTrans(){
        System.out.println("*************** buildALtTrans *********************");
        String [] trField = {"policyNo", "certNo", "cardCode", "sequence", "transDate","dummy"};
        // Widths: 4-character policy, 8-character certificate, 3-character card code, 1-character
        // sequence, 8-character date, and a 90-character dummy holding the positional change and
        // claim fields.
        int [] trLen = {4,8,3,1,8,90};
        String [] key0 = {"policyNo", "certNo", "cardCode", "sequence"};
        TempFile altTrans = new TempFile(trField, trLen);
        altTrans.setNoOfKey(1);
        altTrans.setKey(0, key0);
        return altTrans;
    }

    /**
     * Positions reins on the policy and certificate and resets the working record from it.
     * Identity comes from reins, dates and life amounts at risk are zeroed, accident amounts are
     * taken as they stand, all premiums are zero, and reserve is I.
     */
    public void initAlter(Record altRec, String policyNo, String certNo) throws AppException{
      System.out.println("******************  initAlter  *********************");
      System.out.println("** policyNo=" + policyNo + " certNo=" + certNo);
        // The reins key is the policy followed by the certificate; a missing record throws.
        if (!reins.equal(policyNo + certNo)){
              throw new AppException(ReinsMsg.GetEquError + ": MrtaReinsure");
        }
        altRec.set("companyCode", reins.get("companyCode"));
        altRec.set("policyNo", reins.get("policyNo"));
        altRec.set("certNo", reins.get("certNo"));
        // sequence starts at 00 and is stepped before each alteration insert.
        altRec.set("sequence", "00");
        altRec.set("reType", reins.get("reType"));

        altRec.set("effectiveDate", "00000000");
        altRec.set("commencementDate", "00000000");
        altRec.set("expireDate", "00000000");

        // The insured name comes from the person file through nameID; with no match, a fixed
        // placeholder of x characters is stored.
        if (rename.equal(reins.get("nameID"))){
            altRec.set("name", MrtaReinsFunction.uniteName(Prename.getFull(rename.get("preName")),
                                                     rename.get("firstName"), rename.get("lastName")));
        } else
            altRec.set("name", "xxxxxxxxxx");

        altRec.set("birthDate", reins.get("birthDate"));
        altRec.set("insuredAge", reins.get("insuredAge"));
        altRec.set("attainedAge", "00");
        altRec.set("sumLife", reins.get("sumLife"));
        altRec.set("sumAcc", reins.get("sumAcc"));
        altRec.set("psRetLife",reins.get("psRetLife"));
        altRec.set("psRetAcc", reins.get("psRetAcc"));
        altRec.set("narSumLife","0000000000");
        // Accident net amounts start from the reinsured values, while the life ones start at zero
        // and are filled by the handlers.
        altRec.set("narSumAcc", reins.get("sumAcc"));
        altRec.set("reLife", reins.get("psReLife"));
        altRec.set("reAcc", reins.get("psReAcc"));
        altRec.set("narLife", "0000000000");
        altRec.set("narAcc", reins.get("psReAcc"));
        altRec.set("premiumLife", "00000000.00");
        altRec.set("premiumTPD", "00000000.00");
        altRec.set("premiumAcc","00000000.00");
        altRec.set("extraPmLife", "00000000.00");
        altRec.set("extraPmTPD", "00000000.00");
        altRec.set("extraPmAcc", "00000000.00");
        altRec.set("emRate", reins.get("emRate"));
        altRec.set("tpdRate", reins.get("tpdRate"));
        altRec.set("accTime", reins.get("accTime"));
        altRec.set("accyear", "00");
        altRec.set("altCode", " ");
        altRec.set("remark", " ");
        altRec.set("declineAcc", " ");
        altRec.set("flagCB", " ");
        altRec.set("reserve", "I");
    }
    /**
     * Returns one fixed cession code whatever the key, so the constructor's per-cession loop runs
     * once.
     */
    public String [] findCession(String policyNo, String certNo){
        String [] cession = {"SCOR"};
        return cession;
    }

    /**
     * Prices life and TPD at a ratio of 1 from narLife when psReLife is not all zeros; otherwise
     * both premiums and their extras are zero. Amounts are stored without the decimal point,
     * fitted to 10 characters.
     */
    public Record getAltPremium(Record altRec , String psReLife, String narYear
		     ,String altCode)  throws Exception{
         String ratio = "1.000000";
         String pm = "0000000000";
        if(!M.itis(psReLife, '0')) {
            String bpremium = MrtaReinsFunction.findPremiumRate(altRec.get("policyNo"), altRec.get("attaineAge"),reins.get("sex"));
            pm = MrtaReinsFunction.PremiumLife(bpremium, altRec.get("narLife"));
            String buf = M.multiply(pm, ratio, 2);
        	// undot drops the point, so the last two digits hold the cents.
        	altRec.set("premiumLife",M.setlen(M.undot(buf), 10));

            String accountCode = "";
            if(MrtaReinsFunction.useAccountCode(altRec.get("policyNo"),altRec.get("commencementDate")))
               accountCode = MrtaReinsFunction.getMrtaAccountCode(altRec.get("policyNo"),altRec.get("commencementDate")
                                                  ,altRec.get("reType"), altRec.get("companyCode"));

            String amtNar = MrtaReinsFunction.findNAR(altRec.get("policyNo"), "01",reins.get("sex")
                                                  ,reins.get("payYear"), reins.get("insuredAge"),altRec.get("reLife"),accountCode);

            if (accountCode.trim().length()!=0){
                if(MrtaReinsFunction.isOldPlanTLP(altRec.get("policyNo"))){
                   amtNar = MrtaReinsFunction.getCurrentSA(altRec.get("policyNo"),altRec.get("certNo"), altRec.get("commencementDate"));
                }
            }

            // The extra life premium here is derived from the base rate, not from the computed
            // premium.
            buf = MrtaReinsFunction.extraPremiumLife(bpremium, altRec.get("emRate"));
            buf = M.multiply(buf, ratio, 2);
        	altRec.set("extraPmLife", M.setlen(M.undot(buf), 10));
        }else{
            altRec.set("premiumLife", "0000000000");
            altRec.set("extraPmLife", "0000000000");
        }

        if(!M.itis(psReLife, '0')) {
        	String [] ra = MrtaReinsFunction.findExpmRate(altRec.get("policyNo"), altRec.get("attaineAge"),reins.get("sex"));
        	String bpremium = ra[1];
            pm = MrtaReinsFunction.PremiumTPD(bpremium, altRec.get("narLife"),altRec.get("policyNo"));
            String buf = M.multiply(pm, ratio, 2);
            altRec.set("premiumTPD", M.setlen(M.undot(buf), 10));

        String accountCode = "";
          if(MrtaReinsFunction.useAccountCode(altRec.get("policyNo"),altRec.get("commencementDate")))
             accountCode = MrtaReinsFunction.getMrtaAccountCode(altRec.get("policyNo"),altRec.get("commencementDate")
                                                ,altRec.get("reType"), altRec.get("companyCode"));

           String amtNar = altRec.get("narLife");

           amtNar = MrtaReinsFunction.findNAR(altRec.get("policyNo"), "01",reins.get("sex")
                                                  ,reins.get("payYear"), reins.get("insuredAge"),altRec.get("reLife"),accountCode);

          if (accountCode.trim().length()!=0){
              if(MrtaReinsFunction.isOldPlanTLP(altRec.get("policyNo"))){
                 amtNar = MrtaReinsFunction.getCurrentSA(altRec.get("policyNo"),altRec.get("certNo"), altRec.get("commencementDate"));
              }
          }

            // The extra TPD premium is derived from the TPD premium pm and tpdRate.
            buf = MrtaReinsFunction.extraPremiumTPD(pm, altRec.get("tpdRate"));
           buf = M.multiply(buf, ratio, 2);
           altRec.set("extraPmTPD", M.setlen(M.undot(buf), 10));
		}
		else{
			// With psReLife all zeros, both TPD fields are zero.
			altRec.set("premiumTPD", "0000000000");
			altRec.set("extraPmTPD", "0000000000");
		}
		return altRec;
    }
    /**
     * Builds an accident claim when dummy 40-48 is not all zeros. The row is inserted only when
     * the claim buffer's premiumAcc is not all zeros. reinsAcc is reAcc times the percent in dummy
     * 54-57, divided by 100.
     */
    public void claimAccident(TempFile altTrans, Record altRec) throws AppException{
       if (M.itis(altTrans.get("dummy").substring(40,48),'0'))
           return;

       clm.set("cession" , altRec.get("cession"));
       clm.set("companyCode", altRec.get("companyCode"));
       clm.set("reType" , altRec.get("reType"));
       clm.set("accountCode", altRec.get("accountCode"));
       clm.set("policyNo" , altRec.get("policyNo"));
       clm.set("name" , altRec.get("name"));
       clm.set("commencementDate", reins.get("effectiveDate"));
       clm.set("altCode", altTrans.get("cardCode").substring(1,3));
       clm.set("lastRwDate", MrtaReinsFunction.findLastRenewal(reins.get("effectiveDate"), reins.get("lastPaid")));
       clm.set("narLife", altRec.get("reLife"));
       clm.set("narTerm", altRec.get("reTerm"));
       clm.set("narAcc" ,altRec.get("reTerm"));
       clm.set("reinsLife", "0000000000");
       clm.set("reinsTerm", "0000000000");

         if (!M.itis(clm.get("premiumAcc"),'0')){
             clm.set("reinsAcc", altRec.get("narAcc"));
           clm.set("totalLife", "00000000.00");
           clm.set("totalAcc" , "00000000.00");
           clm.set("transDate", workYear);
           clm.set("eventDate" , altTrans.get("dummy").substring(0, 8));
           clm.set("flagClaim" , altTrans.get("dummy").substring(58, 59));
           clm.set("deathType" , altTrans.get("dummy").substring(57, 58));
           clm.set("remark" , " ");
           clm.set("totalAcc" , altTrans.get("dummy").substring(40,48) + ".00");
           clm.set("narAcc", altRec.get("reAcc"));
           clm.set("reinsAcc", altRec.get("reAcc"));
           // Example: reAcc 200000 and percent 050 give 10000000, which divided by 100 is 100000.
           String  amt = M.multiply(clm.get("reinsAcc"), altTrans.get("dummy").substring(54, 57), 0);
           amt = M.divide(amt, "100", 0);
           clm.set("reinsAcc", M.setlen(amt, 10));
           clm.set("causeNo" , altTrans.get("dummy").substring(48, 54));
           clm.set("percentPaid", altTrans.get("dummy").substring(54, 57));
           clm.set("status" , "P");
           if (!clm.insert(M.ctoi(userID)))
               throw new AppException(ReinsMsg.InsertError +  ": " + clm.get("cession") + " " + clm.get("companyCode") + " " + clm.get("altCode"));
       }
    }
    /**
     * Accepts a record and leaves it unchanged.
     */
    public void accidentEnd(Record altRec) {
    }
    /**
     * Zeros all six premium fields; caToAlter uses it when belowMinRate leaves nothing reinsured.
     */
    public void initPremium(Record altRec){
        altRec.set("premiumLife", "00000000.00");
        altRec.set("extraPmLife", "00000000.00");
        altRec.set("premiumTPD", "00000000.00");
        altRec.set("extraPmTPD", "00000000.00");
        altRec.set("premiumAcc","00000000.00");
        altRec.set("extraPmAcc", "00000000.00");
    }
    /**
     * Copies every working field into the alt buffer. alt.insert writes the buffer, so this must
     * run right before each insert.
     */
    public void moveAltrec(Record altRec){
            alt.set("companyCode", altRec.get("companyCode"));
            alt.set("policyNo", altRec.get("policyNo"));
            alt.set("certNo", altRec.get("certNo"));
            alt.set("sequence", altRec.get("sequence"));
            alt.set("reType", altRec.get("reType"));
            alt.set("effectiveDate", altRec.get("effectiveDate"));
            alt.set("commencementDate", altRec.get("commencementDate"));
            alt.set("expireDate",altRec.get("expireDate"));
            alt.set("name",altRec.get("name"));
            alt.set("birthDate", altRec.get("birthDate"));
            alt.set("insuredAge", altRec.get("insuredAge"));
            alt.set("sumLife", altRec.get("sumLife"));
            alt.set("sumAcc", altRec.get("sumAcc"));
            alt.set("psRetLife", altRec.get("psRetLife"));
            alt.set("psRetAcc", altRec.get("psRetAcc"));
            alt.set("narSumLife", altRec.get("narSumLife"));
            alt.set("narSumAcc", altRec.get("narSumAcc"));
            alt.set("reLife", altRec.get("reLife"));
            alt.set("reAcc", altRec.get("reAcc"));
            alt.set("narLife", altRec.get("narLife"));
            alt.set("narAcc", altRec.get("narAcc"));
            alt.set("premiumLife", altRec.get("premiumLife"));
            alt.set("premiumTPD", altRec.get("premiumTPD"));
            alt.set("premiumAcc", altRec.get("premiumAcc"));
            alt.set("extraPmLife", altRec.get("extraPmLife"));
            alt.set("extraPmTPD", altRec.get("extraPmTPD"));
            alt.set("extraPmAcc", altRec.get("extraPmAcc"));
            alt.set("emRate", altRec.get("emRate"));
            alt.set("tpdRate", altRec.get("tpdRate"));
            alt.set("accTime", altRec.get("accTime"));
            alt.set("accyear", altRec.get("accyear"));
            alt.set("altCode", altRec.get("altCode"));
            alt.set("remark", altRec.get("remark"));
            alt.set("declineAcc", altRec.get("declineAcc"));
            alt.set("flagCB", altRec.get("flagCB"));
            alt.set("attainedAge", altRec.get("attainedAge"));
            alt.set("reserve", altRec.get("reserve"));
    }

    /**
     * Finds the next claim sequence for a company, policy and certificate. less positions mclm on
     * the nearest row below the key with sequence 99. When that row has the same company, policy
     * and certificate, its sequence plus one is returned, two characters wide; otherwise 01.
     * Example: stored 01 and 02 give 03. The call moves mclm's buffer.
     */
    public String getClaimSeq(Mrecord mclm, String policyNo, String certNo, String companyCode){
      String seq = "0";
        if (mclm.less(companyCode + policyNo + certNo + "99") &&
            M.match(4, policyNo, 0, mclm.get("policyNo"), 0) &&
            M.match(8, certNo, 0, mclm.get("certNo"), 0) &&
            M.match(4, companyCode, 0, mclm.get("companyCode"),0)){
                seq = M.setlen(M.inc(mclm.get("sequence")), 2);
        } else
            seq = "01";
        return seq;
    }

    /**
     * Entry point: args[0] is the work year and args[1] the user ID. The outcome is read from the
     * output written by writeMsg; exceptions here, such as a missing argument, are discarded.
     */
    public static void main(String args[]){
      System.out.println ("=== in method main  ==") ;
      try{
        // A log-file setup failure is printed and the run continues.
        LogFile.setSLogFile(false,"commontable","/tmp/alter");
      }catch(Exception e){
        System.out.println("Cannot create log file") ;
      }

      try{
         new MrtaReadAlteration(args[0], args[1]);

      }
      catch(Exception e){
      }
    }
}
