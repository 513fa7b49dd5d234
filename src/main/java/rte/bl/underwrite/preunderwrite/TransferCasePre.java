/*
 * Hands an underwriting application over to another employee. A call first deletes the
 * application's transfer rows whose status starts with Y. It refuses the transfer if a row for the
 * same receiver is still held and that receiver is a known employee. Otherwise it loads the
 * application for the given yymm and writes a new transfer row with status N. It then records the
 * receiver in the pedigree file under the receiver's underwriter code and the application's last
 * name, unless the receiver's section is 1190. Finally it sets the application's pre-underwriting
 * rows to APPROVED_TRANSFER_WAITING, searching a file chosen by whether the branch is BD, DM or
 * neither. All database work goes through one CunderwriteCenter, created per call and shared with
 * the private helpers through a field.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.ArrayList;

import layout.bean.cunderwrite.BdunderwriteBean;
import layout.bean.cunderwrite.BdunderwriteRecord;
import layout.bean.cunderwrite.DmunderwriteBean;
import layout.bean.cunderwrite.DmunderwriteRecord;
import layout.bean.cunderwrite.PedigreeBean;
import layout.bean.cunderwrite.PedigreeRecord;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.PreunderwrtRecord;
import layout.bean.cunderwrite.TransfercaseBean;
import layout.bean.cunderwrite.TransfercaseRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectBdunderwriteCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmunderwriteCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectTransfercaseCunderwrite;

import utility.cfile.XTempList;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.support.Translator;
import utility.underwrite.StatusID;

public class TransferCasePre extends MrteUsr
{
    /**
     * Set at the start of every transferCasePre call and read by the update helpers, so those
     * helpers only work after that call has begun, and two concurrent calls on one instance would
     * share it.
     */
    private CunderwriteCenter cunderwriteCenter;

    public boolean paramOK(Object param)
    {
        // Accepts only an array of four strings, the four entries that result reads by index.
        return CheckParam.checkStringArray(param, 4);
    }

    @Override
    public Object result(Object param)throws Exception
    {
        String[] params = (String[]) param;
        // The order is yymm, application number, receiver ID, transferring ID.
        return transferCasePre(params[0],params[1],params[2],params[3]);
    }

    final String transferCasePre(String yymm,String applicationNo,String receiveId, String transferId)throws Exception
    {
        Record record;
        XTempList xRecord;

        System.out.println("start open");
        cunderwriteCenter = new CunderwriteCenter();
        System.out.println("open 111 "+yymm);
        // drop transfers of this application that are already done
        xRecord = new SelectTransfercaseCunderwrite().selectByApplicationNo(applicationNo);
        for (boolean ok = xRecord.first();ok;ok = xRecord.next())
        {
            // Only rows whose status starts with Y are removed; an empty status would make charAt
            // throw.
            if (xRecord.get("status").charAt(0) == 'Y')
            {
                cunderwriteCenter.deleteTransfercase(user,xRecord.get("receiveID"),xRecord.get("applicationNo"));
            }
        }
        record = cunderwriteCenter.getTransfercaseRecord(user,receiveId, applicationNo);
        // A transfer row for this receiver and application that survived the Y sweep blocks the
        // call, but only when the receiver is found as an employee; the exception message carries
        // that employee's first and last name.
        if (record != null)
        {
            record = cunderwriteCenter.getEmployeeRecordByEmployeeNo(user,record.get("receiveID"));
            if (record != null)
            {
                throw new Exception(M.stou("เคสนี้เคสโอนให้กับ ")+record.get("firstName").trim()+" "+record.get("lastName").trim());
            }
        }
        System.out.println("equal appln");
        Record applnRecord = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user,yymm,applicationNo);
        // Without the application row for that yymm, no transfer row is written and nothing is
        // updated.
        if (applnRecord == null)
        {
            throw new Exception(M.stou("ไม่พบรายละเอียดคำขอ"));
        }
        Record transferRecord = TransfercaseRecord.getRecord(TransfercaseBean.newInstance());
        transferRecord.set(' ');
        transferRecord.set("receiveID",receiveId);
        transferRecord.set("applicationNo",applicationNo);
        transferRecord.set("transferID",transferId);
        transferRecord.set("transferDate",DateInfo.sysDate());
        transferRecord.set("yymm",yymm);
        // Status N keeps this row out of the Y sweep, so a later call for the same receiver and
        // application hits the existing-transfer check.
        transferRecord.set("status","N");
        cunderwriteCenter.insertTransfercase(user,TransfercaseRecord.getTransfercaseBean(transferRecord));
        System.out.println("before get insuredName");
        applnRecord = applnRecord.copy();
        System.out.println("lastName="+applnRecord.get("lastName"));
        String unw;
        // X stays the underwriter code when the receiver is not found as an employee, and the
        // pedigree step then runs with it.
        unw = "X";
        boolean unw1190 = false;
        record = cunderwriteCenter.getEmployeeRecordByEmployeeNo(user,receiveId);
        if (record != null)
        {
            // getWhichUNW runs before the 1190 test, so any receiver that is found needs a section
            // of at least three characters, even when the pedigree step is then skipped.
            unw = this.getWhichUNW(record.get("section"));
            unw1190 = (record.get("section").compareTo("1190") == 0);

        }

        if (! unw1190)
        {
            // The lookup key is the receiver's underwriter code and the application's last name,
            // trimmed and then passed to Translator.padding with 30 and a space.
            Record pedigreeRecord = cunderwriteCenter.getPedigreeRecord(user, unw, Translator.padding(30,applnRecord.get("lastName").trim(),' '));
            if (pedigreeRecord != null)
            {
                // This bean is built before employeeNo and startDate change and is passed first to
                // updatePedigree; the bean built after the change goes second.
                PedigreeBean pedigreeBean = PedigreeRecord.getPedigreeBean(pedigreeRecord);
                pedigreeRecord.set("employeeNo",receiveId);
                pedigreeRecord.set("startDate", DateInfo.sysDate());
                cunderwriteCenter.updatePedigree(user, pedigreeBean,PedigreeRecord.getPedigreeBean(pedigreeRecord));
            }
            else
            {
                // No row exists yet for that code and name, so one is inserted that points at the
                // receiver from today's date.
                Record pedigreeNew = PedigreeRecord.getRecord(PedigreeBean.newInstance());
                pedigreeNew.set("whichUnderwrt",unw);
                 pedigreeNew.set("lastName",applnRecord.get("lastName"));
                pedigreeNew.set("startDate", DateInfo.sysDate());
                pedigreeNew.set("employeeNo", receiveId);
                cunderwriteCenter.insertPedigree(user, PedigreeRecord.getPedigreeBean(pedigreeNew));
            }
        }
        System.out.println("update preunderwrite");
        // The row source and the record type below are both chosen from the same branch value, so
        // the field names copied by getPrefinrRecord match the target record.
        XTempList xTemp = getPrefileXTempListByApplicationNo(applnRecord.get("branch"),applicationNo);
        for(boolean ok = xTemp.first(); ok; ok = xTemp.next())
        {
            if (Branch.isBD(applnRecord.get("branch")))
            {
                // Each row found for the application is copied into a fresh record of its file's
                // type and then updated.
                updateBdunderwrite(getPrefinrRecord(xTemp,BdunderwriteRecord.getRecord(BdunderwriteBean.newInstance())));
            }
            else if (Branch.isDM(applnRecord.get("branch")))
            {
                updateDmunderwrite(getPrefinrRecord(xTemp,DmunderwriteRecord.getRecord(DmunderwriteBean.newInstance())));
            }
            else
            {
                updatePreunderwrt(getPrefinrRecord(xTemp,PreunderwrtRecord.getRecord(PreunderwrtBean.newInstance())));
            }
        }
        return M.stou("โอนข้อมูลเรียบร้อย");
    }

    private void updateBdunderwrite(Record bdunderwriteRecord)throws Exception
    {
        // As in the pedigree step, the bean taken before jobStatus changes goes first and the
        // changed one goes second; the two helpers that follow do the same.
        BdunderwriteBean bean = BdunderwriteRecord.getBdunderwriteBean(bdunderwriteRecord);
        bdunderwriteRecord.set("jobStatus",StatusID.APPROVED_TRANSFER_WAITING);
        cunderwriteCenter.updateBdunderwrite(user,bean,BdunderwriteRecord.getBdunderwriteBean(bdunderwriteRecord));

    }

    private void updateDmunderwrite(Record dmunderwriteRecord)throws Exception
    {
        DmunderwriteBean bean = DmunderwriteRecord.getDmunderwriteBean(dmunderwriteRecord);
        dmunderwriteRecord.set("jobStatus",StatusID.APPROVED_TRANSFER_WAITING);
        cunderwriteCenter.updateDmunderwrite(user,bean,DmunderwriteRecord.getDmunderwriteBean(dmunderwriteRecord));

    }

    private void updatePreunderwrt(Record preunderwrtRecord)throws Exception
    {
        PreunderwrtBean bean = PreunderwrtRecord.getPreunderwrtBean(preunderwrtRecord);
        preunderwrtRecord.set("jobStatus",StatusID.APPROVED_TRANSFER_WAITING);
        cunderwriteCenter.updatePreunderwrt(user,bean,PreunderwrtRecord.getPreunderwrtBean(preunderwrtRecord));

    }

    private XTempList getPrefileXTempListByApplicationNo(String branch,String applicationNo)throws Exception
    {
        // BD is tested before DM, in the same order that transferCasePre uses, so both pick the
        // same file.
        if (Branch.isBD(branch))
        {
            return new SelectBdunderwriteCunderwrite().selectByApplicationNo(applicationNo);
        }
        if (Branch.isDM(branch))
        {
            return new SelectDmunderwriteCunderwrite().selectByApplicationNo(applicationNo);
        }
        return new SelectPreunderwrtCunderwrite().selectByApplicationNo(applicationNo);
    }

    private Record getPrefinrRecord(XTempList xTempList,Record record)throws Exception
    {
        // Copies every default field of the list's current row by name, so the target record must
        // have each of those fields and the list must be on a row, as the callers' first/next loop
        // ensures.
        for(String fieldName : (ArrayList<String>) (ArrayList) xTempList.getDefaultFields())
        {
            record.set(fieldName,xTempList.get(fieldName));
        }
        return record;
    }

    /**
     * Needs at least three characters, or substring throws. Sections starting with "111" keep the
     * part from the fourth character on; others get 4 added to it, so "1213" yields "3" plus 4.
     */
    private String getWhichUNW(String oldWhichUNW)
    {
        if (oldWhichUNW.substring(0,3).compareTo("111") ==0)
        {
            return oldWhichUNW.substring(3);
        }
        return M.addnum(oldWhichUNW.substring(3),"4");
    }

}
