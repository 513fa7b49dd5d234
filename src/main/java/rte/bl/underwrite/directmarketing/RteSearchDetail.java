/*
 * Builds a 10-string detail view of one application from a 12-character code holding month,
 * application number, type and sequence. result parses the code, binds DmapplicationYYMMDAO to
 * that month and fetches the application by key 0. Policy master data, address and phones are
 * added only when a delivery row matches all four parts. getPhone supplies the comma-joined phone
 * numbers of the master's contact address.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.DmapplicationYYMMBean;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmapplicationYYMMDAO;
import rte.bl.underwrite.datarequest.external.SelectTelephoneMstperson;
import rte.bl.underwrite.datarequest.internal.SelectDmdeliverYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.DMUtility;

public class RteSearchDetail extends MrteUsr {

    private DmapplicationYYMMDAO dmapplicationYYMMDAO;

    public boolean paramOK(Object param) {
        return param instanceof String;
    }//end paramOK

    public Object result(Object ob) throws Exception {
        String o = (String) ob;
        // Fixed positions: "6001T0216911" splits into yymm 6001, applicationNo T02169, type 1 and
        // seqNo 1; input shorter than 12 characters throws StringIndexOutOfBoundsException.
        String yymm = o.substring(0, 4);
        String applicationNo = o.substring(4, 10);
        String type = o.substring(10, 11);
        String seqNo = o.substring(11, 12);
        System.out.println(yymm + ":" + applicationNo + ":" + type + ":" + seqNo);
        // The DAO is bound to yymm, so each call reads that month's file; the field is replaced on
        // every result call.
        dmapplicationYYMMDAO = new DmapplicationYYMMDAO(user, yymm);

        PrimaryKey key = getPrimaryKey(applicationNo);
        DmapplicationYYMMBean dmapplicationYYMMBean
                = (DmapplicationYYMMBean) dmapplicationYYMMDAO.equal(key);

        // A missing application stops the search with an exception whose message includes yymm.
        if (dmapplicationYYMMBean == null) {
            throw new Exception(M.stou("ไม่สามารถ equal แฟ้ม dmapplication"
                    + yymm + " ได้"));
        }//end if

        String str[] = new String[10];
        XTempList deliver = new SelectDmdeliverYYMMCunderwrite().selectByKey0(yymm, applicationNo, type, seqNo);
        // If no delivery row matches, all ten slots are returned as null.
        if (deliver.first()) {
            Record mst = DMUtility.getMasterByPolicy(dmapplicationYYMMBean.getPolicyNo());
            String[] adr = DMUtility.getMasterAddress2Line(dmapplicationYYMMBean.getPolicyNo());
            str[0] = dmapplicationYYMMBean.getPolicyNo();
            str[1] = dmapplicationYYMMBean.getPlanCode();
            str[2] = mst.get("effectiveDate");
            str[3] = mst.get("policyStatus1");
            str[4] = dmapplicationYYMMBean.getFirstName();
            str[5] = dmapplicationYYMMBean.getLastName();
            // The two address lines are joined by one space into a single slot.
            str[6] = adr[0] + " " + adr[1];
            str[7] = getPhone(mst.get("contactAddressID"));
            str[8] = deliver.get("seqNo");
            str[9] = dmapplicationYYMMBean.getChannelCode();
        }//end if
        return str;
    }//end result

    private String getPhone(String addressID) throws Exception {
        String phone = "";
        XTempList tel = new SelectTelephoneMstperson().selectByAddressID(addressID);
        for (boolean b = tel.first(); b; b = tel.next()) {
            // Phones whose type starts with 'F' are skipped and the rest joined by commas, so 111
            // (type M) and 222 (type H) give "111,222".
            if (tel.get("phoneType").charAt(0) != 'F') {
                System.out.println("no F");
                if (phone.trim().length() != 0) {
                    phone += ",";
                }
                phone += tel.get("phoneNo");
            }//end if
        }//end for loop
        return phone;
    }//end getPhone

    private PrimaryKey getPrimaryKey(String applicationNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.setKeyNumber(0);
        key.addKey("applicationNo", applicationNo);
        return key;
    }//end getPrimaryKey

    public static void main(String[] args) throws Exception {
        new RteSearchDetail().result("6001T0216911");
    }
}//end class RteSearchDetail
