/*
 * Looks up a user's display name. checkPassword() finds the password record for the user name on
 * key 1, then the employee record for the employeeNo stored there. It returns a fixed prefix
 * followed by the first and last name. execute() gives status 1 for a non-empty name, status 0
 * with a not-found message for an empty one, and status -1 for any exception.
 */
package rte.bl.underwrite.content;

import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.PasswordBean;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.EmployeeDAO;
import rte.bl.dataaccess.cunderwrite.PasswordDAO;

import utility.support.DateInfo;

public class CheckPwd implements TaskUsr {

    DAOInterface pwdFile;
    DAOInterface empFile;
    UserInfo user;

    public Result execute(UserInfo user, Object obj) {
        this.user = user;
        Result result;
        String s = "";
        String userName = "";
        try {
            // A non-String parameter fails this cast with ClassCastException, which is caught
            // below as status -1. A null passes the cast and is then rejected by the instanceof
            // test.
            userName = (String) obj;
            if (!(userName instanceof String)) {
                throw new Exception(M.stou("ส่งค่าพารามิเตอร์ไม่ถูกต้อง"));
            }
            s = checkPassword(userName);
        } catch (Exception x) {
            return new Result(x.getMessage(), -1);
        }
        if (!s.equals("")) {
            result = new Result(s, 1);
        } else {
            result = new Result(M.stou("ไม่พบข้อมูลที่ต้องการ เกี่ยวกับ ผู้ใช้งาน"), 0);
        }
        return result;
    }

    String checkPassword(String userName) throws Exception {
        String s = "";
        // Both DAOs are created anew on every call and kept in the fields.
        pwdFile = new PasswordDAO(user);
        empFile = new EmployeeDAO(user);
        if (pwdFile == null) {
            throw new Exception("ไม่สามารถเปิดไฟล์ password");
        }
        if (empFile == null) {
            throw new Exception("ไม่สามารถเปิดไฟล์ employee");
        }
        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("userName", userName);
        pKey.setKeyNumber(1);
        PasswordBean pBean = (PasswordBean) pwdFile.equal(pKey);
        // A missing password or employee record leaves s empty, which execute() turns into status
        // 0.
        if (pBean != null) {
            pKey = new PrimaryKey();
            pKey.addKey("employeeNo", pBean.getEmployeeNo());
            EmployeeBean eBean = (EmployeeBean) empFile.equal(pKey);
            if (eBean != null) {
                // The prefix is followed directly by the first name, with one space before the
                // last name.
                s = "คุณ" + eBean.getFirstName() + " " + eBean.getLastName();
            }
        }
        return s;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // Manual run for the sample user test.user; a -1 result still prints its message as the
        // name.
        try {
            System.out.println("====>>start date " + DateInfo.sysDate() + " time " + DateInfo.sysTime(6));
            UserInfo user = UserInfo.getInstance();
            CheckPwd check = new CheckPwd();
            Result result = check.execute(user, "test.user");
            String s = "";
            s = (String) result.value();
            System.out.println("****userName " + s);
            System.out.println("====>>end date " + DateInfo.sysDate() + " time " + DateInfo.sysTime(6));
        } catch (Exception x) {
            System.out.println("Error : " + x.getMessage());
        }
    }
}
