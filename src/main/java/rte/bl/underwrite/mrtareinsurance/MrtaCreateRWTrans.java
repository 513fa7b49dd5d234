/*
 * Builds yearly MRTA reinsurance renewal records and an inforce list from the reinsurance master
 * file. result dispatches on an operation code: 1 previews one policy's renewal record, 2 runs the
 * full renewal pass, and any other value builds the inforce list. The renewal pass walks every
 * reinsurance record and skips policies with a termination, claim or alteration record in the
 * period. For the rest, findRNBuffer fills the renewal buffer, and its outcome decides whether a
 * termination is written or a renewal is inserted. findRNBuffer calls moveReinsureToRenewal first
 * to reset the buffer, then computes net amounts at risk and premiums. The inforce pass pairs
 * findIFBuffer with moveInforce and copies amounts from the matching payment record.
 */
package rte.bl.underwrite.mrtareinsurance;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.AppException;
import utility.support.DateInfo;
import utility.support.ReinsMsg;
import utility.support.TextUtility;
import utility.underwrite.MrtaReinsFunction;

public class MrtaCreateRWTrans extends Mrte
{
    /**
     * This class creates renewal transactions and the inforce list for MRTA reinsurance.
     */
    
    static final long serialVersionUID = 25550720001L;
    
    int count = 0;
    /**
     * findRNBuffer assigns amountRiskLife on every computed renewal, so the field keeps the last
     * life amount between calls; inside findRNBuffer a local variable of the same name hides
     * amountRiskAcc.
     */
    String amountRiskLife = "", amountRiskAcc = "";

    /**
     * This method is checking parameter before using in send method.
     * @param param
     * @return(boolean)  is ok
     */
    public boolean paramOK(Object param)
    {
        // Requires an Object array with the four slots that result reads: user ID, period, key or
        // flag, and operation code.
        return CheckParam.checkObjectArray(param, 4);
    }

    /**
     * This method is result and return any object.
     * @param param
     * @return(Object)  value return
     * @exception Exception
     */
    public Object result(Object param) throws Exception
    {
        Object[] pa = (Object[]) param;
        String userID = (String) pa[0], yyyymm = (String) pa[1];
        String[] countTrans;
        // The operation code is unboxed from an Integer, so a null in this slot throws before any
        // file is opened.
        int op = (Integer) pa[3];
        if (op == 1)
        {
            String cc = (String) pa[2];
            // The first twelve characters of cc are the policy and certificate key, and everything
            // after them is the company code. For a 16-character cc, characters 0–11 are the key
            // and 12–15 are the company.
            Record rnRec = findRWEQUAL(yyyymm, userID, cc.substring(12), cc.substring(0, 12));
            // Only the raw bytes of the computed record go back to the caller; the preview never
            // writes anything.
            return rnRec.getBytes();
        } else if (op == 2)
        {
            // For ops 2 and 3 pa[2] carries the compromise flag, and only its first character
            // decides whether to go on.
            String compromise = (String) pa[2];
            // Returns the three counters built by findRenewal as six-digit strings.
            countTrans = findRenewal(yyyymm, userID, compromise);
            return countTrans;
        } else
        {
            String compromise = (String) pa[2];
            countTrans = findInforceList(yyyymm, userID, compromise);
            return countTrans;
        }
    }

    /**
     * This method is finding EQUAL.
     * @param workYear
     * @param userID
     * @param companyCode
     * @param key
     * @return(Record)  
     * @exception Exception
     */
    public Record findRWEQUAL(String workYear, String userID, String companyCode, String key) throws Exception
    {
        Mrecord rn = CFile.opens("mrtarntrans" + workYear + "@cunderwrite");
        Mrecord reins = CFile.opens("mrtareinsure@cunderwrite");
        Mrecord claim = CFile.opens("mrtaclaim@cunderwrite");
        Mrecord mname = CFile.opens("name@mstperson");
        CFile.opens("mrtatmtrans" + workYear + "@cunderwrite");

        // Renewal keys are the company code filled to four characters followed by policy and
        // certificate. A renewal that already exists for this period is reported as a duplicate
        // rather than recomputed.
        if (rn.equal(TextUtility.fillString(companyCode, 4, false) + key))
        {
            throw new AppException(ReinsMsg.DuplicateRecord);
        }
        // The reinsurance master is looked up by policy and certificate only, without the company
        // code.
        if (reins.equal(key))
        {
            // Only outcome 1 (renewal due) yields a record; termination (0) and not-due (2) both
            // raise NoRenewal.
            int p = findRNBuffer(reins, rn, mname, claim, workYear, userID);
            if (p == 1)
            {
                // Returns a copy of the filled buffer without inserting it, so this preview leaves
                // the renewal file unchanged.
                return rn.copy();
            } else
            {
                throw new AppException(ReinsMsg.NoRenewal);
            }
        } else
        {
            throw new AppException(ReinsMsg.ReinsNotFound);
        }
    }

    public static void main(String args[])
    {
        try
        {
            MrtaCreateRWTrans cr = new MrtaCreateRWTrans();
            // Runs the renewal pass with a fixed user ID and compromise "Y", so an empty
            // alteration file does not stop it.
            cr.findRenewal(args[0], "9999999", "Y");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * This method is finding renewal.
     * @param workYear
     * @param userID
     * @param compromise
     * @return(String[])  
     * @exception Exception
     */
    public String[] findRenewal(String workYear, String userID, String compromise) throws Exception
    {
        System.out.println("workYear : " + workYear + "  compromise : " + compromise);
        String msg = "";
        // Counters: [0] reinsurance records read, [1] terminations written, [2] renewals inserted.
        // M.inc steps each string value by one.
        String[] countTrans = {"000000", "000000", "000000"};
        Mrecord rn = CFile.opens("mrtarntrans" + workYear + "@cunderwrite");
        // Any record already in this period's renewal file means the pass has run, so the whole
        // pass is refused.
        if (rn.first())
        {
            throw new AppException(ReinsMsg.RenewalDone);
        }
        Mrecord alt = CFile.opens("mrtaalter" + workYear + "@cunderwrite");
        // With no alteration records for the period, the pass goes on only if the compromise flag
        // does not start with 'N'.
        if (!(alt.first()))
        {
            if (compromise.charAt(0) == 'N')
            {
                throw new AppException(ReinsMsg.ProcessStop);
            }
        }
        Mrecord pc = CFile.opens("mrtaprocess@cunderwrite");
        // Marks the renewal step in the process-control record for this period. If there is no
        // such record, the mark is skipped without error; a failed update aborts the pass.
        if (pc.equal(workYear))
        {
            pc.set("renMain", "1");
            if (!pc.update(M.ctoi(userID)))
            {
                throw new AppException(ReinsMsg.UpdateError + " :" +
                                       "MrtaReadRenewal(" + DateInfo.formatDate(6, workYear) + ")");
            }
        }

        Mrecord reins = CFile.opens("mrtareinsure@cunderwrite");
        Mrecord mname = CFile.opens("name@mstperson");
        Mrecord claim = CFile.opens("mrtaclaim@cunderwrite");
        Mrecord tm = CFile.opens("mrtatmtrans" + workYear + "@cunderwrite");
        Mrecord cm = CFile.opens("mrtaclaim" + workYear + "@cunderwrite");

        boolean status = reins.first();
        while (status)
        {
            countTrans[0] = M.inc(countTrans[0]);
            boolean foundTrans = false;
            // A termination record already written for this policy in the period excludes it from
            // renewal.
            if (tm.equal(TextUtility.fillString(reins.get("companyCode"), 4, false) + reins.get("policyNo") +
                         reins.get("certNo")))
            {
                foundTrans = true;
            }
            // A claim record for the same key in the period also excludes it.
            if (cm.equal(TextUtility.fillString(reins.get("companyCode"), 4, false) + reins.get("policyNo") +
                         reins.get("certNo")))
            {
                foundTrans = true;
            }
            // Positions on the first alteration keyed after this policy's key with suffix "00". It
            // counts only if that record has the same company and the same twelve
            // policy-and-certificate characters.
            if (alt.great(TextUtility.fillString(reins.get("companyCode"), 4, false) + reins.get("policyNo") +
                          reins.get("certNo") + "00"))
            {
                if (reins.get("companyCode").trim().compareTo(alt.get("companyCode").trim()) == 0)
                {
                    if (M.match(12, reins.get("policyNo") + reins.get("certNo"), 0,
                                alt.get("policyNo") + alt.get("certNo"), 0))
                    {
                        foundTrans = true;
                    }
                }
            }
            // Excluded policies produce neither a termination nor a renewal and are not counted in
            // [1] or [2].
            if (foundTrans)
            {
                status = reins.next();
                continue;
            }
            // Outcome 0 means the computed amounts at risk are both zero, 1 means a renewal was
            // built, and 2 means the policy is not due this period.
            int p = findRNBuffer(reins, rn, mname, claim, workYear, userID);
            if (p == 0) //terminate
            {
                // A termination is dated at the renewal start date. The name comes from the
                // buffer, which moveReinsureToRenewal filled before findRNBuffer returned 0. Any
                // non-empty message aborts the whole pass.
                msg = writeTermination(reins, tm, rn.get("name"), rn.get("startDate"), userID);
                if (msg != "")
                {
                    throw new AppException(msg);
                }
                countTrans[1] = M.inc(countTrans[1]);
            } else if (p == 1) //add rn
            {
                // The insert writes the buffer that findRNBuffer has just filled, so no other
                // record access may happen between the two calls.
                if (!rn.insert(M.ctoi(userID)))
                {
                    throw new AppException(ReinsMsg.InsertError + " rntrans" + workYear);
                }
                countTrans[2] = M.inc(countTrans[2]);
                if (reins.get("flagEnd").charAt(0) == 'T')
                {
                    if (reins.equal(reins.get("policyNo") + reins.get("certNo")))
                    {
                        reins.update(M.ctoi(userID));
                    }
                }
            }
            status = reins.next();
        }

        rn.close();
        alt.close();
        pc.close();
        reins.close();
        mname.close();
        tm.close();
        return countTrans;
    }

    /**
     * This method is writing termination.
     * @param reins
     * @param tm
     * @param name
     * @param tmEffectiveDate
     * @param userID
     * @return(String)  
     */
    public String writeTermination(Mrecord reins,Mrecord tm,String name,
                                   String tmEffectiveDate,String userID)
    {
        // Refuses to write a second termination for the same company, policy and certificate. It
        // returns a message instead of throwing, and findRenewal turns that message into an
        // exception.
        if (tm.equal(TextUtility.fillString(reins.get("companyCode"), 4, false) + reins.get("policyNo") +
                     reins.get("certNo")))
        {
            return "Record found : tmtransyyyymm";
        }
        // Builds the termination record from the master's key fields and marks it with alteration
        // code "TM".
        tm.set("companyCode", reins.get("companyCode"));
        tm.set("policyNo", reins.get("policyNo"));
        tm.set("certNo", reins.get("certNo"));
        tm.set("reType", reins.get("reType"));
        tm.set("policyNo", reins.get("policyNo"));
        tm.set("effectiveDate", tmEffectiveDate);
        tm.set("name", name);
        tm.set("altCode", "TM");
        tm.set("remark", " ");
        tm.set("reserve", " ");
        if (tm.insert(M.ctoi(userID)))
        {
            // An empty string signals success to the caller.
            return "";
        }
        return "Insert fail: tmtransyyyymm";
    }

    /**
     * This method is finding inforce list.
     * @param workYear
     * @param userID
     * @param compromise
     * @return(String[])  
     * @exception Exception
     */
    public String[] findInforceList(String workYear, String userID, String compromise) throws Exception
    {
        // The inforce list is kept per year, so only the first four characters of the period are
        // used from here on.
        workYear = workYear.substring(0, 4);
        String[] countTrans = {"000000", "000000", "000000"};
        Mrecord reins = CFile.opens("mrtareinsure@cunderwrite");
        Mrecord rename = CFile.opens("name@mstperson");
        Mrecord pay = CFile.opens("mrtapayment@cunderwrite");
        Mrecord rn;
        // A file status below 2 is treated as the list not yet being available. A compromise flag
        // starting with 'N' then stops the run; any other flag builds the file first.
        if (Masic.fileStatus("mrtainforcelist" + workYear + "@cunderwrite") < 2)
        {
            if (compromise.charAt(0) == 'N')
            {
                throw new AppException(ReinsMsg.ProcessStop);
            }
            CFile.build("mrtainforcelist" + workYear + "@cunderwrite");
            rn = CFile.opens("mrtainforcelist" + workYear + "@cunderwrite");
        } else
        {
            
            rn = CFile.opens("mrtainforcelist" + workYear + "@cunderwrite");
        }
        // Every master record is tried; in this pass only counters [0] and [2] change, so [1]
        // stays "000000".
        boolean status = reins.first();
        while (status)
        {
            countTrans[0] = M.inc(countTrans[0]);

            // Returns 1 when a qualifying payment was found and the buffer filled, and 2
            // otherwise.
            int p = findIFBuffer(reins, rn, rename, pay, workYear);

            if (p == 1) //add rn
            {
                if (!rn.insert(M.ctoi(userID)))
                {
                    throw new AppException(ReinsMsg.InsertError + ": Inforce" + workYear);
                }
                countTrans[2] = M.inc(countTrans[2]);
            }
            status = reins.next();
        }
        
        return countTrans;
    }

    String buf = "";

    /**
     * This method is finding IFBBuffer.
     * @param reins
     * @param rn
     * @param rename
     * @param pay
     * @param workYear
     * @return(int)  a value return
     * @exception Exception
     */
    public int findIFBuffer(Mrecord reins, Mrecord rn, Mrecord rename, Mrecord pay, String workYear) throws Exception
    {
        String prename = " ", firstname = " ", lastname = " ";
        boolean found = false;

        // Payment keys begin with policy and certificate, so great positions on the first payment
        // after that prefix. The two checks that follow confirm it belongs to the same policy.
        if (pay.great(reins.get("policyNo") + reins.get("certNo")))
        {
            if ((reins.get("policyNo").compareTo(pay.get("policyNo")) == 0) &&
                (reins.get("certNo").compareTo(pay.get("certNo")) == 0))
            {
                // Scans this policy's payments in key order. It accepts the first one whose
                // transaction year equals the work year, whose period equals lastPaid, whose
                // status is 'N' and whose reserve starts with a blank.
                do
                {
                    if (M.match(4, pay.get("transDate"), 0, workYear, 0))
                    {
                        if (M.cmps(pay.get("period"), reins.get("lastPaid")) == 0)
                        {
                            if ((pay.get("status").charAt(0) == 'N'))
                            {
                                if (pay.get("reserve").charAt(0) == ' ')
                                {
                                    found = true;
                                    break;
                                }
                            }
                        }
                    }
                    // The scan ends at the end of the file or as soon as the policy or certificate
                    // changes, so payments of other policies are never read.
                    if (!pay.next())
                    {
                        break;
                    }
                    if (reins.get("policyNo").compareTo(pay.get("policyNo")) != 0)
                    {
                        break;
                    }
                    if (reins.get("certNo").compareTo(pay.get("certNo")) != 0)
                    {
                        break;
                    }
                } while (true);
            }
        }
        if (found)
        {
            // Without a name record the name parts are blanks, and moveInforce then stores a blank
            // name.
            if (rename.equal(reins.get("nameID")))
            {
                prename = rename.get("preName");
                firstname = rename.get("firstName");
                lastname = rename.get("lastName");
            } else
            {
                prename = " ";
                firstname = " ";
                lastname = " ";
            }
            // pay is still positioned on the accepted payment, which moveInforce copies dates and
            // amounts from.
            moveInforce(reins, pay, rn, prename, firstname, lastname);
            return 1; //add ok
        }
        return 2; //not inforce
    }

    /**
     * This method is checking transaction ok.
     * @param workYear
     * @param reins
     * @return(boolean)  is ok
     * @exception Exception
     */
    public boolean transactionOK(String workYear, Mrecord reins) throws Exception
    {
        // The search starts with the December termination file of the work year.
        String yyyymm = workYear.substring(0, 4) + "12";
        
        boolean st = true;
        while(st)
        {
            String fileName = "mrtatmtrans" + yyyymm + "@cunderwrite";
            // A missing monthly file ends the search with true, even if later months would have
            // files.
            if (!CFile.isFileExist(fileName))
            {
                return true;
            }
            Mrecord tmtrans = CFile.opens("mrtatmtrans" + yyyymm + "@cunderwrite");
            // The first termination found for this company, policy and certificate returns false.
            if (tmtrans.equal(TextUtility.fillString(reins.get("companyCode"), 4, false)
                              + reins.get("policyNo") + reins.get("certNo")))
            {
                
                return false;
            }
            // Steps to the next month. For example, "yyyy12" becomes "yyyy13" and is then
            // rewritten to the next year plus "01". The loop continues only while the month is
            // earlier than the current system month.
            yyyymm = M.inc(yyyymm);
            if (M.cmps(yyyymm.substring(4), "13") == 0)
            {
                yyyymm = M.inc(yyyymm.substring(0, 4)) + "01";
            }
            st = yyyymm.compareTo(DateInfo.sysDate().substring(0,6)) < 0;
        }
        return true;
    }

    /**
     * This method is finding RNBuffer.
     * @param reins
     * @param rn
     * @param mname
     * @param claim
     * @param workYear
     * @param userID
     * @return(int)  a value return
     * @exception Exception
     */
    public int findRNBuffer(Mrecord reins, Mrecord rn, Mrecord mname, Mrecord claim, String workYear, String userID) throws Exception
    {
        String prename = " ", firstname = " ", lastname = " ", minRisk = "", minre = "";
        // A policy with no paid years yet is never renewed.
        if (M.cmps(reins.get("lastPaid"), "0") == 0)
        {
            return 2;
        }
        // For a six-character period, only policies whose effective-date month (characters 4–5)
        // equals the period's month are renewed in that run.
        if (workYear.length() == 6)
        {
            if (!M.match(2, reins.get("effectiveDate"), 4, workYear, 4))
            {
                return 2;
            }
        }
        // The policy must have taken effect in a year before the work year.
        if (M.cmps(reins.get("effectiveDate").substring(0, 4), workYear.substring(0, 4)) >= 0)
        {
            return 2;
        }
        if (M.cmps(reins.get("flagEnd"), "T") == 0)
        {
            return 2;
        }
        if (M.cmps(reins.get("pStatus"), "T") == 0)
        {
            return 2;
        }
        // Together with the two checks above, this lets a policy through only if neither status is
        // "T" and either pStatus is "I" or flagEnd is "N".
        if ((M.cmps(reins.get("pStatus"), "I") != 0) && (M.cmps(reins.get("flagEnd"), "N") != 0))
        {
            return 2;
        }
        // Compares the years since the effective date with years paid. For example, with a work
        // year five years after the effective year, lastPaid 6 returns 2, while lastPaid 5
        // continues.
        String pyearx = M.subnum(workYear.substring(0, 4), reins.get("effectiveDate").substring(0, 4));
        if (Integer.parseInt(pyearx) < Integer.parseInt(reins.get("lastPaid")))
        {
            return 2;
        }
        // newPaid stays "00" unless the amount calculation below runs, and it is written to
        // yearOfPayment at the end. That overrides the value set by moveReinsureToRenewal.
        String newPaid = "00";
        if (mname.equal(reins.get("nameID")))
        {
            prename = mname.get("preName");
            firstname = mname.get("firstName");
            lastname = mname.get("lastName");
        } else
        {
            prename = " ";
            firstname = " ";
            lastname = " ";
        }
        // Fills the key, name, dates and age, and zeroes every amount, so amounts stay zero unless
        // the branches below set them.
        moveReinsureToRenewal(reins, rn, workYear, prename, firstname, lastname, "rn");
        String ratio1 = "";
        String amountRiskAcc = "0";
        String aratio = "";
        String accountCode = "";
        // Once lastPaid has reached payYear no amounts are computed. Both amounts at risk then
        // stay zero and the method returns 0 (terminate).
        if (M.cmps(reins.get("lastPaid"), reins.get("payYear")) < 0)
        {
            // Amounts are computed only for a policy that has both pStatus "I" and flagEnd "N".
            // Otherwise the life and accident amounts stay zero.
            if ((M.cmps(reins.get("pStatus"), "I") == 0) && (M.cmps(reins.get("flagEnd"), "N") == 0))
            {
                //find out that it is an account code
                if (MrtaReinsFunction.useAccountCode(reins.get("policyNo"), reins.get("commencementDate")))
                {
                	accountCode = MrtaReinsFunction.getMrtaAccountCode(reins.get("policyNo"),
                            reins.get("commencementDate"),reins.get("reType"),reins.get("companyCode"));
                }
                // The amounts at risk are taken for the next policy year, lastPaid plus one.
                newPaid = reins.get("lastPaid");
                newPaid = M.inc(newPaid);
                amountRiskLife = MrtaReinsFunction.findNAR(reins.get("policyNo"),
                        newPaid, reins.get("sex"),
                        reins.get("payYear"), reins.get("insuredAge"),reins.get("sumLife"), accountCode);
                ratio1 = MrtaReinsFunction.getRatio(reins.get("policyNo"),
                        reins.get("certNo"), reins.get("sex"),
                        reins.get("payYear"), reins.get("insuredAge"),reins.get("sumLife"), accountCode);
                // Life amount at risk is the table value times the policy's ratio, rounded to
                // whole units; the accident amount is handled the same way below.
                amountRiskLife = M.multiply(amountRiskLife, ratio1, 0);
                amountRiskAcc = MrtaReinsFunction.findNARACC(reins.get("policyNo"),
                        newPaid, reins.get("sex"),
                        reins.get("payYear"), reins.get("insuredAge"),reins.get("sumAcc"));
                aratio = MrtaReinsFunction.getRatioAcc(reins.get("policyNo"),
                        reins.get("certNo"), reins.get("sex"),
                        reins.get("payYear"), reins.get("insuredAge"),reins.get("sumAcc"));
                amountRiskAcc = M.multiply(amountRiskAcc, aratio, 0);
                System.out.println("=================================== CHECK =============================");
                System.out.println("policyNo : "+reins.get("policyNo")+" certNo : "+reins.get("certNo")+" accountCode : "+accountCode);
                System.out.println("amountRiskLife : "+amountRiskLife+" amountRiskAcc : "+amountRiskAcc);
                System.out.println("ratio1 : "+ratio1+" aratio : "+aratio);
                // belowMinRate returns the life amount in slot 0 and the accident amount in slot
                // 1; these become the stored amounts at risk.
                String[] amtRisk = MrtaReinsFunction.belowMinRate(
                        amountRiskLife, amountRiskAcc, reins.get("effectiveDate"));
                // For old TLP plans with an account code, the life amount is rescaled. It becomes
                // psReLife times the current sum assured on this year's anniversary, divided by
                // the sum assured at the effective date. For example, 600000 × 400000 / 1000000
                // gives 240000.
                if(accountCode.trim().length() != 0 && MrtaReinsFunction.isOldPlanTLP(reins.get("policyNo")))
                {
                    // Keeps the day part of the effective date so that, appended to a
                    // six-character work year, it forms this year's anniversary date.
                    String dd = reins.get("effectiveDate").substring(6);
                    String narF = MrtaReinsFunction.getCurrentSA(reins.get("policyNo"),reins.get("certNo"),
                                                                 reins.get("effectiveDate"));
                    amtRisk[0] = MrtaReinsFunction.getCurrentSA(reins.get("policyNo"),reins.get("certNo"),
                            workYear+dd);
                    amtRisk[0] = M.multiply(amtRisk[0],reins.get("psReLife"),0);
                    amtRisk[0] = M.divide(amtRisk[0],narF,0);
                    // Policies that took effect before the cutoff keep the accident amount as
                    // computed; later ones are passed through belowMinRateTLP.
                    if(M.cmps(reins.get("effectiveDate"),"20161001") < 0)
                    	amtRisk[1] = amountRiskAcc;
                    else
                    	amtRisk = MrtaReinsFunction.belowMinRateTLP(
                                amtRisk[0], amountRiskAcc, reins.get("effectiveDate"));
                }
                System.out.println("amtRiskLife : "+amtRisk[0]+" amtRiskAcc : "+amtRisk[1]);
                rn.set("amtRiskLife", M.setlen(amtRisk[0], 10));
                rn.set("amtRiskAcc", amtRisk[1]);
            }
            // These listed plans carry no TPD amount at risk; every other plan uses the life
            // amount as its TPD amount.
            if (reins.get("policyNo").equals("LE37") ||
                reins.get("policyNo").equals("LE42") ||
                reins.get("policyNo").equals("LE43") ||
                reins.get("policyNo").equals("LE44") ||
                reins.get("policyNo").equals("LE52"))
            {
                rn.set("amtRiskTPD", M.setlen("0", 10));
            } else
            {
                rn.set("amtRiskTPD", rn.get("amtRiskLife"));
            }
        }
        // Only when both life and accident amounts are zero is the policy terminated; the TPD
        // amount plays no part in this check.
        if (M.cmps(rn.get("amtRiskLife"), "0") == 0)
        {
            if (M.cmps(rn.get("amtRiskAcc"), "0") == 0)
            {
                return 0; //terminated
            }
        }
        // Rates are looked up by attained age from the buffer: slot 0 is the life rate and slot 1
        // the TPD rate.
        String[] bpremium = MrtaReinsFunction.findExpmRate(reins.get("policyNo"), rn.get("insuredAge"),
                                                           reins.get("sex"), accountCode);
        String buf = MrtaReinsFunction.PremiumLife(bpremium[0], rn.get("amtRiskLife"));
        rn.set("premiumLife", buf);
        // The TPD premium is computed on the life amount at risk, not on amtRiskTPD.
        buf = MrtaReinsFunction.PremiumTPD(bpremium[1], rn.get("amtRiskLife"),reins.get("policyNo"));
        rn.set("premiumTPD", buf);
        buf = MrtaReinsFunction.PremiumAcc(rn.get("amtRiskAcc"), reins.get("policyNo"),
                                           reins.get("commencementDate"),rn.get("insuredAge"),reins.get("sex"), accountCode);
        rn.set("premiumAcc", buf);
        //set extra premium
        if (!M.itis(rn.get("amtRiskLife"), '0'))
        {
            if (M.itis(reins.get("emRate"), '0'))
            {
                rn.set("extraPmLife", "00000000.00");
            }else
            {
                buf = MrtaReinsFunction.extraPremiumLife(rn.get("premiumLife"), reins.get("emRate"));
                rn.set("extraPmLife", buf);
            }
        }
        // TPD extra premium follows three paths. Non-Bay policies that commenced before the cutoff
        // use tpdRate on the TPD premium. Otherwise, policies with an account code use tpdRate
        // through extraBayPremiumTPD. Those without an account code apply emRate to the life extra
        // premium.
        if (!M.itis(rn.get("amtRiskTPD"), '0'))
        {
            if(!MrtaReinsFunction.isBayPolicy(reins.get("policyNo")) &&
               M.cmps(reins.get("commencementDate"),"20120801") < 0)
            {
                // The dot is removed before the zero test, so a rate written as "0.00" counts as
                // zero.
                if (M.itis(M.undot(reins.get("tpdRate")), '0'))
                {
                    rn.set("extraPmTPD", "00000000.00");
                }else
                {
                    String tpd = reins.get("tpdRate");
                    buf = MrtaReinsFunction.extraPremiumTPD(rn.get("premiumTPD"), tpd);
                    rn.set("extraPmTPD", buf);
                }
            }else
            {
                if(accountCode.trim().length() != 0)
                {
                    buf = MrtaReinsFunction.extraBayPremiumTPD(rn.get("premiumTPD"), reins.get("tpdRate"), accountCode);
                    rn.set("extraPmTPD", buf);
                }else
                {
                    if(M.cmps(reins.get("emRate"), "0") == 0)
                        rn.set("extraPmTPD", "00000000.00");
                    else
                    {
                    	buf = MrtaReinsFunction.extraBayPremiumTPD(rn.get("extraPmLife"), reins.get("emRate"), accountCode);
                        rn.set("extraPmTPD", buf);
                    }
                }
            }
        }
        
        // prorate premiums by the number of days
        if (!M.itis(rn.get("days"), '0') && !M.itis(rn.get("days"), ' '))
        {
            // Prorates the premiums by days over 365 to six decimals. For example, 146 days gives
            // a ratio of 0.4, and a 1000.00 premium becomes 400.00.
            String ratio = M.divide(rn.get("days"), "365", 6);
            buf = M.multiply(rn.get("premiumLife"), ratio, 2);
            rn.set("premiumLife", buf);
            buf = M.multiply(rn.get("premiumTPD"), ratio, 2);
            rn.set("premiumTPD", buf);
            buf = M.multiply(rn.get("premiumAcc"), ratio, 2);
            rn.set("premiumAcc", buf);
            buf = M.multiply(rn.get("extraPmLife"), ratio, 2);
            rn.set("extraPmLife", buf);
            buf = M.multiply(rn.get("extraPmTPD"), ratio, 2);
            rn.set("extraPmTPD", buf);
        }
        //in case nar = 0
        if(M.cmps(rn.get("amtRiskLife"),"0") == 0)
        {
            rn.set("premiumLife", "00000000.00");
            rn.set("extraPmLife", "00000000.00");            
        }
        if(M.cmps(rn.get("amtRiskTPD"),"0") == 0)
        {
            rn.set("premiumTPD", "00000000.00");
            rn.set("extraPmTPD", "00000000.00");            
        }        
        if(M.cmps(rn.get("amtRiskAcc"),"0") == 0)
            rn.set("premiumAcc", "00000000.00");
        // A buffer with a policy and certificate gets newPaid as its payment year: lastPaid plus
        // one when amounts were computed, "00" otherwise.
        if (!M.itis(rn.get("policyNo") + rn.get("certNo"), ' '))
        {
            rn.set("yearOfPayment", newPaid);
        }
        return 1; //add rn
    }

    /**
     * This method is moving reinsure to renewal.
     * @param reins
     * @param rn
     * @param workYear
     * @param prename
     * @param firstname
     * @param lastname
     * @param type
     */   
    public void moveReinsureToRenewal(Mrecord reins, Mrecord rn, String workYear, String prename,
                                     String firstname, String lastname, String type)
    {
        rn.set("companyCode", reins.get("companyCode"));
        rn.set("policyNo", reins.get("policyNo"));
        rn.set("certNo", reins.get("certNo"));
        rn.set("reType", reins.get("reType"));
        if (M.itis(firstname, ' '))
        {
            rn.set("name", " ");
        } else
        {
            rn.set("name", MrtaReinsFunction.uniteName(Prename.getFull(prename), firstname, lastname));
        }
        // Adds lastPaid years to the effective date, using an offset of the form "00" + lastPaid +
        // "0000". For example, lastPaid "03" gives "00030000", three years later. The cover runs
        // one year from there.
        rn.set("startDate",
               M.addnum(reins.get("effectiveDate"), "00" + reins.get("lastPaid") + "0000"));
        rn.set("endDate", M.addnum(rn.get("startDate"), "00010000"));
        // When effective and commencement dates differ, age is insuredAge plus the years from the
        // effective year to the work year. Otherwise it is insuredAge plus lastPaid, less one for
        // type "if". For example, age 30 and lastPaid 03 give 33, or 32 for "if".
        if (!M.match(8, reins.get("effectiveDate"), 0, reins.get("commencementDate"), 0))
        {
            String agex = M.subnum(workYear.substring(0, 4), reins.get("effectiveDate").substring(0, 4));
            rn.set("insuredAge", M.setlen(M.addnum(agex, reins.get("insuredAge")), 2));
        } else
        {
            if (type.equals("if"))
            {
                String attage = M.addnum(reins.get("insuredAge"), reins.get("lastPaid"));
                attage = M.subnum(attage, "1");
                rn.set("insuredAge", M.setlen(attage, 2));
            } else
            {
                rn.set("insuredAge",
                       M.setlen(M.addnum(reins.get("insuredAge"), reins.get("lastPaid")), 2));
            }
        }
        // Zeroes every count and amount so that callers only fill what applies; fields they leave
        // untouched are stored as zeros.
        rn.set("days", "000");
        rn.set("amtRiskLife", "0000000000");
        rn.set("amtRiskAcc", "0000000000");
        rn.set("amtRiskTPD", "0000000000");
        rn.set("premiumLife", "00000000.00");
        rn.set("premiumAcc", "00000000.00");
        rn.set("premiumTPD", "00000000.00");
        rn.set("extraPmLife", "00000000.00");
        rn.set("extraPmAcc", "00000000.00");
        rn.set("extraPmTPD", "00000000.00");
        // The default payment year is lastPaid plus one, and reserve keeps the master's pStatus.
        rn.set("yearOfPayment", M.inc(reins.get("lastPaid")));
        rn.set("reserve", reins.get("pStatus"));
    }

    /**
     * This method is moving inforce.
     * @param reins
     * @param pay
     * @param rn
     * @param prename
     * @param firstname
     * @param lastname
     */    
    public void moveInforce(Mrecord reins, Mrecord pay, Mrecord rn, String prename,
                            String firstname, String lastname)
    {
        String days = "0";
        byte[] year = new byte[2], day = new byte[3];
        rn.set("companyCode", reins.get("companyCode"));
        rn.set("certNo", reins.get("certNo"));
        rn.set("reType", reins.get("reType"));
        rn.set("policyNo", reins.get("policyNo"));
        if (M.itis(firstname, ' '))
        {
            rn.set("name", " ");
        } else
        {
            rn.set("name", MrtaReinsFunction.uniteName(Prename.getFull(prename), firstname, lastname));
        }
        // The cover period comes from the accepted payment's due and end dates rather than being
        // derived from the master.
        rn.set("startDate", pay.get("dueDate"));
        rn.set("endDate", pay.get("endDate"));
        // Attained age is insuredAge plus lastPaid, less one.
        String attage = M.addnum(reins.get("insuredAge"), reins.get("lastPaid"));
        attage = M.subnum(attage, "1");
        rn.set("insuredAge", M.setlen(attage, 2));
        // Both dates are shifted by the same offset before DateInfo.calDay. It returns a day count
        // and fills the year bytes read below.
        days = M.itoc(DateInfo.calDay(M.addnum(pay.get("dueDate"), "05430000"), M.addnum(pay.get("endDate"), "05430000"), year, day));
        String sYear = new String(year);
        // A period of a full year or more gets days "000". Shorter periods for pStatus 'E' or 'A'
        // get one day added.
        if (M.cmps(sYear, "01") >= 0)
        {
            days = "000";
        } else
        {
            if (reins.get("pStatus").charAt(0) == 'E' || reins.get("pStatus").charAt(0) == 'A')
            {
                days = M.inc(days);
            }
        }
        rn.set("days", days);
        // The amounts come straight from the payment record; the TPD amount at risk reuses the
        // payment's life amount narLifeRe.
        rn.set("amtRiskLife", pay.get("narLifeRe"));
        rn.set("amtRiskTPD", pay.get("narLifeRe"));
        rn.set("amtRiskAcc", pay.get("narAccRe"));
        rn.set("premiumLife", pay.get("premiumLife"));
        rn.set("premiumTPD", pay.get("premiumTpd"));
        rn.set("premiumAcc", pay.get("premiumAcc"));
        rn.set("extraPmLife", pay.get("extraPmLife"));
        rn.set("extraPmTPD", pay.get("extraPmTpd"));
        rn.set("extraPmAcc", pay.get("extraPmAcc"));
        rn.set("yearOfPayment", pay.get("period"));
        rn.set("reserve", reins.get("pStatus"));
    }
}
