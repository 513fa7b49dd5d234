/*
 * Keeps the branch-side new-business data of one temporary policy number in sixteen files opened
 * from "cbranch", each keyed first by tempPolicyNo. Form data arrives as positional vectors
 * through insert and update. These write the application and insured rows, then rebuild each child
 * file by clearing its rows for the number and inserting new ones. insertApp, the update* members
 * and getInfo do the same job with whole records. search and getAddress read rows back in the same
 * positional layout, and deleteTempNo removes every row of a number once its status and submission
 * checks pass. All methods share the open file cursors, so each call leaves them repositioned for
 * the next one.
 */
package rte.bl.underwrite.newcase;

import insure.MedicalCondition;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.CitizenID;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.newcase.Faddress;
import utility.underwrite.newcase.NB;
import utility.underwrite.newcase.VRecord;

public class BraFiles {
  /**
   * The handles are opened once per instance and used as cursors by every method, so a lookup in
   * one method moves the position another method may rely on. Rows of a number are found by
   * comparing tempPolicyNo against the key prefix.
   */
  Mrecord mcIns = CFile.opens("cbranch", "nbinsured");
  Mrecord mcImp = CFile.opens("cbranch", "nbimpairment");
  Mrecord mcApp = CFile.opens("cbranch", "nbapplication");
  Mrecord mcRid = CFile.opens("cbranch", "nbrider");
  Mrecord mcKb = CFile.opens("cbranch", "nbguardian");
  Mrecord mcDpd = CFile.opens("cbranch", "nbdependent");
  Mrecord mcOrg = CFile.opens("cbranch", "nborganization");
  Mrecord mcPrs = CFile.opens("cbranch", "nbperson");
  Mrecord mcBnf = CFile.opens("cbranch", "nbbeneficiary");
  Mrecord mcPay = CFile.opens("cbranch", "nbpayer");
  Mrecord mcAdr = CFile.opens("cbranch", "nbaddress");
  Mrecord mcTel = CFile.opens("cbranch", "nbtelephone");
  Mrecord mcName = CFile.opens("cbranch", "nbpreviousname");
  Mrecord mcFam = CFile.opens("cbranch", "nbfamilypolicy");
  Mrecord mcUnd = CFile.opens("cbranch", "nbunderwrite");
  Mrecord mcMed = CFile.opens("cbranch", "nbmedical");

  public static void main(String[] args) {
    try {
      String oper = args[0].toUpperCase();
      BraFiles braFiles = new BraFiles();
      for (int i = 1; i < args.length; i++) {

      }

    }
    catch (Exception e) {
      System.out.println("Exception = " + e.getMessage());
    }
  }

  public BraFiles() throws Exception {

  }

  /**
   * A name that is blank after trimming is passed to TextUtility.fillString with 30, so it can be
   * compared with the stored name field. Any other name is returned unchanged.
   */
  private String nameStr(String name) {
    if (name.trim().length() == 0) {
      return TextUtility.fillString(name, 30, false);
    }
    return name;
  }

  /**
   * Collects application rows for one person, first by citizen ID and then by name pairs. An
   * application is skipped when M.itis(tempRpNo, '0') holds, or when M.itis(yymm, '0') does not
   * hold.
   */
  public Record[] searchApp(String citizen,String[][] names) {
    VRecord v = new VRecord();
    // Index 2 is the one scanned by idNo here. The loop stops at the first row whose idNo differs
    // from citizen.
    mcIns.start(2);
    boolean eof = true;
    if (!CitizenID.isUndefined(citizen)) {
      String key = citizen;
      for (eof = mcIns.equal(key); eof && mcIns.get("idNo").compareTo(citizen) == 0;eof = mcIns.next()) {
        if (mcApp.equal(mcIns.get("tempPolicyNo"))) {
          if ( M.itis(mcApp.get("tempRpNo"), '0')) {
             continue ;
          }
          if ( !M.itis(mcApp.get("yymm"), '0')) {
             continue ;
          }
          v.add(mcApp.copy());
        }
      }
    }
    // Index 1 is scanned by lastName. A row is added only when citizen is undefined and firstName
    // matches, so a defined citizen ID makes this loop add nothing. The same application is added
    // again for each name pair that matches it.
    mcIns.start(1);
    for (int i = 0; names != null && i < names.length; i++) {
      String firstName = nameStr(names[i][0]);
      String lastName = nameStr(names[i][1]);
      for (eof = mcIns.equal(lastName); eof && mcIns.get("lastName").compareTo(lastName) == 0; eof = mcIns.next()) {
        if (CitizenID.isUndefined(citizen) && mcIns.get("firstName").compareTo(firstName) == 0) {
          if (mcApp.equal(mcIns.get("tempPolicyNo"))) {
            if (M.itis(mcApp.get("tempRpNo"), '0')) {
              continue;
            }
            if (!M.itis(mcApp.get("yymm"), '0')) {
              continue;
            }
            v.add(mcApp.copy());
          }
        }
      }
    }
    // Index 0 is restored because the other methods look mcIns up by temp number, and they would
    // fail to find rows while index 1 or 2 is still active.
    mcIns.start(0);
    return v.array();
  }

  /**
   * Returns the underwriting application row from the period file "appln" + yymm. It returns null
   * when applyno is blank or M.itis(applyno, '0') holds, and also when no row matches.
   */
  private Record getUapp(String yymm, String applyno) throws Exception {
    if (M.itis(applyno, '0') || applyno.trim().length() == 0) {
      return null;
    }
    Mrecord uapp = CFile.opens("cunderwrite", "appln" + yymm);
    return uapp.equal(applyno) ? uapp.copy() : null;
  }

  public Vector getPageNo(String days) {
    return new Vector();
  }
  
  /**
   * Deletes every row of m whose tempPolicyNo equals policyno, re-positioning with equalGreat
   * after each delete. Beneficiary and payer rows also own organization and person rows keyed
   * policyno + "B" or + "P", so those are removed too while their type field matches.
   */
  private void clearFile(Mrecord m, String policyno) throws Exception {
    System.out.println("Clear " + m.name() + " " + policyno) ;
    while (m.equalGreat(policyno) &&
           m.get("tempPolicyNo").compareTo(policyno) == 0) {
      m.delete();
      System.out.println("Delete") ;
    }
    if (m.equals(mcBnf) || m.equals(mcPay)) {
      // For example, clearing mcBnf for number N removes mcOrg and mcPrs rows positioned from N +
      // "B" that still carry tempPolicyNo N and type "B".
      String child = m.equals(mcBnf) ? "B" : "P";
      while (mcOrg.great(policyno + child) &&
             mcOrg.get("tempPolicyNo").compareTo(policyno) == 0 &&
             mcOrg.get("type").compareTo(child) == 0) {
        delete(mcOrg);
      }
      while (mcPrs.great(policyno + child) &&
             mcPrs.get("tempPolicyNo").compareTo(policyno) == 0 &&
             mcPrs.get("type").compareTo(child) == 0) {
        delete(mcPrs);
      }
    }
  }

  /**
   * Each write failure becomes an Exception carrying the fixed text, m.lastError() and the file
   * name, so callers abort at the first failed row. Rows already written before that point stay
   * written.
   */
  private void insert(Mrecord m) throws Exception {
    if (m.insert()) {
      return;
    }
    throw new Exception(M.stou("\u00e0\u00be\u00d4\u00e8\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 ") + m.lastError() + " : " +
                        m.name());
  }

  /**
   * Overwrites the row whose key is rec's tempPolicyNo with rec's fields. Nothing happens when no
   * such row exists.
   */
  public void update(Mrecord m, Record rec) throws Exception {
    if (m.equal(rec.get("tempPolicyNo"))) {
      rec.copyTo(m);
      update(m);
    }
  }

  private void update(Mrecord m) throws Exception {
    if (m.update()) {
      return;
    }
    throw new Exception(M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 ") + m.lastError() + " : " +
                        m.name());
  }

  private void delete(Mrecord m) throws Exception {
    if (m.delete()) {
      return;
    }
    throw new Exception(M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 ") + m.lastError() + " : " +
                        m.name());
  }

  /**
   * Both casts let a null vector element through as null, and the callers' loops treat null as no
   * rows. An element of any other type throws ClassCastException.
   */
  private String[][] getStringArray(Object obj) {
    return (obj == null) ? (String[][]) null : (String[][]) obj;
  }

  private String[] getArray(Object obj) {
    return (obj == null) ? (String[]) null : (String[]) obj;
  }

  /**
   * Returns a copy of the row at key, or null. The copy stays valid after the shared cursor moves
   * on.
   */
  public Record getRecord(Mrecord m, String key) {
    return m.equal(key) ? m.copy() : null;
  }

  /**
   * Copies the consecutive rows from the first key at or after key for as long as tempPolicyNo
   * equals key. The result is empty when the number has no rows.
   */
  public Record[] getRecords(Mrecord m, String key) {
    VRecord v = new VRecord();
    for (boolean eof = m.equalGreat(key); eof && m.get("tempPolicyNo").compareTo(key) == 0; eof = m.next()) {
      v.add(m.copy());
    }
    return v.array();
  }

  /**
   * Returns one screen's data for a temp number as a positional vector. Type 0 is the insured,
   * type 1 the addresses, type 2 the policy, type 3 beneficiaries and payer, and type 4 the case
   * references. Callers read it by index, so the order of add calls is the layout.
   */
  public Vector search(String policyno, int type) throws Exception {
    Vector data = new Vector();
    if (type == 0) {
      Record app = getRecord(mcApp, policyno);
      Record ins = getRecord(mcIns, policyno);
      Record und = getRecord(mcUnd, policyno);
      System.out.println("TEMP NO : " +policyno) ;
      // Slots 0 to 10 hold the application status, the insured's five name and birth fields, age,
      // card type, ID number, occupation code and occupation type.
      data.add(app.get("applicationStatus"));
      data.add(ins.get("preName"));
      data.add(ins.get("firstName"));
      data.add(ins.get("lastName"));
      data.add(ins.get("sex"));
      data.add(ins.get("birthDate"));
      data.add(ins.get("age"));
      data.add(app.get("cardType"));
      data.add(ins.get("idNo"));
      data.add(app.get("occupationCode"));
      data.add(app.get("occupationType"));
      // Without an underwrite row, the province codes are derived from the tumbon of the first two
      // insured addresses. The first two province slots are then left empty, and the derived codes
      // fill the third and fourth.
      if (und == null) {
        Record adr = getRecord(mcAdr, policyno + "I1");
        String localprov = adr == null ? "" : Faddress.provinceCode(adr.get(
            "tumbon"));
        Record adr2 = getRecord(mcAdr, policyno + "I2");
        // without a second address the first one's province is used
        String workprov = adr2 == null ? (adr == null ? "" : localprov) :
          Faddress.provinceCode(adr2.get("tumbon"));

        data.add("");
        data.add("");
        data.add(localprov);
        data.add(workprov);
      }
      else {
        // With an underwrite row, its four stored province codes fill slots 11 to 14 in local,
        // work, census, contact order, the same order underwrite() writes them.
        data.add(und.get("localProvince"));
        data.add(und.get("workProvince"));
        data.add(und.get("censusProvince"));
        data.add(und.get("contactProvince"));
      }
      // Each previous name is appended as {sequence, preName, firstName, lastName} after the fixed
      // slots, so the number of trailing elements varies.
      Record rec[] = getRecords(mcName, policyno);
      for (int i = 0; rec != null && i < rec.length; i++) {
        data.add(new String[] {
                 rec[i].get("sequence"),
                 rec[i].get("preName"),
                 rec[i].get("firstName"),
                 rec[i].get("lastName")
        });
      }
    }
    else if (type == 1) {
      data.add(getAddress(policyno, "I1"));
      data.add(getAddress(policyno, "I2"));
    }
    else if (type == 2) {
      Record app = getRecord(mcApp, policyno);
      Record und = getRecord(mcUnd, policyno);
      data.add(app.get("effectiveDate"));
      data.add(app.get("planCode"));
      data.add(app.get("planPA"));
      data.add(app.get("mode"));
      data.add(app.get("class"));
      data.add(app.get("medical"));
      // Without an underwrite row, weight and height default to "0.00" and "0.0" and both the
      // kbHIVFlag and pregnant slots to "N", which keeps the layout the same length.
      if (und == null) {
        data.add("0.00");
        data.add("0.0");
        data.add(app.get("hivFlag"));
        data.add("N");
        data.add("N");
      }
      else {
        data.add(und.get("weight"));
        data.add(und.get("height"));
        data.add(app.get("hivFlag"));
        data.add(und.get("kbHIVFlag"));
        data.add(und.get("pregnant"));
      }
      Record rec[] = getRecords(mcRid, policyno);
      Vector coord = new Vector();
      Mrecord mre = null ;
      // The extra-rate file is per period ("extra" + yymm). It is opened only when M.itis(yymm,
      // '0') does not hold, so the rider rates stay "0.0" otherwise.
      if (!M.itis(app.get("yymm"), '0')) {
         mre = CFile.opens("cunderwrite", "extra" + app.get("yymm")) ;
      }
      for (int i = 0; rec != null && i < rec.length; i++) {
        String[] je = new String[9];
        je[0] = rec[i].get("contract");
        je[1] = rec[i].get("sum");
        je[2] = rec[i].get("premium");
        je[3] = rec[i].get("extraEM");
        je[4] = rec[i].get("extraEU");
        je[5] = rec[i].get("extraYear");
        je[6] = rec[i].get("status");
        je[7] = "0.0";
        je[8] = "0.0";
        // The extra row key is applicationNo followed by the rider contract. When it is found,
        // EmRate and EpUnderwrt replace the defaults in je[7] and je[8].
        if (mre != null && mre.equal(app.get("applicationNo") + rec[i].get("contract"))) {
           je[7] = mre.get("EmRate") ;
           je[8] = mre.get("EpUnderwrt") ;
        }
        coord.add(je);
      }
      Vector cond = new Vector();
      // Impairments come back as {riderSequence, messageLine1..3}, the same shape impairment()
      // reads from its input array.
      Record[] conds = getRecords(mcImp, policyno);
      for (int i = 0; conds != null && i < conds.length; i++) {
        String[] je = new String[4];
        je[0] = conds[i].get("riderSequence");
        je[1] = conds[i].get("messageLine1");
        je[2] = conds[i].get("messageLine2");
        je[3] = conds[i].get("messageLine3");
        cond.add(je);
      }

      data.add(app.get("firstPay"));
      data.add(app.get("payDate"));
      data.add(coord);
      data.add(cond);
      data.add(app.get("totalPremium"));
      // mcMed is looked up by temp number. When no row matches, both sums are returned as "0".
      if (mcMed.equal(policyno)) {
        data.add(mcMed.get("medicalSum"));
        data.add(mcMed.get("insuredSum"));
      }
      else {
        data.add("0");
        data.add("0");
      }
      data.add(PaymentInfo.getPaidAmount(policyno));
    }
    else if (type == 3) {
      Record rec[] = getRecords(mcBnf, policyno);
      Vector coord = new Vector();
      for (int i = 0; rec != null && i < rec.length; i++) {
        // The defaults keep the 9-slot layout for both kinds of beneficiary. A person fills slots
        // 0-2 and 6-8, an organization fills only slot 3, and slots 4-5 hold relationship and
        // share for both.
        String[] je = new String[] {
            "", "", "", "", "", "0.00", "", "00000000", ""};
        je[4] = rec[i].get("relationshipCode");
        je[5] = rec[i].get("percentShare");
        // The person or organization row is keyed by temp number + "B" + the beneficiary's
        // sequence, matching how beneficiary() writes them.
        if (rec[i].get("personFlag").compareTo("P") == 0) {
          Record pers = getRecord(mcPrs, policyno + "B" + rec[i].get("sequence"));
          je[0] = pers.get("preName");
          je[1] = pers.get("firstName");
          je[2] = pers.get("lastName");
          je[6] = pers.get("idNo");
          je[7] = pers.get("birthDate");
          je[8] = pers.get("reserve");
        }
        else {
          Record org = getRecord(mcOrg, policyno + "B" + rec[i].get("sequence"));
          je[3] = org.get("organizationName");
        }
        coord.add(je);
      }
      data.add(coord);

      // The payer row is read at key policyno + "1" because payer() always writes sequence "1".
      // The payer's address vector is appended only when that row exists.
      Record pay = getRecord(mcPay, policyno + "1");
      if (pay != null) {
        String[] je = new String[] {
            "", "", "", "", "", "0.00", "", "00000000", ""};
        je[4] = pay.get("relationshipCode");
        je[5] = pay.get("percentShare");
        if (pay.get("personFlag").compareTo("P") == 0) {
          Record pers = getRecord(mcPrs, policyno + "P" + pay.get("sequence"));
          je[0] = pers.get("preName");
          je[1] = pers.get("firstName");
          je[2] = pers.get("lastName");
          je[6] = pers.get("idNo");
          je[7] = pers.get("birthDate");
          je[8] = pers.get("reserve");
        }
        else {
          Record org = getRecord(mcOrg, policyno + "P" + pay.get("sequence"));
          je[3] = org.get("organizationName");
        }
        data.add(je);
        data.add(getAddress(policyno, "P1"));
      }
    }
    else if (type == 4) {
      Record app = getRecord(mcApp, policyno);
      // The underwriting application is looked up with the period and application number stored on
      // the branch row. Its rpNo becomes "" when getUapp returns null.
      Record uapp = getUapp(app.get("yymm"), app.get("applicationNo"));
      data.add(app.get("tempPolicyNo"));
      data.add(app.get("tempRpNo"));
      data.add(app.get("applicationNo"));
      data.add(app.get("policyNo"));
      data.add(uapp == null ? "" : uapp.get("rpNo"));
      data.add(app.get("caseOwnerBranch"));
      data.add(app.get("licenseNo"));
      data.add(app.get("salesName"));
      data.add(app.get("submitType"));
      data.add(app.get("benefitRate"));

      Record und = getRecord(mcUnd, policyno);
      data.add(und == null ? "" : und.get("salePrivilege"));
      data.add(app.get("approveLocation"));

      RteSaleStruct rte = new RteSaleStruct();
      // The second element is payDate characters 2 to 5. For the default payDate "00000000" that
      // gives "0000".
      data.add(rte.result(new String[] {
                          app.get("salesID"), app.get("payDate").substring(2, 6)}));

      // All submissions of the number are appended as the string array built from the temp file.
      TempFile tmp = PaymentInfo.getAllSubmit(policyno);
      data.add(new VRecord(tmp).arrayString());

      // The illustration file is searched on index 1, first by temp number and then by the policy
      // number when M.itis(policyNo, '0') does not hold. Without a match the M.clears('0', 12)
      // value is added instead.
      Mrecord tn = CFile.opens("universal", "ulillustration");
      tn.start(1);
      if (tn.equal(policyno) ||
          (!M.itis(app.get("policyNo"), '0') && tn.equal(app.get("policyNo")))) {
        data.add(tn.get("latestID"));
      }
      else {
        data.add(M.clears('0', 12));
      }
    }
    return data;
  }

  /**
   * Returns {address, tumbon, zipCode, phones...} for the address at policyno + child, for example
   * child "I1". Each phone is {"", phoneType, phoneNo, extension}, the shape address() reads from
   * index 3 on, so a search result can be passed back unchanged. A missing address gives an empty
   * vector.
   */
  private Vector getAddress(String policyno, String child) {
    Vector data = new Vector();
    Record adr = getRecord(mcAdr, policyno + child);
    if (adr == null) {
      return data;
    }
    String ss = adr.get("address"); ;
    data.add(ss) ;
    String tumbon = adr.get("tumbon") ;
    data.add(tumbon) ;
    data.add(adr.get("zipCode"));
    // Phones are taken while the row's tempPolicyNo matches and addressType + sequence equals
    // child. The loop stops at the first phone of a different address.
    for (boolean eof = mcTel.equalGreat(policyno + child); eof &&
         mcTel.get("tempPolicyNo").compareTo(policyno) == 0 &&
         child.compareTo(mcTel.get("addressType") + mcTel.get("sequence")) == 0;
         eof = mcTel.next()) {
      data.add(new String[] {
               "", mcTel.get("phoneType"), mcTel.get("phoneNo"),
               mcTel.get("extension")});
    }
    return data;
  }

  /**
   * Deletion is refused when no application row exists, when the status is not N, E or F, or when
   * the number has a row on index 1 of the submission file. Any of these throws before a single
   * row is removed.
   */
  public void deleteTempNo(String policyno) throws Exception {
    if (!mcApp.equal(policyno)) {
      throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"));
    }
    if (mcApp.get("applicationStatus").compareTo("N") != 0 &&
        mcApp.get("applicationStatus").compareTo("E") != 0 &&
        mcApp.get("applicationStatus").compareTo("F") != 0) {
      throw new Exception(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00a4\u00d3\u00a2\u00cd\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00c5\u00ba\u00e4\u00b4\u00e9"));
    }
    Mrecord tn = CFile.opens("universal", "uldsubmit");
    tn.start(1);
    if (tn.equal(policyno)) {
      throw new Exception(M.stou(
          "\u00c1\u00d5\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 \u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00c5\u00ba\u00e4\u00b4\u00e9"));
    }
    // Every file is cleared, including the organization and person files before the beneficiary
    // and payer files. By the time those two run, their dependent rows are already gone.
    clearFile(mcIns, policyno);
    clearFile(mcImp, policyno);
    clearFile(mcApp, policyno);
    clearFile(mcRid, policyno);
    clearFile(mcKb, policyno);
    clearFile(mcDpd, policyno);
    clearFile(mcOrg, policyno);
    clearFile(mcPrs, policyno);
    clearFile(mcBnf, policyno) ;
    clearFile(mcPay, policyno);
    clearFile(mcAdr, policyno);
    clearFile(mcTel, policyno);
    clearFile(mcName, policyno);
    clearFile(mcFam, policyno);
    clearFile(mcUnd, policyno);
    clearFile(mcMed, policyno);

    // Illustrations linked to the number on index 1 have policyNo set to "00000000" and status set
    // to "N", so their rows stay but carry that zeroed link.
    tn = CFile.opens("universal", "ulillustration");
    tn.start(1);
    while (tn.equal(policyno)) {
      tn.set("policyNo", "00000000");
      tn.set("status", "N");
      tn.update();
    }

  }

  /**
   * Rewrites an existing number from the same five vectors insert() takes. coord[0] is the
   * insured, coord[1] the address list, coord[2] the policy, coord[3] beneficiaries and payer, and
   * coord[4] the agent's license, name and approve location.
   */
  public void update(String policyno, String salesID, String tempno, Vector coord[
                     ]) throws Exception {
    // This lookup also positions mcApp on the row, which the sets and update(mcApp) below write
    // back.
    if (!mcApp.equal(policyno))
      throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"));

    // Divide data
    Vector per = coord[0];
    Vector adr = coord[1];
    Vector pol = coord[2];
    Vector rel = coord[3];
    Vector agt = coord[4];

    String date = DateInfo.sysDate() ;

    mcApp.set("tempRpNo", tempno);
    // The record date and both sales IDs are restamped only while the status is N or F. Under any
    // other status the original values are kept.
    if (mcApp.get("applicationStatus").compareTo("N") == 0 ||
        mcApp.get("applicationStatus").compareTo("F") == 0) {
      mcApp.set("recordDate", date);
      mcApp.set("originSalesID", salesID) ;
      mcApp.set("salesID", salesID) ;
    }
    mcApp.set("licenseNo", agt.get(0).toString());
    mcApp.set("salesName", agt.get(1).toString());
    mcApp.set("approveLocation", agt.get(2).toString());
    setApp(per, pol);
    update(mcApp);

    System.out.println("insert ---- 4") ;

    // The insured row is rewritten only when it exists. No insured row is created here.
    if (mcIns.equal(policyno)) {
      setInsured(per);
      update(mcIns);
    }
    System.out.println("insert ---- 5") ;

    System.out.println("insert ---- 6") ;

    System.out.println("insert ---- 7") ;
    
    // Each child file is rebuilt by clear then insert, so the rows end up exactly as the vectors
    // describe. An empty list removes them all.
    beneficiary(policyno,getStringArray(rel.get(0))) ;

    System.out.println("insert ---- 8") ;

    // rel slots 1 to 8 are the payer's prefix, first name, last name, company name, relationship,
    // ID number, birth date and reserve, in that order.
    payer(policyno,rel.get(1).toString(), rel.get(2).toString(), rel.get(3).toString(), rel.get(4).
         toString(), rel.get(5).toString(), rel.get(6).toString(), rel.get(7).
         toString(), rel.get(8).toString());

    System.out.println("insert ---- 9") ;

    // per slot 14 holds previous names as arrays whose elements 2, 3 and 4 are the prefix, first
    // name and last name.
    previousName(policyno,getStringArray(per.get(14))) ;
    System.out.println("insert ---- 10") ;

    // Addresses are numbered from i + 1 under type "I", so the first vector becomes the key suffix
    // "I1" that search reads back.
    for (int i = 0; i < adr.size(); i++) {
      address(policyno,"I",M.itoc(i + 1), (Vector) adr.get(i));
    }
    System.out.println("insert ---- 11") ;

    // pol slot 14 holds the rider arrays and slot 15 the impairment arrays.
    rider(policyno,getStringArray(pol.get(14))) ;
    System.out.println("insert ---- 12") ;

    impairment(policyno,getStringArray(pol.get(15))) ;
    System.out.println("insert ---- 13") ;

    underwrite(policyno,per,pol) ;
  }

  /**
   * Creates a new temp number for branch and yy and writes every file from the five vectors. A
   * number that already has an application row is rejected before anything is written.
   */
  public String insert(char yy, String branch,String origin, String caseBranch,
                       String salesID, String tmpTempno, Vector coord[]) throws Exception {
    String cmp = RteFunction.nextTempPolicyNo(branch, yy);
    if (mcApp.equal(cmp))
      throw new Exception("Duplicate Temp PolicyNo " + cmp);

    // Divide data
    System.out.println("insert ---- 1") ;
    Vector per = coord[0];
    Vector adr = coord[1];
    Vector pol = coord[2];
    Vector rel = coord[3];
    Vector agt = coord[4];

    // The buffer is reset with ' ' first so no field of the last row read carries into the new
    // row.
    mcApp.set(' ');
    mcApp.set("tempPolicyNo", cmp);
    mcApp.set("tempRpNo", tmpTempno);
    mcApp.set("recorderBranch", branch);
    mcApp.set("caseOwnerBranch", caseBranch);
    mcApp.set("userID", origin);
    mcApp.set("tabianLapseFlag", "N");
    mcApp.set("recordDate", DateInfo.sysDate());
    // The status starts as "T" when M.itis(tmpTempno, '0') holds, and as "N" otherwise. Under "N",
    // update() later restamps the record date and sales IDs.
    mcApp.set("applicationStatus", M.itis(tmpTempno, '0') ? "T" : "N");
    mcApp.set("payDate", "00000000");
    mcApp.set("benefitRate", "100");
    mcApp.set("yymm", "0000");
    mcApp.set("applicationNo", M.clears('0', 9));
    mcApp.set("originSalesID", salesID) ;
    mcApp.set("salesID", salesID);
    mcApp.set("licenseNo", agt.get(0).toString());
    mcApp.set("salesName", agt.get(1).toString());
    mcApp.set("approveLocation", agt.get(2).toString());
    mcApp.set("policyNo", M.clears('0', 8));
    mcApp.set("policyDate", M.clears('0', 8));

    System.out.println("insert ---- 2") ;
    System.out.println("insert ---- 3") ;

    mcApp.set("submitType", "X");

    // setApp must run after the fixed fields and before insert, because it fills the form-driven
    // columns of the same buffer.
    setApp(per, pol);
    insert(mcApp);

    System.out.println("insert ---- 4") ;

    // The insured row is created with the same temp number so both searchApp paths can join it
    // back to this application.
    mcIns.set(' ');
    mcIns.set("tempPolicyNo", cmp);
    setInsured(per);
    insert(mcIns);

    System.out.println("insert ---- 5") ;

    System.out.println("insert ---- 6") ;

    System.out.println("insert ---- 7") ;
    
    beneficiary(cmp,getStringArray(rel.get(0))) ;
    System.out.println("insert ---- 8") ;

    payer(cmp,rel.get(1).toString(), rel.get(2).toString(), rel.get(3).toString(), rel.get(4).
          toString(), rel.get(5).toString(), rel.get(6).toString(), rel.get(7).
          toString(), rel.get(8).toString());

    System.out.println("insert ---- 9") ;

    previousName(cmp,getStringArray(per.get(14))) ;
    System.out.println("insert ---- 10") ;

    for (int i = 0; i < adr.size(); i++) {
      address(cmp,"I", M.itoc(i + 1), (Vector) adr.get(i));
    }
    System.out.println("insert ---- 11") ;

    rider(cmp,getStringArray(pol.get(14))) ;
    System.out.println("insert ---- 12") ;

    impairment(cmp,getStringArray(pol.get(15))) ;
    System.out.println("insert ---- 13") ;

    // for underwrite
    underwrite(cmp,per,pol) ;
    return cmp;
  }

  /**
   * The old underwrite row is read before clearing it. The new row starts from the lock defaults
   * "N", and the old row, when present, is copied over them, so existing locks survive a rewrite.
   * The form values come last and take precedence.
   */
  private void underwrite(String cmp,Vector per,Vector pol) throws Exception {
    Record old = getRecord(mcUnd,cmp) ;
    clearFile(mcUnd,cmp) ;

    mcUnd.set(' ');
    mcUnd.set("tempPolicyNo", cmp);
    mcUnd.set("lockByCondition", "N");
    mcUnd.set("lockByUser", "N");
    if (old != null) {
       old.copyTo(mcUnd) ;
    }
    // pol slots 7, 8, 10 and 11 are weight, height, kbHIVFlag and pregnant. per slots 10 to 13 are
    // the local, work, census and contact provinces.
    mcUnd.set("pregnant", pol.get(11).toString());
    mcUnd.set("weight", pol.get(7).toString());
    mcUnd.set("height", pol.get(8).toString());
    mcUnd.set("kbHIVFlag", pol.get(10).toString());
    mcUnd.set("localProvince", per.get(10).toString());
    mcUnd.set("workProvince", per.get(11).toString());
    mcUnd.set("censusProvince", per.get(12).toString());
    mcUnd.set("contactProvince", per.get(13).toString());

    insert(mcUnd);
  }

  /**
   * Replaces the guardian row with g's prefix, names, sex, birth date, age and ID. A null g leaves
   * the number with no guardian row.
   */
  private void guardian(String cmp,String[] g) throws Exception {
    clearFile(mcKb, cmp);
    if (g == null) {
      return ;
    }
    mcKb.set(' ');
    mcKb.set("tempPolicyNo", cmp);
    mcKb.set("preName", g[0]);
    mcKb.set("firstName", g[1]);
    mcKb.set("lastName", g[2]);
    mcKb.set("sex", g[3]);
    mcKb.set("birthDate", g[4]);
    mcKb.set("age", M.setlen(g[5], 2));
    mcKb.set("idNo", g[6]);
    insert(mcKb);
  }

  /**
   * Replaces the family-policy row with g's prefix, names and ID. A null g only clears it.
   */
  private void family(String cmp,String[] g) throws Exception {
    clearFile(mcFam, cmp);
    if (g == null) {
      return ;
    }
    mcFam.set(' ');
    mcFam.set("tempPolicyNo", cmp);
    mcFam.set("preName", g[0]);
    mcFam.set("firstName", g[1]);
    mcFam.set("lastName", g[2]);
    mcFam.set("idNo", g[3]);
    insert(mcFam);
  }

  /**
   * Copies the form fields into the current application buffer without writing it. Callers must
   * position or reset mcApp first and write it afterwards.
   */
  private void setApp(Vector per,Vector pol) {
    mcApp.set("cardType", per.get(6).toString());
    mcApp.set("effectiveDate", pol.get(0).toString());
    mcApp.set("mode", pol.get(3).toString());
    mcApp.set("occupationType", per.get(9).toString());
    mcApp.set("occupationCode", per.get(8).toString());
    mcApp.set("class", pol.get(4).toString());
    mcApp.set("medical", pol.get(5).toString());
    // When pol slot 6 is "Y", medical becomes "B" if pol slot 5 was "M" and "A" for any other
    // value.
    if (pol.get(6).toString().compareTo("Y") == 0) {
      if (mcApp.get("medical").compareTo("M") == 0) {
        mcApp.set("medical", "B");
      }
      else {
        mcApp.set("medical", "A");
      }
    }
    mcApp.set("hivFlag", pol.get(9).toString());
    mcApp.set("firstPay", pol.get(12).toString());
    mcApp.set("totalPremium", pol.get(13).toString());
    // Each HIV location flag is "Y" when its province appears in MedicalCondition.HIV_PROV, for
    // census, contact, local and work in that order.
    mcApp.set("hivLocation1", hivProvince(per.get(12).toString())); // census
    mcApp.set("hivLocation2", hivProvince(per.get(13).toString())); // contact
    mcApp.set("hivLocation3", hivProvince(per.get(10).toString())); // local
    mcApp.set("hivLocation4", hivProvince(per.get(11).toString())); // work
    mcApp.set("planCode", pol.get(1).toString());
    mcApp.set("planPA", pol.get(2).toString());
  }

  /**
   * Returns "Y" on an exact match with an entry of the list and "N" otherwise, including for a
   * blank code.
   */
  private String hivProvince(String pro) {
    for (int k = 0; k < MedicalCondition.HIV_PROV.length; k++) {
      if (pro.compareTo(MedicalCondition.HIV_PROV[k]) == 0) {
        return "Y";
      }
    }
    return "N";
  }

  /**
   * Replaces one address and all its phones under key cmp + type + seq. The existing address and
   * phones are deleted first so the inserts below cannot collide with them.
   */
  private void address(String cmp,String type, String seq, Vector adrRec) throws Exception {
    String key = cmp + type + seq;
    if (mcAdr.equal(key)) {
      delete(mcAdr);
    }
    while (mcTel.equalGreat(key) &&
         (mcTel.get("tempPolicyNo") + mcTel.get("addressType") +
          mcTel.get("sequence")).compareTo(key) == 0) {
      delete(mcTel) ;
    }
    mcAdr.set(' ');
    mcAdr.set("tempPolicyNo", cmp);
    mcAdr.set("addressType", type);
    mcAdr.set("sequence", seq);
    mcAdr.set("address", adrRec.get(0).toString());
    mcAdr.set("tumbon", adrRec.get(1).toString());
    mcAdr.set("zipCode", adrRec.get(2).toString());
    insert(mcAdr);
    // Elements from index 3 on are phone arrays. phoneSeq is passed i - 2, so the first phone, at
    // index 3, gets the value for 1.
    for (int i = 3; i < adrRec.size(); i++) {
      String[] phone = (String[]) adrRec.get(i);
      mcTel.set(' ');
      mcTel.set("tempPolicyNo", cmp);
      mcTel.set("addressType", type);
      mcTel.set("sequence", seq);
      mcTel.set("phoneType", phone[1]);
      mcTel.set("phoneSeq", M.itoc(i - 2));
      mcTel.set("phoneNo", phone[2]);
      mcTel.set("extension", phone[3]);
      insert(mcTel);
    }
  }

  // for name previous
  private void previousName(String cmp,String[][] name) throws Exception {
    clearFile(mcName,cmp) ;
    for (int i = 0; name != null && i < name.length; i++) {
      String seq = M.itoc(i + 1) ;
      mcName.set(' ');
      mcName.set("tempPolicyNo", cmp) ;
      mcName.set("personType", "I");
      mcName.set("sequence", seq);
      mcName.set("preName", name[i][2]);
      mcName.set("firstName", name[i][3]);
      mcName.set("lastName", name[i][4]);
      insert(mcName);
    }
  }
  
  // for rider
  public Record rider(String cmp,String[] rd) {
    for (int i = 0; i < rd.length; i++) {
      if (mcRid.equal(cmp + rd[i])) {
        return mcRid.copy() ;
      }
    }
    return null ;
  }

  /**
   * Collects the consecutive rider rows reached from great(cmp) whose tempPolicyNo equals cmp.
   */
  public Record[] rider(String cmp) throws Exception {
    VRecord v = new VRecord() ;
    for (boolean c = mcRid.great(cmp); c && mcRid.get("tempPolicyNo").compareTo(cmp) == 0; c = mcRid.next()) {
      v.add(mcRid.copy()) ;
    }   
    return v.array() ;
 }

  /**
   * The rider buffer is reset with '0' rather than ' '. extraEM and extraEU are passed through
   * M.setlen with 8, and the array elements 0, 1, 3, 4 and 8 to 10 are the only ones read.
   */
  private void rider(String cmp,String[][] rds) throws Exception {
    clearFile(mcRid,cmp) ;
    for (int i = 0; rds != null && i < rds.length; i++) {
      System.out.println("insert rider " + cmp + " " + rds[i][0] + " " + rds[i][4]) ;
      mcRid.set('0');
      mcRid.set("tempPolicyNo", cmp);
      mcRid.set("contract", rds[i][0]);
      mcRid.set("sum", rds[i][3]);
      mcRid.set("premium", rds[i][4]);
      mcRid.set("extraEM",M.setlen(rds[i][8],8)) ;
      mcRid.set("extraEU",M.setlen(rds[i][9],8)) ;
      mcRid.set("extraYear",rds[i][10]) ;
      mcRid.set("status",rds[i][1]) ;
      insert(mcRid);
    }
  }
  // for impairment
  private void impairment(String cmp,String[][] rds) throws Exception {
    clearFile(mcImp,cmp) ;
    for (int i = 0; rds != null && i < rds.length; i++) {
      mcImp.set(' ');
      mcImp.set("tempPolicyNo", cmp);
      mcImp.set("riderSequence", rds[i][0]);
      mcImp.set("messageLine1", rds[i][1]);
      mcImp.set("messageLine2", rds[i][2]);
      mcImp.set("messageLine3", rds[i][3]);
      insert(mcImp);
    }
  }
  
  /**
   * Dependents of type "S" always get sequence "1", whatever dpd[i][1] holds. Other types keep the
   * given sequence.
   */
  private void dependent(String cmp,String[][] dpd) throws Exception {
     clearFile(mcDpd,cmp) ;
     for (int i = 0; dpd != null && i < dpd.length; i++) {
       mcDpd.set(' ') ;
       mcDpd.set("tempPolicyNo",cmp) ;
       mcDpd.set("type",dpd[i][0]) ;
       mcDpd.set("sequence",dpd[i][0].compareTo("S") == 0 ? "1" : dpd[i][1]) ;
       mcDpd.set("preName",dpd[i][2]) ;
       mcDpd.set("firstName",dpd[i][3]) ;
       mcDpd.set("lastName",dpd[i][4]) ;
       mcDpd.set("sex",dpd[i][7]) ;
       mcDpd.set("idNo",dpd[i][8]) ;
       mcDpd.set("birthDate",dpd[i][5]) ;
       mcDpd.set("age", M.setlen(dpd[i][6], 2));
       mcDpd.set("cardType",dpd[i][9]) ;
       mcDpd.set("status",dpd[i][10]) ;
       insert(mcDpd) ;
     }
  }

  /**
   * A non-blank first name makes the payer a person, and otherwise a non-blank company name makes
   * it an organization, both under type "P" and sequence "1". When both are blank, only the
   * clearing happens and the number has no payer.
   */
  private void payer(String cmp,String prefix,String fname,String lname,String cname,String relate,String idno,String birthdate,String reserve) throws Exception {
     clearFile(mcPay,cmp) ;
     String type = "";
     if (fname.trim().length() > 0 ) {
       type = "P" ;
       mcPrs.set(' ') ;
       mcPrs.set("tempPolicyNo",cmp) ;
       mcPrs.set("type","P") ;
       mcPrs.set("sequence","1") ;
       mcPrs.set("preName",prefix) ;
       mcPrs.set("firstName",fname) ;
       mcPrs.set("lastName",lname) ;
       mcPrs.set("idNo",idno) ;
       mcPrs.set("birthDate",birthdate) ;
       mcPrs.set("reserve",reserve) ;
       insert(mcPrs) ;
     }
     else if (cname.trim().length() > 0) {
       type = "C" ;
       mcOrg.set(' ') ;
       mcOrg.set("tempPolicyNo",cmp) ;
       mcOrg.set("type","P") ;
       mcOrg.set("sequence","1") ;
       mcOrg.set("organizationName",cname) ;
       insert(mcOrg) ;
     }
     else {
       return ;
     }
     // The payer row records "P" or "C" as personFlag and always a 100.00 share.
     mcPay.set(' ');
     mcPay.set("tempPolicyNo", cmp);
     mcPay.set("sequence","1") ;
     mcPay.set("personFlag", type);
     mcPay.set("relationshipCode",relate) ;
     mcPay.set("percentShare", "100.00");
     insert(mcPay);
  }
  
  /**
   * The beneficiary at position i gets sequence i + 1. Its detail row in the organization file
   * (flag "C") or the person file (any other flag) shares type "B" and that sequence, which is how
   * search type 3 finds it.
   */
  private void beneficiary(String cmp,String[][] bene) throws Exception {
    clearFile(mcBnf,cmp) ;
    for (int i = 0; bene != null && i < bene.length; i++) {
      String seq = M.itoc(i + 1);
      mcBnf.set(' ');
      mcBnf.set("tempPolicyNo", cmp);
      mcBnf.set("sequence",seq) ;
      mcBnf.set("personFlag",bene[i][3]) ;
      mcBnf.set("relationshipCode", bene[i][1]);
      mcBnf.set("percentShare",bene[i][2]) ;
      insert(mcBnf);
      if (bene[i][3].compareTo("C") == 0) {
         mcOrg.set(' ') ;
         mcOrg.set("tempPolicyNo",cmp) ;
         mcOrg.set("type","B") ;
         mcOrg.set("sequence",seq) ;
         mcOrg.set("organizationName", bene[i][7]);
         insert(mcOrg) ;
      }
      else {
         mcPrs.set(' ') ; ;
         mcPrs.set("tempPolicyNo",cmp) ;
         mcPrs.set("type","B") ;
         mcPrs.set("sequence",seq) ;
         mcPrs.set("preName", bene[i][4]);
         mcPrs.set("firstName",bene[i][5]) ;
         mcPrs.set("lastName",bene[i][6]) ;
         mcPrs.set("idNo",bene[i][8]) ;
         mcPrs.set("birthDate",bene[i][9]) ;
         mcPrs.set("reserve",bene[i][10]) ;
         insert(mcPrs) ;
      }
    }
  }

  /**
   * The insured's names, sex, birth date, age and ID come from per slots 0 to 5 and 7. Slot 6 is
   * the card type, which belongs to the application row.
   */
  private void setInsured(Vector per) {
    mcIns.set("preName", per.get(0).toString());
    mcIns.set("firstName", per.get(1).toString());
    mcIns.set("lastName", per.get(2).toString());
    mcIns.set("sex", per.get(3).toString());
    mcIns.set("birthDate", per.get(4).toString());
    mcIns.set("age", M.setlen(per.get(5).toString(), 2));
    mcIns.set("idNo", per.get(7).toString());
  }
  /**
   * Sets documentFlag on the beneficiary row at key policyno + personType + seq. The result of
   * update() is not checked, and nothing happens when no row matches.
   */
  public void updateBnfDoc(String policyno,String personType,String seq,String doc) {
    if (mcBnf.equal(policyno + personType + seq)) {
      mcBnf.set("documentFlag",doc) ;
      mcBnf.update() ;
    }
  }

  // Members for RteBraInsert / RteBraGet, which pass whole records (NB layouts) instead of vectors.

  /**
   * Writes the application row of a new temp number from the application record, the policy and
   * sale fields of their records and the insured's ID and names; the branch-owned fields start as
   * insert() starts them.
   */
  public void insertApp(String cmp, String branch, String userID, Record app, Record ins,
                        Record pol, Record sal) throws Exception {
    // The same duplicate check as insert(), but the caller supplies the number.
    if (mcApp.equal(cmp))
      throw new Exception("Duplicate Temp PolicyNo " + cmp);
    mcApp.set(' ');
    // The application record is copied first, and then the listed policy, sale and insured fields
    // override it. The key and branch fields are set after all the copies, so no copied value can
    // change them.
    app.copyTo(mcApp);
    copyFields(pol, mcApp, new String[] {"effectiveDate", "planCode", "planPA", "mode", "class",
               "medical", "hivFlag", "firstPay", "totalPremium"});
    copyFields(sal, mcApp, new String[] {"caseOwnerBranch", "salesID", "originSalesID",
               "licenseNo", "salesName", "approveLocation"});
    copyFields(ins, mcApp, new String[] {"idNo", "firstName", "lastName"});
    mcApp.set("tempPolicyNo", cmp);
    mcApp.set("recorderBranch", branch);
    // A blank case owner branch falls back to the recording branch.
    if (mcApp.get("caseOwnerBranch").trim().length() == 0)
      mcApp.set("caseOwnerBranch", branch);
    mcApp.set("userID", userID);
    mcApp.set("tabianLapseFlag", "N");
    mcApp.set("recordDate", DateInfo.sysDate());
    // The status comes from the tempRpNo copied in from app: "T" when M.itis(tempRpNo, '0') holds,
    // "N" otherwise, as insert() decides it.
    mcApp.set("applicationStatus", M.itis(mcApp.get("tempRpNo"), '0') ? "T" : "N");
    mcApp.set("payDate", "00000000");
    mcApp.set("benefitRate", "100");
    mcApp.set("yymm", "0000");
    mcApp.set("applicationNo", M.clears('0', 9));
    mcApp.set("policyNo", M.clears('0', 8));
    mcApp.set("policyDate", M.clears('0', 8));
    mcApp.set("submitType", "X");
    insert(mcApp);
  }

  /**
   * Each update* member replaces all rows of its file for the number with the given records. A
   * null record or array only clears them.
   */
  public void updateInsured(String cmp, Record r) throws Exception { replace(mcIns, cmp, r); }
  public void updateKb(String cmp, Record r) throws Exception { replace(mcKb, cmp, r); }
  public void updateFamily(String cmp, Record r) throws Exception { replace(mcFam, cmp, r); }
  public void updateRider(String cmp, Record[] r) throws Exception { replace(mcRid, cmp, r); }
  public void updateName(String cmp, Record[] r) throws Exception { replace(mcName, cmp, r); }
  public void updateAddress(String cmp, Record[] r) throws Exception { replace(mcAdr, cmp, r); }
  public void updatePhone(String cmp, Record[] r) throws Exception { replace(mcTel, cmp, r); }
  public void updateDpd(String cmp, Record[] r) throws Exception { replace(mcDpd, cmp, r); }
  public void updateBenefit(String cmp, Record[] r) throws Exception { replace(mcBnf, cmp, r); }
  public void updatePayer(String cmp, Record[] r) throws Exception { replace(mcPay, cmp, r); }
  public void updatePerson(String cmp, Record[] r) throws Exception { replace(mcPrs, cmp, r); }
  public void updateOrg(String cmp, Record[] r) throws Exception { replace(mcOrg, cmp, r); }

  /** As underwrite(): the old row's fields are kept, then the same-named fields of ins and pol. */
  public void updateUnderwrite(String cmp, Record ins, Record pol) throws Exception {
    // As in underwrite(), the lock defaults hold only for a new row. An old row is copied over
    // them, and the same-named fields of ins and then pol are copied over that.
    Record old = getRecord(mcUnd, cmp);
    clearFile(mcUnd, cmp);
    mcUnd.set(' ');
    mcUnd.set("lockByCondition", "N");
    mcUnd.set("lockByUser", "N");
    if (old != null)
      old.copyTo(mcUnd);
    if (ins != null)
      ins.copyTo(mcUnd);
    if (pol != null)
      pol.copyTo(mcUnd);
    // The key is set last so none of the copied records can move the row to another number.
    mcUnd.set("tempPolicyNo", cmp);
    insert(mcUnd);
  }

  /** The rows of one kind (NB numbering) of a temp number; policy and sale are the application row. */
  public VRecord getInfo(String cmp, int kind) {
    VRecord v = new VRecord();
    // The policy and sale kinds read the application file because insertApp stores their fields
    // there. An unmatched kind gives an empty result.
    Mrecord m = kind == NB.APP || kind == NB.POLICY || kind == NB.SALE ? mcApp :
        kind == NB.INSURED ? mcIns : kind == NB.NAME ? mcName : kind == NB.ADDRESS ? mcAdr :
        kind == NB.PHONE ? mcTel : kind == NB.KB ? mcKb : kind == NB.DPD ? mcDpd :
        kind == NB.FAMILY ? mcFam : kind == NB.BNF ? mcBnf : kind == NB.PAYER ? mcPay :
        kind == NB.PERSON ? mcPrs : kind == NB.ORG ? mcOrg : kind == NB.RIDER ? mcRid :
        kind == NB.IMPAIR ? mcImp : null;
    Record[] rec = m == null ? null : getRecords(m, cmp);
    for (int i = 0; rec != null && i < rec.length; i++) {
      v.add(rec[i]);
    }
    return v;
  }

  // The file's rows of this temp number are replaced by the given records (none: only cleared).
  private void replace(Mrecord m, String cmp, Record r) throws Exception {
    replace(m, cmp, r == null ? null : new Record[] {r});
  }

  /**
   * All existing rows are cleared before any insert, so a record repeating an old key is written
   * again rather than rejected as a duplicate.
   */
  private void replace(Mrecord m, String cmp, Record[] r) throws Exception {
    clearFile(m, cmp);
    for (int i = 0; r != null && i < r.length; i++) {
      // Each buffer is reset, filled from the record, then forced onto cmp, so a record read from
      // another number is stored under this one.
      m.set(' ');
      r[i].copyTo(m);
      m.set("tempPolicyNo", cmp);
      insert(m);
    }
  }

  /**
   * Copies only the named fields, by name, and does nothing when from is null. to keeps its other
   * values.
   */
  private void copyFields(Record from, Record to, String[] fields) {
    for (int i = 0; from != null && i < fields.length; i++) {
      to.set(fields[i], from.get(fields[i]));
    }
  }
  
}
