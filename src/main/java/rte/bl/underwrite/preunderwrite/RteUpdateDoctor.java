/*
 * Inserts, updates or deletes a doctor record in the cunderwrite doctor data according to an
 * operator letter. execute checks that it received a String array of doctor fields and a String
 * operator. getSave then looks the record up through CunderwriteCenter, fills it through setData
 * and writes the change. The doc, seq, user and check fields carry state between these methods, so
 * doc must be set before setData runs. Result is "t" with code 1 on success, "f" with code 0 when
 * getSave caught a failure, and the exception message with -1 when the parameters or the file
 * checks fail.
 */
package rte.bl.underwrite.preunderwrite;

import layout.bean.cunderwrite.DoctorBean;
import layout.bean.cunderwrite.DoctorRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDoctor;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.TextUtility;

public class RteUpdateDoctor implements TaskUsr {
    private UserInfo user;
    private TempFile temp;
    /**
     * Starts true and is set false only by the catch in getSave; nothing resets it.
     */
    private boolean check = true;
    private Record doc = null;
    /**
     * Last sequence found for a new doctor's code; it stays "0" when the code has none.
     */
    private String seq = "0";
    private CunderwriteCenter cunderwriteCenter;

    public Result execute(UserInfo info, Object p) {
        Object[] in = (Object[]) p;
        String operator;

        try {
            if(in[0] instanceof String[] && (in[1] instanceof String)) {
                user = info;
                String[] doctor = (String[]) in[0];
                operator = (String) in[1];
                getSave(doctor, operator);
            } else {
                throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
            }
        } catch (Exception e) {
            return new Result(e.getMessage(), -1);
        }
        // An operator other than U, D or N does nothing and still returns "t".
        return check ? new Result("t", 1) : new Result("f", 0);
    }

    public static void main(String[] args) throws Exception {
        Object[] obj = new Object[2];
        obj[0] = new String[] {"ว.12345","พญ.","ตัวอย่าง","คลินิกตัวอย่าง","ตำบลหนึ่ง","อำเภอหนึ่ง","จังหวัดหนึ่ง","00000","00000000","ผอป.พิการ ตาบอดทั้ง 2 ข้าง แต่ PE ระบุ Healthy", "01"};
        obj[1] = "D";
        UserInfo user = UserInfo.getInstance();
        new RteUpdateDoctor().execute(user, obj);

    }

    private void getSave(String[] doctor, String op) throws Exception {
        boolean dataExist = false;
        // These two checks throw outside the inner try, so their failure reaches execute and gives
        // code -1.
        if (!DBFactory.isExist("doctor", "cunderwrite"))
            throw new Exception(M.stou("File not found !!"));
        if (!DBFactory.haveData("doctor", "cunderwrite"))
            throw new Exception("cannot start key 0");
        System.out.println("in rte save");
        System.out.println("---> " + doctor[0] + op);
        cunderwriteCenter = new CunderwriteCenter();
        try {
            if (op.compareTo("U") == 0 || op.compareTo("D") == 0) {
                // The doctor code is padded to 10 characters and the sequence in doctor[10] is set
                // to length 2, so U and D need an 11-element array.
                DoctorBean bean = cunderwriteCenter.getDoctorBySequence(user, TextUtility.fillString(doctor[0], 10, false), M.setlen(doctor[10], 2));
                doc = bean != null ? DoctorRecord.getRecord(bean) : null;
                dataExist = doc != null ? true : false;
                // This throw is caught below, so a missing record yields "f" rather than -1.
                if (!dataExist)
                    throw new Exception(M.stou("ไม่มีข้อมูลที่ต้องการอัพเดท"));

                // The old bean is taken before setData changes doc, so the update receives both
                // the stored and the edited values.
                DoctorBean doctorOldBean =DoctorRecord.getDoctorBean(doc); 
                if (op.compareTo("U") == 0) {
                    setData(doctor);
                    System.out.println("before update");
                    cunderwriteCenter.updateDoctor(user, doctorOldBean, DoctorRecord.getDoctorBean(doc));
                } else {
                    cunderwriteCenter.deleteDoctor(user, doctorOldBean.getDoctorCode(), doctorOldBean.getSequence());
                }

            } else if (op.compareTo("N") == 0) {
                XTempList xtl = new SelectDoctor().selectByDoctorCode(doctor[0]);
                // The last row of the selection gives the sequence the new record follows; e.g. a
                // last sequence of 03 makes the new one 04.
                if (xtl.last()) {
                    seq = xtl.get("sequence");
                }
                doc = DoctorRecord.getRecord(DoctorBean.newInstance());
                // Fills the record with spaces before the key and data fields are set.
                doc.set(' ');
                doc.set("doctorCode", doctor[0]);
                doc.set("sequence", M.setlen(M.inc(seq), 2));
                setData(doctor);
                cunderwriteCenter.insertDoctor(user, DoctorRecord.getDoctorBean(doc));
            }
        } catch (Exception e) {
            // Any failure inside the operation is logged and reported only through check.
            check = false;
            e.printStackTrace();
            System.out.println("error getSave >>> " + e.getLocalizedMessage());
        }

    }

    /**
     * Copies doctor[1] to doctor[9] into doc's fields in a fixed order; index 0 (the code) and
     * index 10 (the sequence) are handled in getSave.
     */
    private void setData(String[] doctor) {

        doc.set("preName", doctor[1]);
        doc.set("firstName", doctor[2]);
        doc.set("lastName", doctor[3]);
        doc.set("place", doctor[4]);
        doc.set("amphur", doctor[5]);
        doc.set("province", doctor[6]);
        doc.set("zipCode", doctor[7]);
        doc.set("phoneNumber", doctor[8]);
        doc.set("special", doctor[9]);

    }

}
