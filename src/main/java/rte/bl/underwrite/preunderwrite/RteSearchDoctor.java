/*
 * Finds doctor records in cunderwrite by one of four keys and returns them as byte arrays. execute
 * reads the search text and a key-type digit from a String array. getSearch runs the matching
 * selector and fills the shared temp field, and execute then reads temp back into a Vector, so
 * getSearch must finish before that loop. Codes are 1 for matches, 0 for none and -1 with an
 * exception message.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.DoctorBean;
import layout.bean.cunderwrite.DoctorRecord;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.internal.SelectDoctorCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;

public class RteSearchDoctor implements TaskUsr {

    TempFile temp;

    public RteSearchDoctor() {
    }

    public Result execute(UserInfo user, Object param) {
        Vector vResult;
        String key, keyNo;
        String[] in = (String[]) param;
        key = in[0];
        keyNo = in[1];

        System.out.println("key ===> " + in[0] + " " + in[1]);

        try {
            System.out.println("key ==> " + key + " keyNo ==> " + keyNo);
            // A failure here returns -1 before temp is read, so the loop below only sees a temp
            // built by this call.
            getSearch(key, keyNo);
        }
        catch (Exception fe) {
            return new Result(fe.getMessage(), -1);
        }

        vResult = new Vector();

        for (boolean b = temp.first(); b; b = temp.next()) {
            vResult.addElement(temp.tempRecord().getBytes());
        }
        if (!vResult.isEmpty()) {
            return new Result(vResult, 1);
        } else {
            return new Result(vResult, 0);
        }

    }

    private void getSearch(String key, String keyNo) throws Exception {

        XTempList doc = null;
        System.out.println("key in rte --- "+key+" | "+keyNo);
        // The doctor file must exist in cunderwrite; otherwise the search ends with -1 and this
        // message.
        if (!DBFactory.isExist("doctor", "cunderwrite"))
            throw new Exception(M.stou("File not found !!"));

        SelectDoctorCunderwrite doctor = new SelectDoctorCunderwrite();

        // keyNo selects the query: 0 doctor code, 1 first name, 2 amphur, 3 province.
        switch (M.ctoi(keyNo)) {
            case 0:
                doc = doctor.selectByDoctorCode(key);
                break;
            case 1:
                doc = doctor.selectByFirstName(key);
                break;
            case 2:
                doc = doctor.selectByAmphur(key);
                break;
            case 3:
                doc = doctor.selectByProvince(key);
                break;
        }

        // Create temp-file
        temp = new TempFile(DoctorRecord.getRecord(DoctorBean.newInstance()));
        // Each selected row is copied into a fresh temp file with one key over doctorCode and
        // sequence.
        temp.setNoOfKey(1);
        String field[] = {"doctorCode", "sequence"};
        temp.setKey(0, field);
        boolean b;
        for (b = doc.first(); b; b = doc.next()) {
            System.out.println("insert ---> "+doc.get("doctorCode")+"|"+doc.get("firstName")+"|"+doc.get("amphur")+"|"+doc.get("province"));
            temp.insertRecord(doc.getRecord(DoctorRecord.getRecord(DoctorBean.newInstance())));
        }
    }

    /**
     * Runs a province search (keyNo 3) with a fixed province name.
     */
    public static void main(String[] args) {
        UserInfo user = UserInfo.getInstance();
        String inValue[] = {"นราธิวาส","3"};
        new RteSearchDoctor().execute(user, inValue);
    }
}
