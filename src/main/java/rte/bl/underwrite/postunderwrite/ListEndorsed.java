/*
 * Lists the endorsements made on one date and, for each endorsement of type 'B', walks its rider
 * lines and prints whether each rider is inserted, changed or cancelled. The constructor copies
 * every endorsed record for the date into a temporary file keyed by policy number. It then
 * re-reads the endorsed file by policy and endorsement number and passes type 'B' entries to
 * doAddRider and insertAlteration. doAddRider needs a postconclude record and an ordmast record
 * for the policy, then rebuilds each rider type with getType and the regularAcc lookup before
 * comparing sums and premiums.
 */
package rte.bl.underwrite.postunderwrite;

import insure.Insure;
import insure.RiderType;

import layout.underwrite.Rimpairment;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

class ListEndorsed {
//************************************************************************************************
     TempFile tmp;
     /**
      * Takes the endorsement date as the first argument; any exception, including a missing
      * argument, is printed as its message only.
      */
     public static void main(String args[]) {
     try {
          new ListEndorsed(args[0]);
     } catch (Exception e) {
          System.out.println ("e=" + e.getMessage());
     }
    }
//************************************************************************************************
     ListEndorsed(String date) throws Exception {
     System.out.println ("At date = " + date);
     // The date scan uses key 2, so equal(date) lands on the first record of that endorseDate and
     // the loop stops at the first record with another date.
     Mrecord fEndorsed = Masic.opens("endorsed@cunderwrite");
         fEndorsed.start(2);

     // Matches are collected into a temp file first, so the second pass can reposition fEndorsed
     // on key 0 without interleaving with the date-ordered scan; widths 8, 6 and 8 hold policyNo,
     // endorseNo and requestDate.
     tmp = new TempFile(new String[] {"policyNo", "endorseNo", "requestDate"}, new int[] {8, 6, 8});
     tmp.setNoOfKey(1);
     tmp.setKey(0, new String[] {"policyNo"});
     String policyNo = "0";
     for (boolean doStop = fEndorsed.equal(date);doStop && fEndorsed.get("endorseDate").compareTo(date) == 0;doStop = fEndorsed.next()) {
          if (M.cmps(fEndorsed.get("endorseDate"), date) == 0) {
               tmp.newRecord();
               tmp.set("policyNo", fEndorsed.get("policyNo"));
               tmp.set("endorseNo", fEndorsed.get("endorseNo"));
               tmp.set("requestDate", fEndorsed.get("requestDate"));
               tmp.add();
          }
     }

     // Key 0 is sought with policyNo followed by endorseNo, so each collected endorsement reaches
     // all its endorsed rows, ending at the first row where either number differs.
     fEndorsed.start(0);
     System.out.println ("Start Endorsed Processing For total "+ tmp.fileSize() + " recs");
     for (boolean doStop = tmp.first();doStop;doStop = tmp.next()) {
          for (boolean doStop2 = fEndorsed.equal(tmp.get("policyNo")+tmp.get("endorseNo"));doStop2 && fEndorsed.get("policyNo").compareTo(tmp.get("policyNo")) == 0 && fEndorsed.get("endorseNo").compareTo(tmp.get("endorseNo")) == 0;doStop2 = fEndorsed.next()) {
               // Only the first character of endorseType decides, so it must not be empty; types
               // other than 'B' are passed over.
               switch (fEndorsed.get("endorseType").charAt(0)) {
                    case 'B':
                         doAddRider(fEndorsed.get("policyNo"), fEndorsed.get("endorseNo"), fEndorsed.get("endorseDate"));
                         insertAlteration(fEndorsed.get("policyNo"), fEndorsed.get("endorseDate"));
                         break;
                    default:
               }
          }
     }

     }
//************************************************************************************************
     void addExtraPremium(Record ordmastNew, Mrecord ordmastHis, Record tranferpoint) {
     }
//************************************************************************************************
     String getRiderSequence(String riderType) {
     // The first matching test wins: SP or VIP gives "01", then RP "02", SR "03", and any other
     // type "04".
     if (RiderType.isAnySP(riderType) || RiderType.isVip(riderType)) {
          return ("01");
     }
     if (RiderType.isRp(riderType)) {
          return "02";
     }
     if (RiderType.isSr(riderType)) {
          return "03";
     }
     return ("04");

                                        }
//************************************************************************************************
     Record setImpairment(Record fRider, String startDate) {
          Rimpairment fImpairment = new Rimpairment();
          // The record is filled with spaces first, so any field not assigned below stays blank.
          fImpairment.set(' ');
     fImpairment.set("referenceNo", fRider.get("policyNo"));
     fImpairment.set("riderSequence", getRiderSequence(fRider.get("riderType")));
     fImpairment.set("effectiveDate", startDate);
     fImpairment.set("messageLine1", M.stou("\u00e4\u00c1\u00e8\u00a4\u00d8\u00e9\u00c1\u00a4\u00c3\u00cd\u00a7\u00a1\u00d2\u00c3\u00c3\u00d1\u00a1\u00c9\u00d2\u00e1\u00c5\u00d0\u00cd\u00d2\u00a1\u00d2\u00c3\u00b7\u00d5\u00e8"));
     // The second message line ends with the rider's nonProtectMed value, trimmed.
     fImpairment.set("messageLine2", M.stou("\u00e0\u00a1\u00d5\u00e8\u00c2\u00c7\u00e0\u00b9\u00d7\u00e8\u00cd\u00a7\u00a1\u00d1\u00ba") + fRider.get("nonProtectMed").trim());
     fImpairment.set("status", "U");
     return fImpairment;
     }
//************************************************************************************************
     void insertAlteration(String policyNo, String startDate) throws Exception {
     return;
     }
//************************************************************************************************
     String findDueDate(String causeOther, String mode, String startDate) {
     // An empty or all-space causeOther leaves the start date unchanged.
     if (causeOther.trim().length() == 0)
     return startDate;

          // causeOther must contain a '/' or reading the second part fails; the parts are joined
          // with the second trimmed, so "03/ 6" gives "036" and "01/01" gives "0101", which keeps
          // the start date.
          String[] pdRPeriod = causeOther.split("/");
          String pdR = pdRPeriod[0] + pdRPeriod[1].trim();
     System.out.println ("pdR = " + pdR);
     if (pdR.compareTo("0101") == 0) {
          return startDate;
     } else {
          return  Insure.dueDate(mode, startDate, pdR);
     }
     }
//************************************************************************************************
     void doAddRider(String policyNo, String endorseNo, String startDate) throws Exception {
     Mrecord fBaseEndorsed = Masic.opens("endorsedrider@cunderwrite");
     Mrecord fRider = Masic.opens("rider@mstpolicy");
     Mrecord fOrdmast = Masic.opens("ordmast@mstpolicy");
     Mrecord fPostConclud = Masic.opens("postconclude@cunderwrite");
     CFile.opens("guardian@mstpolicy");
     CFile.opens("endorsedkb@cunderwrite");

       // Leaves when no postconclude key follows policyNo+startDate or the first belongs to
       // another policy.
       if (!fPostConclud.great(policyNo+startDate) || fPostConclud.get("policyNo").compareTo(policyNo) != 0) {
          System.out.println ("no in postConclude --------------> " + policyNo);
          return;
     } else {
          // When the first row's causeOther lacks a leading digit, the cursor moves to the next
          // row, and the method leaves only if that row exists, has the same policy and also lacks
          // a leading digit. Otherwise fPostConclud stays on the row it reached, whose causeOther
          // feeds findDueDate below; an empty causeOther cannot be tested here.
          if (!Character.isDigit(fPostConclud.get("causeOther").charAt(0)) && fPostConclud.next() && fPostConclud.get("policyNo").compareTo(policyNo) == 0 && !Character.isDigit(fPostConclud.get("causeOther").charAt(0))) {
               System.out.println ("no in postConclude **** ");
               return;
          }
     }

     // mode and effectiveDate for the due date come from this ordmast record, so without it the
     // method returns.
     if (!fOrdmast.equal(policyNo))
          return;

     String[] causeList = new String[]{M.stou("\u00ab\u00d7\u00e9\u00cd\u00e0\u00be\u00d4\u00e8\u00c1 "), M.stou("\u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00e1\u00bb\u00c5\u00a7\u00b7\u00d8\u00b9 "), M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1 ")};
     String[] causeValue = new String[]{"", "", ""};

     // The due date is built from the policy's ordmast effectiveDate, not from the endorsement's
     // startDate.
     String dueDate = findDueDate(fPostConclud.get("causeOther"), fOrdmast.get("mode"), fOrdmast.get("effectiveDate"));
     // great(policyNo+endorseNo) starts at the first rider line after that key, and the loop stops
     // once policyNo or endorseNo changes.
     for (boolean doStop = fBaseEndorsed.great(policyNo+endorseNo);doStop && fBaseEndorsed.get("policyNo").compareTo(policyNo) == 0 && fBaseEndorsed.get("endorseNo").compareTo(endorseNo) == 0;doStop = fBaseEndorsed.next()) {
          String riderType = fBaseEndorsed.get("riderType");
          // Two coded types are rebuilt from oldSum before matching: for the first, the digits
          // from position 7 choose a prefix through getType and are appended, e.g. "15" gives
          // getType(15) followed by "15"; for the second, oldSum divided by 100 with no decimals,
          // set to two characters, follows a fixed prefix.
          if (fBaseEndorsed.get("riderType").compareTo(M.stou("\u00ca\u00c0")) == 0) {
               riderType = getType(M.ctoi(fBaseEndorsed.get("oldSum").substring(7))) + fBaseEndorsed.get("oldSum").substring(7);
          } else if (fBaseEndorsed.get("riderType").compareTo(M.stou("\u00ca\u00be")) == 0) {
               String sum =M.setlen(M.divide(fBaseEndorsed.get("oldSum"), "100", 0),2);
               riderType =M.stou("\u00be")+sum;
          }
                    // An old sum that is zero per M.itis with a non-zero new sum is printed as an
                    // insert, using the stored riderType, not the rebuilt one.
                    if (M.itis(fBaseEndorsed.get("oldSum"), '0') && !M.itis(fBaseEndorsed.get("newSum"), '0')) {
                         System.out.println ("insert "+fBaseEndorsed.get("policyNo")+" "+fBaseEndorsed.get("riderType"));

          }  else {
               // When RiderType.isAnyAcc accepts the type, it becomes the type of the first
               // regularAcc code, tried in listed order, that has a rider record for the policy;
               // with no hit the rebuilt type stays.
               if (RiderType.isAnyAcc(riderType)) {
                         String[] regularAcc = new String[] {M.stou("\u00cd\u00ba1"), M.stou("\u00cd01"), M.stou("\u00cd\u00ba2"), M.stou("\u00cd02"), M.stou("\u00cd\u00ba3"), M.stou("\u00cd03")};
                         for (int i=0;i<regularAcc.length;i++) {
                              if (fRider.equal(policyNo + regularAcc[i])) {
                                   riderType = fRider.get("riderType");
                                   break;
                              }
                         }
               }
               
               // A premium difference with both sums non-zero is printed as a change, but only
               // when the rider file holds the resolved type for the policy.
               if (M.cmps(fBaseEndorsed.get("oldPrem"),fBaseEndorsed.get("newPrem"))!=0 && !M.itis(fBaseEndorsed.get("oldSum"), '0') && !M.itis(fBaseEndorsed.get("newSum"), '0')) {
                   System.out.println ("rider = " + riderType);
                    if (fRider.equal(policyNo+riderType)) {
                         System.out.println ("Change "+fRider.get("policyNo")+" "+fRider.get("riderType"));

                    }
               

               }
               else  {
                    // Otherwise a non-zero old sum with a zero new sum is printed as a
                    // cancellation, again only if the rider record exists; rows fitting neither
                    // case print nothing.
                    if (!M.itis(fBaseEndorsed.get("oldSum"), '0') && M.itis(fBaseEndorsed.get("newSum"), '0')) {
                if (fRider.equal(policyNo+riderType)) {
                         System.out.println ("cancel "+fRider.get("policyNo")+" "+fRider.get("riderType"));

                    }


                    }

               }
          }

     }
     }
//************************************************************************************************
     String getRemark(String[] causeList, String[] causeValue, String agentName, String tranferDate) {
     String remark = "";
     // Non-blank causeValue entries are joined with "/", each preceded by the causeList label at
     // the same index, so causeList needs at least as many entries; values {"A", "", "B"} give
     // label 0 + "A" + "/" + label 2 + "B".
     for (int i=0;i<causeValue.length;i++) {
     if (causeValue[i].trim().length() != 0) {
     if (remark.trim().length() > 0)
                    remark += "/";
          remark += causeList[i] + causeValue[i];
     }
     }
          // Fixed texts wrap the joined causes, then agentName and tranferDate formatted by
          // DateInfo.formatDate with code 1.
          return (M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4") + remark + " " + M.stou("\u00b5\u00d2\u00c1\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1 ") + agentName + " " + M.stou("\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8") + DateInfo.formatDate(1, tranferDate));
     }
//************************************************************************************************
     public String getType(int value) {
     // Maps the number read from oldSum to one of three one-character prefixes: 7, 10, 15, 20, 25,
     // 30 and 40 give the first, 9, 12, 17, 22, 28, 35 and 45 the second, any other value the
     // third.
     if (value== 7 ||
         value==10 ||
         value==15 ||
         value==20 ||
         value==25 ||
         value==30 ||
         value==40)
       return M.stou("\u00c0");
     else if (
         value== 9 ||
         value==12 ||
         value==17 ||
         value==22 ||
         value==28 ||
         value==35 ||
         value==45)
       return M.stou("\u00be");
     else
       return M.stou("\u00ca");
   }
//************************************************************************************************
}
