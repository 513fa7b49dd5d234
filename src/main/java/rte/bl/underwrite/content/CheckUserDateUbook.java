/*
 * Tells whether a user name belongs to an employee whose position code starts with M. checkUser()
 * maps the name to an employee number through the password file on key 1, then reads that
 * employee's record. execute() reports true with status 0 and false with status 1, so callers must
 * read 0 as a yes. Any exception, a non-String parameter included, gives status -1 with the
 * message.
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

public class CheckUserDateUbook implements TaskUsr {
    DAOInterface emp;
    DAOInterface pwd;
    UserInfo user;

    public Result execute(UserInfo user, Object obj) {
        this.user = user;
        Result result;
        int alertNo = 0;
        boolean b = false;
        try {
            if (!(obj instanceof String)) {
                throw new Exception(M.stou("พารามิเตอร์ไม่ถูกต้อง"));
            }

            b = checkUser((String) obj);
        } catch (Exception x) {
            return new Result(x.getMessage(), -1);
        }
        if (b) {
            result = new Result(new Boolean(b), 0);
        } else {
            result = new Result(new Boolean(b), 1);
        }
        return result;
    }

    public boolean checkUser(String userName) throws Exception {
        boolean b = false;
        String employeeNo = "";
        emp = new EmployeeDAO(user);
        pwd = new PasswordDAO(user);

        PrimaryKey pKey = new PrimaryKey();
        pKey.addKey("userName", userName);
        pKey.setKeyNumber(1);
        PasswordBean pBean = (PasswordBean) pwd.equal(pKey);
        if (pBean != null) {
            employeeNo = pBean.getEmployeeNo();
        }
        // A missing password record, or one with an empty employee number, skips the employee
        // lookup and answers false.
        if (!employeeNo.equals("")) {
            pKey = new PrimaryKey();
            pKey.addKey("employeeNo", employeeNo);
            EmployeeBean eBean = (EmployeeBean) emp.equal(pKey);
            if (eBean != null) {
                // Only the first character of position is tested; an empty position makes
                // substring throw, which execute() reports as status -1.
                if (eBean.getPosition().substring(0, 1).equals("M")) {
                    b = true;
                }
            }
        }
        return b;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // Manual run for test.user. A -1 result carries a String, so the Boolean cast fails and
        // the catch prints the error.
        try {
            System.out.println("====>>start date " + DateInfo.sysDate() + " time " + DateInfo.sysTime(6));
            UserInfo user = UserInfo.getInstance();
            CheckUserDateUbook checkU = new CheckUserDateUbook();
            Result result = checkU.execute(user, "test.user");
            boolean b = (Boolean) result.value();
            System.out.println("****position == M " + b);
            System.out.println("====>>end date " + DateInfo.sysDate() + " time " + DateInfo.sysTime(6));
        } catch (Exception x) {
            System.out.println("Error : " + x.getMessage());
        }
    }
}
