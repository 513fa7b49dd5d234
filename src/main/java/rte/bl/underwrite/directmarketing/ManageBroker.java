/*
 * Maintains the dmbroker table of cunderwrite through DmbrokerDAO, driven by a five-string array
 * whose first character picks the action: 0 inserts, 1 looks up, 2 updates, 3 lists brokers for a
 * combo. Every single-broker action reads by the primary key brokerCode through
 * searchBroker(String), using the user inherited from MrteUsr. Results are a Boolean, a
 * four-string array or a Vector of such arrays, and an unknown operation returns an empty string.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmbrokerBean;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmbrokerDAO;
import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class ManageBroker extends MrteUsr{
    /**
     *------------------------0-----------1----------2----------3------------4 ----------
     * array_insert: operation-brokerCode-brokerName-remark1-status
     */

    public boolean paramOK(Object obj) {
        return CheckParam.checkStringArray(obj,5);
    }

    @Override
    public Object result(Object obj) throws Exception{
        System.out.println("ManageBroker");
        String[] param = (String[])obj;
        String op = param[0];
        // paramOK checks only the array size, so an empty operation string throws at charAt(0).
        if (op.charAt(0)=='0') {     return new Boolean(insertBroker(param));
        }else if(op.charAt(0)=='1') {return searchBroker(param);
        }else if(op.charAt(0)=='2')  {return new Boolean(updateBroker(param));
        //combo
        }else if(op.charAt(0)=='3')  {return getAllCombo();
        }
        return "";
    }

    Vector getAllCombo() throws Exception{
        Vector vData = new Vector();

        XTempList broker;
        ByKey wk = new ByKey();
        // The Where spans key 0 from brokerCode 101 to 199, so codes outside that range never
        // appear in the combo list.
        wk.addKey("brokerCode","101");
        wk.setKeyNumber(0);
        ByKey wk2 = new ByKey();
        wk2.addKey("brokerCode","199");
        wk2.setKeyNumber(0);
        Where where = new Where(wk, wk2);
        broker = new SelectorOneTable("dmbroker","cunderwrite", where).select();

        boolean more = broker.first();
        while ( more ) {
                // Each row becomes code, name, remark1 and status, the same order searchBroker
                // returns for one broker.
                vData.add(new String[]{broker.get("brokerCode"),broker.get("brokerName"),broker.get("remark1"),broker.get("status")});
                more = broker.next();
        }
        return vData;
    }

    private String[] searchBroker(String[] para) throws Exception {
        DmbrokerBean broker = searchBroker(para[1]);
        if((broker != null)) {
            return new String [] {broker.getBrokerCode(),broker.getBrokerName(),broker.getRemark1(),broker.getStatus()};
        }else {
                throw new Exception(M.stou("ไม่พบข้อมูล"));
        }
    }

    private boolean updateBroker(String[] para) throws Exception {

        DmbrokerBean brokerOld = searchBroker(para[1]);
        if((brokerOld != null)) {
            // brokerNew comes from a second read and takes the edits, while brokerOld goes to
            // update as it was read; the key stays para[1], so only name, remark1 and status
            // change.
            DmbrokerBean brokerNew = searchBroker(para[1]);
            DmbrokerDAO brokerDao = new DmbrokerDAO(user);
            PrimaryKey pk = new PrimaryKey();
            pk.addKey("brokerCode" , para[1]);
            pk.setKeyNumber(0);
            brokerNew.setBrokerName(para[2]);
            brokerNew.setRemark1(para[3]);
            brokerNew.setStatus(para[4]);
            brokerDao.update(brokerOld,brokerNew,pk);
            return true;
        }else {
            throw new Exception(M.stou("ไม่พบข้อมูล"));
        }

    }

    private boolean insertBroker(String[] para) throws Exception {
        DmbrokerBean broker = searchBroker(para[1]);
        if((broker != null)) {
            // An existing code is rejected before any insert is tried.
            throw new Exception(M.stou("ระบุรหัส Broker ซำ้"));
        }else {
            DmbrokerBean dmbroker = DmbrokerBean.newInstance();
            dmbroker.setBrokerCode(para[1]);
            dmbroker.setBrokerName(para[2]);
            dmbroker.setRemark1(para[3]);
            dmbroker.setStatus(para[4]);
            DmbrokerDAO brokerDao = new DmbrokerDAO(user);
            brokerDao.insert(dmbroker);
            // The broker is read back after the insert, and whether it is found decides the true
            // or false result.
            broker = searchBroker(para[1]);
            if((broker != null)) {
                return true;
            }else {
                return false;
            }
        }
    }

    private DmbrokerBean searchBroker(String brokerCode) throws Exception {
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("brokerCode" , brokerCode);
        pk.setKeyNumber(0);
        DmbrokerDAO brokerDao = new DmbrokerDAO(user);
        // Returns null when no broker has this code, which callers use to tell absence from
        // presence.
        DmbrokerBean broker  =  (DmbrokerBean)brokerDao.equal(pk);
        return broker;
    }
}
