/*
 * Receives an operation code and a raw record byte array, decodes the bytes into a cunderwrite
 * record layout, and inserts or updates the matching table through CunderwriteCenter. result
 * dispatches on the code: cancel and alteration records are updated when a stored row exists and
 * inserted otherwise. Cancel-detail and sale-service rows are always inserted, with the next
 * sequence number taken from the last existing row. When sale-service sequence numbers are not
 * three characters long, reformatService first renumbers all rows of the policy through a temp
 * file. Each path returns a message string rather than throwing for insert or update errors.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.CanceldetailBean;
import layout.bean.cunderwrite.CanceldetailRecord;
import layout.bean.cunderwrite.SaleserviceBean;
import layout.bean.cunderwrite.SaleserviceRecord;
import layout.bean.cunderwrite.ServicealterationBean;
import layout.bean.cunderwrite.ServicealterationRecord;
import layout.bean.cunderwrite.ServicecancelBean;
import layout.bean.cunderwrite.ServicecancelRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectCanceldetailCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectSaleserviceCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;

/**
 *
 * @cKey User logon
 * @cLabel -
 * @cGen auto
 */
public class BlRteSaveFileDMService extends MrteUsr{
    /**
     * Recreated on every result call and shared by the handler methods of that call.
     */
    CunderwriteCenter unwCenter;
    /**
     * Operation codes compared against oParam[0] in result: 0 cancel, 1 cancel detail, 2
     * alteration, 3 alteration detail, 4 service.
     */
    static int cancel = 0;
    static int canceldt = 1;
    static int alter = 2;
    static int alterdt = 3;
    static int service = 4;
    /**
     * Holds the sale-service rows copied during reformatService; buildTempFile must create it
     * before use.
     */
    TempFile temp;

    public boolean paramOK(Object param) {
        return CheckParam.checkObjectArray(param, 2);
    }

    @Override
    public Object result(Object param) throws Exception {
        // Element 0 must be an Integer op code and element 1 the record bytes; other types fail
        // the casts with ClassCastException.
        Object []oParam = (Object[])param;
        int op = ((Integer)oParam[0]).intValue();
        byte[] rByte = (byte[])oParam[1];
        System.out.println("**********************   InBlRteSaveFileDMService");
        unwCenter = new CunderwriteCenter();
        if(op==cancel)
            return insertUpdateCancelFile(rByte);
        else if(op==canceldt)
            return insertUpdateCancelDetailFile(rByte);
        else if(op==alter)
            return insertUpdateAlterationFile(rByte);
        else if(op==alterdt)
            return insertUpdateAlterationDetailFile(rByte);
        else if(op==service)
            return insertUpdateServiceFile(rByte);
        // Any op value outside 0 to 4 yields an empty string.
        return "";
    }
    String insertUpdateCancelFile(byte[] rByte)throws Exception {
        Record rec = ServicecancelRecord.getRecord(ServicecancelBean.newInstance());
        rec.putBytes(rByte);
        String msg = M.stou("ปรับปรุงข้อมูลไม่สำเร็จ"+rec.get("policyNo"));
        // Errors from this lookup propagate; only insert and update errors below are turned into
        // messages.
        Record cancelRec = unwCenter.getServicecancelRecordByPolicyNo(user, rec.get("policyNo"));
        if (cancelRec!=null){
            // obean is taken before workStatus and workDate are copied in, and nbean after, so the
            // update receives both states. Only those two fields change on an existing row.
            ServicecancelBean obean = ServicecancelRecord.getServicecancelBean(cancelRec);
            cancelRec.set("workStatus", rec.get("workStatus"));
            cancelRec.set("workDate", rec.get("workDate"));
            ServicecancelBean nbean = ServicecancelRecord.getServicecancelBean(cancelRec);
            try{
            unwCenter.updateServicecancel(user, obean, nbean);
            msg = M.stou("ปรับปรุงข้อมูลเรียบร้อย");
            }catch(Exception e){
                msg = M.stou("ปรับปรุงข้อมูลไม่สำเร็จ"+rec.get("policyNo"));
            }
        }else{
            try{
            ServicecancelBean bean = ServicecancelRecord.getServicecancelBean(rec);
            unwCenter.insertServicecancel(user, bean);
            msg = M.stou("เพิ่มข้อมูลเรียบร้อย");
            }catch(Exception e){
                msg = M.stou("เพิ่มข้อมูลไม่สำเร็จ"+rec.get("policyNo"));
            }
        }
        return msg;
    }
    String insertUpdateCancelDetailFile(byte[] rByte)throws Exception {
        Record rec = CanceldetailRecord.getRecord(CanceldetailBean.newInstance());
        rec.putBytes(rByte);
        // Both branches of the try replace this value, so the caller receives either the success
        // message or the failure message with the policy number.
        String msg = M.stou("ปรับปรุงข้อมูลไม่สำเร็จ"+rec.get("policyNo"));
        String seq = "000";
        SelectCanceldetailCunderwrite selCanceldet = new SelectCanceldetailCunderwrite();
        XTempList xcanceldt = selCanceldet.selectByPolicyNo(rec.get("policyNo"));
        // Walks every row for the policy and keeps only the last sequenceNo seen; with no rows,
        // seq stays "000".
        boolean hasRow = xcanceldt.first();
        while(hasRow){
            seq = xcanceldt.get("sequenceNo");
            hasRow = xcanceldt.next();
        }
        rec.set("sequenceNo", M.inc(seq));
        try{
            CanceldetailBean bean = CanceldetailRecord.getCanceldetailBean(rec);
            unwCenter.insertCanceldetail(user, bean);
            msg = M.stou("เพิ่มข้อมูลเรียบร้อย");
            }catch(Exception e){
                msg = M.stou("เพิ่มข้อมูลไม่สำเร็จ"+rec.get("policyNo"));
            }
        return msg;
    }
    String insertUpdateAlterationFile(byte[] rByte)throws Exception {
        Record rec = ServicealterationRecord.getRecord(ServicealterationBean.newInstance());
        rec.putBytes(rByte);
        String msg = M.stou("ปรับปรุงข้อมูลไม่สำเร็จ"+rec.get("policyNo"));
        // An existing row is matched on both policy number and alteration code. The whole incoming
        // record then becomes the new bean, replacing all fields, not just selected ones.
        Record altRec = unwCenter.getServicealterationRecordByPolicyNo(user, rec.get("policyNo"), rec.get("alterationCode"));
        if (altRec!=null){
            try{
            // The old bean comes from the stored record and the new bean from the incoming
            // record.
            ServicealterationBean obean = ServicealterationRecord.getServicealterationBean(altRec);
            ServicealterationBean nbean = ServicealterationRecord.getServicealterationBean(rec);
            unwCenter.updateServicealteration(user, obean, nbean);
            msg = M.stou("ปรับปรุงข้อมูลเรียบร้อย");
            }catch(Exception e){
                msg = M.stou("ปรับปรุงข้อมูลไม่สำเร็จ"+rec.get("policyNo"));
            }
        }else{
            try{
            ServicealterationBean bean = ServicealterationRecord.getServicealterationBean(rec);
            unwCenter.insertServicealteration(user, bean);
            msg = M.stou("เพิ่มข้อมูลเรียบร้อย");
            }catch(Exception e){
                msg = M.stou("เพิ่มข้อมูลไม่สำเร็จ"+rec.get("policyNo"));
            }
        }
        return msg;
    }
    /**
     * Decodes nothing and always returns the same fixed message.
     */
    String insertUpdateAlterationDetailFile(byte[] rByte)throws Exception {
        String msg = M.stou("ปรับปรุงข้อมูลไม่สำเร็จ");
        return msg;
    }
    String insertUpdateServiceFile(byte[] rByte)throws Exception {
        Record rec = SaleserviceRecord.getRecord(SaleserviceBean.newInstance());
        rec.putBytes(rByte);
        String msg = M.stou("ปรับปรุงข้อมูลไม่สำเร็จ"+rec.get("policyNo"));
        String seq = "000";
        SelectSaleserviceCunderwrite selSrv = new SelectSaleserviceCunderwrite();
        XTempList xsrv = selSrv.selectByPolicyNo(rec.get("policyNo"));
        boolean hasRow = xsrv.first();
        while(hasRow){
            seq = xsrv.get("sequenceNo");
            hasRow = xsrv.next();
        }
        // When the last sequence number is not exactly three characters after trimming, the
        // policy's rows are renumbered first. seq then becomes the last number assigned.
        if (seq.trim().length()!=3)
            seq = reformatService(rec.get("policyNo"));
        // setlen forces the result back to three characters to fit the sequenceNo field.
        rec.set("sequenceNo", M.setlen(M.inc(seq),3));
        try{
            SaleserviceBean bean = SaleserviceRecord.getSaleserviceBean(rec);
            unwCenter.insertSaleservice(user, bean);
            msg = M.stou("เพิ่มข้อมูลเรียบร้อย");
            }catch(Exception e){
                msg = M.stou("เพิ่มข้อมูลไม่สำเร็จ"+rec.get("policyNo"));
            }
        return msg;
    }
    /**
     * Renumbers every sale-service row of a policy from the start and returns the last number
     * used, or "000" if the policy has no rows.
     */
    String reformatService(String policyNo)throws Exception{
        buildTempFile();
        SelectSaleserviceCunderwrite selSrv = new SelectSaleserviceCunderwrite();
        XTempList xsrv = selSrv.selectByPolicyNo(policyNo);
        boolean hasRow = xsrv.first();
        while(hasRow){
            // All rows are copied to the temp file before any are deleted, because the deletes
            // below remove the only stored copies.
            temp.newRecord();
            temp.insertRecord(xsrv.getRecord(SaleserviceRecord.getRecord(SaleserviceBean.newInstance())));
            hasRow = xsrv.next();
        }
        // The same list is rewound to delete each original row by its old policy number and
        // sequence number.
        hasRow = xsrv.first();
        while(hasRow){
            unwCenter.deleteSaleservice(user, xsrv.get("policyNo"), xsrv.get("sequenceNo"));
            hasRow = xsrv.next();
        }
        String seq = "000";
        // Rows come back in the temp key order (policyNo, workDate, workTime), so the new numbers
        // follow work date and time.
        hasRow = temp.first();
        while(hasRow){
            System.out.println("policyNo : "+temp.get("policyNo")+"  "+temp.get("sequenceNo"));
            // Each reinserted row gets the next three-character number after the previous one,
            // starting from "000".
            seq = M.setlen(M.inc(seq),3);
            Record rec = SaleserviceRecord.getRecord(SaleserviceBean.newInstance());
            SaleserviceBean bean;
                rec.set("policyNo", temp.get("policyNo").trim());
                rec.set("sequenceNo", seq);
                rec.set("loginName", temp.get("loginName").trim());
                rec.set("workDate", temp.get("workDate").trim());
                rec.set("workTime", temp.get("workTime").trim());
                rec.set("policyDetail1", temp.get("policyDetail1").trim());
                rec.set("policyDetail2", temp.get("policyDetail2").trim());
                rec.set("policyDetail3", temp.get("policyDetail3").trim());
                rec.set("policyDetail4", temp.get("policyDetail4").trim());
                rec.set("policyDetail5", temp.get("policyDetail5").trim());
                // reserve is cleared rather than copied; the other fields are trimmed copies of
                // the saved row.
                rec.set("reserve", "");

            bean = SaleserviceRecord.getSaleserviceBean(rec);
            unwCenter.insertSaleservice(user, bean);

            hasRow = temp.next();
        }
            return seq;
    }
    public void buildTempFile()throws Exception{
            // Lengths pair by index with the field names (policyNo 8, sequenceNo 3, five detail
            // fields of 100); both arrays hold 11 entries.
            String[] field = new String[] {"policyNo","sequenceNo","loginName","workDate","workTime","policyDetail1","policyDetail2","policyDetail3","policyDetail4","policyDetail5","reserve"};
            int[] len     = new int[] { 8,3,10,8,6,100,100,100,100,100,1 };
            temp = new TempFile(field,len);
            // A single key of policyNo, workDate and workTime sets the order in which
            // reformatService reinserts rows.
            temp.setNoOfKey(1);
            temp.setKey(0,new String[]{"policyNo","workDate","workTime"});
    }
}
