/*
 * Collects the person remarks for the endorsement transactions under one card code and returns
 * them in an in-memory list. execute unpacks the card code and process status, and createReport
 * picks the transaction kinds to read: NB, NE and EN when the status is "NB", otherwise PP, RC, RN
 * and ER. For each endorsement record, insertTemp finds its transaction and copies every remark of
 * that policy, person and type into tmpRemark. The user passed to execute replaces the user field
 * before any lookup, and that field is used by insertTemp.
 */
package rte.bl.underwrite.groupreinsurance;

import layout.bean.groupreinsurance.EndorsetransYYYYMMBean;
import layout.bean.groupreinsurance.EndorsetransYYYYMMRecord;
import layout.bean.groupreinsurance.TransactionYYYYMMBean;

import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;

public class RteSearchPersonRemark implements TaskUsr {

    /**
     * Keyed by polno, personid, personType and seq; rebuilt on every createReport call and
     * returned directly inside the Result.
     */
    XTempList tmpRemark;
    Result result;
    UserInfo user = UserInfo.getInstance();
    ReinsuranceData reinsData = new ReinsuranceData();

    public RteSearchPersonRemark() {
    }

        /* (non-Javadoc)
         * @see manit.rte.TaskUsr#execute(manit.rte.UserInfo, java.lang.Object)
         */
    public Result execute(UserInfo aUser,Object obj) {
        System.out.println("========================= class RteSearchPersonRemark =========================");
        result = null;
        try {
            user = aUser;
            // obj must be an Object array whose first two entries are Strings: the card code, then
            // the process status.
            Object[] o = (Object[])(Object[])obj;

            result = createReport((String)o[0],(String)o[1]);
        } catch(Exception e) {
            // Any failure, including a wrong argument shape, becomes a Result carrying the
            // exception message with code -1.
            result = new Result(e.getMessage(),-1);
            e.printStackTrace();
        }

        return result;
    }

    public Result createReport(String cardCode,String processStatus) throws Exception {

            String[] fieldRemark = {"polno", "personid", "personType", "name", "seq",  "remark"};
            int[] lenRemark = {5, 10, 3, 75, 2, 200};

            tmpRemark = new XTempList(fieldRemark, lenRemark);
            tmpRemark.addKey(new String[] { "polno", "personid", "personType", "seq"});
            tmpRemark.start(0);

        // The match is exact, so any status other than "NB", including lowercase, goes to the PP,
        // RC, RN and ER branch.
        if(processStatus.equals("NB")){

            XTempList nbtrans = reinsData.selectEndorsetransYYYYMMByCardCode(cardCode,"NB");
            for (boolean r = nbtrans.first(); r ; r = nbtrans.next()) {
            // Each row is read into a new bean-backed record and copied before insertTemp gets it.
            insertTemp(cardCode,nbtrans.getRecord(EndorsetransYYYYMMRecord.getRecord(EndorsetransYYYYMMBean.newInstance())).copy());
            }
            XTempList ne = reinsData.selectEndorsetransYYYYMMByCardCode(cardCode,"NE");
            for (boolean r = ne.first(); r ; r = ne.next()) {
            insertTemp(cardCode,ne.getRecord(EndorsetransYYYYMMRecord.getRecord(EndorsetransYYYYMMBean.newInstance())).copy());
            }
            XTempList en = reinsData.selectEndorsetransYYYYMMByCardCode(cardCode,"EN");
            for (boolean r = en.first(); r ; r = en.next()) {
            insertTemp(cardCode,en.getRecord(EndorsetransYYYYMMRecord.getRecord(EndorsetransYYYYMMBean.newInstance())).copy());
            }

        }else{
            XTempList pp = reinsData.selectEndorsetransYYYYMMByCardCode(cardCode,"PP");
            for (boolean r = pp.first(); r ; r = pp.next()) {
                insertTemp(cardCode,pp.getRecord(EndorsetransYYYYMMRecord.getRecord(EndorsetransYYYYMMBean.newInstance())).copy());
            }
            XTempList rc = reinsData.selectEndorsetransYYYYMMByCardCode(cardCode,"RC");
            for (boolean r = rc.first(); r ; r = rc.next()) {
                insertTemp(cardCode,rc.getRecord(EndorsetransYYYYMMRecord.getRecord(EndorsetransYYYYMMBean.newInstance())).copy());
            }
            XTempList rn = reinsData.selectEndorsetransYYYYMMByCardCode(cardCode,"RN");
            for (boolean r = rn.first(); r ; r = rn.next()) {
                insertTemp(cardCode,rn.getRecord(EndorsetransYYYYMMRecord.getRecord(EndorsetransYYYYMMBean.newInstance())).copy());
            }
            XTempList er = reinsData.selectEndorsetransYYYYMMByCardCode(cardCode,"ER");
            for (boolean r = er.first(); r ; r = er.next()) {
                insertTemp(cardCode,er.getRecord(EndorsetransYYYYMMRecord.getRecord(EndorsetransYYYYMMBean.newInstance())).copy());
            }
        }
             return new Result(new Object[]{tmpRemark}, 0);
    }

    /**
     * Adds one tmpRemark row per remark record; a transaction ID with no transaction adds nothing.
     */
    public void insertTemp(String cardCode,Record recET) throws Exception {

            System.out.println("******* cardCode = " + recET.get("cardCode"));
            // Uses the user field, which execute sets from its caller.
            TransactionYYYYMMBean tran = reinsData.getTransactionYYYYMMByTransactionID(user,cardCode,recET.get("transactionID"));
            if(tran != null) {
            XTempList personremark = reinsData.selectGroupreinspersonremarkByPersonType(tran.getPolno(),tran.getPersonid(),tran.getPersonType());
            for (boolean z = personremark.first(); z ; z = personremark.next()) {

                tmpRemark.set("polno", personremark.get("polno"));
                tmpRemark.set("personid", personremark.get("personid"));
                tmpRemark.set("personType", personremark.get("personType"));
                // Each part is trimmed; prefix and first name are joined with no space, and one
                // space goes before the last name.
                tmpRemark.set("name", tran.getPreName().trim() + tran.getFirstName().trim() + " " + tran.getLastName().trim());
                tmpRemark.set("seq", personremark.get("seq"));
                tmpRemark.set("remark",personremark.get("remark"));
                tmpRemark.insert();
                }
            }
    }


}
