/*
 * Records a payment document row keyed by payment type, pay date and policy number. result reads
 * seven strings from the Vector and looks that key up through DmdocumentDAO. It then either
 * inserts a new row or updates the existing one. getPrimaryKey builds the one key used for both
 * the lookup and the update, and the stored document code differs between the two branches.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmdocumentBean;
import layout.bean.cunderwrite.DmdocumentRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmdocumentDAO;

public class RteSavePaymentDoc50 extends MrteUsr {

    /**
     * Only the type is checked here; result still needs at least seven String elements, or its get
     * calls and casts throw.
     */
    public boolean paramOK(Object ob) {
        if (ob instanceof Vector) {
            return true;
        } else {
            return false;
        }
    }

    public Object result(Object param) throws Exception {
        Vector vfile = (Vector) param;
        String paymentType = (String) vfile.get(0);
        String policyNo = (String) vfile.get(1);
        String dueDate = (String) vfile.get(2);
        String payDate = (String) vfile.get(3);
        String premium = (String) vfile.get(4);
        String payPeriod = (String) vfile.get(5);
        String bankCode = (String) vfile.get(6);

        System.out.println("policyNo doc50 : " + policyNo);

        DmdocumentDAO dao = new DmdocumentDAO(user);
        // Key 0 over the three fields; the same key object is passed to update below, so an
        // existing row keeps its key fields.
        PrimaryKey key = getPrimaryKey(paymentType, payDate, policyNo);
        DmdocumentBean bean_old = (DmdocumentBean) dao.equal(key);
        if (bean_old == null) {
            DmdocumentBean bean_insert = DmdocumentBean.newInstance();
            System.out.println("insert");
            bean_insert.setPaymentType(paymentType);
            bean_insert.setPolicyNo(policyNo);
            bean_insert.setDueDate(dueDate);
            bean_insert.setPayDate(payDate);
            bean_insert.setPremium(premium);
            bean_insert.setPayPeriod(payPeriod);
            bean_insert.setBankCode(bankCode);
            bean_insert.setDocument(M.stou("ปช50"));
            dao.insert(bean_insert);
        } else {
            System.out.println("update");
            // The new bean is built from bean_old's record, so payment type, policy number and pay
            // date carry over and only the four fields set below change; bean_old goes to update
            // alongside it.
            Record rec = DmdocumentRecord.getRecord(bean_old);
            DmdocumentBean bean_new = DmdocumentRecord.getDmdocumentBean(rec);
            bean_new.setDueDate(dueDate);
            bean_new.setPremium(premium);
            bean_new.setPayPeriod(payPeriod);
            bean_new.setBankCode(bankCode);
            bean_new.setDocument(M.stou("ปช51"));
            dao.update(bean_old, bean_new, key);
        }
        // The same "1" is returned on the insert and on the update path.
        return "1";
    }

    private PrimaryKey getPrimaryKey(String paymentType, String payDate, String policyNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.setKeyNumber(0);
        key.addKey("paymentType", paymentType);
        key.addKey("payDate", payDate);
        key.addKey("policyNo", policyNo);
        return key;
    }
}
