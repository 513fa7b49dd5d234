/*
 * Maps an employee number to that employee's section through EmployeeDAO, built with the user
 * inherited from MrteUsr, and falls back to a fixed section code when no employee matches.
 */
package rte.bl.underwrite.urte;

import layout.bean.cunderwrite.EmployeeBean;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.EmployeeDAO;

public class GetEmpUnw extends MrteUsr {

    public boolean paramOK(Object o) {
        System.out.println("test GetEmpUnw");
        return o instanceof String;
    }

    public Object result(Object o) throws Exception {
        String employeeNo = (String)o;
        // Check Employee
        DAOInterface em = new EmployeeDAO(user);
        PrimaryKey pk = new PrimaryKey();
        // The lookup key has the single field employeeNo, so equal returns at most one bean.
        pk.addKey("employeeNo", employeeNo);
        EmployeeBean emp = (EmployeeBean)em.equal(pk);

        if(emp != null){
            return emp.getSection();
        }
        else{
           return "1100"; // default section when the employee is not found
        }
    }


}
