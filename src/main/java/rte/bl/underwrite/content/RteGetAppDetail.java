/*
 * Collects the people attached to one application as rows of strings. It starts from the
 * application's own ID and birth date, then adds any HKBN, HDPD and mother records for the same
 * application number. The application number and a date go in, and the year-month suffix of the
 * application tables comes from the date unless the preunderwrite record supplies one. History
 * policies are matched against each person's ID and birth date to set a "***" marker. getRecord
 * copies the current row of a temp list into a record bean for the history and HDPD loops.
 */
package rte.bl.underwrite.content;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.HdpdYYMMBean;
import layout.bean.cunderwrite.HdpdYYMMRecord;
import layout.bean.cunderwrite.HisYYMMBean;
import layout.bean.cunderwrite.HisYYMMRecord;
import layout.bean.cunderwrite.HkbnYYMMBean;
import layout.bean.cunderwrite.MotherYYMMBean;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.PersonBean;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HkbnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.MotherYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PreunderwrtDAO;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHisYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.prename.Prename;

public class RteGetAppDetail extends MrteUsr {

  public RteGetAppDetail() {
  }

  public boolean paramOK(Object param) {
    // Accepts only a two-element String array: the application number and a date.
    return CheckParam.checkStringArray(param, 2);
  }

    /**
     * Sample run that prints every field of every returned row.
     */
    public static void main(String[] args) {
        try {
            RteGetAppDetail get = new RteGetAppDetail();
            Object o = get.result(new String[]{"007083090", "25530111"});
            Vector v = (Vector)o;
            System.out.println("****v size " + v.size());
            for (int i = 0; i < v.size(); i++) {
                String[] s = (String[])v.get(i);
                for (int j = 0; j < s.length; j++)
                    System.out.println("j " + j + " = " + s[j]);
            }
        } catch(Exception ex) {
            System.out.println("Error " + ex.getMessage());
        }
    }

  @Override
  public Object result(Object param) throws Exception {
    String[] arr = (String[]) param;
    String appno = arr[0];
    // Characters 2 to 5 of the date give the table suffix, so 25530111 becomes 5301.
    String yymm = arr[1].substring(2,6);

    Vector v = new Vector();
    DAOInterface dao = new PreunderwrtDAO(user);
    PrimaryKey pk = new PrimaryKey();
    pk.addKey("applicationNo", appno);
    pk.setKeyNumber(1);
    PreunderwrtBean pubean = (PreunderwrtBean)dao.equal(pk);
    // A preunderwrite record overrides the suffix with its inYYMM minus the first two characters.
    if(pubean != null)
      yymm = pubean.getInYYMM().substring(2);

    dao = new ApplnYYMMDAO(user, yymm);
    String[] remark = new String[]{"0", "","",""};
    // The same key, now on key number 0, is reused for the appln, HKBN and mother lookups.
    pk.setKeyNumber(0);
    ApplnYYMMBean bean = (ApplnYYMMBean)dao.equal(pk);
    if(bean == null)
      return v;

    PolicyData pdata = new PolicyData();

    // Holds the latest master record found for a history row, or null when the lookup finds
    // nothing.
    Record have_no = null;
    // true when a history policy belongs to a different person than the application
    boolean have = false;

    SelectHisYYMMCunderwrite his = new SelectHisYYMMCunderwrite();
    XTempList tmp_his = his.selectByApplicationNo(yymm, appno);
    if (tmp_his != null && tmp_his.recordSize() != 0) {
      for (boolean pass = tmp_his.first(); pass; pass = tmp_his.next()) {
        HisYYMMBean hbean = HisYYMMRecord.getHisYYMMBean(getRecord(
            HisYYMMRecord.getRecord(HisYYMMBean.newInstance()), tmp_his));
        // Counts every history row, including types skipped below. A count still at "0" means the
        // application has no history, which later marks the first row with "***".
        remark[0] = M.inc(remark[0]);
        switch (hbean.getInfoType().charAt(0)) {
          // The first eight characters of the history index are used as the policy number in the
          // master file picked by the info type.
          case 'W': have_no = pdata.getWhlmastRecordByPolicyNo(user, hbean.getIndex().substring(0, 8));
            break;
          case 'I': have_no = pdata.getIndmastRecordByPolicyNo(user, hbean.getIndex().substring(0, 8));
            break;
          case 'O': have_no = pdata.getOrdmastRecordByPolicyNo(user, hbean.getIndex().substring(0, 8));
            break;
          default:
            continue;
        }

        System.out.println("check his = " + hbean.getInfoType() + "  INDEX = " +
                           hbean.getIndex());

        if (have_no != null) {
          NameBean name = pdata.getNameByNameID(user, have_no.get("nameID"));

          if (name != null) {
            PersonBean personbean = pdata.getPersonByPersonID(user, name.getPersonID());
            if (personbean != null) {
              // A person is the same only when both ID and birth date match. Each compared policy
              // overwrites the flag, so only the last one compared decides the marker.
              if (bean.getIdNo().compareTo(personbean.getReferenceID()) == 0 &&
                  bean.getBirthDate().compareTo(personbean.getBirthDate()) == 0) {
                have = false;
              }
              else {
                have =  true;
              }
            }
          }
        }

        System.out.println("APPNo = " + bean.getApplicationNo());
      }
    }
    // The first row has four elements: ID, birth date, temporary policy number and marker.
    v.addElement(new String[] {
                 bean.getIdNo(), bean.getBirthDate(), bean.getTempPolicyNo(),
                 (have || M.itis(remark[0],'0') ? "***" : "")});

    // with HKBN
    HkbnYYMMBean kbean = null;
    dao = new HkbnYYMMDAO(user, yymm);
    kbean = (HkbnYYMMBean) dao.equal(pk);
    if (kbean != null) {
      have = false;
      // Walks the same history list again, but compares only type 'G' ordmast policies with the
      // HKBN person. Other types fall through without a default case.
      boolean passHis = tmp_his.first();
      while (passHis) {
        HisYYMMBean hbean = HisYYMMRecord.getHisYYMMBean(getRecord(
            HisYYMMRecord.getRecord(HisYYMMBean.newInstance()), tmp_his));
        switch (hbean.getInfoType().charAt(0)) {
          case 'G':
            Record have_u = pdata.getOrdmastRecordByPolicyNo(user, hbean.getIndex().substring(0, 8));
            if (have_u != null) {
              NameBean name = pdata.getNameByNameID(user, have_u.get("nameID"));

              if (name != null) {
                PersonBean personbean = pdata.getPersonByPersonID(user, name.getPersonID());
                if (personbean != null) {
                  if (kbean.getIdNo().compareTo(personbean.getReferenceID()) == 0 &&
                      kbean.getBirthDate().compareTo(personbean.getBirthDate()) == 0) {
                    have = false;
                  }
                  else {
                    have = true;
                  }
                }
              }
            }
        }
        passHis = tmp_his.next();
      }

      // HKBN, HDPD and mother rows start with a fixed label. HKBN and HDPD rows have five
      // elements, while the mother row has four, so callers must check each row's length.
      v.addElement(new String[] {
                   "คบ.",
                   Prename.getFull(kbean.getPreName()) + kbean.getFirstName() +
                   " " + kbean.getLastName(), kbean.getIdNo(),
                   kbean.getBirthDate(), (have ? "***" : "")});
      System.out.println("-------------------- have hkbn");
    }

    // with HDPD
    SelectHdpdYYMMCunderwrite hdpd = new SelectHdpdYYMMCunderwrite();
    XTempList tmp = hdpd.selectByApplicationNo(yymm, appno);
    if (tmp != null && tmp.recordSize() != 0) {
      boolean pass = tmp.first();
      while (pass) {
        HdpdYYMMBean db = HdpdYYMMRecord.getHdpdYYMMBean(getRecord(HdpdYYMMRecord.
            getRecord(HdpdYYMMBean.newInstance()), tmp));
        // Each HDPD row adds its type in parentheses to the label and always has an empty marker.
        v.addElement(new String[] {
                     "สร." + "(" + db.getType() + ")",
                     Prename.getFull(db.getPreName()) +
                     db.getFirstName() + " " + db.getLastName(),
                     db.getIdNo(), db.getBirthDate(), ""});
        System.out.println("-------------------- have hdpd");
        pass = tmp.next();
      }
    }

    //with Mother
    MotherYYMMBean mother = null;
    dao = new MotherYYMMDAO(user, yymm);
        mother = (MotherYYMMBean) dao.equal(pk);
        if (mother != null) {
          v.addElement(new String[] {
                       "ก้าวแรก", mother.getFirstName() + " " +
                       mother.getLastName(), mother.getIdNo(), ""});
          System.out.println("-------------------- have mother");
        }


    return v;
  }

  /**
   * Copies each default field of the list's current row into the given record and returns that
   * same record, so the caller must position the list first.
   */
  Record getRecord(Record insert, XTempList tmp) {
    ArrayList keys = tmp.getDefaultFields();
    for (String k : (ArrayList<String>)keys) {
      insert.set(k, tmp.get(k));
      System.out.println("-- key : " + k + " -->> value : " + tmp.get(k));
    }
    return insert;
  }

}
