/*
 * Runs one of ten report jobs over insurance policy, direct-marketing application, receipt and
 * claim files, picked by a code that main passes to the constructor. Most jobs walk a master or
 * receipt file from a '9' policy-number prefix, skip records by status, and look up names or
 * related records by key. They then either add up counts and digit-string sums in TempFile tables
 * or print pipe-separated lines; getDMLapAndI and getDMByInsure also write CSV files. Three jobs
 * read the monthly dmapplication files, named by a two-digit year and month from 4511 onward,
 * stepping one month at a time and rolling over the year. getGroupPremium turns a premium into a
 * band for the per-insured and policy-age jobs, and only the last two jobs leave their table in
 * the tData field.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.underwrite.DMUtility;

/**
 * All work happens while the object is built: the constructor runs exactly one report routine,
 * chosen by its first argument, and then returns, so creating an instance is how a report is
 * produced.
 */
class DMGetDataNew{

  /**
   * Set only by getDMByPolicyAge and getNoPolicyByInsure, which leave their tally table here after
   * construction. For every other choice it stays null; getDMByInsure fills a local table of the
   * same name instead.
   */
  public TempFile tData;
  /**
   * Choices "1" and "10" must match in full, while 2 to 9 are tested by first character only. So
   * "10" fails the "1" test because compareTo is nonzero, matches none of 2 to 9, and reaches the
   * last branch, while "55" runs the '5' report. A choice that matches nothing does nothing, and
   * an empty choice throws StringIndexOutOfBoundsException at the first charAt. Only choices 5, 9
   * and 10 read the para values.
   */
  DMGetDataNew(String choice,String para1,String para2,String para3){
	  if (choice.compareTo("1") == 0)getDMLapAndI();
	  else if (choice.charAt(0) == '2')getDMHaveHB();
	  else if (choice.charAt(0) == '3')getReportPAClaim();
	  else if (choice.charAt(0) == '4')getReportVoidPA();
	  else if (choice.charAt(0) == '5')getDMPremiumInYear(para1,para2,para3);
	  else if (choice.charAt(0) == '6')getStatusN();
	  else if (choice.charAt(0) == '7')getTotalDM();
	  else if (choice.charAt(0) == '8')getDMByInsure();
	  else if (choice.charAt(0) == '9')getDMByPolicyAge(para1);
	  else if (choice.compareTo("10") == 0)getNoPolicyByInsure(para1);
  }

  /**
   * Writes allDM.csv: a header, one detail row per in-force policy found in the monthly
   * application files, then a summary of distinct insured persons split by the sex field and by
   * the area type from getAddressType. Detail rows are written per policy, while the summary
   * counts each nameID once.
   */
  void getDMLapAndI(){
	FileOutputStream fall= null;
    try{
      // Holds every nameID already added to the summary, keyed on nameID. A second policy of the
      // same person still gets a detail row but leaves sTotal unchanged.
      TempFile tNameID = new TempFile(new String[]{"nameID"},new int[]{13});
      tNameID.setNoOfKey(1);
      tNameID.setKey(0,new String[]{"nameID"});

      Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
      Mrecord indmast = Masic.opens("indmast@mstpolicy");
      Mrecord dmmast = Masic.opens("dmmaster@cunderwrite");
      Masic.opens("dmrecuring@cunderwrite");
      Mrecord name = Masic.opens("name@mstperson");
      Mrecord benFile = CFile.opens("beneficiary@mstperson");
      Mrecord person = CFile.opens("person@mstperson");
      Mrecord address = CFile.opens("address@mstperson");
      // Counters kept as five-digit strings and raised by M.inc. Row 0 is for sex 'M', row 1 for
      // any other sex value, and row 2 is the total of both. Columns 0, 1 and 2 follow address
      // types "0", "1" and "2" from getAddressType, and column 3 is the row total. Each counted
      // person bumps exactly four cells, so sTotal[2][3] ends as the number of distinct nameIDs.
      String[][] sTotal= new String[][]{{"00000","00000","00000","00000"},
                                    {"00000","00000","00000","00000"},
                                    {"00000","00000","00000","00000"}};
      boolean st,sst;
      String buffer;
      // A two-digit year followed by a two-digit month, appended to the monthly file names. For
      // example, "4511" opens dmapplication4511@cunderwrite; the value steps one month per pass of
      // the do loop.
      String yymm = "4511";
      int idx=0;
      // Fixed output path; FileOutputStream without append truncates any earlier file on every
      // run.
      fall = new FileOutputStream("/c/rte/bl/underwrite/directmarketing/allDM.csv");
      // Twenty pipe-separated column titles ending in CRLF. Their order must stay in step with the
      // twenty fields of the detail row built below.
      buffer = "\u0e25\u0e33\u0e14\u0e31\u0e1a\u0e17\u0e35\u0e48|nameID|effDate|\u0e27\u0e31\u0e19\u0e40\u0e23\u0e34\u0e48\u0e21\u0e2a\u0e4d\u0e0d\u0e0d\u0e32|\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c|\u0e41\u0e1a\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19|\u0e2a\u0e16\u0e32\u0e19\u0e30|\u0e27\u0e31\u0e19\u0e17\u0e35\u0e48\u0e2a\u0e16\u0e32\u0e19\u0e30|\u0e0a\u0e37\u0e48\u0e2d|\u0e19\u0e32\u0e2a\u0e01\u0e38\u0e25|\u0e27/\u0e14/\u0e1b \u0e40\u0e01\u0e34\u0e14|"+
               "\u0e2d\u0e32\u0e22\u0e38|\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e481|\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e482|E-mail|\u0e42\u0e17\u0e23\u0e1a\u0e49\u0e32\u0e19|\u0e42\u0e17\u0e23\u0e21\u0e37\u0e2d\u0e16\u0e37\u0e2d|\u0e42\u0e17\u0e23 Office|\u0e1c\u0e39\u0e49\u0e23\u0e31\u0e1a\u0e1c\u0e25\u0e1b\u0e23\u0e30\u0e42\u0e22\u0e0a\u0e19\u0e4c|\u0e04\u0e27\u0e32\u0e21\u0e2a\u0e31\u0e21\u0e1e\u0e31\u0e19\u0e18\u0e4c\r\n";
      fall.write(M.utos(buffer));
       do {
          // Each month reopens its own application, phone and email files. dmapp is switched to
          // index 1 before the scan, so rows come in that index's order.
          Mrecord dmapp = Masic.opens("dmapplication"+yymm+"@cunderwrite");
          dmapp.start(1);
          Mrecord phoneFile = Masic.opens("dmphone"+yymm+"@cunderwrite");
          Mrecord emailFile = CFile.openbuild("dmemail"+yymm+"@cunderwrite");
          // Every application of the month is visited; all filtering happens inside the loop body.
          for (st = dmapp.first(); st; st = dmapp.next()) {
            String policyType = "O";
            Record mast = new Record();
            // Only policy numbers whose second character is '1' go on. The ordinary master is
            // tried before the individual one, and policyType becomes "I" only on an individual
            // hit, which later selects the beneficiary key. A policy found in neither master is
            // skipped.
            if (dmapp.get("policyNo").charAt(1) == '1') {
              if (ordmast.equal(dmapp.get("policyNo"))) {
                mast = ordmast.copy();
              }
              else if (indmast.equal(dmapp.get("policyNo"))) {
                mast = indmast.copy();
                policyType = "I";
              }else continue;
              // Only policies whose first status character is 'I' are reported.
              if (mast.get("policyStatus1").charAt(0) != 'I') continue;
              // An application with no dmmaster record for its policy is dropped. The approveDate
              // from that record is used as the effective date in the row and as the end date of
              // the age calculation.
              if (dmmast.equal(dmapp.get("policyNo"))) {
                String effDate = dmmast.get("approveDate");
                String[] addr = DMUtility.getMasterAddress2Line(mast.get("policyNo"));
                String mobilePhone = "";
                String offPhone = "" ;
                String homePhone = "" ;
                // Positions phoneFile at the first key not below the application number and reads
                // on while that number still matches, so every phone row of the application is
                // visited. A later row of the same type replaces an earlier one, so the last 'H',
                // 'O' or 'M' entry wins. Each number keeps a trailing space, and for home and
                // office numbers any non-blank extension is added after a fixed label.
                for (sst = phoneFile.equalGreat(dmapp.get("applicationNo")) &&
                          M.cmps(dmapp.get("applicationNo"), phoneFile.get("applicationNo")) == 0; sst &&
                          M.cmps(dmapp.get("applicationNo"), phoneFile.get("applicationNo")) == 0;
                          sst = phoneFile.next()) {
                  if (phoneFile.get("type").charAt(0) == 'H'){
                    homePhone = (phoneFile.get("phoneNo")+" ");
                    if (phoneFile.get("extension").trim().length() > 0)
                        homePhone += M.stou("\u0e15\u0e48\u0e2d")+phoneFile.get("extension");
                  }else if (phoneFile.get("type").charAt(0) == 'O'){
                    offPhone = (phoneFile.get("phoneNo")+" ");
                    if (phoneFile.get("extension").trim().length() > 0)
                        offPhone += M.stou("\u0e15\u0e48\u0e2d")+phoneFile.get("extension");
                  }
                  else if (phoneFile.get("type").charAt(0) == 'M')mobilePhone = (phoneFile.get("phoneNo")+" ");
                }
                  // A detail row and any summary count both need a name record for the policy's
                  // nameID. idx counts only the rows written and becomes their sequence number.
                  if (name.equal(mast.get("nameID"))) {
                    idx++;
                    System.out.println(idx+" "+mast.get("policyNo"));
                    String bDate = dmapp.get("birthDate");
                    if (person.equal(name.get("personID")))bDate = dmapp.get("birthDate");
                    // On the first sighting of this nameID the summary is updated and the ID is
                    // stored, so any later policy with the same nameID skips this block.
                    if (!tNameID.equal(name.get("nameID"))) {
                        tNameID.set("nameID",name.get("nameID"));
                        // Reads the sex from the person record looked up by personID just above.
                        if (person.get("sex").charAt(0) == 'M'){
                            // Example: if the first person counted has sex 'M' and address type
                            // "1", then sTotal[0][1], sTotal[2][1], sTotal[2][3] and sTotal[0][3]
                            // each go from "00000" to "00001". Any type other than "0" or "1",
                            // including the "2" returned when no address matches, lands in column
                            // 2.
                            if (getAddressType(address,mast.get("contactAddressID")).charAt(0) == '0'){
                                sTotal[0][0] = M.inc(sTotal[0][0]);
                                sTotal[2][0] = M.inc(sTotal[2][0]);
                                sTotal[2][3] = M.inc(sTotal[2][3]);
                                sTotal[0][3] = M.inc(sTotal[0][3]);
                            }
                            else if (getAddressType(address,mast.get("contactAddressID")).charAt(0) == '1'){
                                sTotal[0][1] = M.inc(sTotal[0][1]);
                                sTotal[2][1] = M.inc(sTotal[2][1]);
                                sTotal[2][3] = M.inc(sTotal[2][3]);
                                sTotal[0][3] = M.inc(sTotal[0][3]);
                            }else{
                                sTotal[0][2] = M.inc(sTotal[0][2]);
                                sTotal[2][2] = M.inc(sTotal[2][2]);
                                sTotal[2][3] = M.inc(sTotal[2][3]);
                                sTotal[0][3] = M.inc(sTotal[0][3]);
                            }
                        }else{
                            if (getAddressType(address,mast.get("contactAddressID")).charAt(0) == '0'){
                                sTotal[1][0] = M.inc(sTotal[1][0]);
                                sTotal[2][0] = M.inc(sTotal[2][0]);
                                sTotal[2][3] = M.inc(sTotal[2][3]);
                                sTotal[1][3] = M.inc(sTotal[1][3]);
                            }
                            else if (getAddressType(address,mast.get("contactAddressID")).charAt(0) == '1'){
                                sTotal[1][1] = M.inc(sTotal[1][1]);
                                sTotal[2][1] = M.inc(sTotal[2][1]);
                                sTotal[2][3] = M.inc(sTotal[2][3]);
                                sTotal[1][3] = M.inc(sTotal[1][3]);
                            }else{
                                sTotal[1][2] = M.inc(sTotal[1][2]);
                                sTotal[2][2] = M.inc(sTotal[2][2]);
                                sTotal[2][3] = M.inc(sTotal[2][3]);
                                sTotal[1][3] = M.inc(sTotal[1][3]);
                            }
                        }
                       // Added only after counting, so the tNameID.equal test above fails for this
                       // person exactly once.
                       tNameID.add();
                    }
                    // Age runs from the application birth date to the dmmaster approveDate, not to
                    // today.
                    String insAge = insure.Insure.getAge(bDate,effDate);
                    String email="";
                    // Only the email record keyed by the application number followed by "1" is
                    // read; without such a record the column stays empty.
                    if (emailFile.equal(dmapp.get("applicationNo")+"1")) email = emailFile.get("email");
                    // Returns names and relationships as two strings; both are empty when the
                    // policy has no beneficiary rows.
                    String[] sBenef = getBeneficiary(benFile,dmapp.get("policyNo"),policyType);
                    // Both the raw and the formatted effective date are written.
                    // DateInfo.formatDate with style 1 is applied to effDate, the status date and
                    // the birth date.
                    buffer = idx + "|"+mast.get("nameID")+"|"+effDate+"|"+DateInfo.formatDate(1,effDate)+"|"+dmapp.get("policyNo")+"|"+
                             dmapp.get("planCode")+"|"+mast.get("policyStatus1")+"|"+DateInfo.formatDate(1,mast.get("policyStatusDate1"))+"|"+
                             name.get("firstName")+"|"+name.get("lastName")+"|"+DateInfo.formatDate(1,bDate)+"|"+
                             insAge +"|"+addr[0]+"|"+addr[1]+"|"+email+"|"+homePhone+"|"+mobilePhone+"|"+offPhone+"|"+
                             sBenef[0]+"|"+sBenef[1]+"\r\n";
                    fall.write(M.utos(buffer));
                 }
               }
            }
          }
          // Month step: M.inc turns "4512" into "4513", and the next test turns that into the next
          // year's month "01", giving "4601".
          yymm = M.inc(yymm);
          if ( M.cmps(yymm.substring(2),"13") == 0 )
          yymm = M.inc(yymm.substring(0,2))+"01";
          // stop once the month three years before today is reached
          if (M.cmps(yymm,DateInfo.nextYear(DateInfo.sysDate(),-3).substring(2,6)) == 0) break;
          System.out.println("yymm:"+yymm);
        }while(true);
        {
        // Two rows of empty fields separate the detail rows from the summary block.
        buffer =  "|||||||||||||||\r\n";
        fall.write(M.utos(buffer));
        buffer =  "|||||||||||||||\r\n";
        fall.write(M.utos(buffer));
        // Summary header, followed by one row per sTotal row, each showing the three area columns
        // and the row total formatted by M.edits.
        buffer = "\u0e2a\u0e23\u0e38\u0e1b\u0e41\u0e22\u0e01\u0e15\u0e32\u0e21\u0e1e\u0e37\u0e49\u0e19\u0e17\u0e35\u0e48|\u0e01\u0e17\u0e21.|\u0e1b\u0e23\u0e34\u0e21\u0e13\u0e11\u0e25|\u0e15\u0e48\u0e32\u0e07\u0e08\u0e31\u0e07\u0e2b\u0e27\u0e31\u0e14| G. Total\r\n";
        fall.write(M.utos(buffer));
        buffer = "\u0e0a\u0e32\u0e22|"+M.edits(sTotal[0][0])+"|"+M.edits(sTotal[0][1])+"|"+M.edits(sTotal[0][2])+"|"+M.edits(sTotal[0][3])+"\r\n";
        fall.write(M.utos(buffer));
        buffer = "\u0e2b\u0e0d\u0e34\u0e07|"+M.edits(sTotal[1][0])+"|"+M.edits(sTotal[1][1])+"|"+M.edits(sTotal[1][2])+"|"+M.edits(sTotal[1][3])+"\r\n";
        fall.write(M.utos(buffer));
        buffer = "G Total|"+M.edits(sTotal[2][0])+"|"+M.edits(sTotal[2][1])+"|"+M.edits(sTotal[2][2])+"|"+M.edits(sTotal[2][3])+"\r\n";
        fall.write(M.utos(buffer));
        // Closed here on success; if anything throws, the catch below closes it instead.
        fall.close();
        }
   }catch(Exception e){
      // Any exception ends the report with whatever rows were already written. If it happened
      // before the file was opened, fall is null and the close call throws NullPointerException,
      // which the inner catch prints.
      System.out.println(e.getMessage());
      try{
          fall.close();
        }catch(Exception ex){
             System.out.println("Error close FileOutputStream " + ex.getMessage());
        }
    }
  }

  /**
   * Returns "0" when AddressFnc.itisBangkok accepts the tumbon of the contact address, "1" when
   * AddressFnc.itisBoundaryForParcel does, and "2" otherwise, including when no address record has
   * this ID.
   */
  public String getAddressType(Mrecord addr,String contactAddressID){
     String addrType ="2";
     if (addr.equal(contactAddressID)){
         if (AddressFnc.itisBangkok(addr.get("tumbon"))){
             addrType ="0";
         }
         else if (AddressFnc.itisBoundaryForParcel(addr.get("tumbon")))addrType = "1";
         else addrType = "2";
     }
     return addrType;
  }

  /**
   * Builds two strings for one policy: beneficiary names joined by ", " and relationship names
   * joined by a fixed separator word. Rows are read from the first key not below
   * policyType+policyNo while the type letter and the first eight characters of policyNo still
   * match.
   */
  String[] getBeneficiary(Mrecord benFile,String policyNo,String policyType){
    String[] benef = new String[]{"",""};
    try{
      // M.match(8, ...) compares the first eight characters. A policy with no beneficiary rows
      // leaves status false, and two empty strings are returned.
      boolean status = benFile.equalGreat(policyType+policyNo) &&
             benFile.get("policyType").charAt(0) == policyType.charAt(0) &&
             M.match(8, benFile.get("policyNo"), 0, policyNo, 0);
      String benT ="",relT="";
      // Relationship codes already seen, one slot per beneficiary for up to six. A seventh
      // matching row makes cRel[6] throw; the catch prints the error and the strings gathered so
      // far are returned.
      String [] cRel = new String[]{"00","00","00","00","00","00"};
      int idx=0;
      while(status) {
        benT = DMUtility.preNameFormat(benFile.get("preName"))+benFile.get("firstName")+" "+benFile.get("lastName");
        benT = benT.trim();
        relT = RelationshipCode.getRelationshipName(benFile.get("relationshipCode"));
        relT = relT.trim();
        // For the first beneficiary benef[1] is still empty, so any non-blank relationship name is
        // taken as is.
        if (idx == 0){
          benef[0] = benT;
          if (relT.trim().length() > 0 && benef[1].indexOf(relT) < 0)
            benef[1] = relT;
        }else{
          benef[0] += ", " + benT;
          // Repeats are detected by relationship code, not by name: two beneficiaries with the
          // same code add that relationship once. If the first beneficiary had no relationship
          // name, the first later one is still added with the separator in front.
          if (relT.trim().length() > 0 && !haveRelation(cRel,benFile.get("relationshipCode")))
            benef[1] += (M.stou("\u0e41\u0e25\u0e30")+relT);
        }
        // Unused slots keep "00", so for any beneficiary after the first a code of "00" always
        // counts as already seen.
        cRel[idx] = benFile.get("relationshipCode");
        status = benFile.next() &&
                 benFile.get("policyType").charAt(0) == policyType.charAt(0) &&
                 M.match(8, benFile.get("policyNo"), 0, policyNo, 0);
        idx++;
      }
      return benef;
    }catch(Exception e){
       System.out.println("Error GetBeneficiary:"+e.getMessage());
    }
    return benef;
  }

  /**
   * True when any entry equals relationCode under M.cmps; every slot is scanned, including
   * unfilled ones.
   */
  boolean haveRelation(String[] allRel,String relationCode){
    for (int i=0;i<allRel.length;i++){
        if (M.cmps(allRel[i],relationCode) == 0)return true;
    }
    return false;
  }

  /**
   * Prints only and writes no file. The first pass over ordmast from 91000000 keeps one in-force
   * policy per nameID whose plan code has 'C' as its second character, together with the sum of
   * its HB rider if present. The second pass switches ordmast to index 1 and, for each kept
   * person, prints a line for each other policy carrying one of two rider codes with rider status
   * 'N' or 'S'.
   */
  void getDMHaveHB(){

    try{
       System.out.println("in getDMHaveSR---------1");
      Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
      Mrecord rider = Masic.opens("rider@mstpolicy");
      Masic.opens("name@mstperson");
       System.out.println("in getDMHaveSR---------2");
      boolean st,nst;
      TempFile tnameID = new TempFile( new String[]{"nameID","policyNo","riderSum"},
                                       new int[]{13,8,9});
        System.out.println("in getDMHaveSR---------3");
      tnameID.setNoOfKey(1);
      tnameID.setKey(0,new String[]{"nameID"});
        System.out.println("in getDMHaveSR---------4");
       // The status and plan filter runs before the '9' test, so records past the '9' range are
       // skipped until one passes the filter; only then does the loop break.
       for (st = ordmast.equalGreat("91000000");st;st = ordmast.next()){
        if (ordmast.get("policyStatus1").charAt(0) != 'I' ||
            ordmast.get("planCode").charAt(1) != 'C'
           ) continue;
        if (ordmast.get("policyNo").charAt(0) != '9') break;
         // Only the first qualifying policy per nameID is kept; later ones are reported on stdout
         // and skipped.
         if (tnameID.equal(ordmast.get("nameID"))) {
            System.out.println("hame DC more than a policy----NameID:"+ordmast.get("nameID"));
            continue;
         }else{
            System.out.println("insert   tnameID---------policyNo:"+ordmast.get("policyNo"));
            // riderSum is set only when the policy has an "HB " rider; otherwise nothing sets it
            // for this record before add.
            if (rider.equal(ordmast.get("policyNo")+"HB "))tnameID.set("riderSum",rider.get("riderSum"));
            tnameID.set("nameID",ordmast.get("nameID"));
            tnameID.set("policyNo",ordmast.get("policyNo"));
            tnameID.add();
            System.out.println("add policy----NameID:"+ordmast.get("nameID"));
         }
      }
      System.out.println("in getDMHaveSR---------6");
      // Switches ordmast to index 1, which the equal(nameID) lookup below relies on. The inner
      // loop runs while the record's nameID still equals the kept one.
      ordmast.start(1);
        System.out.println("in getDMHaveSR---------7");
      for(st = tnameID.first() ; st ; st = tnameID.next()){
          for( nst = ordmast.equal(tnameID.get("nameID")) ;nst ; nst = ordmast.next() &&
              ordmast.get("nameID").compareTo(tnameID.get("nameID")) == 0) {
            // The kept policy is skipped. Other policies in the '9' range must be in force, while
            // policies outside that range are checked whatever their status.
            if (ordmast.get("policyNo").compareTo(tnameID.get("policyNo")) == 0) continue;
            if (ordmast.get("policyNo").charAt(0) == '9' &&
                ordmast.get("policyStatus1").charAt(0) != 'I') continue;
                // The first rider looked up uses a fixed code string from M.stou followed by a
                // space; the second uses "HB ". Either match prints the same line, pairing the
                // kept policy's HB sum with this policy's rider sum.
                if (rider.equal(ordmast.get("policyNo")+M.stou("\u0e23\u0e1e "))&&
                   ((rider.get("riderStatus").charAt(0) == 'N')||
                   (rider.get("riderStatus").charAt(0) == 'S')
                   )) {
                    System.out.println(DMUtility.getMasterName(ordmast.get("policyNo"))+":policyNo:"+tnameID.get("policyNo")+":riderSum:"+tnameID.get("riderSum")+":policyNo:"+ordmast.get("policyNo")+":riderSum:"+rider.get("riderSum"));
                }else
                if (rider.equal(ordmast.get("policyNo")+M.stou("HB "))&&
                   ((rider.get("riderStatus").charAt(0) == 'N')||
                   (rider.get("riderStatus").charAt(0) == 'S')
                   )) {
                    System.out.println(DMUtility.getMasterName(ordmast.get("policyNo"))+":policyNo:"+tnameID.get("policyNo")+":riderSum:"+tnameID.get("riderSum")+":policyNo:"+ordmast.get("policyNo")+":riderSum:"+rider.get("riderSum"));
                }
          }
      }
    }catch(Exception e){
      System.out.println(e.getMessage());
    }
  }

 /**
  * For in-force policies from 91000000 whose plan code has 'C' as its second character, counts
  * claims and totals HB payments for each receive year from 2545 through 2552. Only policies with
  * at least one such claim are kept, in a table keyed on effectiveDate, and the table is then
  * printed in key order.
  */
 void getReportPAClaim(){
   try{
     Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
     Masic.opens("rider@mstpolicy");
     Mrecord name = Masic.opens("name@mstperson");
     Mrecord claim = Masic.opens("claim@cclaim");
     // Each yearly count gets 2 characters and each yearly sum 7, filled from M.itoc and
     // M.setlen(..., 7).
     TempFile temp = new TempFile(new String[]{"effectiveDate","policyNo","planType",
                                               "firstName","lastName",
                                               "c45","s45","c46","s46",
                                               "c47","s47","c48","s48",
                                               "c49","s49","c50","s50",
                                               "c51","s51","c52","s52"
        },
        new int[]{8,8,1,30,30,2,7,2,7,2,7,2,7,2,7,2,7,2,7,2,7
        });
     String cyyyy;
     temp.setNoOfKey(1);
     temp.setKey(0,new String[]{"effectiveDate"});
     int c45,c46,c47,c48,c49,c50,c51,c52;
     String s45,s46,s47,s48,s49,s50,s51,s52;
     String payment;
     boolean st,cst;
     for (st = ordmast.equalGreat("91000000");st;st = ordmast.next()){
         if (ordmast.get("policyStatus1").charAt(0) != 'I' ||
             ordmast.get("planCode").charAt(1) != 'C')continue;
         if (ordmast.get("policyNo").charAt(0) != '9') break;
         // Counters and sums restart for every policy.
         c45=0;c46=0;c47=0;c48=0;c49=0;c50=0;
         c51=0;c52=0;
         s45="0000000";s47="0000000";s48="0000000";s49="0000000";s50="0000000";s46="0000000";
         s51="0000000";s52="0000000";
         // Claims are read from the first key not below "AO"+policyNo while the claim's policyNo
         // equals the master's.
         for (cst = claim.equalGreat("AO"+ordmast.get("policyNo"));cst &&
               M.cmps(ordmast.get("policyNo"),claim.get("policyNo")) == 0;
               cst = claim.next() &&
               M.cmps(ordmast.get("policyNo"),claim.get("policyNo")) == 0) {
              // The year is the first four characters of receiveyyyymm. A claim in any other year
              // is still printed but counted nowhere.
              cyyyy = claim.get("receiveyyyymm").substring(0,4);
              // Opens one monthly payment file per claim through getClaimPayment.
              payment = getClaimPayment(claim.get("policyNo"),claim.get("receiveyyyymm"));
              if (cyyyy.compareTo("2545") == 0){
                 c45++;
                 // M.addnum adds two digit strings; each sum starts as seven zeros.
                 s45 = M.addnum(s45,payment);
              }else
              if(cyyyy.compareTo("2546") == 0){
                 c46++;
                 s46 = M.addnum(s46,payment);
              }else
              if(cyyyy.compareTo("2547") == 0){
                 c47++;
                 s47 = M.addnum(s47,payment);
              }else
              if(cyyyy.compareTo("2548") == 0){
                 c48++;
                 s48 = M.addnum(s48,payment);
              }else
              if(cyyyy.compareTo("2549") == 0){
                 c49++;
                 s49 = M.addnum(s49,payment);
              }else
              if(cyyyy.compareTo("2550") == 0){
                 c50++;
                 s50 = M.addnum(s50,payment);
              }else
              if(cyyyy.compareTo("2551") == 0){
                 c51++;
                 s51 = M.addnum(s51,payment);
              }else
              if(cyyyy.compareTo("2552") == 0){
                 c52++;
                 s52 = M.addnum(s52,payment);
              }System.out.println("policyNO:"+ordmast.get("policyNo")+" cliam:"+cyyyy+" pay:"+payment);
         }
         temp.set("effectiveDate",ordmast.get("effectiveDate"));
         temp.set("policyNo",ordmast.get("policyNo"));
         temp.set("planType",ordmast.get("planPA"));
         if (name.equal(ordmast.get("nameID"))){
             temp.set("firstName",name.get("firstName"));
             temp.set("lastName",name.get("lastName"));
         }
         temp.set("c45",M.itoc(c45));
         temp.set("s45",M.setlen(s45,7));
         temp.set("c46",M.itoc(c46));
         temp.set("s46",M.setlen(s46,7));
         temp.set("c47",M.itoc(c47));
         temp.set("s47",M.setlen(s47,7));
         temp.set("c48",M.itoc(c48));
         temp.set("s48",M.setlen(s48,7));
         temp.set("c49",M.itoc(c49));
         temp.set("s49",M.setlen(s49,7));
         temp.set("c50",M.itoc(c50));
         temp.set("s50",M.setlen(s50,7));
         temp.set("c51",M.itoc(c51));
         temp.set("s51",M.setlen(s51,7));
         temp.set("c52",M.itoc(c52));
         temp.set("s52",M.setlen(s52,7));
         // A policy whose claims all fall outside 2545 to 2552 is not added.
         if (c45 > 0 ||c46 > 0 || c47> 0 || c48 > 0 || c49 > 0 || c50 > 0 || c51 > 0 || c52 > 0 )temp.add();
        }
       // Output order follows the temp key, effectiveDate, not the policy number.
       for (st = temp.first(); st; st = temp.next()) {
           System.out.println(DateInfo.formatDate(1,temp.get("effectiveDate")) + "|" +
                              temp.get("policyNo")+"|"+temp.get("planType") + "|" +
                              temp.get("firstName") + "|" + temp.get("lastName") + "|" +
                              temp.get("c45")+"|"+temp.get("s45")+"|"+
                              temp.get("c46")+"|"+temp.get("s46")+"|"+
                              temp.get("c47")+"|"+temp.get("s47")+"|"+
                              temp.get("c48")+"|"+temp.get("s48")+"|"+
                              temp.get("c49")+"|"+temp.get("s49")+"|"+
                              temp.get("c50")+"|"+temp.get("s50")+"|"+
                              temp.get("c51")+"|"+temp.get("s51")+"|"+
                              temp.get("c52")+"|"+temp.get("s52"));
       }
    }catch(Exception e){
        System.out.println(e.getMessage());
    }
 }

 /**
  * Lists ordmast policies from 91000000 whose first status character is 'X' or 'W'. They are
  * stored in a table keyed on policyNo and printed in that order with formatted dates.
  */
 void getReportVoidPA(){
   try{
     Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
     Mrecord name = Masic.opens("name@mstperson");
     TempFile temp = new TempFile(new String[]{"policyNo","effectiveDate","planCode",
                                               "planType","policyStatus","firstName",
                                               "lastName","policyStatusDate"
        },
        new int[]{8,8,4,1,1,30,30,8
        });
     temp.setNoOfKey(1);
     temp.setKey(0,new String[]{"policyNo"});
     boolean st;
     for (st = ordmast.equalGreat("91000000");st;st = ordmast.next()){
         // As in the other scans, the status filter runs before the '9' test, so the loop breaks
         // only at a non-'9' policy with status 'X' or 'W'.
         if (ordmast.get("policyStatus1").charAt(0) != 'X' &&
             ordmast.get("policyStatus1").charAt(0) != 'W')continue;
         if (ordmast.get("policyNo").charAt(0) != '9') break;
         temp.set("policyNo",ordmast.get("policyNo"));
         temp.set("effectiveDate",ordmast.get("effectiveDate"));
         temp.set("planCode",ordmast.get("planCode"));
         temp.set("planType",ordmast.get("planPA"));
         // Names are cleared first, so a policy without a name record prints empty names rather
         // than the previous policy's.
         temp.set("firstName","");
         temp.set("lastName","");
         if (name.equal(ordmast.get("nameID"))){
             temp.set("firstName",name.get("firstName"));
             temp.set("lastName",name.get("lastName"));
         }
         temp.set("policyStatus",ordmast.get("policyStatus1"));
         temp.set("policyStatusDate",ordmast.get("policyStatusDate1"));
         temp.add();
       }
       for (st = temp.first(); st; st = temp.next()) {
           System.out.println(temp.get("policyNo") + "|" +
                              DateInfo.formatDate(1,temp.get("effectiveDate")) + "|" +
                              temp.get("planCode")+"|"+temp.get("planType") + "|" +
                              temp.get("policyStatus") + "|" + temp.get("firstName") + "|" +
                              temp.get("lastName") + "|" + DateInfo.formatDate(1,temp.get("policyStatusDate")));

       }
    }catch(Exception e){
        System.out.println(e.getMessage());
    }
 }

  /**
   * Opens the monthly payment file named from characters 2 to 5 of receiveyyyymm; for example,
   * "254603" gives orpa4603@cclaim. It sums payment over the policy's rows whose trimmed riderType
   * is "HB", closes the file, and returns the sum resized to 7 characters with M.setlen.
   */
  String getClaimPayment(String policyNo,String receiveyyyymm){
     Mrecord orpa = Masic.opens("orpa"+receiveyyyymm.substring(2,6)+"@cclaim");
     boolean cst;
     String payment = "00000000";
     for (cst = orpa.equalGreat(policyNo); cst &&
          M.cmps(policyNo, orpa.get("policyNo")) == 0;
          cst = orpa.next() &&
          M.cmps(policyNo, orpa.get("policyNo")) == 0) {
        if (orpa.get("riderType").trim().compareTo("HB") == 0)payment = M.addnum(payment,orpa.get("payment"));
        System.out.println("*****************************payment:"+
          orpa.get("policyNo")+" "+orpa.get("riderType")+" "+
          orpa.get("payment")+" "+ policyNo+" "+receiveyyyymm
        );
     }
     orpa.close();
     // The M.itis test against '0' prints a not-found line; the sum is returned either way.
     if (M.itis(payment,'0'))
        System.out.println("*************************************not found payment"+policyNo+" "+receiveyyyymm);
     return M.setlen(payment,7);
  }

 /**
  * Prints status 'N' policies from ordmast starting at the exact key 90000002 and from indmast
  * starting at 92000001. Because equal is used rather than equalGreat, a scan prints nothing if
  * its start key is absent. Any exception is ignored without output.
  */
 void getStatusN(){
   try{
      Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
      Mrecord indmast = CFile.opens("indmast@mstpolicy");
      Mrecord name = CFile.opens("name@mstperson");
      boolean st;
      String aname;
      for (st = ordmast.equal("90000002");st;st = ordmast.next()){
            if (ordmast.get("policyNo").charAt(0) != '9') break;
            if (ordmast.get("policyStatus1").charAt(0) != 'N')continue;
            aname = "";
            if (name.equal(ordmast.get("nameID")))aname = name.get("firstName")+" "+name.get("lastName");
            System.out.println(ordmast.get("policyNo")+"|"+aname+"|"+
                               DateInfo.formatDate(1,ordmast.get("effectiveDate"))+"|"+
                               DateInfo.formatDate(1,ordmast.get("policyStatusDate1")));
      }
    for (st = indmast.equal("92000001");st;st = indmast.next()){
            if (indmast.get("policyNo").charAt(0) != '9') break;
            if (indmast.get("policyStatus1").charAt(0) != 'N')continue;
            aname = "";
            if (name.equal(indmast.get("nameID")))aname = name.get("firstName")+" "+name.get("lastName");
            System.out.println(indmast.get("policyNo")+"|"+aname+"|"+
                               DateInfo.formatDate(1,indmast.get("effectiveDate"))+"|"+
                               DateInfo.formatDate(1,indmast.get("policyStatusDate1")));
     }

   }catch(Exception e){

   }
 }


 /**
  * Sums premiums of paid receipts ('P') for policies starting with '9' whose effective year is not
  * before appYear and whose payDate lies from sPayDate through ePayDate. Four receipt files are
  * scanned with the same filters: the year-specific orctrl and irctrl for the year in sPayDate,
  * then orctrl@receipt and irctrl@receipt. Results go to stdout only.
  */
 void getDMPremiumInYear(String sPayDate,String ePayDate,String appYear){
   try{
     // Example: sPayDate "25500115" gives payYear "2550" and opens orctrl2550@receipt and
     // irctrl2550@receipt.
     String payYear = sPayDate.substring(0,4);
     Mrecord orctrl = Masic.opens("orctrl"+payYear+"@receipt");
     Mrecord irctrl = Masic.opens("irctrl"+payYear+"@receipt");
     String startPayDate = payYear.substring(2,4)+"01";
     orctrl.start(1);
     irctrl.start(1);
     // Ten-digit zero strings for M.addnum. preYear1 holds premiums of policies effective in
     // appYear, preYear2 those of policies effective later, and totalPremium both.
     String totalPremium = "0000000000";
     String preYear1 = "0000000000";
     String preYear2 = "0000000000";
     String caseYear1, caseYear2;
     TempFile tpol = new TempFile(new String[]{"policyNo","appYear"},new int[]{8,4});
     tpol.setNoOfKey(1);
     tpol.setKey(0,new String[]{"policyNo"});
     boolean st;
     System.out.println("appYear:"+appYear+" payYear:"+payYear+" startPayDate:"+sPayDate+" endPayDate:"+ePayDate);
     // Ordinary receipts are read from 90000000 in index 1 order, stopping at the first policy not
     // starting with '9'.
     for (st = orctrl.equalGreat("90000000") ;st;st = orctrl.next()) {
        if (orctrl.get("policyNo").charAt(0) != '9') break;
        if (orctrl.get("currentStatus").charAt(0) != 'P')continue;
        // Years and dates are compared as digit strings of the same width, so string order matches
        // date order.
        if (M.cmps(orctrl.get("effectiveDate").substring(0,4),appYear) < 0)continue;
        if (M.cmps(orctrl.get("payDate"),sPayDate) < 0)continue;
       if (M.cmps(orctrl.get("payDate"),ePayDate) > 0)continue;
       if (M.cmps(orctrl.get("effectiveDate").substring(0,4),appYear) == 0){
          preYear1 = M.addnum(preYear1,orctrl.get("premium"));
          // tpol stores each policy once with its effective year, so the case counts below count
          // policies, not receipts, across all four files.
          if (!tpol.equal(orctrl.get("policyNo"))){
             tpol.set("policyNo",orctrl.get("policyNo"));
             tpol.set("appYear",orctrl.get("effectiveDate").substring(0,4));
             tpol.add();
          }
       }else{
          preYear2 = M.addnum(preYear2,orctrl.get("premium"));
          if (!tpol.equal(orctrl.get("policyNo"))){
             tpol.set("policyNo",orctrl.get("policyNo"));
             tpol.set("appYear",orctrl.get("effectiveDate").substring(0,4));
             tpol.add();
          }
       }
       totalPremium = M.addnum(totalPremium,orctrl.get("premium"));
       System.out.println("----polNo:"+orctrl.get("policyNo")+" effDate:"+orctrl.get("effectiveDate")+
                           " payDate:"+orctrl.get("effectiveDate")+" prem:"+orctrl.get("premium"));

     }
     System.out.println("totPrem orctrl 1:"+totalPremium);
     // The same variable is reopened on the file without a year suffix; the first scan's handle is
     // closed first.
     orctrl.close();
     orctrl = Masic.opens("orctrl@receipt");
     orctrl.start(1);
     for (st = orctrl.equalGreat("90000000") ;st;st = orctrl.next()) {
        if (orctrl.get("policyNo").charAt(0) != '9') break;
        if (orctrl.get("currentStatus").charAt(0) != 'P')continue;
        if (M.cmps(orctrl.get("effectiveDate").substring(0,4),appYear) < 0)continue;
        if (M.cmps(orctrl.get("payDate"),sPayDate) < 0)continue;
       if (M.cmps(orctrl.get("payDate"),ePayDate) > 0)continue;
       if (M.cmps(orctrl.get("effectiveDate").substring(0,4),appYear) == 0){
          preYear1 = M.addnum(preYear1,orctrl.get("premium"));
          if (!tpol.equal(orctrl.get("policyNo"))){
             tpol.set("policyNo",orctrl.get("policyNo"));
             tpol.set("appYear",orctrl.get("effectiveDate").substring(0,4));
             tpol.add();
          }
       }else{
          preYear2 = M.addnum(preYear2,orctrl.get("premium"));
          if (!tpol.equal(orctrl.get("policyNo"))){
             tpol.set("policyNo",orctrl.get("policyNo"));
             tpol.set("appYear",orctrl.get("effectiveDate").substring(0,4));
             tpol.add();
          }
       }
       totalPremium = M.addnum(totalPremium,orctrl.get("premium"));
       System.out.println("----polNo:"+orctrl.get("policyNo")+" effDate:"+orctrl.get("effectiveDate")+
                           " payDate:"+orctrl.get("effectiveDate")+" prem:"+orctrl.get("premium"));

     }
     System.out.println("totPrem orctrl 2:"+totalPremium);
     // Individual receipts start at 92000000 and pass the same filters.
     for (st = irctrl.equalGreat("92000000") ;st;st = irctrl.next()) {
        if (irctrl.get("policyNo").charAt(0) != '9') break;
        if (irctrl.get("currentStatus").charAt(0) != 'P')continue;
        if (M.cmps(irctrl.get("effectiveDate").substring(0,4),appYear) < 0)continue;
        if (M.cmps(irctrl.get("payDate"),sPayDate) < 0)continue;
       if (M.cmps(irctrl.get("payDate"),ePayDate) > 0)continue;
       if (M.cmps(irctrl.get("effectiveDate").substring(0,4),appYear) == 0){
          preYear1 = M.addnum(preYear1,irctrl.get("premium"));
          if (!tpol.equal(irctrl.get("policyNo"))){
             tpol.set("policyNo",irctrl.get("policyNo"));
             tpol.set("appYear",irctrl.get("effectiveDate").substring(0,4));
             tpol.add();
          }
       }else{
          preYear2 = M.addnum(preYear2,irctrl.get("premium"));
          if (!tpol.equal(irctrl.get("policyNo"))){
             tpol.set("policyNo",irctrl.get("policyNo"));
             tpol.set("appYear",irctrl.get("effectiveDate").substring(0,4));
             tpol.add();
          }
       }
       totalPremium = M.addnum(totalPremium,irctrl.get("premium"));
     }
     System.out.println("totPrem orctrl 3:"+totalPremium);
     irctrl.close();
     irctrl = Masic.opens("irctrl@receipt");
     irctrl.start(1);
     for (st = irctrl.equalGreat("92000000") ;st;st = irctrl.next()) {
        if (irctrl.get("policyNo").charAt(0) != '9') break;
        if (irctrl.get("currentStatus").charAt(0) != 'P')continue;
        if (M.cmps(irctrl.get("effectiveDate").substring(0,4),appYear) < 0)continue;
        if (M.cmps(irctrl.get("payDate"),sPayDate) < 0)continue;
       if (M.cmps(irctrl.get("payDate"),ePayDate) > 0)continue;
       if (M.cmps(irctrl.get("effectiveDate").substring(0,4),appYear) == 0){
          preYear1 = M.addnum(preYear1,irctrl.get("premium"));
          if (!tpol.equal(irctrl.get("policyNo"))){
             tpol.set("policyNo",irctrl.get("policyNo"));
             tpol.set("appYear",irctrl.get("effectiveDate").substring(0,4));
             tpol.add();
          }
       }else{
          preYear2 = M.addnum(preYear2,irctrl.get("premium"));
          if (!tpol.equal(irctrl.get("policyNo"))){
             tpol.set("policyNo",irctrl.get("policyNo"));
             tpol.set("appYear",irctrl.get("effectiveDate").substring(0,4));
             tpol.add();
          }
       }
       totalPremium = M.addnum(totalPremium,irctrl.get("premium"));
     }
     System.out.println("totPrem orctrl 4:"+totalPremium+" year1:"+preYear1+" year2:"+preYear2+" tSize:"+tpol.fileSize());

     // Policies in tpol whose stored year equals appYear are counted in caseYear1, all others in
     // caseYear2.
     caseYear1 = "000000" ;caseYear2 = "000000" ;
     for (st = tpol.first() ; st ; st = tpol.next()){
        if (tpol.get("appYear").compareTo(appYear) == 0){
           caseYear1 = M.inc(caseYear1);
        }
        else caseYear2 = M.inc(caseYear2);
     }
     System.out.println("case---Year1:"+caseYear1+" Year2:"+caseYear2);
     irctrl.close();
    orctrl.close();
   }catch(Exception e){
     System.out.println(e.getMessage());
   }
 }

 /**
  * Counts in-force ('I') policies per DM plan code over ordmast from 90000000 and indmast from
  * 92000000. It also counts status 'J' and 'A' policies, in ordmast only, and prints the counts
  * and their total.
  */
 void getTotalDM(){
  try{
    System.out.println("A");
    Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
    Mrecord indmast = Masic.opens("indmast@mstpolicy");
      System.out.println("B");
    // dmPlan refers to the same array as DMUtility.DMPlan, so the trim below changes the shared
    // array's elements for later users in this process.
    String[] dmPlan = DMUtility.DMPlan;
       System.out.println("C");
    String[] noPol = new String[dmPlan.length];
       System.out.println("D");
       for(int i=0;i<noPol.length;i++){
            noPol[i] = "00000";
            dmPlan[i] = dmPlan[i].trim();
       }
    boolean st;
    int i,bk=0;
    int jSt=0,aSt=0;
    // The loop condition ends the scan at the first policy not starting with '9'. 'J' and 'A' are
    // counted before the in-force filter skips them.
    for (st = ordmast.equalGreat("90000000");st && ordmast.get("policyNo").charAt(0) == '9';st = ordmast.next()){
        if (ordmast.get("policyStatus1").charAt(0) == 'J')jSt++;
        else if (ordmast.get("policyStatus1").charAt(0) == 'A')aSt++;
        if (ordmast.get("policyStatus1").charAt(0) != 'I')continue;
       // Linear search: i equal to dmPlan.length means the plan code is not a DM plan, which is
       // printed and left out of every count.
       for(i=0;(i<dmPlan.length) &&  (ordmast.get("planCode").compareTo(dmPlan[i]) != 0);i++);
       if (i==dmPlan.length)System.out.println("****Error*** not match planCode:"+ordmast.get("policyNo")+" "+ordmast.get("planCode"));
       else {
             noPol[i] = M.inc(noPol[i]);
             bk++;
             // bk counts matched ordmast policies only, to print progress every 1000.
             if (bk%1000 == 0)System.out.println("------PolicyNo:"+ordmast.get("policyNo"));
       }
    }
    // For indmast only in-force policies are tallied; 'J' and 'A' are not counted here.
    for (st = indmast.equalGreat("92000000");st && indmast.get("policyNo").charAt(0) == '9';st = indmast.next()){
        if (indmast.get("policyStatus1").charAt(0) != 'I')continue;
        System.out.println("------PolicyNo:"+indmast.get("policyNo"));
       for(i=0;(i<dmPlan.length) &&  (indmast.get("planCode").compareTo(dmPlan[i]) != 0);i++);
       if (i==dmPlan.length)System.out.println("****Error*** not match planCode:"+indmast.get("policyNo")+" "+indmast.get("planCode"));
       else noPol[i] = M.inc(noPol[i]);
     }
    // Total of the per-plan counts, so it includes only in-force policies whose plan was found.
    String total = "0000000000";
    for (i=0; i< dmPlan.length ; i++) {
        System.out.println(dmPlan[i]+":"+noPol[i]);
        total = M.addnum(total,noPol[i]);
    }
    System.out.println("Status I:"+total);
    System.out.println("Status J:"+jSt);
    System.out.println("Status A:"+aSt);
  }catch(Exception e){
     System.out.println(e.getMessage());
  }
 }
 /**
  * Writes mulPolicy.csv listing insured persons who hold two or more DM policies, ordered by
  * premium band. Monthly application files from 4511 up to the current month are read. Each
  * policy's receipts are summed through SearchReceipt.searchReceipt and added per nameID, together
  * with a policy count and a band.
  */
 void getDMByInsure(){
   FileOutputStream fall = null;
   try{
      // Local table that shadows the field of the same name. Key 0 (nameID) is used for
      // accumulating and key 1 (group) for ordering the output.
      TempFile tData = new TempFile(new String[]{"nameID","policyNo","firstName","lastName",
                                                 "noPolicy","policyStatus","premium",
                                                 "address1","address2","address3","group"},
                                    new int[]{13,8,30,30,2,1,9,100,100,100,2});
      tData.setNoOfKey(2);
      tData.setKey(0,new String[]{"nameID"});
      tData.setKey(1,new String[]{"group"});
      Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
      Mrecord indmast = Masic.opens("indmast@mstpolicy");
      Mrecord dmmast = Masic.opens("dmmaster@cunderwrite");
      Masic.opens("dmrecuring@cunderwrite");
      Mrecord name = Masic.opens("name@mstperson");
      CFile.opens("beneficiary@mstperson");
      CFile.opens("person@mstperson");
      CFile.opens("address@mstperson");

      boolean st;
      String buffer;
      String yymm = "4511";
      int idx=0;
      do{
          Mrecord dmapp = Masic.opens("dmapplication"+yymm+"@cunderwrite");
          dmapp.start(1);
          Masic.opens("dmphone"+yymm+"@cunderwrite");
          CFile.openbuild("dmemail"+yymm+"@cunderwrite");
          for(st = dmapp.first() ; st ; st = dmapp.next()) {
            String policyType = "O";
            Record mast = new Record();
            if (ordmast.equal(dmapp.get("policyNo"))){
               mast = ordmast.copy();
            }
            else if (indmast.equal(dmapp.get("policyNo"))){
               mast = indmast.copy();
               policyType = "I";
            }else continue;
            // Accepted statuses are 'I', 'J' and 'A', plus 'L' when the status date's year is
            // after 2553, compared as four-digit strings.
            if (!((mast.get("policyStatus1").charAt(0) == 'I') ||
                  (mast.get("policyStatus1").charAt(0) == 'J') ||
                  (mast.get("policyStatus1").charAt(0) == 'A') ||
                 ((mast.get("policyStatus1").charAt(0) == 'L') &&
                  (mast.get("policyStatusDate1").substring(0,4).compareTo("2553") > 0)
                 )
                )
            ) continue;
            if (dmmast.equal(dmapp.get("policyNo"))){
              String totalPremium = "000000000";
              // Each element of the result is a String[] whose element 4 is added to totalPremium,
              // which is kept at 9 characters.
              Vector vResult = SearchReceipt.searchReceipt(policyType,dmapp.get("policyNo"),"999");
              for (int j=0;j < vResult.size();j++){
                  String data[] = (String[])vResult.elementAt(j);
                  totalPremium = M.setlen(M.addnum(totalPremium,data[4]),9);
              }
              // The first policy for a person creates the record with count "01". If no name
              // record exists, nothing is added, so the person's next policy is again treated as a
              // first one.
              if (!tData.equal(mast.get("nameID"))) {
                 String[] addr = DMUtility.getMasterAddressMultiLine(mast.get("policyNo"),100);
                 if (name.equal(mast.get("nameID"))) {
                   tData.set("nameID", mast.get("nameID"));
                   tData.set("policyNo",mast.get("policyNo"));
                   tData.set("firstName", name.get("firstName"));
                   tData.set("lastName", name.get("lastName"));
                   tData.set("noPolicy","01");
                   tData.set("premium",totalPremium);
                   tData.set("address1", addr[0]);
                   tData.set("address2", addr[1]);
                   tData.set("address3", addr[2]);
                   tData.set("group",getGroupPremium(tData.get("premium"),policyType));
                   tData.add();
                 }
              }else{
                // For each further policy, the record found by equal is updated. policyNo becomes
                // the latest policy, the count rises by one, the premium is added within 9
                // characters, and the band is recomputed from the total using the current policy's
                // type.
                tData.set("policyNo",mast.get("policyNo"));
                tData.set("noPolicy",M.inc(tData.get("noPolicy")));
                tData.set("premium",M.setlen(M.addnum(totalPremium,tData.get("premium")),9));
                tData.set("group",getGroupPremium(tData.get("premium"),policyType));
                tData.update();
                System.out.println("update:"+tData.get("nameID")+" "+tData.get("policyNo")+" "+tData.get("noPolicy"));
              }

            }
          }
          // Same month step and year rollover as in getDMLapAndI, e.g. "4512" becomes "4601".
          yymm = M.inc(yymm);
          if ( M.cmps(yymm.substring(2),"13") == 0 )
               yymm = M.inc(yymm.substring(0,2))+"01";
          // stop after the current month
          if (M.cmps(yymm,DateInfo.sysDate().substring(2,6)) > 0) break;
          System.out.println("yymm:"+yymm);
      }while (true);
      // The file is opened only after all months are read. A failure during the scan therefore
      // leaves no file, and the catch then meets a null fall.
      fall = new FileOutputStream ("/c/rte/bl/underwrite/directmarketing/mulPolicy.csv");
      buffer = "|\u0e01\u0e25\u0e38\u0e48\u0e21|\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c|\u0e0a\u0e37\u0e48\u0e2d|\u0e19\u0e32\u0e2a\u0e01\u0e38\u0e25|\u0e08\u0e33\u0e19\u0e27\u0e19\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c|\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e23\u0e31\u0e1a\u0e08\u0e23\u0e34\u0e07|\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e481|\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e482|\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e483|\r\n";
      fall.write(M.utos(buffer));
      // Switches iteration to the group key so rows come out grouped by band.
      tData.changeKey(1);
      System.out.println("size of Data:" + tData.fileSize());
      for (st = tData.first(); st; st = tData.next()) {
          // The two-character count is compared with "02", so only persons with at least two
          // policies are written.
          if ( M.cmps(tData.get("noPolicy"),"02") >= 0 ){
              buffer = tData.get("group")+"|"+tData.get("policyNo")+"|"+
                       tData.get("firstName")+"|"+tData.get("lastName")+"|"+tData.get("noPolicy")+"|"+
                       tData.get("premium")+"|"+tData.get("address1")+"|"+tData.get("address2")+"|"+
                       tData.get("address3")+"\r\n";
              fall.write(M.utos(buffer));
          }
      }
      fall.close();
   }catch(Exception e){
      System.out.println(e.getMessage());
      try{
          fall.close();
      }catch(Exception ex){
           System.out.println("Error close FileOutputStream " + ex.getMessage());
      }
    }

 }

  /**
   * Counts in-force policies by premium band and policy age in years into the tData field. Type
   * 'O' scans ordmast from 90000000, 'P' scans ordmast from 91000000, and any other type scans
   * indmast from 92000000.
   */
  void getDMByPolicyAge(String policyType){
    FileOutputStream fall= null;
    try{
      tData = new TempFile(new String[]{"group","policyAge","noPolicy"},
                           new int[]{2,2,5});
      tData.setNoOfKey(1);
      tData.setKey(0,new String[]{"group","policyAge"});
      Mrecord mast=null;
      String stPolicy = "90000000";
      if (policyType.charAt(0) == 'O' ||policyType.charAt(0) == 'P'){
        mast = Masic.opens("ordmast@mstpolicy");
        if (policyType.charAt(0) == 'P')stPolicy = "91000000";
      }
      else {
         mast = Masic.opens("indmast@mstpolicy");
         stPolicy = "92000000";
      }
      boolean st = false;
      System.out.println("policyType:"+policyType+" stPolicy:"+stPolicy);
      // The scan runs while the first two characters of policyNo equal those of the start key, so
      // 'P' stops at the first policy not starting with "91", and 'O' at the first not starting
      // with "90".
      for (st = mast.equalGreat(stPolicy); st && (mast.get("policyNo").substring(0,2).compareTo(stPolicy.substring(0,2)) == 0);st = mast.next()){
            if (mast.get("policyStatus1").charAt(0) != 'I') continue;
            // The premium from DMUtility.getMasterPremium is multiplied by 12 for the individual
            // master. For ordmast it is multiplied by 12, 4 or 2 when the mode character is '0',
            // '4' or '2', and by 1 otherwise; for example, mode '4' and premium 2500 give 10000.
            String prem = DMUtility.getMasterPremium(mast.get("policyNo"),mast.get("payPeriod"));
            int pMonth = 1;
            if (policyType.charAt(0) == 'I')pMonth = 12;
            else {
                if (mast.get("mode").charAt(0) == '0')pMonth = 12;
                else if (mast.get("mode").charAt(0) == '4')pMonth = 4;
                else if (mast.get("mode").charAt(0) == '2')pMonth = 2;
            }
            String totalPremium = M.itoc(M.ctoi(prem)*pMonth);
            // The band is padded to 2 characters to fit the group field and the key.
            String group = M.setlen(getGroupPremium(totalPremium,policyType),2);
            // Takes the first two characters of Insure.calPolicyAge. An all-zero age is replaced
            // by "01", so a policy in its first year is counted with age 01.
            String polAge = Insure.calPolicyAge(mast.get("effectiveDate"),DateInfo.sysDate()).substring(0,2);
            if (M.itis(polAge,'0')) polAge = "01";
            System.out.println(mast.get("policyNo")+"effDate:"+mast.get("effectiveDate")+" polAge:"+polAge);
            // The lookup key is the group followed by the age, matching the two-field key set on
            // tData.
            if (tData.equal(group+polAge)){
                tData.set("noPolicy",M.inc(tData.get("noPolicy")));
                tData.update();
            }else{
                // newRecord clears the buffer, so a new combination starts with its own group, its
                // own age and the count "00001".
                tData.newRecord();
                tData.set("group",group);
                tData.set("policyAge",polAge);
                tData.set("noPolicy","00001");
                tData.add();
            }
     }
     System.out.println("temp size:"+tData.fileSize());
     // Prints one line per band and age combination, in key order.
     for (st = tData.first(); st; st = tData.next()) {
         System.out.println(tData.get("group")+"|"+tData.get("policyAge")+"|"+tData.get("noPolicy"));
     }
     String group="01";
     M.stou("\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e17\u0e35\u0e48\u0e16\u0e37\u0e2d\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\n");

   }catch(Exception e){
     System.out.println(e.getMessage());
   }
  }
  /**
   * Reads every application in the monthly files from 4511 through the current month. For each one
   * whose policy is found in ordmast or indmast and whose first status character matches pStatus
   * (any status when pStatus is "ALL"), it annualises life plus rider premium. It then accumulates
   * per nameID a policy count, a premium total and a band in the tData field, and prints per-year
   * counts of applications read and accepted.
   */
  void getNoPolicyByInsure(String pStatus){
    try{
      tData = new TempFile(new String[]{"nameID","noPolicy","group","premium"},
                           new int[]{13,5,2,9});
      tData.setNoOfKey(2);
      tData.setKey(0,new String[]{"nameID"});
      tData.setKey(1,new String[]{"group"});

      Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
      Mrecord indmast = Masic.opens("indmast@mstpolicy");

      Masic.opens("dmmaster@cunderwrite");
      Masic.opens("dmrecuring@cunderwrite");
      Masic.opens("name@mstperson");
      CFile.opens("beneficiary@mstperson");
      CFile.opens("person@mstperson");
      CFile.opens("address@mstperson");
      boolean st;
      String yymm="4511";
      // all counts every application read and idx those accepted; both reset after month 12 of
      // each year.
      int idx=0,all = 0;
      // The do-while tests after the body, so 4511 is always read. The loop continues while yymm
      // is not past characters 2 to 5 of DateInfo.sysDate().
      do{
          Mrecord dmapp = Masic.opens("dmapplication"+yymm+"@cunderwrite");
          dmapp.start(1);
          Masic.opens("dmphone"+yymm+"@cunderwrite");
          CFile.openbuild("dmemail"+yymm+"@cunderwrite");
          for(st = dmapp.first() ; st ; st = dmapp.next()) {
               all++;
              String policyType = "O";
              Record mast = new Record();
              if (ordmast.equal(dmapp.get("policyNo")))mast = ordmast.copy();
              else if (indmast.equal(dmapp.get("policyNo"))){
                   mast = indmast.copy();
                   policyType = "I";
              }else continue;
              // An empty pStatus fails the "ALL" test and then throws on charAt(0); the catch
              // prints the error and the method ends.
              if (pStatus.compareTo("ALL") != 0 && (mast.get("policyStatus1").charAt(0) != pStatus.charAt(0))) continue;
              int pMonth = 1;
              if (policyType.charAt(0) == 'I')pMonth = 12;
              else {
                     if (mast.get("mode").charAt(0) == '0')pMonth = 12;
                     else if (mast.get("mode").charAt(0) == '4')pMonth = 4;
                     else if (mast.get("mode").charAt(0) == '2')pMonth = 2;
              }
              // Example: lifePremium 1000 and riderPremium 500 with mode '2' give 3000, kept at 9
              // characters.
              String totalPremium = M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium"));
              totalPremium = M.setlen(M.itoc(M.ctoi(totalPremium)*pMonth),9);
              if (!tData.equal(mast.get("nameID"))) {
                tData.set("nameID",mast.get("nameID"));
                tData.set("noPolicy",  "01");
                tData.set("premium",totalPremium);
                // The band always uses type "O", so the 'P' and 'I' caps in getGroupPremium never
                // apply here.
                tData.set("group",M.setlen(getGroupPremium(tData.get("premium"),"O"),2));
                tData.add();
              }else{
                  tData.set("noPolicy",M.inc(tData.get("noPolicy")));
                  tData.set("premium",M.setlen(M.addnum(totalPremium,tData.get("premium")),9));
                  tData.set("group",M.setlen(getGroupPremium(tData.get("premium"),"O"),2));
                  tData.update();
              }
              idx++;
          }
          System.out.println("---yymm:"+yymm);
          // After month 12 the two-digit year and its counts are printed; the first printed year
          // covers only months 11 and 12.
          if (yymm.substring(2).compareTo("12") == 0){
                System.out.println("---"+yymm.substring(0,2)+"  all:"+all+" no:"+idx);
                idx = all = 0;
          }
          // Same rollover as the other monthly scans: after month 12 the year is raised and the
          // month restarts at "01".
          yymm = M.inc(yymm);
          if ( yymm.substring(2).compareTo("13") == 0 )yymm = M.inc(yymm.substring(0,2))+"01";
      }while (M.cmps(yymm,DateInfo.sysDate().substring(2,6)) <= 0);
      System.out.println("size of Data:" + tData.fileSize());
     }catch(Exception e){
       System.out.println(e.getMessage());
     }
   }

  /**
   * Maps a premium digit string to a band in steps of 10000. Up to 10000 gives "1", 10001 to 20000
   * gives "2", and so on through "25" for 240001 to 250000, with "26" above 250001. Type 'P' caps
   * the band at "6" for anything from 60001, and type 'I' at "7" for anything from 70001. All
   * comparisons go through M.cmps against digit strings of 5 or 6 characters.
   */
  String getGroupPremium(String premium,String policyType){
    if (M.cmps(premium,"00000") >= 0 && M.cmps(premium,"10000") <= 0)return "1";
    else if (M.cmps(premium,"10001") >= 0 && M.cmps(premium,"20000") <= 0)return "2";
    else if (M.cmps(premium,"20001") >= 0 && M.cmps(premium,"30000") <= 0)return "3";
    else if (M.cmps(premium,"30001") >= 0 && M.cmps(premium,"40000") <= 0)return "4";
    else if (M.cmps(premium,"40001") >= 0 && M.cmps(premium,"50000") <= 0)return "5";
    else if (M.cmps(premium,"50001") >= 0 && M.cmps(premium,"60000") <= 0)return "6";
    else if (policyType.charAt(0) == 'P' && M.cmps(premium,"60001") >= 0)return "6";
    else if (M.cmps(premium,"60001") >= 0 && M.cmps(premium,"70000") <= 0)return "7";
    else if (policyType.charAt(0) == 'I' && M.cmps(premium,"70001") >= 0)return "7";
    else
    {
        // The last test is strict, so a premium equal to "250001" passes none of the tests and
        // falls through to "27", as does any value no test accepts.
        if (M.cmps(premium,"70001") >= 0 && M.cmps(premium,"80000") <= 0)return "8";
        else if (M.cmps(premium,"80001") >= 0 && M.cmps(premium,"90000") <= 0)return "9";
        else if (M.cmps(premium,"90001") >= 0 && M.cmps(premium,"100000") <= 0)return "10";
        else if (M.cmps(premium,"100001") >= 0 && M.cmps(premium,"110000") <= 0)return "11";
        else if (M.cmps(premium,"110001") >= 0 && M.cmps(premium,"120000") <= 0)return "12";
        else if (M.cmps(premium,"120001") >= 0 && M.cmps(premium,"130000") <= 0)return "13";
        else if (M.cmps(premium,"130001") >= 0 && M.cmps(premium,"140000") <= 0)return "14";
        else if (M.cmps(premium,"140001") >= 0 && M.cmps(premium,"150000") <= 0)return "15";
        else if (M.cmps(premium,"150001") >= 0 && M.cmps(premium,"160000") <= 0)return "16";
        else if (M.cmps(premium,"160001") >= 0 && M.cmps(premium,"170000") <= 0)return "17";
        else if (M.cmps(premium,"170001") >= 0 && M.cmps(premium,"180000") <= 0)return "18";
        else if (M.cmps(premium,"180001") >= 0 && M.cmps(premium,"190000") <= 0)return "19";
        else if (M.cmps(premium,"190001") >= 0 && M.cmps(premium,"200000") <= 0)return "20";
        else if (M.cmps(premium,"200001") >= 0 && M.cmps(premium,"210000") <= 0)return "21";
        else if (M.cmps(premium,"210001") >= 0 && M.cmps(premium,"220000") <= 0)return "22";
        else if (M.cmps(premium,"220001") >= 0 && M.cmps(premium,"230000") <= 0)return "23";
        else if (M.cmps(premium,"230001") >= 0 && M.cmps(premium,"240000") <= 0)return "24";
        else if (M.cmps(premium,"240001") >= 0 && M.cmps(premium,"250000") <= 0)return "25";
        else if (M.cmps(premium,"250001") > 0 )return "26";
    }
    return "27";
  }
  /**
   * args[0] is the choice. A choice starting with '5' needs four arguments: choice, sPayDate,
   * ePayDate and appYear. A choice starting with '9', or exactly "10", needs a second argument;
   * all other choices use only args[0]. Too few arguments throw ArrayIndexOutOfBoundsException
   * before any report starts.
   */
  public static void main(String[] args){

      if (args[0].charAt(0) == '5') new DMGetDataNew(args[0],args[1],args[2],args[3]);
      else if (args[0].charAt(0) == '9' || (args[0].compareTo("10") == 0)) new DMGetDataNew(args[0],args[1],"","");
      else new DMGetDataNew(args[0],"","","");
  }
}
