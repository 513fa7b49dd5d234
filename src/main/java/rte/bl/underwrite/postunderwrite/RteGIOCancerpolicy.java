/*
 * Inserts, updates or deletes giocancerpolicy rows through GiocancerpolicyDAO. The action comes
 * from a Vector whose first element is a type string and whose second is a GiocancerpolicyBean.
 * 'I' copies policy number, pay period, attained age and pay date into a new bean and inserts it,
 * while 'U' and 'D' first look the row up by the policyNo and payPeriod key. The returned string
 * names the action that ran, and stays "Faild" when the key is not found or the type is none of I,
 * U or D.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.GiocancerpolicyBean;
import layout.bean.cunderwrite.GiocancerpolicyRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.GiocancerpolicyDAO;

/** ฟังชั่นสำหรับรับข้อมูล
 * และส่งต่อไปที่ Class DAO เพื่อทำการบันทึก ข้อมูลลงในฐานข้อมูล
 */
public class RteGIOCancerpolicy extends MrteUsr {

  public boolean paramOK(Object obj) {

    // Only the Vector type is checked; the casts at the first two elements throw if their types
    // differ.
    if (obj instanceof Vector) { return true; }
    return false;
  }

  @Override
  public Object result(Object obj) throws Exception {

    String res = "Faild";
    UserInfo user = UserInfo.getInstance();
    Vector data = (Vector) obj;
    Vector dataIns = new Vector();

    String type = (String) data.get(0);
    GiocancerpolicyBean getBean = (GiocancerpolicyBean) data.get(1);
    GiocancerpolicyDAO cpDAO = new GiocancerpolicyDAO(user);

    System.out.println(getBean.getPolicyNo());
    System.out.println(type);
    System.out.println();
    System.out.println();

    // Types are compared after toUpperCase, so "i" behaves like "I".
    if (type.toUpperCase().equals("I")) {

      GiocancerpolicyBean cpBean = GiocancerpolicyBean.newInstance();

      cpBean.setPolicyNo(getBean.getPolicyNo());
      cpBean.setPayPeriod(getBean.getPayPeriod());
      cpBean.setAttainAge(getBean.getAttainAge());
      cpBean.setPayDate(getBean.getPayDate());

      cpDAO.insert(cpBean);
      res = "Insert Success";
    }
    else if (type.toUpperCase().equals("U")) {

      PrimaryKey key = new PrimaryKey();
      key.addKey("policyNo", getBean.getPolicyNo());
      key.addKey("payPeriod", getBean.getPayPeriod());

      GiocancerpolicyBean cpBean = (GiocancerpolicyBean) cpDAO.equal(key);

      // The new bean is built by passing the stored bean through a Record, so update gets separate
      // old and new objects that differ only in attainAge and payDate.
      Record rec = GiocancerpolicyRecord.getRecord(cpBean);
      GiocancerpolicyBean cpBeanN = GiocancerpolicyRecord.getGiocancerpolicyBean(rec);
      if (cpBean != null) {
        cpBeanN.setAttainAge(getBean.getAttainAge());
        cpBeanN.setPayDate(getBean.getPayDate());

        cpDAO.update(cpBean, cpBeanN, key);
        res = "Update Success";
      }
    }
    else if (type.toUpperCase().equals("D")) {

      PrimaryKey key = new PrimaryKey();
      key.addKey("policyNo", getBean.getPolicyNo());
      key.addKey("payPeriod", getBean.getPayPeriod());

      GiocancerpolicyBean cpBean = (GiocancerpolicyBean) cpDAO.equal(key);

      if (cpBean != null) {
        cpDAO.delete(key);
        res = "Delete Success";
      }

    }
    else if (type.toUpperCase().equals("S")) {

    }

    return res;
  }

}
