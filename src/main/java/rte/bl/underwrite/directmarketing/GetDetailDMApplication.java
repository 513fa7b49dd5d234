/*
 * Gathers the direct-marketing detail rows held for one application in a given YYMM period and
 * returns them as a Vector of seventeen positional slots. paramOK accepts a two-string array, and
 * result passes the period and application number to getDetailDMApplication. That method queries
 * each period-suffixed cunderwrite table in a fixed order and appends exactly one slot per table.
 * A slot holds a Vector of record byte arrays for multi-row tables, one record's bytes for
 * single-row tables, or null. The static getRecordBy helpers turn the current XTempList row into a
 * typed Record, and checkresult logs null slots.
 */
package rte.bl.underwrite.directmarketing;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.DmaccreturnYYMMBean;
import layout.bean.cunderwrite.DmaccreturnYYMMRecord;
import layout.bean.cunderwrite.DmaddressYYMMBean;
import layout.bean.cunderwrite.DmaddressYYMMRecord;
import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmbeneficiaryYYMMBean;
import layout.bean.cunderwrite.DmbeneficiaryYYMMRecord;
import layout.bean.cunderwrite.DmbenefitaddressYYMMBean;
import layout.bean.cunderwrite.DmbenefitaddressYYMMRecord;
import layout.bean.cunderwrite.DmemailYYMMBean;
import layout.bean.cunderwrite.DmemailYYMMRecord;
import layout.bean.cunderwrite.DmhealthYYMMBean;
import layout.bean.cunderwrite.DmhealthYYMMRecord;
import layout.bean.cunderwrite.DmmedicalYYMMBean;
import layout.bean.cunderwrite.DmmedicalYYMMRecord;
import layout.bean.cunderwrite.DmmessengerYYMMBean;
import layout.bean.cunderwrite.DmmessengerYYMMRecord;
import layout.bean.cunderwrite.DmnbpaymentYYMMBean;
import layout.bean.cunderwrite.DmnbpaymentYYMMRecord;
import layout.bean.cunderwrite.DmnewcasepaymentBean;
import layout.bean.cunderwrite.DmnewcasepaymentRecord;
import layout.bean.cunderwrite.DmpayerYYMMBean;
import layout.bean.cunderwrite.DmpayerYYMMRecord;
import layout.bean.cunderwrite.DmphoneYYMMBean;
import layout.bean.cunderwrite.DmphoneYYMMRecord;
import layout.bean.cunderwrite.DmremarkYYMMBean;
import layout.bean.cunderwrite.DmremarkYYMMRecord;
import layout.bean.cunderwrite.DmriderYYMMBean;
import layout.bean.cunderwrite.DmriderYYMMRecord;
import layout.bean.cunderwrite.DmspouseYYMMBean;
import layout.bean.cunderwrite.DmspouseYYMMRecord;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmEmailYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmaddressYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmbeneficiaryYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmbenefitaddressYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmhealthYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmmedicalYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmmessengerYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmnbpaymentYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmphoneYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmremarkYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmriderYYMMCunderwrite;

import utility.cfile.XTempList;

/**
 * Request handler built on MrteUsr; the user field passed to every CunderwriteCenter lookup is not
 * declared here, so it comes from the superclass.
 */
public class GetDetailDMApplication extends MrteUsr {

    /**
     * result casts ob to String[] and reads indexes 0 and 1 with no checks of its own, so it
     * relies on this two-element string-array check.
     */
    public boolean paramOK(Object ob) {
        return CheckParam.checkStringArray(ob, 2);
    }

    /**
     * param[0] is the YYMM period that is appended to each table name, and param[1] is the
     * application number used as the row key in every query.
     */
    public Object result(Object ob) throws Exception {
        Vector vResult = new Vector();
        String param[] = (String[]) ob;
        String yymm = param[0];
        String application = param[1];
        vResult = getDetailDMApplication(yymm, application);
        return vResult;
    }
    
    /**
     * Callers read the result by position: 0 address, 1 beneficiary, 2 spouse, 3 payer, 4 remark,
     * 5 rider, 6 accreturn, 7 phone, 8 medical, 9 rnpayment, 10 email, 11 guardian, 12 nbpayment,
     * 13 messenger, 14 benefitaddress, 15 newcasepayment, 16 health. Every branch of every block
     * appends exactly one element, so the Vector always has seventeen entries when it returns.
     * Adding, dropping or reordering a block shifts every later slot.
     */
    private Vector getDetailDMApplication(String yymm, String applicationNo) throws Exception {
        Vector vData = new Vector();
        try {
            // Unlike the blocks from slot 3 on, the address, beneficiary and spouse lookups have
            // no isExist guard, so they run against the period's tables unconditionally.
            XTempList dmadd = new SelectDmaddressYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
            boolean st = dmadd.first();
            Vector vTmp = new Vector();
            // A single blank template record serves the whole loop; each row's bytes are captured
            // with getBytes before next() moves the cursor, so every row ends up in vTmp as its
            // own byte array.
            Record xdmadd = DmaddressYYMMRecord.getRecord(DmaddressYYMMBean.newInstance());
            while (st) {
                Record rec = dmadd.getRecord(xdmadd);
                vTmp.addElement(rec.getBytes());
                st = dmadd.next();
            }
            // An application with no matching rows yields null, not an empty Vector, so consumers
            // must test a slot for null rather than for size zero.
            if (vTmp.isEmpty()) {
                vData.addElement(null); // vData[0]
            } else {
                vData.addElement(vTmp); // vData[0]
            }
            // The beneficiary rows use the same cursor walk as the address rows; vTmp is replaced
            // with a fresh Vector so the slot-0 list stays untouched.
            XTempList dmbenf = new SelectDmbeneficiaryYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
            vTmp = new Vector();
            st = dmbenf.first();
            Record xdmbenf = DmbeneficiaryYYMMRecord.getRecord(DmbeneficiaryYYMMBean.newInstance());
            while (st) {
                Record rec = dmbenf.getRecord(xdmbenf);
                vTmp.addElement(rec.getBytes());
                st = dmbenf.next();
            }
            if (vTmp.isEmpty()) {
                vData.addElement(null); // vData[1]
            } else {
                vData.addElement(vTmp); // vData[1]
            }
            // The spouse is a single bean, not a cursor; its record is copied before getBytes, and
            // a missing spouse leaves slot 2 null.
            DmspouseYYMMBean dmspouse = new CunderwriteCenter().getDmspouseYYMMByApplicationNo(user, yymm, applicationNo);
            if (dmspouse != null) {
                Record rec = DmspouseYYMMRecord.getRecord(dmspouse).copy();
                vData.addElement(rec.getBytes()); // vData[2]
            } else {
                vData.addElement(null);
            }

            // Each guarded block builds the table name from the period, for example yymm "6104"
            // gives "dmpayer6104". If that table does not exist under cunderwrite, the slot is
            // still filled with null so later positions do not shift.
            if (DBFactory.isExist("dmpayer" + yymm, "cunderwrite") == true) {

                DmpayerYYMMBean dmpayer = new CunderwriteCenter().getDmpayerYYMMByApplicationNo(user, yymm, applicationNo);
                if (dmpayer != null) {
                    Record rec = DmpayerYYMMRecord.getRecord(dmpayer).copy();
                    vData.addElement(rec.getBytes()); // vData[3]
                } else {
                    vData.addElement(null);
                }
            } else {
                vData.addElement(null);
            }
            // Remarks can be several rows per application, so slot 4 is a Vector of byte arrays or
            // null.
            if (DBFactory.isExist("dmremark" + yymm, "cunderwrite") == true) {

                XTempList dmremark = new SelectDmremarkYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
                vTmp = new Vector();
                st = dmremark.first();
                Record xdmremark = DmremarkYYMMRecord.getRecord(DmremarkYYMMBean.newInstance());
                while (st) {
                    Record rec = dmremark.getRecord(xdmremark);
                    vTmp.addElement(rec.getBytes());
                    st = dmremark.next();
                }
                if (vTmp.isEmpty()) {
                    vData.addElement(null); // vData[4]
                } else {
                    vData.addElement(vTmp); // vData[4]
                }
            } else {
                vData.addElement(null);
            }
            // Rider rows follow the same pattern into slot 5.
            if (DBFactory.isExist("dmrider" + yymm, "cunderwrite") == true) {

                XTempList dmrider = new SelectDmriderYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
                vTmp = new Vector();
                st = dmrider.first();
                Record xdmrider = DmriderYYMMRecord.getRecord(DmriderYYMMBean.newInstance());
                while (st) {
                    Record rec = dmrider.getRecord(xdmrider);
                    vTmp.addElement(rec.getBytes());
                    st = dmrider.next();
                }
                if (vTmp.isEmpty()) {
                    vData.addElement(null); // vData[5]
                } else {
                    vData.addElement(vTmp); // vData[5]
                }
            } else {
                vData.addElement(null);
            }
            // The accreturn entry is a single bean, copied into a record like the spouse and
            // payer.
            if (DBFactory.isExist("dmaccreturn" + yymm, "cunderwrite") == true) {
                DmaccreturnYYMMBean dmacc = new CunderwriteCenter().getDmaccreturnYYMMByApplicationNo(user, yymm, applicationNo);
                if (dmacc != null) {
                    Record rec = DmaccreturnYYMMRecord.getRecord(dmacc).copy();
                    vData.addElement(rec.getBytes()); // vData[6]
                } else {
                    vData.addElement(null);
                }
            } else {
                vData.addElement(null);
            }

            System.out.println("phone isExist:"+DBFactory.isExist("dmphone" + yymm, "cunderwrite"));
            
            // Phone rows fill slot 7; the log line above calls isExist a second time for the same
            // table.
            if (DBFactory.isExist("dmphone" + yymm, "cunderwrite") == true) {
                XTempList dmphone = new SelectDmphoneYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
                vTmp = new Vector();
                st = dmphone.first();
                System.out.println("get phone:"+st+ " applicationNo:"+applicationNo );
                Record xdmphone = DmphoneYYMMRecord.getRecord(DmphoneYYMMBean.newInstance());
                while (st) {
                    Record rec = dmphone.getRecord(xdmphone);
                    vTmp.addElement(rec.getBytes());
                    st = dmphone.next();
                    
                }
                if (vTmp.isEmpty()) {
                    vData.addElement(null); // vData[7]
                } else {
                    vData.addElement(vTmp); // vData[7]
                }
            } else {
                vData.addElement(null);
            }
            // Medical rows fill slot 8.
            if (DBFactory.isExist("dmmedical" + yymm, "cunderwrite") == true) {
                XTempList dmmed = new SelectDmmedicalYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
                vTmp = new Vector();
                st = dmmed.first();
                Record xdmmed = DmmedicalYYMMRecord.getRecord(DmmedicalYYMMBean.newInstance());
                while (st) {
                    Record rec = dmmed.getRecord(xdmmed);
                    vTmp.addElement(rec.getBytes());
                    st = dmmed.next();
                }
                if (vTmp.isEmpty()) {
                    vData.addElement(null); // vData[8]
                } else {
                    vData.addElement(vTmp); // vData[8]
                }
            } else {
                vData.addElement(null);
            }

            // CunderwriteCenter returns a ready Record here rather than a bean; it is copied and
            // its bytes fill slot 9.
            if (DBFactory.isExist("dmrnpayment" + yymm, "cunderwrite") == true) {
                Record rec = new CunderwriteCenter().getDmrnpaymentYYMMRecordByApplicationNo(user, yymm, applicationNo);
                vTmp = new Vector();
                if (rec != null) {
                    vData.addElement(rec.copy().getBytes()); // vData[9]
                } else {
                    vData.addElement(null);
                }
            } else {
                vData.addElement(null);
            }

            // Email rows fill slot 10.
            if (DBFactory.isExist("dmemail" + yymm, "cunderwrite") == true) {
                XTempList dmemail = new SelectDmEmailYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
                vTmp = new Vector();
                st = dmemail.first();
                System.out.println("get email:"+st+ " applicationNo:"+applicationNo );
                Record xdmemail = DmemailYYMMRecord.getRecord(DmemailYYMMBean.newInstance());
                while (st) {
                    Record rec = dmemail.getRecord(xdmemail);
                    vTmp.addElement(rec.getBytes());
                    st = dmemail.next();
                }
                if (vTmp.isEmpty()) {
                    vData.addElement(null); // vData[10]
                } else {
                    vData.addElement(vTmp); // vData[10]
                }
            } else {
                vData.addElement(null);
            }
            System.out.println(">>>>>>>> 12");

            // The guardian lookup also returns a Record, but its bytes are taken directly without
            // a copy.
            if (DBFactory.isExist("dmguardian" + yymm, "cunderwrite") == true) {
                Record rec = new CunderwriteCenter().getDmguardianYYMMByApplicationNo(user, yymm, applicationNo);
                if (rec != null) {
                    vData.addElement(rec.getBytes()); // vData[11]
                } else {
                    vData.addElement(null);
                }
            } else {
                vData.addElement(null);
            }
            System.out.println(">>>>>>>> 13");

            // New-business payment rows fill slot 12.
            if (DBFactory.isExist("dmnbpayment" + yymm, "cunderwrite") == true) {
                XTempList dmpay = new SelectDmnbpaymentYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
                vTmp = new Vector();
                st = dmpay.first();
                Record xdmpay = DmnbpaymentYYMMRecord.getRecord(DmnbpaymentYYMMBean.newInstance());
                while (st) {
                    Record rec = dmpay.getRecord(xdmpay);
                    vTmp.addElement(rec.getBytes());
                    st = dmpay.next();
                }
                if (vTmp.isEmpty()) {
                    vData.addElement(null); // vData[12]
                } else {
                    vData.addElement(vTmp); // vData[12]
                }
            } else {
                vData.addElement(null);
            }
            System.out.println(">>>>>>>> 13 !!!!");

            // Messenger rows fill slot 13; each iteration logs the address column of the current
            // cursor row before storing that row's bytes.
            if (DBFactory.isExist("dmmessenger" + yymm, "cunderwrite") == true) {
                XTempList dmmess = new SelectDmmessengerYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
                vTmp = new Vector();
                st = dmmess.first();
                Record xdmmess = DmmessengerYYMMRecord.getRecord(DmmessengerYYMMBean.newInstance());
                while (st) {
                    Record rec = dmmess.getRecord(xdmmess);
                    System.out.println("messenger--->" + dmmess.get("address"));
                    vTmp.addElement(rec.getBytes());
                    st = dmmess.next();
                }
                if (vTmp.isEmpty()) {
                    vData.addElement(null); // vData[13]
                } else {
                    vData.addElement(vTmp); // vData[13]
                }
            } else {
                vData.addElement(null);
            }
            // Benefit-address rows fill slot 14.
            if (DBFactory.isExist("dmbenefitaddress" + yymm, "cunderwrite") == true) {
                System.out.println("Benefit Address " + yymm);
                System.out.println("AppNo : " + applicationNo);
                XTempList dmbenAddr = new SelectDmbenefitaddressYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
                vTmp = new Vector();
                st = dmbenAddr.first();
                Record xdmbenAddr = DmbenefitaddressYYMMRecord.getRecord(DmbenefitaddressYYMMBean.newInstance());
                while (st) {
                    Record rec = dmbenAddr.getRecord(xdmbenAddr);
                    vTmp.addElement(rec.getBytes());
                    st = dmbenAddr.next();
                }
                if (vTmp.isEmpty()) {
                    vData.addElement(null); // vData[14]
                } else {
                    vData.addElement(vTmp); // vData[14]
                }
            } else {
                vData.addElement(null);
            }
            // Slot 15 is filled only after a chain of checks. The application row must exist, a
            // new-case payment must be found through the application's AppRefNo, and both the plan
            // code and the id number must match exactly (compareTo returns 0). For example, equal
            // plan codes with different id numbers leave the slot null.
            if(DBFactory.isExist("dmapplication" + yymm, "cunderwrite")){
                DmapplicationYYMMBean dmapp = new CunderwriteCenter().getDmapplicationYYMMByApplicationNo(user, yymm, applicationNo);
                if(dmapp!=null){
                    DmnewcasepaymentBean ncpay = new CunderwriteCenter().getDmnewcasepaymentByAppRefNo(user, dmapp.getAppRefNo());
                    if(ncpay!=null){
                        if(dmapp.getPlanCode().compareTo(ncpay.getPlanCode())==0 && dmapp.getIdNo().compareTo(ncpay.getIdNo())==0 ){
                            vData.addElement(DmnewcasepaymentRecord.getRecord(ncpay).getBytes()); // vData[15]
                        } else {
                            vData.addElement(null);
                        }
                    } else {
                        vData.addElement(null);
                    }
                } else {
                    vData.addElement(null);
                }
            } else {
                vData.addElement(null);
            }
            // Health rows fill slot 16, the last position.
            if (DBFactory.isExist("dmhealth" + yymm, "cunderwrite") == true) {
                System.out.println("dmhealth AppNo : " + applicationNo);
                XTempList dmhealth = new SelectDmhealthYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
                vTmp = new Vector();
                st = dmhealth.first();
                Record xdmhealth = DmhealthYYMMRecord.getRecord(DmhealthYYMMBean.newInstance());
                while (st) {
                    Record rec = dmhealth.getRecord(xdmhealth);
                    vTmp.addElement(rec.getBytes());
                    st = dmhealth.next();
                }
                if (vTmp.isEmpty()) {
                    vData.addElement(null); // vData[16]
                } else {
                    vData.addElement(vTmp); // vData[16]
                }
            } else {
                vData.addElement(null);
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
        return vData;
    }

    /**
     * Copies each default field of the XTempList's current row, by name, into a blank address
     * record. It then converts that record to a bean and builds a new record from the bean, so the
     * returned record reflects the bean's values.
     */
    public static Record getRecordByDmaddressYYMM(XTempList out) throws Exception {
        ArrayList<String> field = out.getDefaultFields();
        Record re = DmaddressYYMMRecord.getRecord(DmaddressYYMMBean.newInstance());
        for (String f : field) {
            re.set(f, out.get(f));
        }
        DmaddressYYMMBean bean = DmaddressYYMMRecord.getDmaddressYYMMBean(re);
        return DmaddressYYMMRecord.getRecord(bean);
    }

    /**
     * Same field copy and bean round trip, for beneficiary rows.
     */
    public static Record getRecordByDmbeneficiaryYYMM(XTempList out) throws Exception {
        ArrayList<String> field = out.getDefaultFields();
        Record re = DmbeneficiaryYYMMRecord.getRecord(DmbeneficiaryYYMMBean.newInstance());
        for (String f : field) {
            re.set(f, out.get(f));
        }
        DmbeneficiaryYYMMBean bean = DmbeneficiaryYYMMRecord.getDmbeneficiaryYYMMBean(re);
        return DmbeneficiaryYYMMRecord.getRecord(bean);
    }

    /**
     * Same field copy and bean round trip, for remark rows.
     */
    public static Record getRecordByDmremarkYYMM(XTempList out) throws Exception {
        ArrayList<String> field = out.getDefaultFields();
        Record re = DmremarkYYMMRecord.getRecord(DmremarkYYMMBean.newInstance());
        for (String f : field) {
            re.set(f, out.get(f));
        }
        DmremarkYYMMBean bean = DmremarkYYMMRecord.getDmremarkYYMMBean(re);
        return DmremarkYYMMRecord.getRecord(bean);
    }

    /**
     * Same field copy and bean round trip, for rider rows.
     */
    public static Record getRecordByDmriderYYMM(XTempList out) throws Exception {
        ArrayList<String> field = out.getDefaultFields();
        Record re = DmriderYYMMRecord.getRecord(DmriderYYMMBean.newInstance());
        for (String f : field) {
            re.set(f, out.get(f));
        }
        DmriderYYMMBean bean = DmriderYYMMRecord.getDmriderYYMMBean(re);
        return DmriderYYMMRecord.getRecord(bean);
    }

    /**
     * Same field copy and bean round trip, for phone rows.
     */
    public static Record getRecordByDmphoneYYMM(XTempList out) throws Exception {
        ArrayList<String> field = out.getDefaultFields();
        Record re = DmphoneYYMMRecord.getRecord(DmphoneYYMMBean.newInstance());
        for (String f : field) {
            re.set(f, out.get(f));
        }
        DmphoneYYMMBean bean = DmphoneYYMMRecord.getDmphoneYYMMBean(re);
        return DmphoneYYMMRecord.getRecord(bean);
    }

    /**
     * Same field copy and bean round trip, for medical rows.
     */
    public static Record getRecordByDmmedicalYYMM(XTempList out) throws Exception {
        ArrayList<String> field = out.getDefaultFields();
        Record re = DmmedicalYYMMRecord.getRecord(DmmedicalYYMMBean.newInstance());
        for (String f : field) {
            re.set(f, out.get(f));
        }
        DmmedicalYYMMBean bean = DmmedicalYYMMRecord.getDmmedicalYYMMBean(re);
        return DmmedicalYYMMRecord.getRecord(bean);
    }

    /**
     * Same field copy and bean round trip, for email rows.
     */
    public static Record getRecordByDmemailYYMM(XTempList out) throws Exception {
        ArrayList<String> field = out.getDefaultFields();
        Record re = DmemailYYMMRecord.getRecord(DmemailYYMMBean.newInstance());
        for (String f : field) {
            re.set(f, out.get(f));
        }
        DmemailYYMMBean bean = DmemailYYMMRecord.getDmemailYYMMBean(re);
        return DmemailYYMMRecord.getRecord(bean);
    }

    /**
     * Same field copy and bean round trip, for messenger rows.
     */
    public static Record getRecordByDmmessengerYYMM(XTempList out) throws Exception {
        ArrayList<String> field = out.getDefaultFields();
        Record re = DmmessengerYYMMRecord.getRecord(DmmessengerYYMMBean.newInstance());
        for (String f : field) {
            re.set(f, out.get(f));
        }
        DmmessengerYYMMBean bean = DmmessengerYYMMRecord.getDmmessengerYYMMBean(re);
        return DmmessengerYYMMRecord.getRecord(bean);
    }

    /**
     * Same field copy and bean round trip, for benefit-address rows.
     */
    public static Record getRecordByDmbenefitaddressYYMM(XTempList out) throws Exception {
        ArrayList<String> field = out.getDefaultFields();
        Record re = DmbenefitaddressYYMMRecord.getRecord(DmbenefitaddressYYMMBean.newInstance());
        for (String f : field) {
            re.set(f, out.get(f));
        }
        DmbenefitaddressYYMMBean bean = DmbenefitaddressYYMMRecord.getDmbenefitaddressYYMMBean(re);
        return DmbenefitaddressYYMMRecord.getRecord(bean);
    }

    /**
     * Same field copy and bean round trip, for health rows.
     */
    public static Record getRecordByDmhealthYYMM(XTempList out) throws Exception {
        ArrayList<String> field = out.getDefaultFields();
        Record re = DmhealthYYMMRecord.getRecord(DmhealthYYMMBean.newInstance());
        for (String f : field) {
            re.set(f, out.get(f));
        }
        DmhealthYYMMBean bean = DmhealthYYMMRecord.getDmhealthYYMMBean(re);
        return DmhealthYYMMRecord.getRecord(bean);
    }
    /**
     * Returns false and prints "<index>==null" only when v is null. An empty Vector counts as
     * present, though getDetailDMApplication never stores one.
     */
    static boolean checkresult(Vector v, String index) {
        if (v == null) {
            System.out.println(index + "==null");
            return false;
        } else {
            return true;
        }
    }
}
